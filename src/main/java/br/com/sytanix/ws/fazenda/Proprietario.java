/*
 * Holds a property owner as JAXB-bindable, serializable data: the property's IPTU code, the
 * owner's document as text and the name.
 */
package br.com.sytanix.ws.fazenda;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Proprietário de um imóvel.
 */
@XmlRootElement
public class Proprietario implements Serializable{

	private Integer codigoIptu;
	/**
	 * Text, so any leading zeros and formatting are kept.
	 */
	private String nroDocumento;
	private String nome;

	public Integer getCodigoIptu() {
		return codigoIptu;
	}
	public void setCodigoIptu(Integer codigoIptu) {
		this.codigoIptu = codigoIptu;
	}
	public String getNroDocumento() {
		return nroDocumento;
	}
	public void setNroDocumento(String nroDocumento) {
		this.nroDocumento = nroDocumento;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}

}
