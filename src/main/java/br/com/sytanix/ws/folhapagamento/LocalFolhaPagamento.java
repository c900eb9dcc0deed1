package br.com.sytanix.ws.folhapagamento;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Local da folha de pagamento retornado pela busca por código.
 */
@XmlRootElement
public class LocalFolhaPagamento implements Serializable{

	private Long codigo;
	private String nome;

	public Long getCodigo() {
		return codigo;
	}
	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}

}
