/*
 * Looks up municipal tax records over HTTP. Each public method builds a GET URL from the base
 * address, a fixed resource path and the caller's parameters. It then has the JAX-RS client decode
 * the response body into the declared return type. Document numbers (CPF, CNPJ) are first reduced
 * to digits and zero-padded by private helpers. Process numbers have their leading four digits
 * moved to the end. The only shared state is the base URL and one Client, both fixed when the
 * object is built, so the lookups can be called in any order.
 */
package br.com.sytanix.ws.fazenda;

import br.com.sytanix.util.JavaUtil;

import java.util.ArrayList;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

public class BuscaFazenda {

	/**
	 * Default base address, kept unless the constructor is given a usable one. Every resource path
	 * is appended to it directly, so it must end with a slash.
	 */
	private String urlProducao = "http://sistemas.servidor.example/J000/rws/";
	/**
	 * One client is created per instance and reused by every lookup method.
	 */
	Client client = ClientBuilder.newClient();

	public BuscaFazenda() {

	}

	/**
	 * A URL replaces the default only when it is non-null and longer than five characters. An
	 * input such as "" or "http" silently leaves the default in place.
	 */
	public BuscaFazenda(String url) {
		if (url != null && url.length() > 5) {
			this.urlProducao = url;
		}
	}

	/**
	 * Returns the list decoded from the response. The empty ArrayList created first is always
	 * replaced by the response, so an empty result depends on what the service sends.
	 */
	public java.util.List<InscricaoMunicipal> buscaInscricaoMunicipalPorIptu(Integer iptu) {
		java.util.List<InscricaoMunicipal> lista = new ArrayList<InscricaoMunicipal>();

		// The Integer is joined to the path by string concatenation, so a null argument becomes
		// the literal segment "null".
		WebTarget resource = client.target(urlProducao + "fazenda/inscricaoMunicipal/iptu/" + iptu);
		// The anonymous GenericType uses the diamond, so its type argument is inferred from the
		// assignment target; that is List<InscricaoMunicipal> here, and it tells the JAX-RS reader
		// what to build. A non-success HTTP status makes get throw instead of returning.
		lista = resource.request().get(new GenericType<>() {
		});

		return lista;
	}

	/**
	 * Returns the single record decoded from the response. The local starts at null but is always
	 * overwritten by the result of get.
	 */
	public InscricaoMunicipal buscaPorInscricaoMunicipal(Integer codigo) {
		InscricaoMunicipal inscricaoMunicipal = null;

		WebTarget resource = client.target(urlProducao + "fazenda/inscricaoMunicipal/" + codigo);
		inscricaoMunicipal = resource.request().get(new GenericType<>() {
		});

		return inscricaoMunicipal;
	}

	public InscricaoMunicipal buscaInscricaoMunicipalPorImCpf(Integer im, String cpf) {
		InscricaoMunicipal inscricaoMunicipal = null;

		// The CPF is normalized before use. For example, "123.456.789-01" becomes the segment
		// "12345678901".
		WebTarget resource = client.target(urlProducao + "fazenda/inscricaoMunicipal/im/" + im + "/cpf/"
				+ formataCpfWebServiceFazenda(cpf));
		inscricaoMunicipal = resource.request().get(new GenericType<>() {
		});

		return inscricaoMunicipal;
	}

	public InscricaoMunicipal buscaInscricaoMunicipalPorImCnpj(Integer im, String cnpj) {
		InscricaoMunicipal inscricaoMunicipal = null;

		// The CNPJ is stripped to digits and padded to fourteen, so formatted and unformatted
		// inputs produce the same URL.
		WebTarget resource = client.target(urlProducao + "fazenda/inscricaoMunicipal/im/" + im + "/cnpj/"
				+ formataCnpjWebServiceFazenda(cnpj));
		inscricaoMunicipal = resource.request().get(new GenericType<>() {
		});

		return inscricaoMunicipal;
	}

	public java.util.List<InscricaoMunicipal> buscaInscricaoMunicipalPorCpf(String cpf) {
		java.util.List<InscricaoMunicipal> lista = new ArrayList<InscricaoMunicipal>();

		WebTarget resource = client.target(urlProducao + "fazenda/inscricaoMunicipal/cpf/" + formataCpfWebServiceFazenda(cpf));
		lista = resource.request().get(new GenericType<>() {
		});

		return lista;
	}

