/*
 * Holds one municipal registration as JAXB-bindable, serializable data: its code, the IPTU code,
 * the holder's CPF or CNPJ, and whether it is active.
 */
package br.com.sytanix.ws.fazenda;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Inscrição municipal retornada pelas buscas por iptu, código, CPF e CNPJ.
 */
@XmlRootElement
public class InscricaoMunicipal implements Serializable{

	private Integer codigo;
	private Integer codigoIptu;
	private String cpf;
	private String cnpj;
	/**
	 * Boolean wrapper with three states: true, false, or null when the element is absent. Callers
	 * testing it with if (getAtiva()) get a NullPointerException on null.
	 */
	private Boolean ativa;

	public Integer getCodigo() {
		return codigo;
	}
	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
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
	public String getCnpj() {
		return cnpj;
	}
	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}
	public Boolean getAtiva() {
		return ativa;
	}
	public void setAtiva(Boolean ativa) {
		this.ativa = ativa;
	}

}
