/*
 * Guards JSF views under /sis/ once the view is restored. A request for such a view needs a
 * session-scoped SessionControl with a user whose authorized list contains the exact view id.
 * Otherwise the request is redirected to an expiry page, with the requested view id passed as the
 * page parameter. Views outside /sis/ pass unchecked.
 */
package br.com.sytanix.security;

import br.com.sytanix.util.JavaUtil;

import javax.faces.application.NavigationHandler;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.servlet.http.HttpSession;

public class SegurancaListener implements PhaseListener {

    public PhaseId getPhaseId() {
        return PhaseId.RESTORE_VIEW;
    }

    public void afterPhase(PhaseEvent event) {
        FacesContext facesContext = event.getFacesContext();
        String currentPage = facesContext.getViewRoot().getViewId();

        // se publica então permite entrar.
        if (currentPage == null || !currentPage.startsWith("/sis/")) {
            return;
        }

        // Obtem o SessionControl da sessão da aplicação.
        HttpSession session = (HttpSession) facesContext.getExternalContext().getSession(true);
        // The attribute name matches the default managed-bean name JSF gives SessionControl, so
        // this reads the instance JSF keeps in the session.
        SessionControl sessionControl = (SessionControl) session.getAttribute("sessionControl");
        if (sessionControl == null
                || sessionControl.getUsuario() == null
                || !sessionControl.verificaAutorizacao(currentPage)) {
            NavigationHandler nh = facesContext.getApplication().getNavigationHandler();
            // redireciona para a pagina de expirada com o nome da pagina para a sequencia
            if (sessionControl != null && !JavaUtil.stringNullVazia(sessionControl.getPaginaExpirada())) {
                nh.handleNavigation(facesContext, null, sessionControl.getPaginaExpirada() + "?faces-redirect=true&page=" + currentPage);
            } else {
                nh.handleNavigation(facesContext, null, "/expirada.xhtml?faces-redirect=true&page=" + currentPage);
            }
        }

    }

    public void beforePhase(PhaseEvent event) {
    }
}
