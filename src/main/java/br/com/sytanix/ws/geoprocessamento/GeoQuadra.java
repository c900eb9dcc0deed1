/*
 * JAXB data holder returned by BuscaGeoprocessamento.getGeoQuadra for a coordinate pair. It groups
 * the block numbers with sector and district codes, through getters and setters only.
 */
package br.com.sytanix.ws.geoprocessamento;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GeoQuadra{

	private Integer quadra;
	/**
	 * Has the same name and Integer type as setorCnae in CodigoNacionalAtividadeEconomicaFace,
	 * while cnaeNovo below is a String.
	 */
	private Integer setorCnae; // setorIbge
	private Integer setor; //Setor viario
	/**
	 * A Long, unlike the Integer distritoSaude further down; the two are independent properties,
	 * and neither is derived from the other.
	 */
	private Long setorUbs; // Distrito de saude
	private String setorVetores;
	private Integer quadraVetores;
	private Integer distritoSaude;
	private String cnaeNovo; //zonaEconomica
	
	public Integer getQuadra() {
		return quadra;
	}
	public void setQuadra(Integer quadra) {
		this.quadra = quadra;
	}
	public Integer getSetorCnae() {
		return setorCnae;
	}
	public void setSetorCnae(Integer setorCnae) {
		this.setorCnae = setorCnae;
	}
	public Integer getSetor() {
		return setor;
	}
	public void setSetor(Integer setor) {
		this.setor = setor;
	}
	public Long getSetorUbs() {
		return setorUbs;
	}
	public void setSetorUbs(Long setorUbs) {
		this.setorUbs = setorUbs;
	}
	public String getSetorVetores() {
		return setorVetores;
	}
	public void setSetorVetores(String setorVetores) {
		this.setorVetores = setorVetores;
	}
	public Integer getQuadraVetores() {
		return quadraVetores;
	}
	public void setQuadraVetores(Integer quadraVetores) {
		this.quadraVetores = quadraVetores;
	}
	public Integer getDistritoSaude() {
		return distritoSaude;
	}
	public void setDistritoSaude(Integer distritoSaude) {
		this.distritoSaude = distritoSaude;
	}
	public String getCnaeNovo() {
		return cnaeNovo;
	}
	public void setCnaeNovo(String cnaeNovo) {
		this.cnaeNovo = cnaeNovo;
	} 
	
	
	
}
