package br.com.sytanix.enums;

/**
 * <p>
 * Enum que mapeia os labels dos sites.
 * </p>
 *
 */
public enum Site {

	/**
	 * quantidade is 4 for most sites. SYTANIX (5), TRANSERP (7) and SAMU (9) differ. PRINCIPAL is
	 * the only site whose detail path is an .xhtml page rather than j332exibeNoticia2.htm.
	 */
	PRINCIPAL("Prefeitura", 4, "/J332/noticiaWebDetalhe.xhtml?id=", "PRINCIPAL"),
	ASSISTENCIA_SOCIAL("Assistência Social", 4, "/scidadania/j332exibeNoticia2.htm?id=", "ASSISTENCIASOCIAL"),
	SYTANIX("Sytanix", 5, "/sytanix/j332exibeNoticia2.htm?id=", "SYTANIX"),
	COMAD("COMAD", 4, "/sccivil/comad/j332exibeNoticia2.htm?id=", "COMAD"),
	COMSEP("COMSEP", 4, "/sccivil/comsep/j332exibeNoticia2.htm?id=", "COMSEP"),
	DAERP("Daerp", 4, "/daerp/j332exibeNoticia2.htm?id=", "DAERP"),
	INFRAESTRUTURA("Infraestrutura", 4, "/sinfra/j332exibeNoticia2.htm?id=", "INFRAESTRUTURA"),
	RIBEIRAO_NA_COPA("Ribeirão na Copa", 4, "/ribeiraonacopa/j332exibeNoticia2.htm?id=", "RIBEIRAONACOPA"),
	SAMU("SAMU", 9, "/ssaude/programas/samu/j332exibeNoticia2.htm?id=", "SAMU"),
	SAUDE("Saúde", 4, "/ssaude/j332exibeNoticia2.htm?id=", "SAUDE"),
	TRANSERP("Transerp", 7, "/transerp/j332exibeNoticia2.htm?id=", "TRANSERP"),
	BOSQUE_ZOO("Bosque/Zoo", 4, "/turismo/zoologico/j332exibeNoticia2.htm?id=", "BOSQUEZOO"),
	MEIO_AMBIENTE("Meio Ambiente", 4, "/smambiente/j332exibeNoticia2.htm?id=", "MEIOAMBIENTE"),
	COORDENADORIA_LIMPEZA("Coordenadoria de Limpeza", 4, "/limpezaUrbana/j332exibeNoticia2.htm?id=", "COORDENADORIALIMPEZA"),

