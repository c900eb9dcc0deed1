/*
 * Holds one property's municipal technical registration (CTM) as JAXB-bindable, serializable data.
 * Numeric fields hold codes that point to other fazenda records: the IPTU code, the street code
 * and the subdivision code. The remaining fields are free text: complement, owner document, block
 * location, lot and registration number.
 */
package br.com.sytanix.ws.fazenda;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Cadastro técnico municipal (CTM) de um imóvel.
 */
@XmlRootElement
public class CadastroTecnicoMunicipal implements Serializable{

	/**
	 * Integer wrappers rather than int, so an element missing from the XML leaves the field null,
	 * not 0.
	 */
	private Integer codigoIptu;
	private Integer codigoLogradouro;
	private Integer numeroImovel;
	private Integer codigoLoteamento;
	private String complemento;
	/**
	 * Kept as text, so any leading zeros and punctuation in the document survive.
	 */
	private String documentoProprietario;
	private String quadraLocalizacao;
	/**
	 * Lot and registration are Strings, so they may hold letters as well as digits.
	 */
	private String lote;
	private String matricula;

	public Integer getCodigoIptu() {
		return codigoIptu;
	}
	public void setCodigoIptu(Integer codigoIptu) {
		this.codigoIptu = codigoIptu;
	}
	public Integer getCodigoLogradouro() {
		return codigoLogradouro;
	}
	public void setCodigoLogradouro(Integer codigoLogradouro) {
		this.codigoLogradouro = codigoLogradouro;
	}
	public Integer getNumeroImovel() {
		return numeroImovel;
	}
	public void setNumeroImovel(Integer numeroImovel) {
		this.numeroImovel = numeroImovel;
	}
	public Integer getCodigoLoteamento() {
		return codigoLoteamento;
	}
	public void setCodigoLoteamento(Integer codigoLoteamento) {
		this.codigoLoteamento = codigoLoteamento;
	}
	public String getComplemento() {
		return complemento;
	}
	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}
	public String getDocumentoProprietario() {
		return documentoProprietario;
	}
	public void setDocumentoProprietario(String documentoProprietario) {
		this.documentoProprietario = documentoProprietario;
	}
	public String getQuadraLocalizacao() {
		return quadraLocalizacao;
	}
	public void setQuadraLocalizacao(String quadraLocalizacao) {
		this.quadraLocalizacao = quadraLocalizacao;
	}
	public String getLote() {
		return lote;
	}
	public void setLote(String lote) {
		this.lote = lote;
	}
	public String getMatricula() {
		return matricula;
	}
	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

}
