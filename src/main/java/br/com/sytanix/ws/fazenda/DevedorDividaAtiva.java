package br.com.sytanix.ws.fazenda;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Devedor da dívida ativa, buscado por CPF ou CNPJ.
 */
@XmlRootElement
public class DevedorDividaAtiva implements Serializable{

	private String cpf;
	private String cnpj;

	public String getCpf() {
		return cpf;
	}
	public void setCpf(String cpf) {
		this.cpf = cpf;
	}
	public String getCnpj() {
		return cnpj;
	}
	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

}
