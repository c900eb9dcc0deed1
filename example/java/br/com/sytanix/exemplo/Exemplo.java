package br.com.sytanix.exemplo;

import br.com.sytanix.util.BoletoUtil;
import br.com.sytanix.util.FazendaUtil;
import br.com.sytanix.validador.cep.Cep;
import br.com.sytanix.ws.bancos.Banco;
import br.com.sytanix.ws.bancos.BuscaBancos;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import javax.validation.Validation;
import javax.validation.Validator;

/**
 * Exemplo do lado de quem usa a biblioteca: um dígito de boleto, um @Cep pelo Hibernate Validator,
 * a lista de bancos e os juros pela SELIC, os dois últimos do substituto em stubs/.
 * Argumento: a URL base do J000/rws (e.g. http://localhost:8089/J000/rws/). Os juros usam o
 * endereço fixo de BuscaFazenda, por isso a JVM roda com -Dhttp.proxyHost=localhost
 * -Dhttp.proxyPort=8089 apontando para o substituto.
 */
public class Exemplo {

	/** Um formulário de tela com um CEP. */
	public static class Cadastro {
		@Cep
		String cep;

		Cadastro(String cep) {
			this.cep = cep;
		}
	}

	public static void main(String[] args) throws Exception {
		String codigoBarras = "81690000000123401234567890123456789012345678";
		System.out.println("DV geral do codigo de barras: " + BoletoUtil.geraDvCodigoBarra(codigoBarras));

		Validator validador = Validation.buildDefaultValidatorFactory().getValidator();
		for (String cep : new String[] {"14010-000", "14.010-000"}) {
			System.out.println("CEP " + cep + ": " + (validador.validate(new Cadastro(cep)).isEmpty() ? "valido" : "invalido"));
		}

		for (Banco banco : new BuscaBancos(args[0]).lista()) {
			System.out.println("Banco " + banco.getCodigo() + " - " + banco.getNome());
		}

		SimpleDateFormat data = new SimpleDateFormat("dd/MM/yyyy");
		System.out.println("Juros SELIC de 1000.00 vencido em 10/01/2023 e pago em 20/03/2023: "
				+ FazendaUtil.calcularValorJuros(data.parse("10/01/2023"), data.parse("20/03/2023"), new BigDecimal("1000.00")));
	}
}
