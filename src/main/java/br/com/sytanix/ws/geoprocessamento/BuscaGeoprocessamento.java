/*
 * Client for geoprocessamento lookups. Each method first checks its arguments, and only if they
 * pass does it build an address from the base url, a fixed path and the arguments, send one
 * blocking GET through the shared Client, and convert the body to the return type. When the checks
 * fail, the method returns an empty list, null or an empty string without sending any request.
 */
package br.com.sytanix.ws.geoprocessamento;

import br.com.sytanix.util.JavaUtil;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

public class BuscaGeoprocessamento{ 
	
	/**
	 * Paths are concatenated straight onto this value, so a constructor url must end with a slash;
	 * a url of five characters or fewer is ignored.
	 */
	private String url = "http://services.example/J000/rws/";
	private Client client = ClientBuilder.newClient();

	public BuscaGeoprocessamento(){
	}

	public BuscaGeoprocessamento(String url){
		if (url != null && url.length() > 5){
			this.url = url;
		}
	}

	public List<GeoEndereco> geoEnderecosAdjacentesQuadraVetores(Integer quadra) {
		List<GeoEndereco> lista = new ArrayList<GeoEndereco>();
		// A null or non-positive quadra leaves the empty list created above as the result, so this
		// method never returns null for bad input.
		if (quadra != null && quadra > 0){
			WebTarget recurso = client.target(url + "geo/enderecosAdjacentes/quadraVetores/"+ quadra);
			lista = recurso.request().get(new GenericType<List<GeoEndereco>>() {});
		}
		return lista;
	}

	
	public GeoLocalizacao porCodigoLogradroudoNumeroImovel(Integer codigoLogradouro, Integer nroImovel) {
		if (codigoLogradouro != null && codigoLogradouro > 0 && nroImovel != null && nroImovel > 0){
			WebTarget recurso = client.target(url + "geo/codigoLogradouro/"+ codigoLogradouro + "/nroImovel/" + nroImovel );
			return recurso.request().get(GeoLocalizacao.class);
		}
		return null;
	}
	
	
	public GeoLocalizacao getCentroQuadraVetores(Integer quadra) {
		if (quadra != null && quadra > 0){
			WebTarget recurso = client.target(url + "geo/centroQuadraVetores/"+ quadra);
			return recurso.request().get(GeoLocalizacao.class);
		}
		return null;
	}
	

	public Long getHabitantesPorSetorCensitario(String  setorCensitario) {
		if (!JavaUtil.stringNullVazia(setorCensitario)){
			WebTarget recurso = client.target(url + "geo/setorCensitario/"+ setorCensitario + "/numeroHabitantes" );
			String numeroHabitantes = recurso.request().get(String.class);
			// The body is read as text and parsed with new Long, so a body of 1520 gives 1520L,
			// while any non-numeric body throws NumberFormatException.
			return new Long(numeroHabitantes);
		}
		return null;
	}

	public GeoQuadra getGeoQuadra(Long latitude, Long longitude) {
		// Both coordinates must be positive; for example (7400000, 0) returns null with no
		// request. getGeoSetorDistrito and getGeoSetorUbs apply the same guard.
		if (latitude != null && latitude > 0 && longitude != null && longitude > 0){
			WebTarget recurso = client.target(url + "geo/quadra/"+ latitude + "/" + longitude);
			return recurso.request().get(GeoQuadra.class);
		}
		return null;
	}

	
	public GeoSetorDistrito getGeoSetorDistrito(Long latitude, Long longitude) {
		if (latitude != null && latitude > 0 && longitude != null && longitude > 0){
			WebTarget recurso = client.target(url + "geo/setorDistrito/"+ latitude + "/" + longitude);
			return recurso.request().get(GeoSetorDistrito.class);
		}
		return null;
	}
	
	public GeoSetorUbs getGeoSetorUbs(Long latitude, Long longitude) {
		if (latitude != null && latitude > 0 && longitude != null && longitude > 0){
			WebTarget recurso = client.target(url + "geo/setorUbs/"+ latitude + "/" + longitude);
			return recurso.request().get(GeoSetorUbs.class);
		}
		return null;
	}

	

	public Long getNumeroCadanAdjacente(Integer iptu) {
		// Only null is rejected here, so zero and negative codes are still sent to the service.
		if (iptu != null){
			WebTarget recurso = client.target(url + "geo/numeroCadanAdjacente/"+ iptu );
			return recurso.request().get(Long.class);
		}
		return null;
	}

	public String getGeoToken(String sistema) {
		if (!JavaUtil.stringNullVazia(sistema)){
			WebTarget recurso = client.target(url + "geo/token/"+ sistema );
			return recurso.request().get(String.class);
		}
		// When no system name is given, an empty string is returned rather than null.
		return "";
	}
	
	
}
