/*
 * Calculates SELIC-based interest and the total with penalty and interest through FazendaUtil.
 * Rates come over HTTP from the stub service, reached through the proxy system properties set in
 * iniciar. The dates are fixed once for all tests, and the properties are cleared and the stub
 * stopped when the class ends. The last test counts stub requests to show that invalid input is
 * rejected before any request is made.
 */
package br.com.sytanix.util;

import static org.junit.jupiter.api.Assertions.*;

import br.com.sytanix.exceptions.NegocioException;
import br.com.sytanix.stubs.ServicosPrefeitura;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Juros pela SELIC e total com acréscimos: new BuscaFazenda() usa o endereço fixo, que chega ao
 * substituto de stubs/ por -Dhttp.proxyHost/-Dhttp.proxyPort (aqui as propriedades de sistema).
 */
class FazendaUtilSelicTest {

	/**
	 * Shared by all tests: the running stub, plus a due date and a payment date in the second
	 * month after it.
	 */
	static ServicosPrefeitura servicos;
	static Date vencimento;
	static Date pagamento;

	@BeforeAll
	static void iniciar() throws IOException, ParseException {
		// The port the stub actually listens on is read back through porta() and handed to the
		// proxy setting.
		servicos = ServicosPrefeitura.iniciar(0);
		// The proxy properties are set before any FazendaUtil call, so requests to the fixed
		// address go to the stub.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(servicos.porta()));
		SimpleDateFormat data = new SimpleDateFormat("dd/MM/yyyy");
		vencimento = data.parse("10/01/2023");
		pagamento = data.parse("20/03/2023");
	}

	@AfterAll
	static void parar() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		servicos.parar();
	}

	@Test
	void jurosPelaSelicSemOMesDoVencimento() {
		// 202302 (0.0092) + 202303 (0.0117); 202301, o mês do vencimento, fica fora
		assertEquals(new BigDecimal("0.020900"), FazendaUtil.calcularIndiceJuros(vencimento, pagamento));
		assertEquals(new BigDecimal("20.90"), FazendaUtil.calcularValorJuros(vencimento, pagamento, new BigDecimal("1000.00")));
	}

	@Test
	void totalComMultaEJuros() throws NegocioException {
		// 1000.00 + multa de 5% (pago no segundo mês após o vencimento) + juros de 20.90
		assertEquals(new BigDecimal("1070.90"),
				FazendaUtil.calcularValorTotalComAcrescimos(vencimento, pagamento, new BigDecimal("1000.00")));
	}

	@Test
	void totalRecusaEntradaInvalidaSemPedido() {
		// Each case must fail on its argument check alone, so the request count stays equal to the
		// value taken before the calls.
		int antes = ServicosPrefeitura.pedidos();
		assertEquals("Data do vencimento original não pode ser nula!", assertThrows(NegocioException.class,
				() -> FazendaUtil.calcularValorTotalComAcrescimos(null, pagamento, BigDecimal.TEN)).getMessage());
		assertEquals("Data do pagamento não pode ser nula!", assertThrows(NegocioException.class,
				() -> FazendaUtil.calcularValorTotalComAcrescimos(vencimento, null, BigDecimal.TEN)).getMessage());
		assertEquals("Valor da dívida inválido!", assertThrows(NegocioException.class,
				() -> FazendaUtil.calcularValorTotalComAcrescimos(vencimento, pagamento, BigDecimal.ZERO)).getMessage());
		assertThrows(NegocioException.class, () -> FazendaUtil.calcularValorTotalComAcrescimos(vencimento, pagamento, null));
		assertEquals(antes, ServicosPrefeitura.pedidos());
	}
}
