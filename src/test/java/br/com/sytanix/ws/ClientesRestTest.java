/*
 * Runs each REST client against the local stub started once for the class, mostly at its J000
 * address. The holerite client uses the J021 address. The geoprocessamento test chains calls,
 * feeding one result's fields into the next query. The last test reads the stub's request counter
 * before and after a series of incomplete inputs, to show that the clients answer those locally
 * without calling the service.
 */
package br.com.sytanix.ws;

import static java.util.stream.Collectors.toList;
import static org.junit.jupiter.api.Assertions.*;

import br.com.sytanix.stubs.ServicosPrefeitura;
import br.com.sytanix.ws.bancos.Banco;
import br.com.sytanix.ws.bancos.BuscaBancos;
import br.com.sytanix.ws.endereco.BuscaEndereco;
import br.com.sytanix.ws.folhapagamento.BuscaFolhaPagamento;
import br.com.sytanix.ws.folhapagamento.Funcionario;
import br.com.sytanix.ws.geoprocessamento.BuscaGeoprocessamento;
import br.com.sytanix.ws.geoprocessamento.GeoLocalizacao;
import br.com.sytanix.ws.geoprocessamento.GeoQuadra;
import br.com.sytanix.ws.processos.BuscaProcessos;
import br.com.sytanix.ws.senhaHolerite.SenhaHolerite;

import java.io.IOException;
import java.util.List;

import javax.ws.rs.NotFoundException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Bancos, endereço, processos, folha, holerite e geoprocessamento contra o substituto de stubs/.
 */
class ClientesRestTest {

	static ServicosPrefeitura servicos;
	static String j000;

	@BeforeAll
	static void iniciar() throws IOException {
		servicos = ServicosPrefeitura.iniciar(0);
		// Most clients share this base address. Only SenhaHolerite is built with the J021 address
		// instead.
		j000 = servicos.url("J000");
	}

	@AfterAll
	static void parar() {
		servicos.parar();
	}

	@Test
	void bancos() {
		BuscaBancos busca = new BuscaBancos(j000);
		assertEquals(List.of("001", "104", "341"), busca.lista().stream().map(Banco::getCodigo).collect(toList()));
		assertEquals("Financeira Paulista S.A.", busca.listaInstituicaoFinanceira().get(1).getNome());
		assertEquals("Caixa Econômica Federal", busca.porCodigo("104").getNome());
		// An unknown code makes porCodigo throw NotFoundException.
		assertThrows(NotFoundException.class, () -> busca.porCodigo("999"));
	}

	@Test
	void endereco() {
		BuscaEndereco busca = new BuscaEndereco(j000);
		assertEquals(2, busca.porCep("14010000").size());
		// A partial street name is enough for the search to find the entry.
		assertEquals(103, busca.porLogradouro("presidente var").get(0).getCodigo());
		assertEquals("Rua General Osório", busca.porCodigo(102).getLogradouro());
	}

	@Test
	void processos() {
		BuscaProcessos busca = new BuscaProcessos(j000);
		assertEquals("Habite-se", busca.porProtocolo("202300067891").getAssunto());
		// The protocol is given without its last digit, and the full twelve-digit protocol comes
		// back.
		assertEquals("202300012345", busca.porProtocoloSemDv("20230001234").getProtocolo());
	}

	@Test
	void folhaPagamento() {
		BuscaFolhaPagamento busca = new BuscaFolhaPagamento(j000);
		assertEquals(List.of(4321, 4324),
				busca.buscaFuncionarioAtivoSaude("maria").stream().map(Funcionario::getCodFuncional).collect(toList()));
		assertEquals("Secretaria da Educação", busca.buscaLocal(20L).getNome());
	}

	@Test
	void holerite() {
		SenhaHolerite holerite = new SenhaHolerite(servicos.url("J021"));
		assertTrue(holerite.validaAcesso(1, 4321, "s3nh4"));
		// The same worker code and password are refused when the first argument changes.
		assertFalse(holerite.validaAcesso(2, 4321, "s3nh4"));
	}

	@Test
	void geoprocessamento() {
		BuscaGeoprocessamento geo = new BuscaGeoprocessamento(j000);
		// The census sector of the first address near the block is used as the key for the
		// population lookup.
		String setor = geo.geoEnderecosAdjacentesQuadraVetores(120).get(0).getSetorCensitario();
		assertEquals(812L, geo.getHabitantesPorSetorCensitario(setor));
		GeoLocalizacao imovel = geo.porCodigoLogradroudoNumeroImovel(300, 150);
		// The plane coordinates of the property locate its block. Those coordinates then serve the
		// district and UBS lookups too.
		GeoQuadra quadra = geo.getGeoQuadra(imovel.getLatitudePlana(), imovel.getLongitudePlana());
		assertEquals(12, quadra.getQuadra());
		assertEquals(7654300L, geo.getCentroQuadraVetores(quadra.getQuadraVetores()).getLatitudePlana());
		assertEquals("Distrito Central", geo.getGeoSetorDistrito(imovel.getLatitudePlana(), imovel.getLongitudePlana()).getDistrito());
		assertEquals("UBS Vila Tibério", geo.getGeoSetorUbs(imovel.getLatitudePlana(), imovel.getLongitudePlana()).getUbs());
		assertEquals(70003L, geo.getNumeroCadanAdjacente(70001));
		// The expected token is the stub's fixed reply for this key.
		assertEquals("c2l0ZS1KMDA1LWdlbw", geo.getGeoToken("J005"));
	}

	@Test
	void entradaIncompletaNaoFazPedido() {
		// The request count is read first, so the final assertion shows that none of the calls
		// below reached the stub.
		int antes = ServicosPrefeitura.pedidos();
		BuscaEndereco endereco = new BuscaEndereco(j000);
		// Incomplete input gives an empty list, an object with null fields, null, false or an
		// empty string, depending on the method, rather than an exception.
		assertTrue(endereco.porCep(" ").isEmpty());
		assertTrue(endereco.porLogradouro("Ru").isEmpty());
		assertNull(endereco.porCodigo(null).getCodigo());
		BuscaProcessos processos = new BuscaProcessos(j000);
		assertNull(processos.porProtocolo("123456").getProtocolo());
		assertNull(processos.porProtocoloSemDv("12345").getProtocolo());
		SenhaHolerite holerite = new SenhaHolerite(servicos.url("J021"));
		assertFalse(holerite.validaAcesso(1, 4321, " "));
		assertFalse(holerite.validaAcesso(null, 4321, "s3nh4"));
		assertFalse(holerite.validaAcesso(1, null, "s3nh4"));
		BuscaGeoprocessamento geo = new BuscaGeoprocessamento(j000);
		assertTrue(geo.geoEnderecosAdjacentesQuadraVetores(0).isEmpty());
		assertNull(geo.porCodigoLogradroudoNumeroImovel(300, null));
		assertNull(geo.getCentroQuadraVetores(-1));
		assertNull(geo.getHabitantesPorSetorCensitario(""));
		assertNull(geo.getGeoQuadra(0L, 210987L));
		assertNull(geo.getGeoSetorDistrito(7654321L, null));
		assertNull(geo.getGeoSetorUbs(-1L, 210987L));
		assertNull(geo.getNumeroCadanAdjacente(null));
		assertEquals("", geo.getGeoToken(null));
		assertEquals(antes, ServicosPrefeitura.pedidos());
	}
}
