/*
 * Checked exception for business-rule errors. Its message is either passed in directly or built by
 * joining the messages of every violation in a bean validation failure.
 */
package br.com.sytanix.exceptions;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

public class NegocioException extends Exception {

    public NegocioException(String s) {
        super(s);
    }

    public NegocioException(ConstraintViolationException ex) {
        super(handleConstraintViolation(ex));
    }

    /**
     * Appends each violation's message followed by a space, then trims the trailing space. An
     * empty violation set yields an empty message, and the order follows the set's iteration
     * order.
     */
    private static String handleConstraintViolation(ConstraintViolationException cve) {
        String erros = "";
        Set<ConstraintViolation<?>> cvs = cve.getConstraintViolations();
        for (ConstraintViolation<?> cv : cvs) {
            erros += cv.getMessage() + " ";
            // This is an identity comparison: the leaf bean's simple class name is added only when
            // the violation sits on a nested object, giving for example "invalido Item".
            if (cv.getLeafBean() != null && cv.getRootBean() != cv.getLeafBean()) {
                erros += cv.getLeafBean().getClass().getSimpleName() + " ";
            }
        }
        return erros.trim();
    }
}
