/*
 * Holds one financial institution with the same code and name shape as Banco. As a separate root
 * element it carries its own element name.
 */
package br.com.sytanix.ws.bancos;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Instituição financeira retornada pela lista de instituições.
 */
@XmlRootElement
public class InstituicaoFinanceira implements Serializable{

	private String codigo;
	private String nome;

	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}

}
