/*
 * Computes check digits and derived fields for 44-digit bar codes. It provides weighted modulo-10
 * and modulo-11 digit routines and inserts a check digit at index 3. It also builds a spaced
 * numeric line of four 11-digit blocks, each followed by its modulo-10 digit, and a due-date
 * factor counted in days from a fixed reference date. All methods are static and keep no state,
 * and every character goes through Integer.parseInt, so a non-digit throws NumberFormatException.
 */
package br.com.sytanix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BoletoUtil {

    // Entrada String com os valores do codigo de barra
    public static String dv4PosicaoFebraban(String codBarras) {
        // Walks positions 0 to 43, skipping index 3, and multiplies each digit by the weight at
        // the same index of rTab. It then adds the digits of each product, so a product of 14
        // contributes 1+4=5. Input shorter than 44 characters throws
        // StringIndexOutOfBoundsException.
        Integer ind = 0;
        Integer total = 0;
        Integer quociente = 0;
        Integer resto = 0;
        Integer parcial = 0;
        String rTab = "21201212121212121212121212121212121212121212";
        String pNroR = "";

        // Pega o cod de barras para localizar o dv4posicao
        pNroR = codBarras;

        ind = 0;

        while (ind < 44) {
            if (!ind.equals(3)) {
                // Estrutura a variavel parcial
                parcial = Integer.parseInt(rTab.substring(ind, ind + 1))
                        * Integer.parseInt(pNroR.substring(ind, ind + 1));

                // Quando nao tiver 2 digitos acrescenta 0 para poder pegar o 1o e 2o
                String strParcial = JavaUtil.completaStrEsquerda(parcial.toString(), "0", 2);
                String parcialR1 = strParcial.substring(0, 1);
                String parcialR2 = strParcial.substring(1, 2);

                total = total + Integer.parseInt(parcialR1) + Integer.parseInt(parcialR2);
            }
            ind++;
        }

        // total / 10 is already integer division, so resto ends up as total mod 10. For a total of
        // 37 the remainder is 7 and the digit becomes 10-7=3, while a total ending in 0 keeps
        // digit 0.
        quociente = (int) Math.floor(total / 10);
        resto = (int) Math.floor(total - quociente * 10);

        if (!resto.equals(0)) {
            resto = 10 - resto;
        }

        // Monta o cod de barras novamente como String
        codBarras = pNroR.substring(0, 3) + resto.toString() + pNroR.substring(4, 44);

        // Characters beyond index 43 are dropped from the returned code.
        return codBarras;
    }

    /**
     * Needs at least 44 characters. Each 11-digit block gets its modulo-10 digit after one space,
     * and the blocks are separated by three spaces.
     */
    public static String geraStrNumCodBarra(String codBarras) {
        // codBarras.length() == 44
        // Pega as 4 posicoes do codigo
        String codNumerico1 = codBarras.substring(0, 11);
        int eDigito1 = geraDigitoMod10(codNumerico1);

        String codNumerico2 = codBarras.substring(11, 22);
        int eDigito2 = geraDigitoMod10(codNumerico2);

        String codNumerico3 = codBarras.substring(22, 33);
        int eDigito3 = geraDigitoMod10(codNumerico3);

        String codNumerico4 = codBarras.substring(33, 44);
        int eDigito4 = geraDigitoMod10(codNumerico4);

        // Monta o cod numerico novamente como String
        return codNumerico1 + " " + eDigito1 + "   " + codNumerico2 + " " + eDigito2 + "   " + codNumerico3 + " " + eDigito3 + "   " + codNumerico4 + " " + eDigito4;
    }

    /**
     * Weights run from 2 to 9 starting at the rightmost digit, then restart at 2. For "12": 2*2 +
     * 1*3 = 7, the remainder is 7, and 7 is returned. A remainder of 0 or 10 returns 1 instead.
     */
    public static Integer geraDigitoMod11(String codigoDeBarras) {
        int soma = 0;
        for (int i = codigoDeBarras.length() - 1, multiplicador = 2; i >= 0; i--, multiplicador++) {
            if (multiplicador == 10) {
                multiplicador = 2;
            }
            soma += (Integer.parseInt(String.valueOf(codigoDeBarras.charAt(i))) * multiplicador);
        }

        final Integer resto = soma % 11;
        if (resto == 10 || resto == 0) {
            return 1;
        } else {
            return resto;
        }
    }

    /**
     * Starting from the right, the weights alternate 2,1,2 and so on, and two-digit products
     * contribute the sum of their digits. For "19": 9*2=18 gives 9, plus 1*1 gives 10, remainder
     * 0, so the result is 0. The outer % 10 keeps a zero remainder from producing 10.
     */
    public static Integer geraDigitoMod10(String campo) {
        int soma = 0;
        int multiplicador;
        int algarismoMultiplicado;
        int resto;

        for (int i = campo.length() - 1; i >= 0; i--) {
            multiplicador = ((campo.length() - i) % 2) + 1;
            algarismoMultiplicado = Integer.parseInt(String.valueOf(campo.charAt(i))) * multiplicador;
            soma += ((algarismoMultiplicado / 10) + (algarismoMultiplicado % 10));
        }
        resto = soma % 10;
        return (10 - resto) % 10;
    }

    /**
     * The floor arithmetic amounts to soma mod 11. Remainders 0 and 1 give 0, and others give 11
     * minus the remainder, so a sum of 30 leaves 8 and returns "3".
     */
    public static String geraDigitoMod11_27(String campo) {
        String soma = soma11_27(campo);
        double divisaoDouble = (Integer.parseInt(soma) / 11d);
        int divisaoInt = (int) Math.floor(divisaoDouble);
        final Integer resto = Integer.parseInt(soma) - (divisaoInt * 11);
        Integer dv;
        if (resto > 1) {
            dv = 11 - resto;
        } else {
            dv = 0;
        }

        return dv.toString();
    }

    /**
     * Pads the field with '0' to 27 characters, then multiplies each digit by the weight at the
     * same index of mod11 and sums the products.
     */
    private static String soma11_27(String campo) {
        String partes = JavaUtil.completaStrEsquerda(campo, "0", 27);

        String mod11 = "432987654329876543298765432";

        Integer soma = 0;
        Integer resultado = 0;
        for (int i = 26; i >= 0; i--) {
            resultado = Integer.parseInt(String.valueOf(partes.charAt(i))) * Integer.parseInt(String.valueOf(mod11.charAt(i)));
            soma += resultado;
        }

        return soma.toString();
    }

    public static String geraDigitoMod11_17(String campo) {
        String soma = soma11_17(campo);
        double divisaoDouble = 0;
        int divisaoInt = 0;
        Integer resto;
        Integer dv;

        // Sums of 11 or less skip the modulo and return 11 minus the sum, so 5 gives "6" and 11
        // gives "0". Larger sums follow the same rule as geraDigitoMod11_27.
        if (Integer.parseInt(soma) > 11) {
            divisaoDouble = (Integer.parseInt(soma) / 11d);
            divisaoInt = (int) Math.floor(divisaoDouble);
            resto = Integer.parseInt(soma) - (divisaoInt * 11);
            if (resto > 1) {
                dv = 11 - resto;
            } else {
                dv = 0;
            }
        } else {
            dv = 11 - Integer.parseInt(soma);
        }

        return dv.toString();
    }

    private static String soma11_17(String campo) {
        String partes = JavaUtil.completaStrEsquerda(campo, "0", 17);

        String mod11 = "29876543298765432";

        Integer soma = 0;
        Integer resultado = 0;
        for (int i = 16; i >= 0; i--) {
            resultado = Integer.parseInt(String.valueOf(partes.charAt(i))) * Integer.parseInt(String.valueOf(mod11.charAt(i)));
            soma += resultado;
        }

        return soma.toString();
    }

    /**
     * Removes the character at index 4 and weights the remaining 43 digits left to right with
     * tabBar. Remainders 0, 1 and 10 yield 1, and others give 11 minus the remainder, so a
     * remainder of 4 returns "7".
     */
    public static String geraDvCodigoBarra(String codigoBarras) {
        Integer somaParcial = 0;
        Integer tabSoma = 0;
        String rNumero = "";

        rNumero = codigoBarras;

        String rNumero1_4 = rNumero.substring(0, 4);
        String rNumeroRes = rNumero.substring(5, 44);
        String tNume = rNumero1_4 + rNumeroRes; //'concatena o codigo de barras, só que retirando a posição do dv
        String tabBar = "4329876543298765432987654329876543298765432"; //'corresponde aos 43 fatores de cada posição do código de barras
        //Varre o código de Barras...
        for (int i = 0; i < 43; i++) {
            somaParcial = Integer.parseInt(String.valueOf(tabBar.charAt(i))) * Integer.parseInt(String.valueOf(tNume.charAt(i)));    //'(pega um fator de tabbar e multiplicar pela posição no código de barras)
            tabSoma += somaParcial; //'soma o resultado...
        }
        double divisaoDouble = tabSoma / 11d;
        int divisaoInt = (int) Math.floor(divisaoDouble);
        Integer resto = tabSoma - (divisaoInt * 11);

        if (resto != 0 && resto != 1 && resto != 10) {
            //dv = 11- resto
            resto = 11 - resto;
        } else {
            //else... Dv será igual a 1
            resto = 1;
        }
        return resto.toString();
    }

    /**
     * Counts whole days from the parsed reference to data after JavaUtil.dtSemHoras. The extra
     * hour added before the integer division keeps a 23-hour daylight-saving day from losing a
     * day: 215 hours plus one becomes 216, exactly 9 days.
     */
    public static String calculaFatorVencimento(Date data) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        sdf.setLenient(false);
        Date d1 = sdf.parse("07/10/1997");

        Long dt = JavaUtil.dtSemHoras(data).getTime() - d1.getTime() + 60 * 60 * 1000L; //para o pulo da hora de verão
        Long dias = dt / (1000L * 60L * 60L * 24L);
        return dias.toString();
    }
    
    /**
     * Este método calcula o DV baseado no método Módulo 11, multiplicando sem repetição os pesos:2,3,4,5,6,7,8,9, reiniciando a sequencia após atingir 9.
     * @param campo
     * @param admiteZero - Indica que admite valor de D0 igual a ZERO, caso contrário 0 será levado 1. 
     */
    public static Integer digitoVerificadorModulo11(String campo, boolean admiteZero){        
        // The one-argument overload returns 0 for remainders 0 and 1, where 11 minus the remainder
        // exceeds 9. Only that 0 is turned into 1 here.
        int resto = BoletoUtil.digitoVerificadorModulo11(campo);
        if (!admiteZero && resto == 0){
            return 1;
        }
        return resto;
    }

    /**
     * Uses the same 2-to-9 weighting as geraDigitoMod11 but returns 11 minus the remainder, so for
     * "12" the sum 7 gives 4.
     */
    public static Integer digitoVerificadorModulo11(String campo) {
        int soma = 0;

        for (int i = campo.length() - 1, multiplicador = 2; i >= 0; i--, multiplicador++) {
            if (multiplicador == 10) {
                multiplicador = 2;
            }
            soma += (Integer.parseInt(String.valueOf(campo.charAt(i))) * multiplicador);
        }
        int resto = soma % 11;
        final int resultado = 11 - resto;
        if (resultado > 9) {
            return 0;
        }
        return resultado;
    }
    
    /**
     * Calendar.set leaves the current time of day from getInstance in place, unlike
     * calculaFatorVencimento, whose reference is parsed at midnight. The day count itself comes
     * from JavaUtil.nroDiasEntreDatas.
     */
    public static String fatorVencimento(Date data){
        Calendar inicio = Calendar.getInstance();
        inicio.set(1997, 9, 7);
        return JavaUtil.nroDiasEntreDatas(inicio.getTime(), data).toString();
    }
}
