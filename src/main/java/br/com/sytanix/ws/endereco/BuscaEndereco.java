package br.com.sytanix.ws.endereco;

import br.com.sytanix.util.JavaUtil;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

public class BuscaEndereco {

    private String url = "http://servicos.example/J000/rws/";
    private Client client;

    public BuscaEndereco() {
        client = ClientBuilder.newClient();
    }

    /**
     * A null url or one of five characters or fewer keeps the default. A given url must end with
     * "/" because paths are appended to it.
     */
    public BuscaEndereco(String url) {
        client = ClientBuilder.newClient();
        if (url != null && url.length() > 5) {
            this.url = url;
        }
    }

    /**
     * Retorna uma lista de endereços pelo CEP
     * Caso não encontre o CEP um WebApplicationException será lançado
     */
    public List<Endereco> porCep(String cep) {
        List<Endereco> lista = new ArrayList<>();
        // Blank cep returns an empty list without a request. A non-blank cep goes into the path as
        // given.
        if (!JavaUtil.stringNullVazia(cep)) {
            WebTarget resource = client.target(url + "endereco/cep/" + cep);
            lista = resource.request().get(new GenericType<List<Endereco>>() {});
        }
        return lista;
    }

    /**
     * Retorna uma lista de endereços pela busca de uma parte do nome do
     * logradouro
     * Caso não encontre o logradouro um WebApplicationException será lançado
     * @param nome
     * <p>
     * <b>OBS:</b> o nome do logradouro <b>não</b> pode ter sinalização de
     * acentos e não deve ser encodado em URL Encode ou deverá ter os acentos
     * substituídos por _, ficando assim exemplo:
     * R_Dr_Fulano</p>
     */
    public List<Endereco> porLogradouro(String nome) {
        List<Endereco> lista = new ArrayList<>();
        // Names of two characters or fewer return an empty list without a request.
        if (!JavaUtil.stringNullVazia(nome) && nome.length() > 2) {
            WebTarget resource = client.target(url + "endereco/nome/" + JavaUtil.urlParamEncode(nome));
            lista = resource.request().get(new GenericType<List<Endereco>>() {});
        }
        return lista;
    }

    /**
     * Retorna um endereço pelo código interno
     */
    public Endereco porCodigo(Integer cod) {
        // A null cod returns a new empty Endereco, not null.
        Endereco end = new Endereco();
        if (cod != null) {
            WebTarget resource = client.target(url + "endereco/cod/" + cod);
            end = resource.request().get(Endereco.class);
        }
        return end;
    }
}