	public java.util.List<InscricaoMunicipal> buscaInscricaoMunicipalPorCnpj(String cnpj) {
		java.util.List<InscricaoMunicipal> lista = new ArrayList<InscricaoMunicipal>();

		WebTarget resource = client.target(urlProducao + "fazenda/inscricaoMunicipal/cnpj/" + formataCnpjWebServiceFazenda(cnpj));
		lista = resource.request().get(new GenericType<>() {
		});

		return lista;
	}

	public java.util.List<InscricaoMunicipal> buscaInscricaoMunicipalAtivaPorCnpj(String cnpj) {
		java.util.List<InscricaoMunicipal> lista = new ArrayList<InscricaoMunicipal>();

		// Same as the plain CNPJ lookup but under the "ativa" path segment.
		WebTarget resource = client.target(urlProducao + "fazenda/inscricaoMunicipal/ativa/cnpj/" + formataCnpjWebServiceFazenda(cnpj));
		lista = resource.request().get(new GenericType<>() {
		});

		return lista;
	}

	public CadastroTecnicoMunicipal buscaCadastroTecnicoMunicipalPorIptu(Integer iptu) {
		// This placeholder object is discarded; the method returns whatever the response decodes
		// to.
		CadastroTecnicoMunicipal ctm = new CadastroTecnicoMunicipal();
		WebTarget resource = client.target(urlProducao + "fazenda/ctm/iptu/" + iptu);
		ctm = resource.request().get(new GenericType<>() {
		});

		return ctm;
	}

	public java.util.List<CadastroTecnicoMunicipal> buscaCadastroTecnicoMunicipalLogradouroNumero(Integer codigoLogradouro,
			Integer numeroImovel) {
		java.util.List<CadastroTecnicoMunicipal> lista = new ArrayList<CadastroTecnicoMunicipal>();
		WebTarget resource = client.target(urlProducao + "fazenda/ctm/logradouro/" + codigoLogradouro + "/numero/" + numeroImovel);
		lista = resource.request().get(new GenericType<>() {
		});

		return lista;
	}
	
	public java.util.List<CadastroTecnicoMunicipal> buscaCadastroTecnicoMunicipalLogradouroNumeroComplemento(Integer codigoLogradouro,
			Integer numeroImovel, String complemento) {
		java.util.List<CadastroTecnicoMunicipal> lista = new ArrayList<CadastroTecnicoMunicipal>();
		// Only the complemento text is URL-encoded, so spaces or slashes in it stay inside one
		// path segment. The two Integer parts are plain numbers.
		WebTarget resource = client.target(urlProducao + "fazenda/ctm/logradouro/" + codigoLogradouro + "/numero/" + numeroImovel + "/complemento/" + JavaUtil.urlParamEncode(complemento));
		lista = resource.request().get(new GenericType<>() {
		});

		return lista;
	}	

	public java.util.List<CadastroTecnicoMunicipal> buscaCadastroTecnicoMunicipalProprietario(String documentoProprietario) {
		java.util.List<CadastroTecnicoMunicipal> lista = new ArrayList<CadastroTecnicoMunicipal>();
		// Unlike the other document lookups, this value is not stripped to digits or padded. It is
		// encoded, so a formatted CNPJ's slash stays inside its path segment.
		WebTarget resource = client.target(urlProducao + "fazenda/ctm/proprietario/" + JavaUtil.urlParamEncode(documentoProprietario));
		lista = resource.request().get(new GenericType<>() {
		});

		return lista;
	}

	public java.util.List<CadastroTecnicoMunicipal> buscaCadastroTecnicoMunicipalPorLoteamentoQuadraLote(Integer codigoLoteamento,
			String quadraLocalizacao, String lote) {
		java.util.List<CadastroTecnicoMunicipal> lista = new ArrayList<CadastroTecnicoMunicipal>();
		// Quadra and lote are free text, so each is encoded separately; the loteamento code is
		// numeric and concatenated as is.
		WebTarget resource = client.target(urlProducao + "fazenda/ctm/loteamento/" + codigoLoteamento + "/quadra/" + JavaUtil.urlParamEncode(quadraLocalizacao) + "/lote/" + JavaUtil.urlParamEncode(lote));
		lista = resource.request().get(new GenericType<>() {
		});

		return lista;
	}

