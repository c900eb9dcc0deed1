/*
 * Fetches a Processo over HTTP by protocol, with or without its check digit, using one JAX-RS
 * client per instance against a base URL the constructor may replace.
 */
package br.com.sytanix.ws.processos;

import br.com.sytanix.util.JavaUtil;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;

@SuppressWarnings("unused")
public class BuscaProcessos {

	private String url = "http://sistemas.servidor.example/J000/rws/";
	private Client client;

	public BuscaProcessos() {
		super();
		client = ClientBuilder.newClient();
	}

	public BuscaProcessos(String url) {
		super();
		// A null URL, or one of five characters or fewer, keeps the default.
		if(url != null && url.length() > 5)
			this.url = url;

		client = ClientBuilder.newClient();
	}

	public Processo porProtocolo(String protocolo) {
		Processo processo = new Processo();

		// Short or empty protocols skip the call and return an empty Processo; this lookup needs
		// at least seven characters, the one without check digit at least six.
		if (!JavaUtil.stringNullVazia(protocolo)
				&& protocolo.length() > 6) {
			WebTarget resource = client.target(url + "processos/protocolo/"
					+ protocolo);

			processo = resource.request().get(Processo.class);

		}

		return processo;
	}
	
	public Processo porProtocoloSemDv(String protocolo) {
		Processo processo = new Processo();

		if (!JavaUtil.stringNullVazia(protocolo)
				&& protocolo.length() > 5) {
			WebTarget resource = client.target(url + "processos/protocoloSemDv/"
					+ protocolo);

			processo = resource.request().get(Processo.class);

		}

		return processo;
	}
}
