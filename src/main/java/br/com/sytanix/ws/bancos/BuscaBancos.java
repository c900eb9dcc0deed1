/*
 * Fetches bank data from a REST service through one JAX-RS client. Each call joins the base
 * address with a resource path and reads the response into Banco or InstituicaoFinanceira objects.
 */
package br.com.sytanix.ws.bancos;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

public class BuscaBancos {

    private String url = "http://servicos.example/J000/rws/";
    private Client client;

    public BuscaBancos() {
        client = ClientBuilder.newClient();
    }

    public BuscaBancos(String url) {
        client = ClientBuilder.newClient();
        // A replacement shorter than six characters is ignored. Paths are appended by plain
        // concatenation, so a supplied base must end with "/".
        if (url != null && url.length() > 5) {
            this.url = url;
        }
    }

    /**
     * Retorna uma lista dos {@link br.com.sytanix.ws.bancos.Banco}s
     */
    public List<Banco> lista() {
        List<Banco> lista = new ArrayList<>();
            WebTarget target = client.target(url + "bancos/lista");
            // The empty list is only a placeholder that the request's result replaces. A failed
            // request throws from get instead of returning the empty list.
            lista = target.request().get(new GenericType<List<Banco>>() {});
        return lista;
    }
    
    public List<InstituicaoFinanceira> listaInstituicaoFinanceira() {
        List<InstituicaoFinanceira> lista = new ArrayList<>();
            WebTarget resource = client.target(url + "bancos/instituicaoFinanceira/lista");
            lista = resource.request().get(new GenericType<List<InstituicaoFinanceira>>() {});
        return lista;
    }

    /**
     * Retorna um {@link br.com.sytanix.ws.bancos.Banco} de acordo com o código
     * informado
     */
    public Banco porCodigo(String cod) {
        Banco banco = null;
            WebTarget resource = client.target(url + "bancos/codigo/" + cod);
            // The code is appended to the path as given, without encoding.
            banco = resource.request().get(Banco.class);
        return banco;
    }
}