	public java.util.List<Proprietario> buscaProprietarioPorIptu(Integer iptu) {
		java.util.List<Proprietario> lista = new ArrayList<Proprietario>();

		WebTarget resource = client.target(urlProducao + "fazenda/proprietario/iptu/" + iptu);
		lista = resource.request().get(new GenericType<>() {
		});

		return lista;
	}

	public Proprietario buscaProprietarioPorNroDocumento(String nroDocumento) {
		Proprietario proprietario = new Proprietario();
		// The document is padded to fourteen digits whether it is a CPF or a CNPJ. For example,
		// "123.456.789-01" gives "00012345678901". Encoding then changes nothing, since only
		// digits remain.
		WebTarget resource = client
				.target(urlProducao + "fazenda/proprietario/documento/" + JavaUtil.urlParamEncode(formataDocumentoWebServiceFazenda(nroDocumento)));
		proprietario = resource.request().get(new GenericType<>() {
		});

		return proprietario;
	}
	
	public Proprietario buscaProprietarioPorIptuNroDocumento(Integer iptu, String nroDocumento) {
		Proprietario proprietario = new Proprietario();
		// Same document handling as the lookup above, placed after the IPTU segment.
		WebTarget resource = client
				.target(urlProducao + "fazenda/proprietario/iptu/" + iptu +"/documento/" + JavaUtil.urlParamEncode(formataDocumentoWebServiceFazenda(nroDocumento)));
		proprietario = resource.request().get(new GenericType<>() {
		});

		return proprietario;
	}

	public java.util.List<Selic> buscaSeliPorInicioFimPeriodo(String inicio, String fim) {
		java.util.List<Selic> selic = new ArrayList<Selic>();
		// The period bounds are sent as given, only URL-encoded. No format is checked here.
		WebTarget resource = client.target(urlProducao + "fazenda/selic/periodo/" + JavaUtil.urlParamEncode(inicio) + "/" + JavaUtil.urlParamEncode(fim));
		selic = resource.request().get(new GenericType<>() {
		});

		return selic;
	}

	public Selic buscaSeliPorReferencia(String referencia) {
		Selic selic = new Selic();
		WebTarget resource = client.target(urlProducao + "fazenda/selic/referencia/" + JavaUtil.urlParamEncode(referencia));
		selic = resource.request().get(new GenericType<>() {
		});

		return selic;
	}

	public java.util.List<Selic> buscaTotaisSelic() {
		java.util.List<Selic> selic = new ArrayList<Selic>();
		// The path has no parameter, and the trailing slash is kept as part of the request.
		WebTarget resource = client.target(urlProducao + "fazenda/selic/");
		selic = resource.request().get(new GenericType<>() {
		});

		return selic;
	}

	public Logradouro buscaLogradouroPorCodigo(Integer codigo) {
		Logradouro logradouro = new Logradouro();

		WebTarget resource = client.target(urlProducao + "fazenda/logradouro/codigo/" + codigo);

		logradouro = resource.request().get(new GenericType<>() {
		});

		return logradouro;
	}

	public java.util.List<Logradouro> buscaLogradouroPorCep(Integer cep) {
		java.util.List<Logradouro> logradouro = new ArrayList<Logradouro>();

		WebTarget resource = client.target(urlProducao + "fazenda/logradouro/cep/" + cep);

		logradouro = resource.request().get(new GenericType<>() {
		});

		return logradouro;
	}

	public java.util.List<Logradouro> buscaLogradouroPorNome(String nome) {
		java.util.List<Logradouro> lista = new ArrayList<Logradouro>();

		// When JavaUtil.stringNullVazia returns true or the name is empty, no request is made and
		// the empty list created above is returned.
		if (!JavaUtil.stringNullVazia(nome) && nome.length() > 0) {
			WebTarget resource = client.target(urlProducao + "fazenda/logradouro/nome/" + JavaUtil.urlParamEncode(nome));
			lista = resource.request().get(new GenericType<>() {
			});
		}

		return lista;
	}

