/*
 * JAXB data holder read by porCodigoLogradroudoNumeroImovel and getCentroQuadraVetores. It carries
 * a property number, quadra, lote, a proximidade value, and planar latitude and longitude as Long
 * values, through getters and setters only.
 */
package br.com.sytanix.ws.geoprocessamento;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GeoLocalizacao {

	private Integer numeroImovel;
	private Integer quadra;
	private Integer lote;
	private Long proximidade;
	/**
	 * Long, the same type that getGeoQuadra, getGeoSetorDistrito and getGeoSetorUbs take, although
	 * those methods reject zero and negative values.
	 */
	private Long latitudePlana;
	private Long longitudePlana;
	
	public Long getLatitudePlana() {
		return latitudePlana;
	}
	public void setLatitudePlana(Long latitudePlana) {
		this.latitudePlana = latitudePlana;
	}
	public Long getLongitudePlana() {
		return longitudePlana;
	}
	public void setLongitudePlana(Long longitudePlana) {
		this.longitudePlana = longitudePlana;
	}
	public Integer getNumeroImovel() {
		return numeroImovel;
	}
	public void setNumeroImovel(Integer numeroImovel) {
		this.numeroImovel = numeroImovel;
	}
	public Integer getQuadra() {
		return quadra;
	}
	public void setQuadra(Integer quadra) {
		this.quadra = quadra;
	}
	public Integer getLote() {
		return lote;
	}
	public void setLote(Integer lote) {
		this.lote = lote;
	}
	public Long getProximidade() {
		return proximidade;
	}
	public void setProximidade(Long proximidade) {
		this.proximidade = proximidade;
	}
	
	
}
