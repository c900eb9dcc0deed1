/*
 * Holds fixed lookup tables (code-to-label maps, ordered string lists and CEP ranges), builds them
 * once in static blocks when the class is loaded, and turns them into JSF SelectItem lists for
 * selection components. The lista* methods either pass a table to mapToSelectItem or return a list
 * directly. mapToSelectItem and listToSelectItem wrap each non-null entry in a SelectItem and,
 * unless told not to, hand the result to JsfUtil for ordering. stringLista works the other way,
 * finding the label that belongs to a value in a SelectItem list. The tables are public, mutable
 * and shared by every caller, so a change one caller makes is seen everywhere.
 */
package br.com.sytanix.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.model.SelectItem;

public class ListasUtil {

    /**
     * Each table below is assigned exactly once, in one of the static blocks that follow, and
     * those blocks run top to bottom the first time the class is used. The HashMaps have no
     * iteration order of their own, which is why the conversion methods sort their output.
     */
    public static final Map<String, String> MAP_TIPO_PESSOA;
    public static final Map<String, String> MAP_MESES_ANO;
    /**
     * Keys run from 0 to 6 with Sunday at 0, so a java.util.Calendar DAY_OF_WEEK value (Sunday =
     * 1) needs 1 subtracted before lookup.
     */
    public static final Map<Integer, String> MAP_DIAS_SEMANA;
    public static final Map<String, String> MAP_VINCULO;
    public static final Map<String, String> MAP_GERENCIA;
    /**
     * Maps two-digit return codes to descriptions. Codes "06", "07" and "08" share one label, so a
     * label alone cannot tell which code it came from.
     */
    public static final Map<String, String> RETORNO_BAIXA_BB ;
    /**
     * Each value is a two-element array { first CEP, last CEP } of eight-digit strings. Its keys
     * are the same 27 state codes that LIST_ESTADOS_BRASIL holds.
     */
    public static final Map<String, String[]> MAP_CEPS_ESTADOS_BRASIL ;
    /**
     * Keyed "CDD1" to "CDD9". CDD9 holds four elements rather than two, so code that reads an
     * entry must not assume a length of two.
     */
    public static final Map<String, String[]> MAP_CEPS_RIBEIRAO_PRETO;    
    public static final List<String> LIST_ESTADOS_BRASIL ;
    /**
     * A LinkedList kept in A-to-Z order. Each positional get(i) walks the list from one end, so
     * iterating suits it better than indexing.
     */
    public static final List<String> LIST_ALFABETO;
    
    static {
        MAP_TIPO_PESSOA = new HashMap<>();
        MAP_TIPO_PESSOA.put("PJ", "Pessoa Jurídica");
        MAP_TIPO_PESSOA.put("PF", "Pessoa Física");
    }
    
    static {
        MAP_MESES_ANO = new HashMap<>();
        MAP_MESES_ANO.put("01", "Janeiro");
        MAP_MESES_ANO.put("02", "Fevereiro");
        MAP_MESES_ANO.put("03", "Março");
        MAP_MESES_ANO.put("04", "Abril");
        MAP_MESES_ANO.put("05", "Maio");
        MAP_MESES_ANO.put("06", "Junho");
        MAP_MESES_ANO.put("07", "Julho");
        MAP_MESES_ANO.put("08", "Agosto");
        MAP_MESES_ANO.put("09", "Setembro");
        MAP_MESES_ANO.put("10", "Outubro");
        MAP_MESES_ANO.put("11", "Novembro");
        MAP_MESES_ANO.put("12", "Dezembro");
    }
    
    static {
        MAP_DIAS_SEMANA = new HashMap<>();
        MAP_DIAS_SEMANA.put(0,"Domingo");
        MAP_DIAS_SEMANA.put(1,"Segunda-feira");
        MAP_DIAS_SEMANA.put(2,"Terça-feira");
        MAP_DIAS_SEMANA.put(3,"Quarta-feira");
        MAP_DIAS_SEMANA.put(4,"Quinta-feira");
        MAP_DIAS_SEMANA.put(5,"Sexta-feira");
        MAP_DIAS_SEMANA.put(6, "Sábado");
    }
    
    static {
        MAP_VINCULO = new HashMap<>();
        MAP_VINCULO.put("E", "Efetivo");
        MAP_VINCULO.put("C", "Contratado");
        MAP_VINCULO.put("S", "Estagiário");
    }
    
