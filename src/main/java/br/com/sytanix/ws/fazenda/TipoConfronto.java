/*
 * Holds one confrontation type, a text sigla and its description, as JAXB-bindable, serializable
 * data. The sigla is the lookup key.
 */
package br.com.sytanix.ws.fazenda;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Tipo de confronto, buscado pela sigla.
 */
@XmlRootElement
public class TipoConfronto implements Serializable{

	private String sigla;
	private String descricao;

	public String getSigla() {
		return sigla;
	}
	public void setSigla(String sigla) {
		this.sigla = sigla;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

}
