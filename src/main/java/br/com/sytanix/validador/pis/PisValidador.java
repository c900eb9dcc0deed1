/*
 * Validates a PIS number for the Pis constraint by recomputing one check digit from the first ten
 * digits with fixed weights and comparing it with the eleventh. Null or empty input passes unless
 * notnull is set.
 */
package br.com.sytanix.validador.pis;

import br.com.sytanix.util.JavaUtil;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class PisValidador implements ConstraintValidator<Pis, String> {
    
    private boolean notnull = false;
    
    @Override
    public void initialize(Pis constraintAnnotation) {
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
        
        String documento = value;
        documento = documento.replace(".", "").replace("-", "");
        documento = JavaUtil.completaStrEsquerda(documento, "0", 11);
        if (!documento.matches("\\d+")) {
            return false;
        }
        
        // With eleven characters, index 10 is the check digit and the first ten are weighted
        // below.
        String digitoVerificador = documento.substring(10);
        documento = documento.substring(0, 10);
        
        int[] multiplicadores = {3, 2, 9, 8, 7, 6, 5, 4, 3, 2};
        
        int totalSoma = 0;
        int i;
        for (i = 0; i < 10; i++) {
            totalSoma += multiplicadores[i] * Integer.parseInt(documento.substring(i, i + 1));
        }
        
        int restoDivisao = totalSoma % 11;
        totalSoma = 11 - restoDivisao;
        // Example: "1000000000" sums to 3, and 3 % 11 = 3, so 11 - 3 = 8 and "10000000008" passes.
        // A remainder of 0 or 1 gives 11 or 10, both mapped to "0".
        String digitoVerificadorGerado = (totalSoma > 9) ? "0" : totalSoma + "";
        return digitoVerificadorGerado.equals(digitoVerificador);
    }
    
}