    static {
        MAP_GERENCIA = new HashMap<>();
        MAP_GERENCIA.put("FSW", "Fábrica de Software");
        MAP_GERENCIA.put("DSV", "Desenvolvimento");
        MAP_GERENCIA.put("PDR", "Produção");
    }
    
    static {
    	RETORNO_BAIXA_BB = new HashMap<String,String>();
    	RETORNO_BAIXA_BB.put("02","RGP Registrado para cobrança com instrução de protesto");
    	RETORNO_BAIXA_BB.put("03","Registro para cobrança");
    	RETORNO_BAIXA_BB.put("05","LQR Liquidado sem registro");
    	RETORNO_BAIXA_BB.put("06","BAIXA NORMAL");
    	RETORNO_BAIXA_BB.put("07","BAIXA NORMAL");
    	RETORNO_BAIXA_BB.put("08","BAIXA NORMAL");
    	RETORNO_BAIXA_BB.put("09","BXP Baixado - protestado");
    	RETORNO_BAIXA_BB.put("14","VC Alteração do vencimento");
    	RETORNO_BAIXA_BB.put("15","LQC Liquidado em cartório");
    	RETORNO_BAIXA_BB.put("23","TEC Título encaminhado a cartório");
    	RETORNO_BAIXA_BB.put("24","SUS Instrução para sustar protesto");
    	RETORNO_BAIXA_BB.put("28","MTV Manutenção mensal de título vencido");
    	RETORNO_BAIXA_BB.put("98","DCA Débito de custas cartorárias antecipadas");
    }
    
    static {
    	LIST_ESTADOS_BRASIL = new ArrayList<String>();
        LIST_ESTADOS_BRASIL.add("AC");
        LIST_ESTADOS_BRASIL.add("AL");
        LIST_ESTADOS_BRASIL.add("AP");
        LIST_ESTADOS_BRASIL.add("AM");
        LIST_ESTADOS_BRASIL.add("BA");
        LIST_ESTADOS_BRASIL.add("CE");
        LIST_ESTADOS_BRASIL.add("DF");
        LIST_ESTADOS_BRASIL.add("ES");
        LIST_ESTADOS_BRASIL.add("GO");
        LIST_ESTADOS_BRASIL.add("MA");
        LIST_ESTADOS_BRASIL.add("MG");
        LIST_ESTADOS_BRASIL.add("MT");
        LIST_ESTADOS_BRASIL.add("MS");
        LIST_ESTADOS_BRASIL.add("PA");
        LIST_ESTADOS_BRASIL.add("PB");
        LIST_ESTADOS_BRASIL.add("PE");
        LIST_ESTADOS_BRASIL.add("PI");
        LIST_ESTADOS_BRASIL.add("PR");
        LIST_ESTADOS_BRASIL.add("RJ");
        LIST_ESTADOS_BRASIL.add("RN");
        LIST_ESTADOS_BRASIL.add("RS");
        LIST_ESTADOS_BRASIL.add("RO");
        LIST_ESTADOS_BRASIL.add("RR");
        LIST_ESTADOS_BRASIL.add("SC");
        LIST_ESTADOS_BRASIL.add("SP");
        LIST_ESTADOS_BRASIL.add("SE");
        LIST_ESTADOS_BRASIL.add("TO");
    }
    
