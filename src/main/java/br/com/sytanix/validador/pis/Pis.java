/*
 * Declares a Bean Validation constraint for a PIS field, getter or parameter; the provider reads
 * it at runtime and delegates the check to PisValidador.
 */
package br.com.sytanix.validador.pis;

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
 * Validado por {@link PisValidador}.
 */
@Documented
@Constraint(validatedBy = PisValidador.class)
@Target({FIELD, METHOD, PARAMETER})
@Retention(RUNTIME)
public @interface Pis {

    // Used as the violation text unless a usage sets message itself.
    String message() default "PIS inválido";

    Class<?>[] groups() default {};

    // Payload classes let clients attach metadata to a violation; the default is none.
    Class<? extends Payload>[] payload() default {};

    /**
     * Quando true, um valor vazio também é inválido.
     */
    boolean notnull() default false;
}
