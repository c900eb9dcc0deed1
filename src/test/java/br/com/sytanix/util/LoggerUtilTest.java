/*
 * Sends four LoggerUtil calls through a handler attached to the package logger and checks the
 * level, text and exception of each record. Every message starts with the caller's canonical class
 * name and a space, followed by name:[value] pairs.
 */
package br.com.sytanix.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class LoggerUtilTest {

    @Test
    void linhasComClasseMensagemECampos() {
        List<LogRecord> registros = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                registros.add(record);
            }
            public void flush() {
            }
            public void close() {
            }
        };
        Logger logger = Logger.getLogger("br.com.sytanix");
        logger.addHandler(handler);
        try {
            Exception erro = new IllegalStateException("x");
            // The extra arguments are read as name/value pairs. "nome" has no value, so it is
            // printed with empty brackets.
            LoggerUtil.warn("falhou", LoggerUtilTest.class, erro, "id", 5, "nome");
            LoggerUtil.severe(LoggerUtilTest.class, erro, "id", 7);
            // A blank message adds no MENSAGEM part; only the pair follows the class name.
            LoggerUtil.info(" ", LoggerUtilTest.class, "a", 1);
            // With true, each pair starts on its own line.
            LoggerUtil.info(LoggerUtilTest.class, true, new Object[] {"a", 1, "b", 2});
        } finally {
            logger.removeHandler(handler);
        }
        String classe = LoggerUtilTest.class.getCanonicalName() + " ";

        assertEquals(Level.WARNING, registros.get(0).getLevel());
        assertEquals(classe + "MENSAGEM:[falhou] id:[5] nome:[] ", registros.get(0).getMessage());
        assertEquals("x", registros.get(0).getThrown().getMessage());

        assertEquals(Level.SEVERE, registros.get(1).getLevel());
        assertEquals(classe + "id:[7] ", registros.get(1).getMessage());
        // The same exception object reaches both records, not a copy.
        assertSame(registros.get(0).getThrown(), registros.get(1).getThrown());

        assertEquals(Level.INFO, registros.get(2).getLevel());
        assertEquals(classe + "a:[1] ", registros.get(2).getMessage());
        assertNull(registros.get(2).getThrown());
        assertEquals(classe + "\na:[1] \nb:[2] ", registros.get(3).getMessage());
    }
}
