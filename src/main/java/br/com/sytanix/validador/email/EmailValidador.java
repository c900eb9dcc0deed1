/*
 * Validates one e-mail address, or several comma-separated ones when aceitaMultiplos is set,
 * against a single pattern for the Email constraint. Null or empty input passes unless notnull is
 * set.
 */
package br.com.sytanix.validador.email;

import br.com.sytanix.util.JavaUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class EmailValidador implements ConstraintValidator<Email, String> {

    private Pattern pattern;
    private boolean notnull = false;
    private boolean aceitaMultiplos = false;

    public EmailValidador() {
        pattern = Pattern.compile("^[\\w-]+(\\.[\\w-]+)*@([\\w-]+\\.)+[a-zA-Z]{2,7}$");
    }

    @Override
    public void initialize(Email constraintAnnotation) {
        notnull = constraintAnnotation.notnull();
        aceitaMultiplos = constraintAnnotation.aceitaMultiplos();
    }

    @Override
    public boolean isValid(final String value, ConstraintValidatorContext context) {
        if (JavaUtil.stringNullVazia(value)) {
            if (notnull) {
                return false;
            } else {
                return true;
            }
        } else {
            if (aceitaMultiplos && !JavaUtil.stringNullVazia(value)) {
                boolean retorno = true;
                String[] emails = value.split(",");
                for (String e : emails) {
                    Matcher m = pattern.matcher(e.trim());
                    if (!m.matches()) {
                        retorno = false;
                        break;
                    }
                }
                return retorno;
            }
        }
        // A single address is not trimmed, so surrounding spaces make it fail.
        Matcher m = pattern.matcher(value);
        return m.matches();
    }
}