	public java.util.List<Proprietario> buscaNomeNroDocumentoProprietario(String nome) {
		java.util.List<Proprietario> lista = new ArrayList<Proprietario>();

		// Same guard as the street-name search. Blank input yields an empty list without a network
		// call.
		if (!JavaUtil.stringNullVazia(nome) && nome.length() > 0) {
			WebTarget resource = client.target(urlProducao + "fazenda/proprietario/nome/" + JavaUtil.urlParamEncode(nome));
			lista = resource.request().get(new GenericType<>() {
			});
		}

		return lista;
	}

	public java.util.List<CadastroTecnicoMunicipal> buscaCadastroTecnicoPorMatricula(String matricula) {
		java.util.List<CadastroTecnicoMunicipal> lista = new ArrayList<CadastroTecnicoMunicipal>();

		// A blank matricula skips the request and returns the empty list.
		if (!JavaUtil.stringNullVazia(matricula) && matricula.length() > 0) {
			WebTarget resource = client.target(urlProducao + "fazenda/ctm/matricula/" + JavaUtil.urlParamEncode(matricula));
			lista = resource.request().get(new GenericType<>() {
			});
		}
		return lista;
	}

	public Loteamento buscaLoteamentoPorCodigo(Integer codigo) {
		Loteamento loteamento = new Loteamento();
		WebTarget resource = client.target(urlProducao + "fazenda/loteamento/codigo/" + codigo);
		loteamento = resource.request().get(new GenericType<>() {
		});
		return loteamento;
	}

	public java.util.List<Loteamento> buscaLoteamentoPorNome(String nome) {
		java.util.List<Loteamento> loteamento = new ArrayList<Loteamento>();
		// A blank name skips the request, so callers get an empty list rather than an exception.
		if (!JavaUtil.stringNullVazia(nome) && nome.length() > 0) {
			WebTarget resource = client.target(urlProducao + "fazenda/loteamento/nome/" + JavaUtil.urlParamEncode(nome));
			loteamento = resource.request().get(new GenericType<>() {
			});
		}

		return loteamento;
	}

	public java.util.List<DividaAtiva> dividaAtivaPorIptu(Integer codigoIptu) {
		java.util.List<DividaAtiva> listaDividaAtiva = new ArrayList<DividaAtiva>();
		WebTarget resource = client.target(urlProducao + "fazenda/dividaAtiva/porIptu/" + codigoIptu);
		listaDividaAtiva = resource.request().get(new GenericType<>() {
		});
		return listaDividaAtiva;
	}

	public java.util.List<DividaAtiva> dividaAtivaPorInscricaoMunicipal(Integer inscricaoMunicipal) {
		java.util.List<DividaAtiva> listaDividaAtiva = new ArrayList<DividaAtiva>();
		WebTarget resource = client.target(urlProducao + "fazenda/dividaAtiva/porInscricaoMunicipal/" + inscricaoMunicipal);
		listaDividaAtiva = resource.request().get(new GenericType<>() {
		});
		return listaDividaAtiva;
	}

	public java.util.List<DividaAtiva> dividaAtivaPorContribuinte(String documento) {
		java.util.List<DividaAtiva> listaDividaAtiva = new ArrayList<DividaAtiva>();
		// The same document is sent three times, as the 11-digit, 14-digit and again 11-digit
		// forms. For example, "123.456.789-01" gives "12345678901/00012345678901/12345678901". The
		// 11-digit format pads but never cuts, so a CNPJ input yields its 14 digits in all three
		// segments.
		WebTarget resource = client.target(urlProducao + "fazenda/dividaAtiva/porContribuinte/" + formataCpfWebServiceFazenda(documento) + "/"
				+ formataCnpjWebServiceFazenda(documento) + "/" + formataCpfWebServiceFazenda(documento));
		listaDividaAtiva = resource.request().get(new GenericType<>() {
		});
		return listaDividaAtiva;
	}

	public EnderecoContribuinte enderecoContribuintePorDocumento(String documento) {
		EnderecoContribuinte endereco = new EnderecoContribuinte();
		// Builds the same three-segment document path as the active-debt lookup by taxpayer.
		WebTarget resource = client.target(urlProducao + "fazenda/enderecoContribuinte/porDocumento/" + formataCpfWebServiceFazenda(documento) + "/"
				+ formataCnpjWebServiceFazenda(documento) + "/" + formataCpfWebServiceFazenda(documento));
		endereco = resource.request().get(new GenericType<>() {
		});
		return endereco;
	}

