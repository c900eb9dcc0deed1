/*
 * Fetches Funcionario lists and LocalFolhaPagamento records with blocking JAX-RS GET requests.
 * Each address is the base address plus a fixed path and the argument, sent through the Client
 * this instance creates once and reuses.
 */
package br.com.sytanix.ws.folhapagamento;

import br.com.sytanix.util.JavaUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

public class BuscaFolhaPagamento  implements Serializable{ 

	/**
	 * Paths are appended directly with no separator, so a replacement base address must end with a
	 * slash.
	 */
	private String urlProducao = "http://services.example/J000/rws/"; // Nao mexer
	
	private Client client = ClientBuilder.newClient();

	public BuscaFolhaPagamento(){
	}

	public BuscaFolhaPagamento(String url){
		// A null url, or one shorter than six characters, is ignored and the default stays; for
		// example "abc" keeps the default.
		if (url != null && url.length() > 5){
			this.urlProducao = url;
		}
	}
	
	public List<Funcionario> buscaFuncionarioAtivoSaude(String nome) {
		List<Funcionario> lista = new ArrayList<Funcionario>();
		// The name is passed through JavaUtil.urlParamEncode before it is appended. The anonymous
		// GenericType subclass keeps the List<Funcionario> element type at runtime, so the body is
		// read as that list.
		WebTarget recurso = client.target(urlProducao + "folhapagamento/funcionarioAtivoSaude/nome/"+ JavaUtil.urlParamEncode(nome));
		lista = recurso.request().get(new GenericType<List<Funcionario>>() {});
		return lista;
	}
	
	public LocalFolhaPagamento buscaLocal(Long codigo) {
		LocalFolhaPagamento local = null;
		// codigo is joined by string concatenation, so a null Long becomes the text null in the
		// path.
		WebTarget recurso = client.target(urlProducao + "folhapagamento/local/codigo/"+ codigo);
		local = recurso.request().get(new GenericType<LocalFolhaPagamento>() {});
		return local;
	}

}
