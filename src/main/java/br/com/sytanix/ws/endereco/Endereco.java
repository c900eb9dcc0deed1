/*
 * Holds an address as JAXB-bindable, serializable data: a numeric code plus the CEP and street as
 * text.
 */
package br.com.sytanix.ws.endereco;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Endereço retornado pelas buscas por CEP, nome do logradouro e código.
 */
@XmlRootElement
public class Endereco implements Serializable{

	private Integer codigo;
	/**
	 * Unlike Logradouro.cep, this is a String, so a formatted value such as 14010-000 fits
	 * unchanged.
	 */
	private String cep;
	private String logradouro;

	public Integer getCodigo() {
		return codigo;
	}
	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}
	public String getCep() {
		return cep;
	}
	public void setCep(String cep) {
		this.cep = cep;
	}
	public String getLogradouro() {
		return logradouro;
	}
	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
	}

}
