/*
 * Checks a payslip password by posting company, employee code and password as a form to a remote
 * service, with the authenticator built from USER and HASH registered on the base target.
 */
package br.com.sytanix.ws.senhaHolerite;

import br.com.sytanix.util.JavaUtil;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Form;

@SuppressWarnings("unused")
public class SenhaHolerite {
	private WebTarget webTarget;
	
	private String BASE_URI = "https://www.servicos.example/J021/rws/";

	private final String USER = "USER_PLACEHOLDER";
	private final String HASH = "HASH_PLACEHOLDER";

	public SenhaHolerite() {
		super();
		Client client = ClientBuilder.newClient();
		webTarget=client.target(BASE_URI);
		webTarget.register(new HttpBasicAuthenticator(USER, HASH));
	}

	public SenhaHolerite(String url) {
		super();
		Client client = ClientBuilder.newClient();
		// A null URL, or one of five characters or fewer, keeps the default base URI.
		if(url != null && url.length() > 5)
			BASE_URI = url;
		webTarget=client.target(BASE_URI);
		webTarget.register(new HttpBasicAuthenticator(USER, HASH));
	}

	public boolean validaAcesso(Integer empresa, Integer codFuncional, String senha){
		// Missing input answers false without sending any request.
		if(JavaUtil.stringNullVazia(senha) || empresa == null || codFuncional == null)
			return false;
		
		WebTarget resource = webTarget.path("holerite/validaAcesso");
		Form form = new Form();
		form.param("empresa", empresa.toString());
		form.param("codFuncional", codFuncional.toString());
		form.param("senha", senha);
		// The derived path keeps the authenticator registered on webTarget; the service must reply
		// in text/plain with a body readable as Boolean.
		return resource.request("text/plain").post(Entity.form(form), Boolean.class);
		
	}
}
