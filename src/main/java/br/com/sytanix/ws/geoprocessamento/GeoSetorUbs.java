package br.com.sytanix.ws.geoprocessamento;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Single-field result of getGeoSetorUbs, bound as an XML root element.
 */
@XmlRootElement
public class GeoSetorUbs{

	private String ubs;

	public String getUbs() {
		return ubs;
	}

	public void setUbs(String ubs) {
		this.ubs = ubs;
	}

}
