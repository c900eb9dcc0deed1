/*
 * Runs the BuscaFazenda lookups against a local HTTP server that is started once for the whole
 * class, on a free loopback port, and fed from stubs/dados.json. Each test calls the client and
 * checks the codes, names or counts that come back. Lists are compared in order, and single
 * results are taken through um. A record that does not exist is expected to surface as
 * NotFoundException.
 */
package br.com.sytanix.ws.fazenda;

import static org.junit.jupiter.api.Assertions.*;

import br.com.sytanix.stubs.ServicosPrefeitura;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import javax.ws.rs.NotFoundException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Grupos de busca da fazenda contra o substituto de stubs/.
 */
class BuscaFazendaTest {

	static ServicosPrefeitura servicos;
	static BuscaFazenda fazenda;

	@BeforeAll
	static void iniciar() throws IOException {
		// Port 0 lets the server pick a free port. The data file path is relative, so the tests
		// must run with the project root as the working directory.
		servicos = ServicosPrefeitura.iniciar(0);
		fazenda = new BuscaFazenda(servicos.url("J000"));
	}

	@AfterAll
	static void parar() {
		// stop(0) closes the server at once, without waiting for open exchanges.
		servicos.parar();
	}

	/** O único elemento da lista. */
	static <T> T um(List<T> lista) {
		// Checks that exactly one element came back, so a query that matches extra records fails
		// here instead of quietly returning the first one.
		assertEquals(1, lista.size());
		return lista.get(0);
	}

	@Test
	void inscricaoMunicipal() {
		// List.equals compares order, and this route sorts nothing, so 5002 must come before 5003
		// in the data.
		assertEquals(List.of(5002, 5003), fazenda.buscaInscricaoMunicipalPorIptu(70002).stream()
				.map(InscricaoMunicipal::getCodigo).collect(Collectors.toList()));
		assertEquals(70001, fazenda.buscaPorInscricaoMunicipal(5001).getCodigoIptu());
		// The CPF is sent formatted; the server compares only the digits, with leading zeros
		// dropped.
		assertEquals(5001, fazenda.buscaInscricaoMunicipalPorImCpf(5001, "123.456.789-09").getCodigo());
		// The same CPF paired with another inscription matches no record, so the 404 is expected
		// as NotFoundException.
		assertThrows(NotFoundException.class, () -> fazenda.buscaInscricaoMunicipalPorImCpf(5002, "123.456.789-09"));
		assertEquals(5002, fazenda.buscaInscricaoMunicipalPorImCnpj(5002, "11.222.333/0001-81").getCodigo());
		// The bare digits find the same inscription as the formatted CPF above.
		assertEquals(5001, um(fazenda.buscaInscricaoMunicipalPorCpf("12345678909")).getCodigo());
		assertEquals(2, fazenda.buscaInscricaoMunicipalPorCnpj("11222333000181").size());
		// Of the two inscriptions under this CNPJ, only the one whose record has ativa=true is
		// returned.
		assertEquals(5002, um(fazenda.buscaInscricaoMunicipalAtivaPorCnpj("11222333000181")).getCodigo());
	}

	@Test
	void cadastroTecnicoMunicipal() {
		assertEquals("12.345", fazenda.buscaCadastroTecnicoMunicipalPorIptu(70001).getMatricula());
		assertEquals(2, fazenda.buscaCadastroTecnicoMunicipalLogradouroNumero(300, 150).size());
		assertEquals(70002, um(fazenda.buscaCadastroTecnicoMunicipalLogradouroNumeroComplemento(300, 150, "APTO 21")).getCodigoIptu());
		assertEquals(70001, um(fazenda.buscaCadastroTecnicoMunicipalProprietario("12345678909")).getCodigoIptu());
		// The same method accepts a CNPJ, because the owner document is matched by its digits
		// alone.
		assertEquals(70002, um(fazenda.buscaCadastroTecnicoMunicipalProprietario("11.222.333/0001-81")).getCodigoIptu());
		assertEquals(70002, um(fazenda.buscaCadastroTecnicoMunicipalPorLoteamentoQuadraLote(40, "B", "3")).getCodigoIptu());
		assertEquals(70001, um(fazenda.buscaCadastroTecnicoPorMatricula("12.345")).getCodigoIptu());
	}

	@Test
	void proprietario() {
		assertEquals("João da Silva", um(fazenda.buscaProprietarioPorIptu(70001)).getNome());
		assertEquals(70002, fazenda.buscaProprietarioPorNroDocumento("11.222.333/0001-81").getCodigoIptu());
		assertEquals("João da Silva", fazenda.buscaProprietarioPorIptuNroDocumento(70001, "123.456.789-09").getNome());
		// Name search is a case-insensitive substring match with accents stripped, so lowercase
		// "silva" finds two owners.
		assertEquals(2, fazenda.buscaNomeNroDocumentoProprietario("silva").size());
	}

