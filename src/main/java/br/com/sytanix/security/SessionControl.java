/*
 * Holds per-session login state: the user object, a selected local, lists of profiles, locals and
 * authorized view ids, and an optional expiry page. SegurancaListener reads usuario,
 * paginaExpirada and the authorized list to decide access. Pages therefore must be registered with
 * adicionaPaginaAutorizada before the user opens them, and limpar resets all of this state.
 */
package br.com.sytanix.security;

import br.com.sytanix.util.JsfUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@SessionScoped
@ManagedBean
public class SessionControl implements Serializable {

    private Object usuario;
    private String local;

    private List<String> listaPerfil = new ArrayList<String>();
    private List<String> listaLocal = new ArrayList<String>();
    private List<String> paginasAutorizadas = new ArrayList<String>();

    private String paginaExpirada = null;

    /**
     * Matching uses exact List.contains, so the stored entry must equal the full view id, for
     * example "/sis/cadastro.xhtml". Duplicate entries are allowed and change nothing.
     */
    public boolean verificaAutorizacao(String url) {
        if (paginasAutorizadas != null) {
            return paginasAutorizadas.contains(url);
        }
        return false;
    }

    public boolean temPerfil(String perfil) {
        return listaPerfil.contains(perfil);
    }

    public boolean adicionaPerfil(String perfil) {
        return listaPerfil.add(perfil);
    }

    public boolean adicionaPaginaAutorizada(String pagina) {
        return paginasAutorizadas.add(pagina);
    }

    public boolean isPaginaAutorizada(String pagina) {
        return paginasAutorizadas.contains(pagina);
    }

    public String getPaginaExpirada() {
        return paginaExpirada;
    }

    public void setPaginaExpirada(String paginaExpirada) {
        this.paginaExpirada = paginaExpirada;
    }

    public Object getUsuario() {
        return usuario;
    }

    public void setUsuario(Object usuario) {
        this.usuario = usuario;
    }

    public List<String> getListaLocal() {
        return listaLocal;
    }

    public void setListaLocal(List<String> listaLocal) {
        this.listaLocal = listaLocal;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getVersao() {
        return JsfUtil.versao();
    }

    /**
     * Requires an existing HTTP session, because getSession(false) returns null when there is
     * none.
     */
    public String getIdSessao() {
        HttpSession httpSession = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        return httpSession.getId();
    }

    /**
     * Replaces the lists with new instances instead of clearing them. A list obtained earlier
     * through getListaLocal, or passed to setListaLocal, therefore keeps its contents.
     */
    public void limpar() {
        usuario = null;
        local = null;
        listaPerfil = new ArrayList<String>();
        listaLocal = new ArrayList<String>();
        paginasAutorizadas = new ArrayList<String>();
        paginaExpirada = null;
    }
}
