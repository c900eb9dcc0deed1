/*
 * JAXB data holder returned in lists by BuscaGeoprocessamento.geoEnderecosAdjacentesQuadraVetores.
 * It extends Endereco with block, sector, district, trecho, type and street-name properties, all
 * through plain getters and setters, and JAXB maps it to a root element named geoEndereco.
 */
package br.com.sytanix.ws.geoprocessamento;

import br.com.sytanix.ws.endereco.Endereco;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GeoEndereco extends Endereco{

	/**
	 * quadra and quadraVetores are separate Integer properties, so setting one never changes the
	 * other.
	 */
	private Integer quadra;
	private Integer quadraVetores;
	/**
	 * A String, the same type that getHabitantesPorSetorCensitario takes as its path value.
	 */
	private String setorCensitario;
	private String setorVetores;
	private Integer distritoSaude;
	private String ligacao;  //Trecho
	private String tipo; //Tipo do logradouro
	private String nomeLogradouro;
	
	public Integer getQuadra() {
		return quadra;
	}
	public void setQuadra(Integer quadra) {
		this.quadra = quadra;
	}
	public Integer getQuadraVetores() {
		return quadraVetores;
	}
	public void setQuadraVetores(Integer quadraVetores) {
		this.quadraVetores = quadraVetores;
	}
	public String getSetorCensitario() {
		return setorCensitario;
	}
	public void setSetorCensitario(String setorCensitario) {
		this.setorCensitario = setorCensitario;
	}
	public String getSetorVetores() {
		return setorVetores;
	}
	public void setSetorVetores(String setorVetores) {
		this.setorVetores = setorVetores;
	}
	public Integer getDistritoSaude() {
		return distritoSaude;
	}
	public void setDistritoSaude(Integer distritoSaude) {
		this.distritoSaude = distritoSaude;
	}
	public String getLigacao() {
		return ligacao;
	}
	public void setLigacao(String ligacao) {
		this.ligacao = ligacao;
	}
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	public String getNomeLogradouro() {
		return nomeLogradouro;
	}
	public void setNomeLogradouro(String nomeLogradouro) {
		this.nomeLogradouro = nomeLogradouro;
	}

	
}
