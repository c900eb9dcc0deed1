/*
 * Validates a phone string for the Telefone constraint against a fixed mask. Null or empty input
 * passes unless notnull is set.
 */
package br.com.sytanix.validador.telefone;

import br.com.sytanix.util.JavaUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class TelefoneValidador implements ConstraintValidator<Telefone, String> {
    
    private Pattern pattern;
    private boolean notnull = false;

    /**
     * Valida de acordo com a seguinte máscara (89) 9999-9999
     */
    public TelefoneValidador() {
        // The mask is two digits in parentheses, a space, four digits, a hyphen, then three or
        // four digits because of the optional digit. No other spacing or characters match.
        pattern = Pattern.compile("^\\(\\d\\d\\) \\d\\d\\d\\d-\\d\\d\\d\\d?\\d$");
    }
    
    @Override
    public void initialize(Telefone constraintAnnotation) {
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
        Matcher m = pattern.matcher(value);
        return m.matches();
    }
}
