/*
 * Holds one street from the fazenda register, its code, CEP and name, as JAXB-bindable,
 * serializable data.
 */
package br.com.sytanix.ws.fazenda;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Logradouro do cadastro da fazenda.
 */
@XmlRootElement
public class Logradouro implements Serializable{

	private Integer codigo;
	/**
	 * As an Integer, a CEP with leading zeros such as 01001000 is held as 1001000. Pad it back to
	 * eight digits, e.g. with JavaUtil.completaStrEsquerda, before showing it.
	 */
	private Integer cep;
	private String nome;

	public Integer getCodigo() {
		return codigo;
	}
	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}
	public Integer getCep() {
		return cep;
	}
	public void setCep(Integer cep) {
		this.cep = cep;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}

}
