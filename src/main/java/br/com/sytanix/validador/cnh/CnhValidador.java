/*
 * Checks a CNH number for the Cnh constraint by recomputing two check digits from the first nine
 * digits and comparing them with the last two. Null or empty input passes unless notnull is set.
 */
package br.com.sytanix.validador.cnh;

import br.com.sytanix.util.JavaUtil;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class CnhValidador implements ConstraintValidator<Cnh, String> {

    private boolean notnull = false;

    @Override
    public void initialize(Cnh constraintAnnotation) {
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

        // With eleven characters, index 9 onward holds the two check digits compared at the end.
        String digitoVerificador = documento.substring(9);
        documento = documento.substring(0, 9);

        Integer digito1 = retornaDigitoVerificador(documento);

        // Integer plus String concatenates here, so the first digit is prefixed and each original
        // digit moves up one weight. For "123456789" both passes yield 0, so "12345678900" is
        // accepted.
        Integer digito2 = retornaDigitoVerificador(digito1 + documento);

        String digitoVerificadorGerado = digito1.toString() + digito2.toString();

        return digitoVerificadorGerado.equals(digitoVerificador);
    }

    public Integer retornaDigitoVerificador(String documento) {
        Integer total = 0;
        Integer multiplicador = 2;
        Integer resto = 0;
        for (int i = 0; i < documento.length(); i++) {
            // Weights start at 2 and rise by one per character. A result of 11 - (total % 11)
            // above 9 is returned as 0, e.g. 330 % 11 = 0 gives 11, which becomes 0.
            total += multiplicador * Integer.parseInt(documento.substring(i, i + 1));
            multiplicador++;
        }
        resto = total % 11;
        return (11 - resto) > 9 ? 0 : (11 - resto);
    }
}
