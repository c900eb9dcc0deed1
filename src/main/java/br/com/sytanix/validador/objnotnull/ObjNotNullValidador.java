/*
 * Rejects null for the ObjNotNull constraint and, for String values, also rejects whatever
 * JavaUtil.stringNullVazia flags. Any other non-null object passes.
 */
package br.com.sytanix.validador.objnotnull;

import br.com.sytanix.util.JavaUtil;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class ObjNotNullValidador implements ConstraintValidator<ObjNotNull, Object> {

    @Override
    public void initialize(ObjNotNull constraintAnnotation) {

    }

    @Override
    public boolean isValid(final Object value, ConstraintValidatorContext context) {
        if (value != null) {
            if (value instanceof String) {
                String x = (String) value;
                return !JavaUtil.stringNullVazia(x);
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
