/*
 * Covers FazendaUtil's late-payment rules without network access. It checks the penalty tier
 * chosen from the gap between due date and payment, the penalty amount, interest for a given
 * monthly rate with the due-month and compounding flags, rounding or cutting of the interest
 * value, and the argument checks of the total calculation. Dates are parsed in the default time
 * zone, down to the minute.
 */
package br.com.sytanix.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.sytanix.exceptions.NegocioException;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

class FazendaUtilTest {

    /**
     * The hour and minute are kept, so the tests can place a payment just inside or just outside a
     * month boundary.
     */
    private static Date d(String data) throws ParseException {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(data);
    }

    /**
     * The payment text is passed as the assertion message to identify the failing case.
     */
    private static void multa(String esperado, String vencimento, String pagamento) throws ParseException {
        assertEquals(new BigDecimal(esperado), FazendaUtil.retornaIndiceDeMulta(d(vencimento), d(pagamento)), pagamento);
    }

    @Test
    void indiceEValorDaMulta() throws Exception {
        // The tiers run as follows: nothing up to the due instant itself; 2% from just after it
        // through the end of the following month; 5% through the end of the month after that; and
        // 10% from then on.
        multa("0.00", "15/03/2024 00:00", "14/03/2024 10:00");
        multa("0.00", "15/03/2024 00:00", "15/03/2024 00:00");
        multa("0.02", "15/03/2024 00:00", "16/03/2024 08:00");
        multa("0.02", "15/03/2024 00:00", "30/04/2024 23:00");
        multa("0.05", "15/03/2024 00:00", "01/05/2024 00:00");
        multa("0.05", "15/03/2024 00:00", "31/05/2024 23:59");
        multa("0.10", "15/03/2024 00:00", "01/06/2024 00:00");
        multa("0.10", "15/03/2024 00:00", "10/02/2025 09:00");
        // vencimento no fim do mes: o mes seguinte termina em 29/02
        multa("0.02", "31/01/2024 00:00", "29/02/2024 12:00");
        multa("0.05", "31/01/2024 00:00", "01/03/2024 00:00");
        multa("0.10", "31/01/2024 00:00", "01/04/2024 00:00");

        // 1234.56 × 0.02 = 24.6912, giving 24.69.
        assertEquals(new BigDecimal("24.69"),
                FazendaUtil.calcularValorMulta(d("15/03/2024 00:00"), d("20/04/2024 00:00"), new BigDecimal("1234.56")));
    }

    @Test
    void jurosComTaxaInformada() throws Exception {
        Date vencimento = d("10/01/2024 00:00");
        Date pagamento = d("15/04/2024 00:00");
        BigDecimal taxa = new BigDecimal("0.01");

        // With 1% a month and a payment three months after the due month, three months give 0.03.
        // Compounding gives 1.01³ − 1 = 0.030301, and counting the due month gives four months,
        // 0.04.
        assertEquals(new BigDecimal("0.030000"), FazendaUtil.calcularIndiceJuros(vencimento, pagamento, taxa, false, false));
        assertEquals(new BigDecimal("0.030301"), FazendaUtil.calcularIndiceJuros(vencimento, pagamento, taxa, false, true));
        assertEquals(new BigDecimal("0.040000"), FazendaUtil.calcularIndiceJuros(vencimento, pagamento, taxa, true, false));
        // vencimento no ultimo dia do mes nao soma o mes do vencimento
        assertEquals(new BigDecimal("0.030000"), FazendaUtil.calcularIndiceJuros(d("31/01/2024 00:00"), pagamento, taxa, true, false));
        // A payment before the due date gives zero. The null rate on the next line gives zero as
        // well.
        assertEquals(new BigDecimal("0.000000"), FazendaUtil.calcularIndiceJuros(pagamento, vencimento, taxa, true, true));
        assertEquals(new BigDecimal("0.000000"), FazendaUtil.calcularIndiceJuros(vencimento, pagamento, null, false, false));

        BigDecimal divida = new BigDecimal("1000.55");
        // 1000.55 × 0.030301 = 30.3176…. The last flag chooses between cutting it to 30.31 and
        // rounding it to 30.32.
        assertEquals(new BigDecimal("30.31"), FazendaUtil.calcularValorJuros(vencimento, pagamento, divida, taxa, false, true, true));
        assertEquals(new BigDecimal("30.32"), FazendaUtil.calcularValorJuros(vencimento, pagamento, divida, taxa, false, true, false));
        // A null debt returns null instead of throwing.
        assertNull(FazendaUtil.calcularValorJuros(vencimento, pagamento, null, taxa, false, true, false));
    }

    @Test
    void totalComAcrescimosRecusaEntradaInvalida() throws Exception {
        // The same date is used for both due date and payment, so the third case fails only
        // because of the zero debt.
        Date data = d("10/01/2024 00:00");
        assertEquals("Data do vencimento original não pode ser nula!", assertThrows(NegocioException.class,
                () -> FazendaUtil.calcularValorTotalComAcrescimos(null, data, BigDecimal.TEN)).getMessage());
        assertEquals("Data do pagamento não pode ser nula!", assertThrows(NegocioException.class,
                () -> FazendaUtil.calcularValorTotalComAcrescimos(data, null, BigDecimal.TEN)).getMessage());
        assertEquals("Valor da dívida inválido!", assertThrows(NegocioException.class,
                () -> FazendaUtil.calcularValorTotalComAcrescimos(data, data, BigDecimal.ZERO)).getMessage());
    }
}
