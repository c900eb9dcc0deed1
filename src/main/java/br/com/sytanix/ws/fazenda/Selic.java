/*
 * Serializable JAXB data holder for one indice value keyed by its anoMes text, plus the import
 * date and load number of the row; it has getters and setters only.
 */
package br.com.sytanix.ws.fazenda;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Selic implements Serializable{

	private Integer id;
	private String anoMes;
	private BigDecimal indice;
	/**
	 * getDtImportacao returns the stored Date itself, so edits to the returned object change this
	 * instance.
	 */
	private Date dtImportacao;
	private Long nroCarga;


	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getAnoMes() {
		return anoMes;
	}
	public void setAnoMes(String anoMes) {
		this.anoMes = anoMes;
	}
	public BigDecimal getIndice() {
		return indice;
	}
	public void setIndice(BigDecimal indice) {
		this.indice = indice;
	}
	public Date getDtImportacao() {
		return dtImportacao;
	}
	public void setDtImportacao(Date dtImportacao) {
		this.dtImportacao = dtImportacao;
	}
	public Long getNroCarga() {
		return nroCarga;
	}
	public void setNroCarga(Long nroCarga) {
		this.nroCarga = nroCarga;
	}


}
