/*
 * Holds one subdivision, a numeric code and a name, as JAXB-bindable, serializable data;
 * CadastroTecnicoMunicipal.codigoLoteamento holds such a code.
 */
package br.com.sytanix.ws.fazenda;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Loteamento do cadastro da fazenda.
 */
@XmlRootElement
public class Loteamento implements Serializable{

	private Integer codigo;
	private String nome;

	public Integer getCodigo() {
		return codigo;
	}
	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}

}
