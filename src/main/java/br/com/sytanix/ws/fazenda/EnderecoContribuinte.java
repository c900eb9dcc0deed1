/*
 * Holds a taxpayer's address as JAXB-bindable, serializable data, keyed by CPF or CNPJ.
 */
package br.com.sytanix.ws.fazenda;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Endereço de um contribuinte, buscado pelo documento.
 */
@XmlRootElement
public class EnderecoContribuinte implements Serializable{

	/**
	 * cpf and cnpj are independent fields; either may be null.
	 */
	private String cpf;
	private String cnpj;
	private String logradouro;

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
	public String getLogradouro() {
		return logradouro;
	}
	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
	}

}