    static{
    	String[] vetor = new String[2];
    	
    	  MAP_CEPS_ESTADOS_BRASIL = new HashMap<String, String[]>();
    	  
  	     // A fresh array is created before each put because the map stores the array reference.
  	     // Reusing one array would leave every state pointing at whatever values were written
  	     // last.
  	     vetor   = new String[2];
         vetor[0] = "69900050";
         vetor[1] = "69918430";
         MAP_CEPS_ESTADOS_BRASIL.put("AC", vetor);
          
         vetor   = new String[2];
         vetor[0] = "57010000";
         vetor[1] = "57608550";
         MAP_CEPS_ESTADOS_BRASIL.put("AL", vetor);
         
         vetor   = new String[2];
         vetor[0] = "68900001";
         vetor[1] = "68909895";    	
    	 MAP_CEPS_ESTADOS_BRASIL.put("AP", vetor);
    	 
    	 vetor   = new String[2];
         vetor[0] = "69005000";
         vetor[1] = "69153490";
         MAP_CEPS_ESTADOS_BRASIL.put("AM", vetor);         
         
         vetor   = new String[2];
         vetor[0] = "40010000";
         vetor[1] = "48909810";
         MAP_CEPS_ESTADOS_BRASIL.put("BA", vetor);         
         
         vetor   = new String[2];
         vetor[0] = "60010000";
         vetor[1] = "63133150";
         MAP_CEPS_ESTADOS_BRASIL.put("CE", vetor);         
         
         vetor   = new String[2];
         vetor[0] = "70040000";
         vetor[1] = "73380600";
         MAP_CEPS_ESTADOS_BRASIL.put("DF", vetor);                  
         
         vetor   = new String[2];
         vetor[0] = "29010001";
         vetor[1] = "29910260";
         MAP_CEPS_ESTADOS_BRASIL.put("ES", vetor);      
         
         vetor   = new String[2];
         vetor[0] = "72800010";
         vetor[1] = "75909390";
         MAP_CEPS_ESTADOS_BRASIL.put("GO", vetor);               
         
         vetor   = new String[2];
         vetor[0] = "65005402";
         vetor[1] = "65919360";
         MAP_CEPS_ESTADOS_BRASIL.put("MA", vetor);                         

         vetor   = new String[2];
         vetor[0] = "30110000";
         vetor[1] = "39804711";
         MAP_CEPS_ESTADOS_BRASIL.put("MG", vetor);                          

         vetor   = new String[2];
         vetor[0] = "78005000";
         vetor[1] = "78750786";
         MAP_CEPS_ESTADOS_BRASIL.put("MT", vetor);                                   

         vetor   = new String[2];
         vetor[0] = "79002000";
         vetor[1] = "79843300 ";
         MAP_CEPS_ESTADOS_BRASIL.put("MS", vetor);                                            
         
         vetor   = new String[2];
         vetor[0] = "66010000";
         vetor[1] = "68746732";
         MAP_CEPS_ESTADOS_BRASIL.put("PA", vetor);                                                     
         
         vetor   = new String[2];
         vetor[0] = "58010000";
         vetor[1] = "58808500";
         MAP_CEPS_ESTADOS_BRASIL.put("PB", vetor);                                                               
         
         vetor   = new String[2];
         vetor[0] = "50010000";
         vetor[1] = "56915130";
         MAP_CEPS_ESTADOS_BRASIL.put("PE", vetor);                                                               
         
         vetor   = new String[2];
         vetor[0] = "64000010";
         vetor[1] = "64218860";
         MAP_CEPS_ESTADOS_BRASIL.put("PI", vetor);                                                                      
         
         vetor   = new String[2];
         vetor[0] = "80010000";
         vetor[1] = "87711570";
         MAP_CEPS_ESTADOS_BRASIL.put("PR", vetor);                                                                      
         
         vetor   = new String[2];
         vetor[0] = "20010000";
         vetor[1] = "28924210";
         MAP_CEPS_ESTADOS_BRASIL.put("RJ", vetor);                                                                               

         vetor   = new String[2];
         vetor[0] = "59010000";
         vetor[1] = "59635120";
         MAP_CEPS_ESTADOS_BRASIL.put("RN", vetor);                                                                               

         vetor   = new String[2];
         vetor[0] = "90010000";
         vetor[1] = "99074570";
         MAP_CEPS_ESTADOS_BRASIL.put("RS", vetor);                                                                               

         vetor   = new String[2];
         vetor[0] = "69301000";
         vetor[1] = "69317434";
         MAP_CEPS_ESTADOS_BRASIL.put("RR", vetor);                                                                               
         
         vetor   = new String[2];
         vetor[0] = "76800000";
         vetor[1] = "76999999";
         MAP_CEPS_ESTADOS_BRASIL.put("RO", vetor);                                                                               

         vetor   = new String[2];
         vetor[0] = "88010000";
         vetor[1] = "89815655";
         MAP_CEPS_ESTADOS_BRASIL.put("SC", vetor);                                                                               

         vetor   = new String[2];
         // Kept as a string so the leading zero survives; parsed as an int it would become 1001000
         // and lose its eight-digit form.
         vetor[0] = "01001000";
         vetor[1] = "19915697";
         MAP_CEPS_ESTADOS_BRASIL.put("SP", vetor);
         
         vetor   = new String[2];
         vetor[0] = "49010000";
         vetor[1] = "49097700";
         MAP_CEPS_ESTADOS_BRASIL.put("SE", vetor);     
         
         vetor   = new String[2];
         vetor[0] = "77001002";
         vetor[1] = "77828400";
         MAP_CEPS_ESTADOS_BRASIL.put("TO", vetor);     

         
         //Ribeirão Preto, cdd:14
         MAP_CEPS_RIBEIRAO_PRETO = new HashMap<String, String[]>();
         
         // Entries here are five-digit CEP prefixes stored as strings, { first, last }. CDD9 has
         // two ranges, so its entry holds two such pairs: 1-13999, then 14115-99999.
         vetor   = new String[2];
         // From 14000 to 14114 the CDD ranges meet with no gap or overlap: CDD1 ends at 14024,
         // CDD2 starts at 14025, and so on up to CDD8, which ends at 14114 just before CDD9's
         // 14115.
         vetor[0] = "14000";
         vetor[1] = "14024";
         MAP_CEPS_RIBEIRAO_PRETO.put("CDD1", vetor);
         
         vetor   = new String[2];
         vetor[0] = "14025";
         vetor[1] = "14049";
         MAP_CEPS_RIBEIRAO_PRETO.put("CDD2", vetor);
         
         vetor   = new String[2];
         vetor[0] = "14050";
         vetor[1] = "14059";
         MAP_CEPS_RIBEIRAO_PRETO.put("CDD3", vetor);
         
         vetor   = new String[2];
         vetor[0] = "14060";
         vetor[1] = "14074";
         MAP_CEPS_RIBEIRAO_PRETO.put("CDD4", vetor);
          
         vetor   = new String[2];
         vetor[0] = "14075";
         vetor[1] = "14089";
         MAP_CEPS_RIBEIRAO_PRETO.put("CDD5", vetor);
         
         vetor   = new String[2];
         vetor[0] = "14090";
         vetor[1] = "14092";
         MAP_CEPS_RIBEIRAO_PRETO.put("CDD6", vetor);
         
         vetor   = new String[2];
         vetor[0] = "14093";
         vetor[1] = "14109";
         MAP_CEPS_RIBEIRAO_PRETO.put("CDD7", vetor);
         
         vetor   = new String[2];
         vetor[0] = "14110";
         vetor[1] = "14114";
         MAP_CEPS_RIBEIRAO_PRETO.put("CDD8", vetor);
         
         vetor   = new String[2];
         vetor[0] = "14115";
         vetor[1] = "99999";
         MAP_CEPS_RIBEIRAO_PRETO.put("CDD9", vetor);
         
         // CDD9's second range goes ahead of the 14115-99999 put above, in the same entry.
         vetor   = new String[] { null, null, vetor[0], vetor[1] };
         // At this point the array is { null, null, "14115", "99999" }, copied from the CDD9 array
         // just stored. These two writes fill slots 0 and 1, and the put below replaces the
         // earlier CDD9 entry, leaving { "1", "13999", "14115", "99999" }.
         vetor[0] = "1";
         vetor[1] = "13999";
         MAP_CEPS_RIBEIRAO_PRETO.put("CDD9", vetor);
         
         
    } 
    
