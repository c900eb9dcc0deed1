/*
 * Declares a Bean Validation constraint checked by ObjNotNullValidador. Unlike the other
 * annotations here, it has no notnull switch.
 */
package br.com.sytanix.validador.objnotnull;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * Validado por {@link ObjNotNullValidador}.
 */
@Documented
@Constraint(validatedBy = ObjNotNullValidador.class)
@Target({FIELD, METHOD, PARAMETER})
@Retention(RUNTIME)
public @interface ObjNotNull {

    // NegocioExceptionTest expects exactly this text among the joined violation messages.
    String message() default "Campo obrigatório";

    Class<?>[] groups() default {};

    // Lets a usage attach metadata classes to the violation; none by default.
    Class<? extends Payload>[] payload() default {};
}
