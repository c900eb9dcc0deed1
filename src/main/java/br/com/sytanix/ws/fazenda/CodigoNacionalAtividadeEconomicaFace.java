/*
 * Serializable JAXB data holder that pairs an activity code and its setorCnae with a faceQuadra,
 * plus a restriction type, an id and a load number. It has only getters and setters, and JAXB's
 * default access maps each public property pair to an element under a root element named
 * codigoNacionalAtividadeEconomicaFace.
 */
package br.com.sytanix.ws.fazenda;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CodigoNacionalAtividadeEconomicaFace implements Serializable{

	private Integer id;
	private Integer setorCnae;
	private Integer codigoNacionalAtividadeEconomica;
	private Long faceQuadra;
	/**
	 * Kept as a String rather than a char or enum, and the setter stores any text unchanged, so
	 * readers must compare it with equals against exactly the letter they expect.
	 */
	private String tipoRestricao; //P - especifica os cnaes permitidos; T - tornam os demais cnaes, não previstos, restritos.
	private Long nroCarga;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSetorCnae() {
		return setorCnae;
	}

	public void setSetorCnae(Integer setorCnae) {
		this.setorCnae = setorCnae;
	}

	public Integer getCodigoNacionalAtividadeEconomica() {
		return codigoNacionalAtividadeEconomica;
	}

	public void setCodigoNacionalAtividadeEconomica(Integer codigoNacionalAtividadeEconomica) {
		this.codigoNacionalAtividadeEconomica = codigoNacionalAtividadeEconomica;
	}

	public Long getFaceQuadra() {
		return faceQuadra;
	}

	public void setFaceQuadra(Long faceQuadra) {
		this.faceQuadra = faceQuadra;
	}

	public String getTipoRestricao() {
		return tipoRestricao;
	}

	public void setTipoRestricao(String tipoRestricao) {
		this.tipoRestricao = tipoRestricao;
	}

	public Long getNroCarga() {
		return nroCarga;
	}

	public void setNroCarga(Long nroCarga) {
		this.nroCarga = nroCarga;
	}

}
