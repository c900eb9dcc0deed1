/*
 * Declares a Bean Validation constraint for a CEP field, getter or parameter. The provider reads
 * it by reflection at runtime, hence RUNTIME retention, and hands each check to CepValidador with
 * these attributes.
 */
package br.com.sytanix.validador.cep;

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
 * Validado por {@link CepValidador}.
 */
@Documented
@Constraint(validatedBy = CepValidador.class)
@Target({FIELD, METHOD, PARAMETER})
@Retention(RUNTIME)
public @interface Cep {

    // NegocioExceptionTest expects exactly this text in its joined message, so changing it breaks
    // that test.
    String message() default "CEP inválido";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    /**
     * Quando true, um valor vazio também é inválido.
     */
    boolean notnull() default false;
}
