/*
 * Serializable JAXB data holder for one debt record: who owes it (cpf or cnpj, inscricaoMunicipal,
 * codigoIptu), which debt it is (exercicio, tipoDebito, sequencia, numeroDebito), its money
 * components, and its process, agreement and installment references. Every member is a plain
 * getter or setter, so no amount is summed and no field is derived from another, and callers fill
 * each one themselves. JAXB maps it to a root element named dividaAtiva through the public
 * property pairs.
 */
package br.com.sytanix.ws.fazenda;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DividaAtiva implements Serializable{

	/**
	 * Long here, unlike the Integer id of CodigoNacionalAtividadeEconomicaFace and Selic.
	 */
	private Long id;
	/**
	 * Both document numbers are Strings, so leading zeros survive; either, both or neither may be
	 * set, and the class does not choose between them.
	 */
	private String cpf;
	private String cnpj;
	private Integer inscricaoMunicipal;
	private Integer codigoIptu;
	private Integer exercicio;
	private Integer tipoDebito;
	private Integer sequencia;
	private String ajuizado; //0-Nao 1-Sim
	/**
	 * All seven amount fields use BigDecimal so cents stay exact; none is totalled in this class,
	 * and each stays null until its setter is called.
	 */
	private BigDecimal valorPrincipal;
	private BigDecimal valorMulta;
	private BigDecimal valorJuros;
	private BigDecimal valorHonorarios;
	/**
	 * Under the layout in the existing comment, four year digits followed by nine number digits
	 * give 13 digits, well inside the Long range. Year is value / 1000000000 and number is value %
	 * 1000000000, so 1234000000056 gives year 1234 and number 56.
	 */
	private Long anoNumeroProcesso; //AAAANNNNNNNNN
	private Long numeroDebito;
	private BigDecimal valorCustas;
	private BigDecimal valorDiligencia;
	private String natureza; // 0 Divida Dia.  1.0 Divida Ato Inf
	private String situacao; // 0 Aberto 1.0 Acordo 
	/**
	 * parcelaInicial and parcelaFinal are independent Integers with no ordering check between
	 * them, and parcelas is free text stored alongside them.
	 */
	private Integer parcelaInicial;
	private Integer parcelaFinal;
	private Long numeroAcordo;
	private Long identificacaoDaerp;
	/**
	 * processoAno and processoNumero hold a year and a number in separate Integer fields; each
	 * setter changes only its own field and never touches anoNumeroProcesso.
	 */
	private Integer processoAno;
	private Integer processoNumero;
	private Integer processoCartorio;
	private Integer cartorioProtesto;
	private Integer processoCda;
	/**
	 * getDataVencimento returns the stored Date object itself, so changing the returned Date also
	 * changes this record.
	 */
	private Date dataVencimento;
	private String parcelas;

	/**
	 * Stored exactly as passed to setSequencial; nothing in this class builds it from
	 * identificacaoDaerp and tipoDebito, so the caller assembles the text.
	 */
	private String sequencial; // indentificacaoDerp + Tipo Debito + 99

	/**
	 * The same Long load-number property also appears in CodigoNacionalAtividadeEconomicaFace and
	 * Selic.
	 */
	private Long nroCarga;


	public String getAjuizado() {
		return ajuizado;
	}

	public void setAjuizado(String ajuizado) {
		this.ajuizado = ajuizado;
	}

	public Long getAnoNumeroProcesso() {
		return anoNumeroProcesso;
	}

	public void setAnoNumeroProcesso(Long anoNumeroProcesso) {
		this.anoNumeroProcesso = anoNumeroProcesso;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public Integer getCodigoIptu() {
		return codigoIptu;
	}

	public void setCodigoIptu(Integer codigoIptu) {
		this.codigoIptu = codigoIptu;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public Integer getExercicio() {
		return exercicio;
	}

	public void setExercicio(Integer exercicio) {
		this.exercicio = exercicio;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getIdentificacaoDaerp() {
		return identificacaoDaerp;
	}

	public void setIdentificacaoDaerp(Long identificacaoDaerp) {
		this.identificacaoDaerp = identificacaoDaerp;
	}

	public Integer getInscricaoMunicipal() {
		return inscricaoMunicipal;
	}

	public void setInscricaoMunicipal(Integer inscricaoMunicipal) {
		this.inscricaoMunicipal = inscricaoMunicipal;
	}

	public String getNatureza() {
		return natureza;
	}

	public void setNatureza(String natureza) {
		this.natureza = natureza;
	}

	public Long getNumeroAcordo() {
		return numeroAcordo;
	}

	public void setNumeroAcordo(Long numeroAcordo) {
		this.numeroAcordo = numeroAcordo;
	}

	public Long getNumeroDebito() {
		return numeroDebito;
	}

	public void setNumeroDebito(Long numeroDebito) {
		this.numeroDebito = numeroDebito;
	}

	public Integer getParcelaFinal() {
		return parcelaFinal;
	}

	public void setParcelaFinal(Integer parcelaFinal) {
		this.parcelaFinal = parcelaFinal;
	}

	public Integer getParcelaInicial() {
		return parcelaInicial;
	}

	public void setParcelaInicial(Integer parcelaInicial) {
		this.parcelaInicial = parcelaInicial;
	}

	public Integer getSequencia() {
		return sequencia;
	}

	public void setSequencia(Integer sequencia) {
		this.sequencia = sequencia;
	}

	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	public Integer getTipoDebito() {
		return tipoDebito;
	}

	public void setTipoDebito(Integer tipoDebito) {
		this.tipoDebito = tipoDebito;
	}

	public BigDecimal getValorCustas() {
		return valorCustas;
	}

	public void setValorCustas(BigDecimal valorCustas) {
		this.valorCustas = valorCustas;
	}

	public BigDecimal getValorDiligencia() {
		return valorDiligencia;
	}

	public void setValorDiligencia(BigDecimal valorDiligencia) {
		this.valorDiligencia = valorDiligencia;
	}

	public BigDecimal getValorHonorarios() {
		return valorHonorarios;
	}

	public void setValorHonorarios(BigDecimal valorHonorarios) {
		this.valorHonorarios = valorHonorarios;
	}

	public BigDecimal getValorJuros() {
		return valorJuros;
	}

	public void setValorJuros(BigDecimal valorJuros) {
		this.valorJuros = valorJuros;
	}

	public BigDecimal getValorMulta() {
		return valorMulta;
	}

	public void setValorMulta(BigDecimal valorMulta) {
		this.valorMulta = valorMulta;
	}

	public BigDecimal getValorPrincipal() {
		return valorPrincipal;
	}

	public void setValorPrincipal(BigDecimal valorPrincipal) {
		this.valorPrincipal = valorPrincipal;
	}

	public String getSequencial() {
		return sequencial;
	}

	public void setSequencial(String sequencial) {
		this.sequencial = sequencial;
	}

	public Long getNroCarga() {
		return nroCarga;
	}

	public void setNroCarga(Long nroCarga) {
		this.nroCarga = nroCarga;
	}

	public Integer getProcessoAno() {
		return processoAno;
	}

	public void setProcessoAno(Integer processoAno) {
		this.processoAno = processoAno;
	}

	public Integer getProcessoNumero() {
		return processoNumero;
	}

	public void setProcessoNumero(Integer processoNumero) {
		this.processoNumero = processoNumero;
	}

	public Integer getProcessoCartorio() {
		return processoCartorio;
	}

	public void setProcessoCartorio(Integer processoCartorio) {
		this.processoCartorio = processoCartorio;
	}

	public Integer getProcessoCda() {
		return processoCda;
	}

	public void setProcessoCda(Integer processoCda) {
		this.processoCda = processoCda;
	}

	public Date getDataVencimento() {
		return dataVencimento;
	}

	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public String getParcelas() {
		return parcelas;
	}

	public void setParcelas(String parcelas) {
		this.parcelas = parcelas;
	}

	public Integer getCartorioProtesto() {
		return cartorioProtesto;
	}

	public void setCartorioProtesto(Integer cartorioProtesto) {
		this.cartorioProtesto = cartorioProtesto;
	}



}
