/*
 * Holds one process, its protocol and subject, as JAXB-bindable, serializable data.
 */
package br.com.sytanix.ws.processos;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Processo retornado pela busca por protocolo.
 */
@XmlRootElement
public class Processo implements Serializable{

	/**
	 * Text, so a protocol may keep separators or leading zeros.
	 */
	private String protocolo;
	private String assunto;

	public String getProtocolo() {
		return protocolo;
	}
	public void setProtocolo(String protocolo) {
		this.protocolo = protocolo;
	}
	public String getAssunto() {
		return assunto;
	}
	public void setAssunto(String assunto) {
		this.assunto = assunto;
	}

}
