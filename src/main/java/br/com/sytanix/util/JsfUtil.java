package br.com.sytanix.util;

import java.util.Comparator;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

/**
 * Rotinas de apoio às telas JSF.
 */
public class JsfUtil {

    /**
     * Ordena a própria lista pelo label e a devolve.
     */
    public static List<SelectItem> ordenarSelectItemPorLabel(List<SelectItem> items) {
        items.sort(Comparator.comparing(SelectItem::getLabel));
        return items;
    }

    /**
     * Ordena a própria lista pelo texto do valor e a devolve, e.g. "02" antes de "10".
     */
    public static List<SelectItem> ordenarSelectItemPorValor(List<SelectItem> items) {
        items.sort(Comparator.comparing(item -> item.getValue().toString()));
        return items;
    }

    /**
     * @return o parâmetro de contexto "versao" da aplicação web em execução
     */
    public static String versao() {
        return FacesContext.getCurrentInstance().getExternalContext().getInitParameter("versao");
    }
}
