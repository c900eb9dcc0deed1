/*
 * Validates a Brazilian postal code string for the Cep constraint. Hyphens are removed and what
 * remains must be exactly eight digits. Null or empty input passes unless the annotation sets
 * notnull.
 */
package br.com.sytanix.validador.cep;

import br.com.sytanix.util.JavaUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class CepValidador implements ConstraintValidator<Cep, String> {

    private Pattern pattern;
    private boolean notnull = false;

    public CepValidador() {
        // matches() below requires the whole string to fit, so "12345-678" passes as "12345678"
        // and "1234567" fails.
        pattern = Pattern.compile("[0-9]{8}");
    }

    @Override
    public void initialize(Cep constraintAnnotation) {
        notnull = constraintAnnotation.notnull();
    }

    @Override
    public boolean isValid(final String value, ConstraintValidatorContext context) {
        if (JavaUtil.stringNullVazia(value)) {
            if (notnull) {
                return false;
            } else {
                return true;
            }
        }
        String cep = value.replace("-", "");

        Matcher m = pattern.matcher(cep);
        return m.matches();
    }
}
