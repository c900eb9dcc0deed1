/*
 * Substituto local dos serviços REST da prefeitura que os clientes de br.com.sytanix.ws chamam e que
 * não se tem aqui: J000/rws (bancos, endereco, processos, folhapagamento, fazenda, geo, nos hosts
 * servicos.example, sistemas.servidor.example e services.example) e J021/rws (holerite, em
 * www.servicos.example). Escrito a partir dos clientes: responde a cada caminho que eles montam,
 * filtrando os registros de um único arquivo de dados (stubs/dados.json) pelos valores do caminho,
 * e devolve JSON no formato da classe que o cliente lê (uma lista ou um objeto). Nada encontrado
 * dá 404. Só escuta em loopback.
 *
 * Uso: java ... br.com.sytanix.stubs.ServicosPrefeitura <porta> [arquivo de dados]
 */
package br.com.sytanix.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ServicosPrefeitura {

	/**
	 * Método, caminho, resposta, tipo de registro e extras. No caminho, {campo} compara o segmento
	 * com o campo do registro; um sufixo muda a comparação: ~ parte do texto (_ vale qualquer
	 * caractere), &gt; campo &gt;= valor, &lt; campo &lt;= valor, # documento (só os dígitos, sem
	 * zeros à esquerda), @ ano-número-processo reordenado como BuscaFazenda envia (AAAA ao fim),
	 * - protocolo sem o último dígito (DV); &amp; junta condições no mesmo segmento. Respostas: um,
	 * lista (404 se vazia), lista0 (pode vir vazia), texto:campo, existe (true/false). Extras:
	 * campo=valor fixo, ou (basta uma condição), ordem:campo, basic (confere o HTTP Basic).
	 * tipo:campos devolve só esses campos. Campos que começam com _ não saem na resposta. Num POST
	 * cada parâmetro do formulário também é condição.
	 */
	private static final String[] ROTAS = {
		"GET J000/rws/bancos/lista lista banco",
		"GET J000/rws/bancos/instituicaoFinanceira/lista lista instituicaoFinanceira",
		"GET J000/rws/bancos/codigo/{codigo} um banco",
		"GET J000/rws/endereco/cep/{cep} lista endereco",
		"GET J000/rws/endereco/nome/{logradouro~} lista endereco",
		"GET J000/rws/endereco/cod/{codigo} um endereco",
		"GET J000/rws/processos/protocolo/{protocolo} um processo",
		"GET J000/rws/processos/protocoloSemDv/{protocolo-} um processo",
		"GET J000/rws/folhapagamento/funcionarioAtivoSaude/nome/{nome~} lista funcionario _ativo=true _secretaria=SAUDE",
		"GET J000/rws/folhapagamento/local/codigo/{codigo} um localFolhaPagamento",
		"GET J000/rws/fazenda/inscricaoMunicipal/iptu/{codigoIptu} lista inscricaoMunicipal",
		"GET J000/rws/fazenda/inscricaoMunicipal/{codigo} um inscricaoMunicipal",
		"GET J000/rws/fazenda/inscricaoMunicipal/im/{codigo}/cpf/{cpf#} um inscricaoMunicipal",
		"GET J000/rws/fazenda/inscricaoMunicipal/im/{codigo}/cnpj/{cnpj#} um inscricaoMunicipal",
		"GET J000/rws/fazenda/inscricaoMunicipal/cpf/{cpf#} lista inscricaoMunicipal",
		"GET J000/rws/fazenda/inscricaoMunicipal/cnpj/{cnpj#} lista inscricaoMunicipal",
		"GET J000/rws/fazenda/inscricaoMunicipal/ativa/cnpj/{cnpj#} lista inscricaoMunicipal ativa=true",
		"GET J000/rws/fazenda/ctm/iptu/{codigoIptu} um cadastroTecnicoMunicipal",
		"GET J000/rws/fazenda/ctm/logradouro/{codigoLogradouro}/numero/{numeroImovel} lista cadastroTecnicoMunicipal",
		"GET J000/rws/fazenda/ctm/logradouro/{codigoLogradouro}/numero/{numeroImovel}/complemento/{complemento} lista cadastroTecnicoMunicipal",
		"GET J000/rws/fazenda/ctm/proprietario/{documentoProprietario#} lista cadastroTecnicoMunicipal",
		"GET J000/rws/fazenda/ctm/loteamento/{codigoLoteamento}/quadra/{quadraLocalizacao}/lote/{lote} lista cadastroTecnicoMunicipal",
		"GET J000/rws/fazenda/ctm/matricula/{matricula} lista cadastroTecnicoMunicipal",
		"GET J000/rws/fazenda/proprietario/iptu/{codigoIptu} lista proprietario",
		"GET J000/rws/fazenda/proprietario/documento/{nroDocumento#} um proprietario",
		"GET J000/rws/fazenda/proprietario/iptu/{codigoIptu}/documento/{nroDocumento#} um proprietario",
		"GET J000/rws/fazenda/proprietario/nome/{nome~} lista proprietario",
		"GET J000/rws/fazenda/selic/periodo/{anoMes>}/{anoMes<} lista selic ordem:anoMes",
		"GET J000/rws/fazenda/selic/referencia/{anoMes} um selic",
		"GET J000/rws/fazenda/selic/ lista selic ordem:anoMes",
		"GET J000/rws/fazenda/logradouro/codigo/{codigo} um logradouro",
		"GET J000/rws/fazenda/logradouro/cep/{cep} lista logradouro",
		"GET J000/rws/fazenda/logradouro/nome/{nome~} lista logradouro",
		"GET J000/rws/fazenda/loteamento/codigo/{codigo} um loteamento",
		"GET J000/rws/fazenda/loteamento/nome/{nome~} lista loteamento",
		"GET J000/rws/fazenda/dividaAtiva/porIptu/{codigoIptu} lista dividaAtiva",
		"GET J000/rws/fazenda/dividaAtiva/porInscricaoMunicipal/{inscricaoMunicipal} lista dividaAtiva",
		"GET J000/rws/fazenda/dividaAtiva/porContribuinte/{cpf#}/{cnpj#}/{cpf#} lista dividaAtiva ou",
		"GET J000/rws/fazenda/enderecoContribuinte/porDocumento/{cpf#}/{cnpj#}/{cpf#} um enderecoContribuinte ou",
		"GET J000/rws/fazenda/issTaxas/porIptu/{codigoIptu} lista issTaxas",
		"GET J000/rws/fazenda/issTaxas/porInscricaoMunicipal/{inscricaoMunicipal} lista issTaxas",
		"GET J000/rws/fazenda/issTaxas/porIptu/{codigoIptu}/exercicio/{exercicio}/tipoTributo/{tipoTributo} lista issTaxas",
		"GET J000/rws/fazenda/issTaxas/porIptu/{codigoIptu}/tipoTributo/{tipoTributo} lista issTaxas",
		"GET J000/rws/fazenda/issTaxas/porIptu/{codigoIptu}/tipoDebito/{tipoDebito}/tipoTributo/{tipoTributo} lista issTaxas",
		"GET J000/rws/fazenda/issTaxas/porInscricaoMunicipal/{inscricaoMunicipal}/tipoDebito/{tipoDebito}/tipoTributo/{tipoTributo} lista issTaxas",
		"GET J000/rws/fazenda/issTaxas/porCnpj/{cnpj#} lista issTaxas",
		"GET J000/rws/fazenda/issTaxas/porCpf/{cpf#} lista issTaxas",
		"GET J000/rws/fazenda/previsaoHabitesePorCpfAnoNumeroProcesso/cpf/{cpf#}/anp/{anoNumeroProcesso@} lista issTaxas",
		"GET J000/rws/fazenda/previsaoHabitesePorCnpjAnoNumeroProcesso/cnpj/{cnpj#}/anp/{anoNumeroProcesso@} lista issTaxas",
		"GET J000/rws/fazenda/dividaAtivaPorCpfAnoNumeroProcesso/cpf/{cpf#}/anp/{anoNumeroProcesso@} lista dividaAtiva",
		"GET J000/rws/fazenda/dividaAtivaPorCnpjAnoNumeroProcesso/cnpj/{cnpj#}/anp/{anoNumeroProcesso@} lista dividaAtiva",
		"GET J000/rws/fazenda/devedorDividaAtiva/cpf/{cpf#} lista0 dividaAtiva:cpf,cnpj",
		"GET J000/rws/fazenda/devedorDividaAtiva/cnpj/{cnpj#} lista0 dividaAtiva:cpf,cnpj",
		"GET J000/rws/fazenda/codigoNacionalAtividadeEconomica/{codigo} um codigoNacionalAtividadeEconomica",
		"GET J000/rws/fazenda/codigoNacionalAtividadeEconomica/descricao/{descricao~} lista codigoNacionalAtividadeEconomica",
		"GET J000/rws/fazenda/codigoNacionalAtividadeEconomicaFace/setorCnae/{setorCnae}/cnae/{codigoNacionalAtividadeEconomica}/faceQuadra/{faceQuadra} um codigoNacionalAtividadeEconomicaFace",
		"GET J000/rws/fazenda/condominio/{id} um condominio",
		"GET J000/rws/fazenda/tipoConfronto/{sigla} um tipoConfronto",
		"GET J000/rws/geo/enderecosAdjacentes/quadraVetores/{quadraVetores} lista geoEndereco",
		"GET J000/rws/geo/codigoLogradouro/{_codigoLogradouro}/nroImovel/{numeroImovel} um geoLocalizacao",
		"GET J000/rws/geo/centroQuadraVetores/{_quadraVetores} um geoCentroQuadra",
		"GET J000/rws/geo/setorCensitario/{setorCensitario}/numeroHabitantes texto:numeroHabitantes setorCensitario",
		"GET J000/rws/geo/quadra/{_latMin<&_latMax>}/{_lonMin<&_lonMax>} um geoQuadra",
		"GET J000/rws/geo/setorDistrito/{_latMin<&_latMax>}/{_lonMin<&_lonMax>} um geoSetorDistrito",
		"GET J000/rws/geo/setorUbs/{_latMin<&_latMax>}/{_lonMin<&_lonMax>} um geoSetorUbs",
		"GET J000/rws/geo/numeroCadanAdjacente/{codigoIptu} texto:numeroCadan cadanAdjacente",
		"GET J000/rws/geo/token/{sistema} texto:token token",
		"POST J021/rws/holerite/validaAcesso existe acessoHolerite basic",
	};

	private static final ObjectMapper JSON = new ObjectMapper();
	private static final AtomicInteger PEDIDOS = new AtomicInteger();

	private final HttpServer servidor;
	private final JsonNode dados;

	private ServicosPrefeitura(int porta, Path arquivo) throws IOException {
		dados = JSON.readTree(arquivo.toFile());
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
		servidor.createContext("/", this::atender);
		servidor.start();
	}

	/**
	 * Inicia com stubs/dados.json (relativo à raiz do projeto); porta 0 escolhe uma livre.
	 */
	public static ServicosPrefeitura iniciar(int porta) throws IOException {
		return new ServicosPrefeitura(porta, Paths.get("stubs", "dados.json"));
	}

	public int porta() {
		return servidor.getAddress().getPort();
	}

	/**
	 * URL base para o construtor dos clientes, e.g. url("J000") dá http://localhost:porta/J000/rws/
	 */
	public String url(String servico) {
		return "http://localhost:" + porta() + "/" + servico + "/rws/";
	}

	/**
	 * Pedidos atendidos desde o início da JVM, para conferir que um cliente não chamou o serviço.
	 */
	public static int pedidos() {
		return PEDIDOS.get();
	}

	public void parar() {
		servidor.stop(0);
	}

	public static void main(String[] args) throws IOException {
		ServicosPrefeitura s = new ServicosPrefeitura(Integer.parseInt(args[0]),
				Paths.get(args.length > 1 ? args[1] : "stubs/dados.json"));
		System.out.println("Servicos da prefeitura em " + s.url("J000") + " e " + s.url("J021"));
	}

	private void atender(HttpExchange troca) throws IOException {
		PEDIDOS.incrementAndGet();
		try {
			String[] caminho = segmentos(troca.getRequestURI().getRawPath());
			for (String rota : ROTAS) {
				String[] r = rota.split(" ");
				String[] modelo = segmentos(r[1]);
				if (r[0].equals(troca.getRequestMethod()) && modelo.length == caminho.length) {
					List<Predicate<JsonNode>> condicoes = new ArrayList<>();
					boolean casa = true;
					for (int i = 0; i < modelo.length && casa; i++) {
						if (modelo[i].startsWith("{")) {
							for (String c : modelo[i].substring(1, modelo[i].length() - 1).split("&")) {
								condicoes.add(condicao(c, caminho[i]));
							}
						} else {
							casa = modelo[i].equals(caminho[i]);
						}
					}
					if (casa) {
						responder(troca, r, condicoes);
						return;
					}
				}
			}
			enviar(troca, 404, "text/plain", "caminho desconhecido");
		} catch (RuntimeException e) {
			enviar(troca, 500, "text/plain", e.toString());
		} finally {
			troca.close();
		}
	}

	private void responder(HttpExchange troca, String[] rota, List<Predicate<JsonNode>> condicoes) throws IOException {
		boolean ou = false;
		String ordem = null;
		for (String extra : Arrays.asList(rota).subList(4, rota.length)) {
			if (extra.equals("ou")) {
				ou = true;
			} else if (extra.startsWith("ordem:")) {
				ordem = extra.substring(6);
			} else if (extra.equals("basic")) {
				JsonNode cred = dados.get("credenciaisHolerite");
				String esperado = "Basic " + Base64.getEncoder().encodeToString((cred.get("usuario").asText() + ":"
						+ cred.get("senha").asText()).getBytes(StandardCharsets.UTF_8));
				if (!esperado.equals(troca.getRequestHeaders().getFirst("Authorization"))) {
					troca.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"J021\"");
					enviar(troca, 401, "text/plain", "credenciais recusadas");
					return;
				}
			} else {
				String[] fixo = extra.split("=", 2);
				condicoes.add(reg -> reg.has(fixo[0]) && reg.get(fixo[0]).asText().equals(fixo[1]));
			}
		}
		if ("POST".equals(troca.getRequestMethod())) {
			try (InputStream in = troca.getRequestBody()) {
				for (String par : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
					String[] kv = par.split("=", 2);
					condicoes.add(condicao(decodifica(kv[0]), kv.length > 1 ? decodifica(kv[1]) : ""));
				}
			}
		}
		String[] tipo = rota[3].split(":");
		Predicate<JsonNode> filtro = ou ? condicoes.stream().reduce(x -> false, Predicate::or)
				: condicoes.stream().reduce(x -> true, Predicate::and);
		List<JsonNode> achados = new ArrayList<>();
		dados.path(tipo[0]).forEach(reg -> {
			if (filtro.test(reg)) {
				achados.add(projeta((ObjectNode) reg, tipo.length > 1 ? Arrays.asList(tipo[1].split(",")) : null));
			}
		});
		if (ordem != null) {
			String campo = ordem;
			achados.sort(Comparator.comparing(reg -> reg.path(campo).asText()));
		}
		String resposta = rota[2];
		if (resposta.equals("existe")) {
			enviar(troca, 200, "text/plain", String.valueOf(!achados.isEmpty()));
		} else if (achados.isEmpty() && !resposta.equals("lista0")) {
			enviar(troca, 404, "text/plain", "nada encontrado");
		} else if (resposta.startsWith("texto:")) {
			enviar(troca, 200, "text/plain", achados.get(0).get(resposta.substring(6)).asText());
		} else if (resposta.equals("um")) {
			enviar(troca, 200, "application/json", JSON.writeValueAsString(achados.get(0)));
		} else {
			ArrayNode lista = JSON.createArrayNode();
			lista.addAll(achados);
			enviar(troca, 200, "application/json", JSON.writeValueAsString(lista));
		}
	}

	/**
	 * Condição de um segmento do caminho (ou parâmetro do formulário) sobre um campo do registro.
	 */
	private static Predicate<JsonNode> condicao(String espec, String valor) {
		char op = espec.charAt(espec.length() - 1);
		String campo = "~<>#@-".indexOf(op) >= 0 ? espec.substring(0, espec.length() - 1) : espec;
		return reg -> {
			JsonNode n = reg.get(campo);
			if (n == null || n.isNull()) {
				return false;
			}
			String v = n.asText();
			switch (op) {
			case '~':
				String like = Arrays.stream(semAcento(valor).split("_", -1)).map(Pattern::quote)
						.collect(Collectors.joining("."));
				return Pattern.compile(like, Pattern.CASE_INSENSITIVE).matcher(semAcento(v)).find();
			case '<':
				return compara(v, valor) <= 0;
			case '>':
				return compara(v, valor) >= 0;
			case '#':
				return digitos(v) != null && digitos(v).equals(digitos(valor));
			case '@':
				return v.length() > 4 && digitos(v.substring(4) + v.substring(0, 4)).equals(digitos(valor));
			case '-':
				return v.length() > 1 && v.substring(0, v.length() - 1).equals(valor);
			default:
				return v.equals(valor);
			}
		};
	}

	private static JsonNode projeta(ObjectNode reg, List<String> campos) {
		ObjectNode saida = JSON.createObjectNode();
		reg.fields().forEachRemaining(e -> {
			if (!e.getKey().startsWith("_") && (campos == null || campos.contains(e.getKey()))) {
				saida.set(e.getKey(), e.getValue());
			}
		});
		return saida;
	}

	private static int compara(String a, String b) {
		try {
			return new BigDecimal(a).compareTo(new BigDecimal(b));
		} catch (NumberFormatException e) {
			return a.compareTo(b);
		}
	}

	private static String digitos(String s) {
		String d = s.replaceAll("\\D", "");
		return d.isEmpty() ? null : new BigInteger(d).toString();
	}

	private static String semAcento(String s) {
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	private static String decodifica(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private static String[] segmentos(String caminho) {
		return Arrays.stream(caminho.split("/")).filter(s -> !s.isEmpty()).map(ServicosPrefeitura::decodifica)
				.toArray(String[]::new);
	}

	private static void enviar(HttpExchange troca, int status, String tipo, String corpo) throws IOException {
		byte[] bytes = corpo.getBytes(StandardCharsets.UTF_8);
		troca.getResponseHeaders().set("Content-Type", tipo + "; charset=UTF-8");
		troca.sendResponseHeaders(status, bytes.length);
		troca.getResponseBody().write(bytes);
	}
}
