/*
 * Maps organizations to a numeric code and to several forms of their name: a short name, a full
 * name, and a two-part version for two-line display. Each constant passes its values to the
 * private constructor in that fixed order. A public static array lists six constants as a fixed
 * subset. Because toString returns the short name, any string conversion of a constant shows that
 * name rather than the constant's identifier.
 */
package br.com.sytanix.enums;

/**
 * Enum de conversão de códigos para lables
 *
 */
public enum Cliente {

	/**
	 * Constructor argument order is code, short name, full name, first part, second part. The two
	 * parts need not join back into the full name. Here the full name is "Secretaria da
	 * Administração", but the parts read "Secretaria Municipal da" and "Administração".
	 */
	ADMINISTRACAO(25, "Administração", "Secretaria da Administração", "Secretaria Municipal da", "Administração"),
	BOMBEIROS(93, "Bombeiros", "Corpo de Bombeiros de Ribeirão Preto", "Corpo de Bombeiros de", "Ribeirão Preto"),
	CAMARA(34, "Câmara Municipal", "Câmara Municipal de Ribeirão Preto", "Câmara Municipal de", "Ribeirão Preto"),
	CASA_CIVIL(29, "Casa Civil", "Secretaria da Casa Civil", "Secretaria da", "Casa Civil"),
	SYTANIX(1, "Sytanix", "Cia de Desenvolvimento Econômico de Ribeirão Preto", "Cia. Desenvolvimento Econômico de", "Ribeirão Preto"),
	COHAB(8, "Cohab", "Cia Habitacional de Ribeirão Preto", "Companhia Habitacional de", "Ribeirão Preto"),
	/**
	 * CCS and SAM both use code 0, so a search by code alone cannot tell them apart and would
	 * return whichever constant it checks first.
	 */
	CCS(0, "CCS", "Coordenadoria de Comunicação Social", "Coordenadoria de", "Comunicação Social"),
	CULTURA(14, "Cultura", "Secretaria da Cultura", "Secretaria da", "Cultura"),
	DAERP(4, "Daerp", "Departamento de Água e Esgoto de Ribeirão Preto", "Departamento de Água e Esgoto de", "Ribeirão Preto"),
	EDUCACAO(15, "Educação", "Secretaria da Educação", "Secretaria Municipal da", "Educação"),
	ESPORTES(20, "Esportes", "Secretaria de Esportes", "Secretaria de", "Esportes"),
	FAZENDA(30, "Fazenda", "Secretaria da Fazenda", "Secretaria da", "Fazenda"),
	FORTEC(61, "Fortec", "Fundação de Formação Tecnológica Ribeirão Preto", "Fundação de Formação Tecnológica de", "Ribeirão Preto"),
	FUNDACAO_D_PEDRO_II(36, "Fundação D. Pedro II", "Fundação Dom Pedro II", "Fundação", "Dom Pedro II"),
	FUNDET(11, "Fundet", "Fundação de Educação Para o Trabalho", "Fundação de Educação Para o Trabalho", "FUNDET"),
	FUNDO_SOCIAL(31, "Fundo Social", "Fundo Social de Solidariedade", "Fundo Social de", "Solidariedade"),
	GABINETE(32, "Gabinete", "Gabinete da Prefeitura", "Gabinete da", "Prefeitura"),
	GOVERNO(21, "Governo", "Secretaria de Governo", "Secretaria de", "Governo"),
	GUARDA(23, "Guarda", "Guarda Civil Municipal", "Guarda Civil Municipal de", "Ribeirão Preto"),
	INFRAESTRUTURA(17, "Infraestrutura", "Secretaria de Infraestrutura", "Secretaria de", "Infraestrutura"),
	IPM(24, "IPM", "Instituto dos Previdência dos Municipiários", "Instituto dos Previdência dos Municipiários de", "Ribeirão Preto"),
	MEIO_AMBIENTE(22, "Meio Ambiente", "Secretaria do Meio Ambiente", "Secretaria do", "Meio Ambiente"),
	NEGOCIOS_JURIDICOS(35, "Negócios Jurídicos", "Secretaria dos Negócios Jurídicos", "Secretaria dos", "Negócios Jurídicos"),
	OBRAS(26, "Obras", "Secretaria de Obras Públicas", "Secretaria de", "Obras Públicas"),
	PLANEJAMENTO(28, "Planejamento", "Secretaria do Planejamento e Gestão Pública", "Secretaria do Planejamento e", "Gestão Pública"),
	PMRP(2, "PMRP", "Prefeitura Municipal de Ribeirão Preto", "Prefeitura Municipal de", "Ribeirão Preto"),
	RIBEIRAO_JOVEM(52, "Ribeirão Jovem", "Ribeirão Jovem", "Programa", "Ribeirão Jovem"),
	SASSOM(6, "Sassom", "Serviço de Assistência à Saúde dos Municipiários", "Serviço de Assistência à Saúde dos Municipiários de", "Ribeirão Preto"),
	SAM(0, "SAM", "Serviço de Atendimento ao Munícipe", "Serviço de", "Atendimento ao Munícipe"),
	SAUDE(16, "Saúde", "Secretaria da Saúde", "Secretaria da", "Saúde"),
	SEMAS(27, "Assistência Social", "Secretaria da Assistência Social", "Secretaria da", "Assistência Social"),
	TRANSERP(7, "Transerp", "Empresa de Trânsito e Transporte Urbano de Ribeirão Preto", "Empresa de Trânsito e ", "Transporte Urbano"),
	TURISMO(51, "Turismo", "Secretaria de Turismo", "Secretaria de", "Turismo");

	/**
	 * Clientes do servico J005
	 */
	public static final Cliente[] CLIENTES_J005 = { CAMARA, CCS, SYTANIX, CULTURA, GABINETE, SAM };

	/**
	 * Codes are not unique across constants, since CCS and SAM share 0. Code that keys a map by
	 * this value would keep only one of those two constants.
	 */
	private final Integer codigo;
	private final String nomeReduzido;
	private final String nome;
	/**
	 * The two name parts are stored separately for layouts that print the name on two lines. They
	 * are independent strings rather than pieces cut from the full name.
	 */
	private final String nomeParte1;
	private final String nomeParte2;

	private Cliente(Integer codigo, String nomeReduzido, String nome, String nomeParte1, String nomeParte2) {
		this.codigo = codigo;
		this.nomeReduzido = nomeReduzido;
		this.nome = nome;
		this.nomeParte1 = nomeParte1;
		this.nomeParte2 = nomeParte2;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public String getNomeReduzido() {
		return nomeReduzido;
	}

	public String getNome() {
		return nome;
	}

	public String getNomeParte1() {
		return nomeParte1;
	}

	public String getNomeParte2() {
		return nomeParte2;
	}

	/**
	 * Returns the short name instead of the identifier. For example, CAMARA renders as "Câmara
	 * Municipal", not "CAMARA". Any code that needs the identifier must call name() rather than
	 * toString().
	 */
	@Override
	public String toString() {
		return nomeReduzido;
	}

}
