/*
 * Holds one CNAE entry, a numeric code with its description, as JAXB-bindable, serializable data.
 */
package br.com.sytanix.ws.fazenda;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Código nacional de atividade econômica (CNAE).
 */
@XmlRootElement
public class CodigoNacionalAtividadeEconomica implements Serializable{

	/**
	 * An Integer, so leading zeros of a code are not kept.
	 */
	private Integer codigo;
	private String descricao;

	public Integer getCodigo() {
		return codigo;
	}
	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

}
