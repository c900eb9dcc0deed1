/*
 * Holds one employee, a numeric functional code and a name, as JAXB-bindable, serializable data.
 */
package br.com.sytanix.ws.folhapagamento;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Funcionário retornado pela busca de ativos da saúde.
 */
@XmlRootElement
public class Funcionario implements Serializable{

	/**
	 * Integer wrapper, null when the element is missing.
	 */
	private Integer codFuncional;
	private String nome;

	public Integer getCodFuncional() {
		return codFuncional;
	}
	public void setCodFuncional(Integer codFuncional) {
		this.codFuncional = codFuncional;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}

}
