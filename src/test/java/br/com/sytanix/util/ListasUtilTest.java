/*
 * Checks the fixed option lists of ListasUtil (labels, values and their order) and its conversion
 * of maps and lists into SelectItem lists, including nulls and the sort flag. It also checks the
 * CEP range tables by looking up sample codes, and it checks the label lookup by value.
 */
package br.com.sytanix.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.faces.model.SelectItem;

import org.junit.jupiter.api.Test;

class ListasUtilTest {

    /**
     * Pulls out labels and values so that whole lists can be compared with a single assertEquals.
     */
    private static List<String> labels(List<SelectItem> items) {
        return items.stream().map(SelectItem::getLabel).collect(Collectors.toList());
    }

    private static List<Object> valores(List<SelectItem> items) {
        return items.stream().map(SelectItem::getValue).collect(Collectors.toList());
    }

    @Test
    void listasDasTelas() {
        assertEquals(Arrays.asList("Desenvolvimento", "Fábrica de Software", "Produção"), labels(ListasUtil.listaGerencias()));
        assertEquals(Arrays.asList("DSV", "FSW", "PDR"), valores(ListasUtil.listaGerencias()));
        assertEquals(Arrays.asList("Contratado", "Efetivo", "Estagiário"), labels(ListasUtil.listaVinculo()));
        assertEquals(Arrays.asList("PF", "PJ"), valores(ListasUtil.listaTipoPessoa()));
        // meses pela ordem do valor, que segue o calendario
        List<SelectItem> meses = ListasUtil.listaMesesDoAno();
        // Values are two-digit strings, so their order matches the calendar and index 11 is the
        // twelfth month.
        assertEquals(Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"), valores(meses));
        assertEquals("Dezembro", meses.get(11).getLabel());
        // The method returns the shared constant itself, not a new list.
        assertSame(ListasUtil.LIST_ESTADOS_BRASIL, ListasUtil.listaEstadosBrasil());
        assertEquals(27, ListasUtil.listaEstadosBrasil().size());
        assertEquals(Arrays.asList("Masculino", "Feminino"), ListasUtil.listaSexo());
    }

    @Test
    void conversaoParaSelectItem() {
        // A LinkedHashMap is used so that the insertion order (2, null, 1) is fixed. The null key
        // is dropped in both conversions.
        Map<String, String> mapa = new LinkedHashMap<>();
        mapa.put("2", "a");
        mapa.put(null, "ignorado");
        mapa.put("1", "b");
        // The default call gives labels a then b, while the false flag gives values in ascending
        // order, 1 then 2.
        assertEquals(Arrays.asList("a", "b"), labels(ListasUtil.mapToSelectItem(mapa)));
        assertEquals(Arrays.asList("1", "2"), valores(ListasUtil.mapToSelectItem(mapa, false)));

        List<String> lista = Arrays.asList("AP", null, "AM");
        // The default list conversion sorts and drops null, while the false flag keeps the input
        // order.
        assertEquals(Arrays.asList("AM", "AP"), valores(ListasUtil.listToSelectItem(lista)));
        assertEquals(Arrays.asList("AP", "AM"), labels(ListasUtil.listToSelectItem(lista, false)));
    }

    /** Estado de um CEP e CDD de Ribeirão Preto de um prefixo, pelas faixas dos mapas. */
    @Test
    void faixasDeCep() {
        assertEquals("RR", estado("69301000"));
        assertEquals("RO", estado("76801000"));
        assertEquals("CDD1", cdd(14010));
        assertEquals("CDD9", cdd(13000));
        assertEquals("CDD9", cdd(14500));
    }

    /**
     * Each state maps to an inclusive [first, last] CEP pair compared as strings. This matches
     * numeric order only because every CEP has the same eight-digit length.
     */
    private static String estado(String cep) {
        return ListasUtil.MAP_CEPS_ESTADOS_BRASIL.entrySet().stream()
                .filter(e -> cep.compareTo(e.getValue()[0]) >= 0 && cep.compareTo(e.getValue()[1]) <= 0)
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /**
     * Each district's array holds consecutive start/end pairs of numeric prefixes, inclusive, so
     * one district can cover several separate ranges. Both 13000 and 14500 land in CDD9.
     */
    private static String cdd(int prefixo) {
        for (Map.Entry<String, String[]> e : ListasUtil.MAP_CEPS_RIBEIRAO_PRETO.entrySet()) {
            for (int i = 0; i < e.getValue().length; i += 2) {
                if (prefixo >= Integer.parseInt(e.getValue()[i]) && prefixo <= Integer.parseInt(e.getValue()[i + 1])) {
                    return e.getKey();
                }
            }
        }
        return null;
    }

    @Test
    void labelDeUmValor() {
        List<SelectItem> gerencias = ListasUtil.listaGerencias();
        // The lookup matches "pdr" against the value "PDR", ignoring case. An unknown or null
        // value gives an empty string.
        assertEquals("Produção", ListasUtil.stringLista(gerencias, "pdr"));
        assertEquals("", ListasUtil.stringLista(gerencias, "XYZ"));
        assertEquals("", ListasUtil.stringLista(gerencias, null));
    }
}
