/*
 * Checks the boleto digit routines of BoletoUtil against fixed expected values: the bar-code
 * general digit, the fourth-place digit, the typed line, the module 10 and module 11 variants and
 * the due-date factor. Each test only calls static methods and compares results. The last test is
 * the only one that changes global state, the JVM default time zone, and it restores that zone
 * before it ends.
 */
package br.com.sytanix.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class BoletoUtilTest {

    /**
     * A 44-digit bar code. Its fifth character is 3, the same value that geraDvCodigoBarra is
     * expected to return for it.
     */
    private static final String COD_BARRAS = "00193373700000001000500940144816060680935031";

    @Test
    void digitoGeralDoCodigoDeBarras() {
        assertEquals("3", BoletoUtil.geraDvCodigoBarra(COD_BARRAS));
        // restos 0, 1 e 10 dao sempre 1
        assertEquals("1", BoletoUtil.geraDvCodigoBarra("0000" + "0".repeat(40)));
        // Only the fourth character differs between the input and the expected output. In the
        // second case a 9 already sits in that place and comes back as 0, so the digit already in
        // that place does not carry over into the result.
        assertEquals("84670000001435900240200240500024384221010811",
                BoletoUtil.dv4PosicaoFebraban("84600000001435900240200240500024384221010811"));
        assertEquals("83600000007000000000000000000000000000000000",
                BoletoUtil.dv4PosicaoFebraban("83690000007000000000000000000000000000000000"));
    }

    @Test
    void linhaDigitavel() {
        // The expected line cuts the 44 digits into four blocks of 11, in order. Each block is
        // followed by one space, a single digit and three spaces, and the last block has no
        // trailing spaces.
        assertEquals("00193373700 7   00000100050 4   09401448160 3   60680935031 1",
                BoletoUtil.geraStrNumCodBarra(COD_BARRAS));
    }

    @Test
    void digitosModulo10e11() {
        // Under the usual module 10 weighting (2, 1, 2, … from the right, with products above 9
        // reduced to their digit sum), "12" gives 2×2 + 1×1 = 5, and 10 − 5 = 5. "0019050095" sums
        // to 21, so 10 − 1 = 9. "0" sums to 0, and 10 becomes 0.
        assertEquals(5, BoletoUtil.geraDigitoMod10("12"));
        assertEquals(9, BoletoUtil.geraDigitoMod10("0019050095"));
        assertEquals(0, BoletoUtil.geraDigitoMod10("0"));

        // For "261533", weights 2 to 7 from the right give 6 + 9 + 20 + 5 + 36 + 14 = 90, and 90
        // mod 11 = 2. The expected values 2 here and 9 (11 − 2) in the digitoVerificadorModulo11
        // calls below both follow from that sum.
        assertEquals(2, BoletoUtil.geraDigitoMod11("261533"));
        assertEquals(1, BoletoUtil.geraDigitoMod11("19"));
        assertEquals(1, BoletoUtil.geraDigitoMod11("0"));

        assertEquals(9, BoletoUtil.digitoVerificadorModulo11("261533"));
        assertEquals(1, BoletoUtil.digitoVerificadorModulo11("19"));
        assertEquals(0, BoletoUtil.digitoVerificadorModulo11("0"));
        // Among the inputs tested, the flag only changes the result for "0": true gives 0 and
        // false gives 1, while "261533" gives 9 either way.
        assertEquals(0, BoletoUtil.digitoVerificadorModulo11("0", true));
        assertEquals(1, BoletoUtil.digitoVerificadorModulo11("0", false));
        assertEquals(9, BoletoUtil.digitoVerificadorModulo11("261533", false));

        assertEquals("7", BoletoUtil.geraDigitoMod11_27("123456789"));
        assertEquals("9", BoletoUtil.geraDigitoMod11_27("1"));
        assertEquals("0", BoletoUtil.geraDigitoMod11_27("99999999999999999999999999"));

        assertEquals("0", BoletoUtil.geraDigitoMod11_17("123456"));
        assertEquals("9", BoletoUtil.geraDigitoMod11_17("10000000000000000"));
        assertEquals("7", BoletoUtil.geraDigitoMod11_17("2"));
    }

    @Test
    void fatorDeVencimentoEmQualquerHoraEFuso() throws Exception {
        // The default zone is saved because the loop replaces it for the whole JVM, and other
        // tests parse dates in the default zone.
        TimeZone padrao = TimeZone.getDefault();
        try {
            // Sao Paulo teve horario de verao entre 1997 e 2000
            for (String fuso : new String[] {"UTC", "America/Sao_Paulo"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(fuso));
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                // Midnight, midday and a minute before midnight are each tried on both days. If
                // days were counted from a millisecond gap, a daylight-saving hour would show up
                // at one end or the other. The assertion message (zone plus time) names the
                // failing combination.
                for (String hora : new String[] {"00:00", "12:30", "23:59"}) {
                    Date data = sdf.parse("03/07/2000 " + hora);
                    assertEquals("1000", BoletoUtil.fatorVencimento(data), fuso + hora);
                    assertEquals("1000", BoletoUtil.calculaFatorVencimento(data), fuso + hora);
                    Date base = sdf.parse("07/10/1997 " + hora);
                    // The second parsed day is the base of the count, so it must give factor 0 at
                    // any hour. The first day is expected 1000 days later.
                    assertEquals("0", BoletoUtil.fatorVencimento(base), fuso + hora);
                    assertEquals("0", BoletoUtil.calculaFatorVencimento(base), fuso + hora);
                }
            }
        } finally {
            // Restored in finally so that a failed assertion does not leave the test run in
            // another zone.
            TimeZone.setDefault(padrao);
        }
    }
}
