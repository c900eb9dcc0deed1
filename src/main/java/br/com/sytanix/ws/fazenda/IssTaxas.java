/*
 * Holds one ISS-and-fees entry as JAXB-bindable, serializable data. It identifies the entry by
 * IPTU code, municipal registration, fiscal year, debit and tax type codes, and CPF or CNPJ. It
 * also carries a year-and-process number packed into one value.
 */
package br.com.sytanix.ws.fazenda;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Lançamento de ISS e taxas, também usado na previsão de habite-se.
 */
@XmlRootElement
public class IssTaxas implements Serializable{

	private Integer codigoIptu;
	private Integer inscricaoMunicipal;
	/**
	 * The fiscal year as a plain Integer, e.g. 2023.
	 */
	private Integer exercicio;
	private Integer tipoDebito;
	private Integer tipoTributo;
	private String cpf;
	private String cnpj;
	/**
	 * Four year digits followed by nine number digits, e.g. year 2023 with process 123 gives
	 * 2023000000123. That value is larger than Integer.MAX_VALUE (2147483647), hence Long. Split
	 * it with value / 1_000_000_000 for the year and value % 1_000_000_000 for the number.
	 */
	private Long anoNumeroProcesso; //AAAANNNNNNNNN

	public Integer getCodigoIptu() {
		return codigoIptu;
	}
	public void setCodigoIptu(Integer codigoIptu) {
		this.codigoIptu = codigoIptu;
	}
	public Integer getInscricaoMunicipal() {
		return inscricaoMunicipal;
	}
	public void setInscricaoMunicipal(Integer inscricaoMunicipal) {
		this.inscricaoMunicipal = inscricaoMunicipal;
	}
	public Integer getExercicio() {
		return exercicio;
	}
	public void setExercicio(Integer exercicio) {
		this.exercicio = exercicio;
	}
	public Integer getTipoDebito() {
		return tipoDebito;
	}
	public void setTipoDebito(Integer tipoDebito) {
		this.tipoDebito = tipoDebito;
	}
	public Integer getTipoTributo() {
		return tipoTributo;
	}
	public void setTipoTributo(Integer tipoTributo) {
		this.tipoTributo = tipoTributo;
	}
	public String getCpf() {
		return cpf;
	}
	public void setCpf(String cpf) {
		this.cpf = cpf;
	}
	public String getCnpj() {
		return cnpj;
	}
	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}
	public Long getAnoNumeroProcesso() {
		return anoNumeroProcesso;
	}
	public void setAnoNumeroProcesso(Long anoNumeroProcesso) {
		this.anoNumeroProcesso = anoNumeroProcesso;
	}

}