	public java.util.List<IssTaxas> issTaxasPorIptu(Integer codigoIptu) {
		java.util.List<IssTaxas> listaIssTaxas = new ArrayList<IssTaxas>();

		WebTarget resource = client.target(urlProducao + "fazenda/issTaxas/porIptu/" + codigoIptu);
		listaIssTaxas = resource.request().get(new GenericType<>() {
		});

		return listaIssTaxas;
	}
	
	public java.util.List<IssTaxas> issTaxasPorInscricaoMunicipal(Integer inscricaoMunicipal) {
		java.util.List<IssTaxas> listaIssTaxas = new ArrayList<IssTaxas>();

		WebTarget resource = client.target(urlProducao + "fazenda/issTaxas/porInscricaoMunicipal/" + inscricaoMunicipal);
		listaIssTaxas = resource.request().get(new GenericType<>() {
		});

		return listaIssTaxas;
	}	

	public java.util.List<IssTaxas> issTaxasporIptuExercioTipotributo(Integer codigoIptu, Integer exercicio, Integer tipoTributo) {
		java.util.List<IssTaxas> listaIssTaxas = new ArrayList<IssTaxas>();

		WebTarget resource = client
				.target(urlProducao + "fazenda/issTaxas/porIptu/" + codigoIptu + "/exercicio/" + exercicio + "/tipoTributo/" + tipoTributo);
		listaIssTaxas = resource.request().get(new GenericType<>() {
		});

		return listaIssTaxas;
	}

	public java.util.List<IssTaxas> issTaxasporIptuTipotributo(Integer codigoIptu, Integer tipoTributo) {
		java.util.List<IssTaxas> listaIssTaxas = new ArrayList<IssTaxas>();

		WebTarget resource = client.target(urlProducao + "fazenda/issTaxas/porIptu/" + codigoIptu + "/tipoTributo/" + tipoTributo);
		listaIssTaxas = resource.request().get(new GenericType<>() {
		});

		return listaIssTaxas;
	}
	
	public java.util.List<IssTaxas> issTaxasporIptuTipoDebitoTipoTributo(Integer codigoIptu, Integer tipoDebito, Integer tipoTributo) {
		java.util.List<IssTaxas> listaIssTaxas = new ArrayList<IssTaxas>();

		// Shares the porIptu prefix with the other IPTU tax lookups; the extra segments select
		// debt type and tax type.
		WebTarget resource = client.target(urlProducao + "fazenda/issTaxas/porIptu/" + codigoIptu + "/tipoDebito/" + tipoDebito + "/tipoTributo/" + tipoTributo);
		listaIssTaxas = resource.request().get(new GenericType<>() {
		});

		return listaIssTaxas;
	}
	
	public java.util.List<IssTaxas> issTaxasporInscricaoMunicipalTipoDebitoTipoTributo(Integer inscricaoMunicipal, Integer tipoDebito, Integer tipoTributo) {
		java.util.List<IssTaxas> listaIssTaxas = new ArrayList<IssTaxas>();

		WebTarget resource = client.target(urlProducao + "fazenda/issTaxas/porInscricaoMunicipal/" + inscricaoMunicipal + "/tipoDebito/" + tipoDebito + "/tipoTributo/" + tipoTributo);
		listaIssTaxas = resource.request().get(new GenericType<>() {
		});

		return listaIssTaxas;
	}	

	public java.util.List<IssTaxas> issTaxasPorCnpj(String cnpj) {
		java.util.List<IssTaxas> listaIssTaxas = new ArrayList<IssTaxas>();

		// The CNPJ is normalized to fourteen digits before it is appended.
		WebTarget resource = client.target(urlProducao + "fazenda/issTaxas/porCnpj/" + formataCnpjWebServiceFazenda(cnpj));
		listaIssTaxas = resource.request().get(new GenericType<>() {
		});

		return listaIssTaxas;
	}	
	
