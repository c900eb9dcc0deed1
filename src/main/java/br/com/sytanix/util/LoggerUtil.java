package br.com.sytanix.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Every method writes to the single "br.com.sytanix" logger. Format: "<canonical class name>
 * MENSAGEM:[msg] campo1:[valor1] campo2:[valor2] ".
 */
public class LoggerUtil {

    private static final Logger logger = Logger.getLogger("br.com.sytanix");

    /**
     * Método de LOG de Erro padrão para a classe
     *
     * @param c - Classe que enviou o erro
     * @param e - Exceção gerada
     * @param obj - Variável x Valor Diversos "campo1", "valor1", "campo2", "valor2"
     */
    public static void warn(Class c, Throwable e, Object... obj) {
        // Passing null as the message drops the MENSAGEM block.
        LoggerUtil.warn(null, c, e, obj);
    }

    /**
     * Método de LOG de Erro padrão para a classe
     *
     * @param mensagem - Mensagem geral do LOG
     * @param c - Classe que enviou o erro
     * @param e - Exceção gerada
     * @param obj - Variável x Valor Diversos "campo1", "valor1", "campo2", "valor2"
     */
    public static void warn(String mensagem, Class c, Throwable e, Object... obj) {
        StringBuilder strb = new StringBuilder();
        // A null class throws NullPointerException. Anonymous and local classes have no canonical
        // name, so "null" is printed.
        strb.append(c.getCanonicalName());
        strb.append(" ");

        // A null or whitespace-only message is left out entirely.
        if (mensagem != null && !mensagem.trim().equals("")) {
            strb.append("MENSAGEM:[");
            strb.append(mensagem);
            strb.append("] ");
        }
        // Arguments are read as name/value pairs. An odd count leaves the last name with empty
        // brackets: ("id", 5, "nome") gives "id:[5] nome:[] ".
        for (int i = 0; i < obj.length; i += 2) {
            strb.append(obj[i]);
            strb.append(":[");
            if (i + 1 < obj.length) {
                strb.append(obj[i + 1]);
            }
            strb.append("] ");
        }
        // The throwable is attached to the record, and null is accepted.
        logger.log(Level.WARNING, strb.toString(), e);
    }

    /**
     * Metodo de LOG de ERRO grave, usar somente em sistemas críticos
     *
     * @param c - Classe que enviou o erro
     * @param e - Exceção gerada
     * @param obj - Variável x Valor Diversos "campo1", "valor1", "campo2", "valor2"
     */
    public static void severe(Class c, Throwable e, Object... obj) {
        LoggerUtil.severe(null, c, e, obj);
    }

    /**
     * Método de LOG de ERRO grave para a classe, usar somente em sistemas críticos
     *
     * @param mensagem - Mensagem geral do LOG
     * @param c - Classe que enviou o erro
     * @param e - Exceção gerada
     * @param obj - Variável x Valor Diversos "campo1", "valor1", "campo2", "valor2"
     */
    public static void severe(String mensagem, Class c, Throwable e, Object... obj) {
        StringBuilder strb = new StringBuilder();
        strb.append(c.getCanonicalName());
        strb.append(" ");

        if (mensagem != null && !mensagem.trim().equals("")) {
            strb.append("MENSAGEM:[");
            strb.append(mensagem);
            strb.append("] ");
        }

        for (int i = 0; i < obj.length; i += 2) {
            strb.append(obj[i]);
            strb.append(":[");
            if (i + 1 < obj.length) {
                strb.append(obj[i + 1]);
            }
            strb.append("] ");
        }
        logger.log(Level.SEVERE, strb.toString(), e);
    }


    /**
     * Método de LOG de informação padrão para a classe
     *
     * @param c - Classe que enviou o erro
     * @param obj - Variável x Valor Diversos "campo1", "valor1", "campo2", "valor2"
     */
    public static void info(Class c, Object... obj) {
        LoggerUtil.info(null, c, obj);
    }

    /**
     * Método de LOG de informação padrão para a classe
     *
     * @param c - Classe que enviou o erro
     * @param quebraLinha - Boolean que informa se deve ser exibida uma quebra de linha separando os campos. (Útil apenas para exibição de muitos campos)
     * @param obj - Variável x Valor Diversos "campo1", "valor1", "campo2", "valor2"
     */
    public static void info(Class c, boolean quebraLinha, Object... obj) {
        LoggerUtil.info(null, c, quebraLinha, obj);
    }

    /**
     * Método de LOG de informação padrão para a classe
     *
     * @param mensagem - Mensagem geral do LOG
     * @param c - Classe que enviou o erro
     * @param obj - Variável x Valor Diversos "campo1", "valor1", "campo2", "valor2"
     */
    public static void info(String mensagem, Class c, Object... obj) {
        // Defaults to keeping all pairs on a single line.
        LoggerUtil.info(mensagem, c, false, obj);
    }

    /**
     * Método de LOG de informação padrão para a classe
     *
     * @param mensagem - Mensagem geral do LOG
     * @param c - Classe que enviou o erro
     * @param quebraLinha - Boolean que informa se deve ser exibida uma quebra de linha separando os campos. (Útil apenas para exibição de muitos campos)
     * @param obj - Variável x Valor Diversos "campo1", "valor1", "campo2", "valor2"
     */
    public static void info(String mensagem, Class c, boolean quebraLinha, Object... obj) {
        StringBuilder strb = new StringBuilder();
        strb.append(c.getCanonicalName());
        strb.append(" ");

        if (mensagem != null && !mensagem.trim().equals("")) {
            strb.append("MENSAGEM:[");
            strb.append(mensagem);
            strb.append("] ");
        }
        for (int i = 0; i < obj.length; i += 2) {
            if (quebraLinha) {
                // The newline goes before each pair, so every pair, including the first, starts on
                // its own line.
                strb.append("\n");
            }
            strb.append(obj[i]);
            strb.append(":[");
            if (i + 1 < obj.length) {
                strb.append(obj[i + 1]);
            }
            strb.append("] ");
        }
        // INFO records never carry a throwable.
        logger.log(Level.INFO, strb.toString());
    }
}
