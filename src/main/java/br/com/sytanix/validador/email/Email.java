package br.com.sytanix.validador.email;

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
 * Validado por {@link EmailValidador}.
 */
@Documented
@Constraint(validatedBy = EmailValidador.class)
@Target({FIELD, METHOD, PARAMETER})
@Retention(RUNTIME)
public @interface Email {

    String message() default "E-mail inválido";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    /**
     * Quando true, um valor vazio também é inválido.
     */
    boolean notnull() default false;

    /**
     * Quando true, aceita vários e-mails separados por vírgula.
     */
    boolean aceitaMultiplos() default false;
}
