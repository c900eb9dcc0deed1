/*
 * Adds HTTP Basic credentials to outgoing JAX-RS client requests once the filter is registered on
 * a client or target. The username and password are fixed when the filter is built and reused for
 * every request.
 */
package br.com.sytanix.ws.senhaHolerite;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.core.HttpHeaders;

/**
 * Filtro que acrescenta o cabeçalho Authorization do HTTP Basic em cada requisição.
 */
public class HttpBasicAuthenticator implements ClientRequestFilter {

	private final String usuario;
	private final String senha;

	public HttpBasicAuthenticator(String usuario, String senha) {
		this.usuario = usuario;
		this.senha = senha;
	}

	@Override
	public void filter(ClientRequestContext requestContext) throws IOException {
		// Encodes usuario:senha as UTF-8 bytes in base64, e.g. "a" and "b" give "a:b" and then
		// "YTpi".
		String credenciais = Base64.getEncoder().encodeToString((usuario + ":" + senha).getBytes(StandardCharsets.UTF_8));
		// add appends a value to the header rather than replacing any already there.
		requestContext.getHeaders().add(HttpHeaders.AUTHORIZATION, "Basic " + credenciais);
	}
}