    static{
    	LIST_ALFABETO = new LinkedList<String>();
    	LIST_ALFABETO.add("A");
    	LIST_ALFABETO.add("B");
    	LIST_ALFABETO.add("C");
    	LIST_ALFABETO.add("D");
    	LIST_ALFABETO.add("E");
    	LIST_ALFABETO.add("F");
    	LIST_ALFABETO.add("G");
    	LIST_ALFABETO.add("H");
    	LIST_ALFABETO.add("I");
    	LIST_ALFABETO.add("J");
    	LIST_ALFABETO.add("K");
    	LIST_ALFABETO.add("L");
    	LIST_ALFABETO.add("M");
    	LIST_ALFABETO.add("N");
    	LIST_ALFABETO.add("O");
    	LIST_ALFABETO.add("P");
    	LIST_ALFABETO.add("Q");
    	LIST_ALFABETO.add("R");
    	LIST_ALFABETO.add("S");
    	LIST_ALFABETO.add("T");
    	LIST_ALFABETO.add("U");
    	LIST_ALFABETO.add("V");
    	LIST_ALFABETO.add("W");
    	LIST_ALFABETO.add("X");
    	LIST_ALFABETO.add("Y");
    	LIST_ALFABETO.add("Z");
    }

    /**
     * These three delegate to the one-argument mapToSelectItem, so each result is ordered by
     * label.
     */
    public static List<SelectItem> listaGerencias() {
        return mapToSelectItem(MAP_GERENCIA);
    }