	public java.util.List<IssTaxas> issTaxasPorCpf(String cpf) {
		java.util.List<IssTaxas> listaIssTaxas = new ArrayList<IssTaxas>();

		// The CPF is normalized to eleven digits before it is appended.
		WebTarget resource = client.target(urlProducao + "fazenda/issTaxas/porCpf/" + formataCpfWebServiceFazenda(cpf));
		listaIssTaxas = resource.request().get(new GenericType<>() {
		});

		return listaIssTaxas;
	}		

	public CodigoNacionalAtividadeEconomica buscaPorCodigoNacionalAtividadeEconomica(Integer codigo) {
		CodigoNacionalAtividadeEconomica codigoNacionalAtividadeEconomica = null;

		WebTarget resource = client.target(urlProducao + "fazenda/codigoNacionalAtividadeEconomica/" + codigo);
		codigoNacionalAtividadeEconomica = resource.request().get(new GenericType<>() {
		});

		return codigoNacionalAtividadeEconomica;
	}

	public java.util.List<CodigoNacionalAtividadeEconomica> buscaCodigoNacionalAtividadeEconomicaPorDescricao(String descricao) {
		java.util.List<CodigoNacionalAtividadeEconomica> lista = new ArrayList<CodigoNacionalAtividadeEconomica>();

		WebTarget resource = client.target(urlProducao + "fazenda/codigoNacionalAtividadeEconomica/descricao/"
				+ JavaUtil.urlParamEncode(descricao));
		lista = resource.request().get(new GenericType<>() {
		});

		return lista;
	}

	public CodigoNacionalAtividadeEconomicaFace buscaCodigoNacionalAtividadeEconomicaFacePorSetorCodigoCnaeFaceQuadra(Integer setorCnae, Integer cnae,
			Long faceQuadra) {
		CodigoNacionalAtividadeEconomicaFace retorno = new CodigoNacionalAtividadeEconomicaFace();

		// faceQuadra is a Long, so values beyond the Integer range still produce a plain decimal
		// segment.
		WebTarget resource = client.target(urlProducao + "fazenda/codigoNacionalAtividadeEconomicaFace/setorCnae/" + setorCnae + "/cnae/" + cnae
				+ "/faceQuadra/" + faceQuadra);
		retorno = resource.request().get(new GenericType<>() {
		});

		return retorno;
	}

	public Condominio buscaPorCondominio(Long id) {
		Condominio condominio = null;

		WebTarget resource = client.target(urlProducao + "fazenda/condominio/" + id);
		condominio = resource.request().get(new GenericType<>() {
		});

		return condominio;
	}

	private String formataCnpjWebServiceFazenda(String cnpj) {
		// All non-digit characters are removed first. Input with no digits leaves "", which makes
		// Long.parseLong throw NumberFormatException. A null argument throws NullPointerException,
		// and more than nineteen digits overflow the long and also throw.
		cnpj = cnpj.replaceAll("\\D", "");
		// Parsing drops leading zeros and the fourteen-digit format puts them back. For example,
		// "1234567" becomes "00000001234567". Longer inputs are not truncated.
		cnpj = String.format("%014d", Long.parseLong(cnpj));
		return cnpj;
	}

	private String formataCpfWebServiceFazenda(String cpf) {
		cpf = cpf.replaceAll("\\D", "");
		// Pads to eleven digits, so "1234567" becomes "00001234567". An input of twelve or more
		// digits passes through at full length.
		cpf = String.format("%011d", Long.parseLong(cpf));
		return cpf;
	}

	private String formataDocumentoWebServiceFazenda(String nroDocumento) {
		nroDocumento = nroDocumento.replaceAll("\\D", "");
		// Same steps as the CNPJ helper: always fourteen digits or more, whatever the kind of
		// document.
		nroDocumento = String.format("%014d", Long.parseLong(nroDocumento));
		return nroDocumento;
	}
	
	public TipoConfronto buscaTipoConfrontoPorSigla(String sigla) {
		TipoConfronto tipoConfronto = null;

		// The sigla is appended as given, without encoding or normalization.
		WebTarget resource = client.target(urlProducao + "fazenda/tipoConfronto/" + sigla);
		tipoConfronto = resource.request().get(new GenericType<>() {
		});

		return tipoConfronto;
	}	
	