	@Test
	void selic() {
		// Both ends of the period are included, and the route sorts by anoMes, so the order here
		// is fixed.
		assertEquals(List.of("202301", "202302", "202303"), fazenda.buscaSeliPorInicioFimPeriodo("202301", "202303")
				.stream().map(Selic::getAnoMes).collect(Collectors.toList()));
		// BigDecimal.equals also compares scale, so the returned index must be exactly 0.0092;
		// 0.00920 would fail.
		assertEquals(new BigDecimal("0.0092"), fazenda.buscaSeliPorReferencia("202302").getIndice());
		assertEquals(5, fazenda.buscaTotaisSelic().size());
	}

	@Test
	void logradouroELoteamento() {
		assertEquals("Rua Duque de Caxias", fazenda.buscaLogradouroPorCodigo(300).getNome());
		assertEquals(301, um(fazenda.buscaLogradouroPorCep(14020260)).getCodigo());
		assertEquals(300, um(fazenda.buscaLogradouroPorNome("duque de")).getCodigo());
		assertEquals("Jardim Paulista", fazenda.buscaLoteamentoPorCodigo(40).getNome());
		// The accented fragment still matches, since the server strips accents from both the query
		// and the field.
		assertEquals(41, um(fazenda.buscaLoteamentoPorNome("Botân")).getCodigo());
	}

	@Test
	void dividaAtiva() {
		assertEquals(1L, um(fazenda.dividaAtivaPorIptu(70001)).getId());
		assertEquals(2L, um(fazenda.dividaAtivaPorInscricaoMunicipal(5002)).getId());
		// This route matches the CPF or the CNPJ, so one method serves both document kinds.
		assertEquals(1L, um(fazenda.dividaAtivaPorContribuinte("123.456.789-09")).getId());
		assertEquals(2L, um(fazenda.dividaAtivaPorContribuinte("11.222.333/0001-81")).getId());
		assertEquals(1L, um(fazenda.dividaAtivaPorCpfAnoNumeroProcesso("12345678909", 2022000000056L)).getId());
		assertEquals(2L, um(fazenda.dividaAtivaPorCnpjAnoNumeroProcesso("11222333000181", 2023000001234L)).getId());
		assertTrue(fazenda.devedorDividaAtivaPorCpf("123.456.789-09"));
		// The debtor route may return an empty list, so a CPF with no debt gives false instead of
		// an exception.
		assertFalse(fazenda.devedorDividaAtivaPorCpf("987.654.321-00"));
		assertTrue(fazenda.devedorDividaAtivaPorCnpj("11.222.333/0001-81"));
	}

	@Test
	void enderecoContribuinte() {
		assertEquals("Rua Duque de Caxias, 150", fazenda.enderecoContribuintePorDocumento("123.456.789-09").getLogradouro());
		// The same lookup accepts unformatted CNPJ digits as well as a formatted CPF.
		assertEquals("Avenida Presidente Vargas, 900", fazenda.enderecoContribuintePorDocumento("11222333000181").getLogradouro());
	}

	@Test
	void issTaxasEHabitese() {
		assertEquals(2, fazenda.issTaxasPorIptu(70001).size());
		assertEquals(2, um(fazenda.issTaxasPorInscricaoMunicipal(5002)).getTipoTributo());
		assertEquals(3, um(fazenda.issTaxasporIptuExercioTipotributo(70001, 2023, 1)).getTipoDebito());
		assertEquals(2024, um(fazenda.issTaxasporIptuTipotributo(70001, 9)).getExercicio());
		assertEquals(2023, um(fazenda.issTaxasporIptuTipoDebitoTipoTributo(70001, 3, 1)).getExercicio());
		assertEquals(70002, um(fazenda.issTaxasporInscricaoMunicipalTipoDebitoTipoTributo(5002, 4, 2)).getCodigoIptu());
		assertEquals(2, fazenda.issTaxasPorCnpj("11.222.333/0001-81").size());
		assertEquals(2, fazenda.issTaxasPorCpf("123.456.789-09").size());
		assertEquals(70001, um(fazenda.previsaoHabitesePorCpfAnoNumeroProcesso("12345678909", 2024000000789L)).getCodigoIptu());
		assertEquals(70002, um(fazenda.previsaoHabitesePorCnpjAnoNumeroProcesso("11222333000181", 2024000000790L)).getCodigoIptu());
	}

	@Test
	void cnaeCondominioETipoConfronto() {
		assertEquals("Restaurantes e similares", fazenda.buscaPorCodigoNacionalAtividadeEconomica(5611201).getDescricao());
		assertEquals(4711301, um(fazenda.buscaCodigoNacionalAtividadeEconomicaPorDescricao("varejista")).getCodigo());
		assertEquals("P", fazenda.buscaCodigoNacionalAtividadeEconomicaFacePorSetorCodigoCnaeFaceQuadra(12, 5611201, 120034L)
				.getTipoRestricao());
		assertEquals("Condomínio Residencial das Palmeiras", fazenda.buscaPorCondominio(900L).getNome());
		// The type is looked up by its two-letter sigla, an exact match on the field.
		assertEquals("Fundos", fazenda.buscaTipoConfrontoPorSigla("FU").getDescricao());
	}
}