    public static List<SelectItem> listaVinculo() {
        return mapToSelectItem(MAP_VINCULO);
    }

    public static List<SelectItem> listaTipoPessoa() {
        return mapToSelectItem(MAP_TIPO_PESSOA);
    }
    
    /**
     * Passes false so the by-value helper is used. The keys are zero-padded, so ordering them as
     * strings matches calendar order ("09" before "10"), which alphabetical labels would not
     * (Abril would come first).
     */
    public static List<SelectItem> listaMesesDoAno(){
    	return mapToSelectItem(MAP_MESES_ANO,false);
    }
    
    /**
     * Returns the shared static list itself, so an add or remove made by a caller changes what
     * every later caller receives.
     */
    public static List<String> listaEstadosBrasil(){
    	return ListasUtil.LIST_ESTADOS_BRASIL;
    }
    
    /**
     * Builds a new list on each call, so a caller may change the result without affecting anyone
     * else.
     */
    public static List<String> listaSexo(){
    	List<String> lista = new ArrayList<String>();
    	
    	lista.add("Masculino");
    	lista.add("Feminino");
    	
    	return lista;
    }
    
    
    /**
     * Reverse lookup that scans the items in order and stops at the first match, taking linear
     * time in the list length.
     */
    public static String stringLista(List<SelectItem> selectItems, String valor){
    	for(Iterator<SelectItem> iterator = selectItems.iterator(); iterator.hasNext(); ){
    		SelectItem item = iterator.next();
    		// Each item's value is compared through toString and ignoring case. For example, with
    		// listaTipoPessoa() a valor of "pf" matches "PF" and returns "Pessoa Física", while a
    		// null valor never matches.
    		if(item.getValue().toString().equalsIgnoreCase(valor)){
    			return item.getLabel();
    		}
    	}
    	    	
    	// An empty list or a value with no match yields an empty string rather than null, so the
    	// result can be shown directly.
    	return "";
    }
    
    /**
     * Defaults to ordering by label.
     */
    public static List<SelectItem> mapToSelectItem(Map mapa) {
        return mapToSelectItem(mapa,true);
    }
    
    /**
     * Every key and value must be a String. The loop variable and the cast on get read them as
     * Strings, so keys of another type fail with a ClassCastException while the keys are being
     * iterated.
     */
    public static List<SelectItem> mapToSelectItem(Map mapa, boolean isPorLabel) {
        List<SelectItem> items = new ArrayList<>();
        Set<String> chaves = mapa.keySet();
        for (String chave : chaves) {
            // A HashMap may hold one null key; that entry is skipped rather than turned into an
            // item with a null value.
            if (chave != null) {
                items.add(new SelectItem(chave, (String) mapa.get(chave)));
            }
        }
        // true picks the by-label helper and false the by-value one. Either way the result is what
        // JsfUtil returns, not necessarily the items list built here.
        if(isPorLabel)
            return JsfUtil.ordenarSelectItemPorLabel(items);
        
        return JsfUtil.ordenarSelectItemPorValor(items);
    }
    
    public static List<SelectItem> listToSelectItem(List<String> lista){
    	return listToSelectItem(lista,true);
    }
    
    /**
     * Uses each string as both the value and the label, skips null entries and keeps duplicates.
     * For example, LIST_ESTADOS_BRASIL gives 27 items such as ("SP", "SP").
     */
    public static List<SelectItem> listToSelectItem(List<String> lista, boolean ordenar) {
        List<SelectItem> items = new ArrayList<>();
        
        for (String chave : lista) {
            if (chave != null) {
                items.add(new SelectItem(chave, chave));
            }
        }
        // When ordenar is false, the items come back in the input list's own order, so
        // LIST_ALFABETO stays A to Z and LIST_ESTADOS_BRASIL keeps the order in which its codes
        // were added.
        if(ordenar)
        	return JsfUtil.ordenarSelectItemPorLabel(items);
        
        return items;
    }
    
    
    
}
