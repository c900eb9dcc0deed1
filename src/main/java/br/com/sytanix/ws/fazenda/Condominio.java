/*
 * Holds one condominium, an id and a name, as JAXB-bindable, serializable data.
 */
package br.com.sytanix.ws.fazenda;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Condomínio do cadastro da fazenda.
 */
@XmlRootElement
public class Condominio implements Serializable{

	/**
	 * Long, unlike the Integer codes in the sibling classes.
	 */
	private Long id;
	private String nome;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}

}
