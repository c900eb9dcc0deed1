/*
 * JAXB data holder with a single String distrito, returned by
 * BuscaGeoprocessamento.getGeoSetorDistrito.
 */
package br.com.sytanix.ws.geoprocessamento;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GeoSetorDistrito{

	private String distrito;

	public String getDistrito() {
		return distrito;
	}

	public void setDistrito(String distrito) {
		this.distrito = distrito;
	}



}