	public boolean devedorDividaAtivaPorCpf(String cpf) {
		WebTarget resource = client.target(urlProducao + "fazenda/devedorDividaAtiva/cpf/" + formataCpfWebServiceFazenda(cpf));
		java.util.List<DevedorDividaAtiva> lista = resource.request().get(new GenericType<>() {
		});
		
		// True only when the service returns a non-null, non-empty list. Null and empty both count
		// as not a debtor.
		if(lista != null && lista.size() > 0){
			return true;
		} else {
			return false;
		}
	}	
	
	public boolean devedorDividaAtivaPorCnpj(String cnpj) {
		WebTarget resource = client.target(urlProducao + "fazenda/devedorDividaAtiva/cnpj/" + formataCnpjWebServiceFazenda(cnpj));
		java.util.List<DevedorDividaAtiva> lista = resource.request().get(new GenericType<>() {
		});
		
		if(lista != null && lista.size() > 0){
			return true;
		} else {
			return false;
		}
	}	
	
	// Moves the leading four-digit year to the end of the process number
	private Long mudaAnoNumeroProcessoParaNumeroProcessoAno(Long anp) {
		// For example, 1234567 gives "567" + "1234" = 5671234. Leading zeros in the remainder are
		// lost on parsing, so 12340056 gives 561234. A value with fewer than four digits makes
		// substring throw StringIndexOutOfBoundsException.
		String anpStr = anp.toString();
		return Long.valueOf(anpStr.substring(4, anpStr.length()) + anpStr.substring(0, 4));
	}

	public java.util.List<DividaAtiva> dividaAtivaPorCpfAnoNumeroProcesso(String cpf, Long anp) {
		java.util.List<DividaAtiva> listaDividaAtiva = new ArrayList<DividaAtiva>();
		// The anp argument is rearranged before use, so callers pass it with the year first.
		WebTarget resource = client.target(urlProducao + "fazenda/dividaAtivaPorCpfAnoNumeroProcesso/cpf/" + formataCpfWebServiceFazenda(cpf)
				+ "/anp/" + mudaAnoNumeroProcessoParaNumeroProcessoAno(anp));
		listaDividaAtiva = resource.request().get(new GenericType<>() {
		});
		return listaDividaAtiva;
	}

	public java.util.List<DividaAtiva> dividaAtivaPorCnpjAnoNumeroProcesso(String cnpj, Long anp) {
		java.util.List<DividaAtiva> listaDividaAtiva = new ArrayList<DividaAtiva>();
		// Same rearrangement of anp as the CPF variant, with the CNPJ normalized to fourteen
		// digits.
		WebTarget resource = client.target(urlProducao + "fazenda/dividaAtivaPorCnpjAnoNumeroProcesso/cnpj/" + formataCnpjWebServiceFazenda(cnpj)
				+ "/anp/" + mudaAnoNumeroProcessoParaNumeroProcessoAno(anp));
		listaDividaAtiva = resource.request().get(new GenericType<>() {
		});
		return listaDividaAtiva;
	}

	public java.util.List<IssTaxas> previsaoHabitesePorCpfAnoNumeroProcesso(String cpf, Long anp) {
		java.util.List<IssTaxas> listaIssTaxas = new ArrayList<IssTaxas>();
		// Returns tax entries for the CPF and the rearranged process number.
		WebTarget resource = client.target(
				urlProducao + "fazenda/previsaoHabitesePorCpfAnoNumeroProcesso/cpf/" + formataCpfWebServiceFazenda(cpf) + "/anp/" + mudaAnoNumeroProcessoParaNumeroProcessoAno(anp));
		listaIssTaxas = resource.request().get(new GenericType<>() {
		});
		return listaIssTaxas;
	}

	public java.util.List<IssTaxas> previsaoHabitesePorCnpjAnoNumeroProcesso(String cnpj, Long anp) {
		java.util.List<IssTaxas> listaIssTaxas = new ArrayList<IssTaxas>();
		// CNPJ counterpart of the method above, with the same anp rearrangement.
		WebTarget resource = client.target(
				urlProducao + "fazenda/previsaoHabitesePorCnpjAnoNumeroProcesso/cnpj/" + formataCnpjWebServiceFazenda(cnpj) + "/anp/" + mudaAnoNumeroProcessoParaNumeroProcessoAno(anp));
		listaIssTaxas = resource.request().get(new GenericType<>() {
		});
		return listaIssTaxas;
	}
}