	/**
	 * From here on the detail path is empty, so getEnderecoNoticiaDetalhe returns only
	 * DOMINIO_PRODUCAO, with no path and no "?id=".
	 */
	ADMINISTRACOES_REGIONAIS("Administrações Regionais", 4, "", "ADMINISTRACOESREGIONAIS"),
	ADMINISTRACAO("Administração", 4, "", "ADMINISTRACAO"),
	CANAL_DO_SERVIDOR("Canal do Servidor", 4, "", "CANALDOSERVIDOR"),
	CASA_CIVIL("Casa Civil", 4, "", "CASACIVIL"),
	CENTRO_CULTURAL_PALACE("Centro Cultural Palace", 4, "", "CENTROCULTURALPALACE"),
	CIDADANIA("Cidadania", 4, "", "CIDADANIA"),
	CIDADE_EMPREENDEDORA("Cidade Empreendedora", 4, "", "CIDADEEMPREENDEDORA"),
	COHAB("Cohab", 4, "", "COHAB"),
	CULTURA("Cultura", 4, "", "CULTURA"),
	CAMARA_MUNICIPAL("Câmara Municipal", 4, "", "CAMARAMUNICIPAL"),
	DEFESA_CIVIL("Defesa Civil", 4, "", "DEFESACIVIL"),
	EDUCACAO("Educação", 4, "", "EDUCACAO"),
	EMPREGOS("Empregos", 4, "", "EMPREGOS"),
	ESPORTES("Esportes", 4, "", "ESPORTES"),
	FAZENDA("Fazenda", 4, "", "FAZENDA"),
	FISCALIZACAO_GERAL("Fiscalização Geral", 4, "", "FISCALIZACAOGERAL"),
	FORTEC("Fortec", 4, "", "FORTEC"),
	FUNDACAO_D_PEDRO_II("Fundação D. Pedro II", 4, "", "FUNDACAODPEDROII"),
	FUNDET("Fundet", 4, "", "FUNDET"),
	FUNDO_SOCIAL("Fundo Social", 4, "", "FUNDOSOCIAL"),
	GABINETE("Gabinete", 4, "", "GABINETE"),
	GOVERNO("Governo", 4, "", "GOVERNO"),
	GOVERNO_NOS_BAIRROS("Governo nos Bairros", 4, "", "GOVERNONOSBAIRROS"),
	GUARDA_MUNICIPAL("Guarda Municipal", 4, "", "GUARDAMUNICIPAL"),
	IPM("IPM", 4, "", "IPM"),
	INSTITUTO_DO_LIVRO("Instituto Do Livro", 4, "", "INSTITUTODOLIVRO"),
	NEGOCIOS_JURIDICOS("Negócios Jurídicos", 4, "", "NEGOCIOSJURIDICOS"),
	OBRAS("Obras", 4, "", "OBRAS"),
	PLANEJAMENTO("Planejamento", 4, "", "PLANEJAMENTO"),
	POUPATEMPO("Poupatempo", 4, "", "POUPATEMPO"),
	PREFEITA("Prefeita", 4, "", "PREFEITA"),
	PROCON("Procon", 4, "", "PROCON"),
	RIBEIRAO_JOVEM("Ribeirão Jovem", 4, "", "RIBEIRAOJOVEM"),
	SAM("Sam", 4, "", "SAM"),
	SASSOM("Sassom", 4, "", "SASSOM"),
	TURISMO("Turismo", 4, "", "TURISMO"),
	VICE_PREFEITO("Vice-Prefeito", 4, "", "VICEPREFEITO");

	/**
	 * Domínio do ambiente de produção.
	 */
	public static final String DOMINIO_PRODUCAO = "http://www.portal.example";

	private final String label;
	private final Integer quantidade;
	private final String enderecoNoticiaDetalhe;
	/**
	 * flagWs is stored, not derived. Every constant's flag equals its name without underscores
	 * (BOSQUE_ZOO gives BOSQUEZOO), but renaming a constant leaves its flag unchanged.
	 */
	private final String flagWs;

	/**
	 * Construtor do enum
	 * 
	 * @param label
	 *            Label do site
	 * @param quantidade
	 *            Quantidade de notícias a recuperar, padrão é 4
	 * @param enderecoNoticiaDetalhe
	 *            Caminho da notícia no site
	 * @param flagWs
	 *            Flag que identifica o site no WS
	 */
	private Site(String label, Integer quantidade, String enderecoNoticiaDetalhe, String flagWs) {
		this.label = label;
		this.quantidade = quantidade;
		this.enderecoNoticiaDetalhe = enderecoNoticiaDetalhe;
		this.flagWs = flagWs;
	}

	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @return the quantidade
	 */
	public Integer getQuantidade() {
		return quantidade;
	}

	/**
	 * @return Endereço da notícia do site
	 */
	public String getEnderecoNoticiaDetalhe() {
		return DOMINIO_PRODUCAO + enderecoNoticiaDetalhe;
	}

	/**
	 * @return Flag que identifica o site no WS
	 */
	public String getFlagWs() {
		return flagWs;
	}

	@Override
	public String toString() {
		// toString gives the label, so string conversion shows "Prefeitura" for PRINCIPAL rather
		// than the constant name or flag.
		return label;
	}

}
