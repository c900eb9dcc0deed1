package br.com.sytanix.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

/**
 * Rotinas gerais de texto e data usadas pelas demais classes da biblioteca.
 */
public class JavaUtil {

    /**
     * @return true para null, vazio ou só espaços em branco
     */
    public static boolean stringNullVazia(String valor) {
        return valor == null || valor.trim().isEmpty();
    }

    /**
     * Completa o valor à esquerda com o caractere até o tamanho informado. Um valor maior volta
     * sem alteração, e.g. ("7", "0", 3) dá "007".
     */
    public static String completaStrEsquerda(String valor, String caractere, int tamanho) {
        StringBuilder strb = new StringBuilder(valor);
        while (strb.length() < tamanho) {
            strb.insert(0, caractere);
        }
        return strb.toString();
    }

    /**
     * @return o mesmo dia às 00:00:00.000
     */
    public static Date dtSemHoras(Date data) {
        return dtNaHora(data, 0, 0, 0, 0);
    }

    /**
     * @return o mesmo dia às 23:59:59.999
     */
    public static Date dtNoFinalDia(Date data) {
        return dtNaHora(data, 23, 59, 59, 999);
    }

    private static Date dtNaHora(Date data, int hora, int minuto, int segundo, int milissegundo) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(data);
        cal.set(Calendar.HOUR_OF_DAY, hora);
        cal.set(Calendar.MINUTE, minuto);
        cal.set(Calendar.SECOND, segundo);
        cal.set(Calendar.MILLISECOND, milissegundo);
        return cal.getTime();
    }

    /**
     * Dias de calendário de inicio a fim, sem considerar as horas, negativo quando fim é anterior.
     * Conta datas e não milissegundos, por isso o dia da mudança do horário de verão não altera o
     * resultado.
     */
    public static Integer nroDiasEntreDatas(Date inicio, Date fim) {
        ZoneId zona = ZoneId.systemDefault();
        return (int) ChronoUnit.DAYS.between(inicio.toInstant().atZone(zona).toLocalDate(),
                fim.toInstant().atZone(zona).toLocalDate());
    }

    /**
     * Diferença de meses de calendário (ano * 12 + mês), sem considerar os dias, e.g. de 31/01 a
     * 01/02 dá 1.
     */
    public static Integer nroMesesEntreDatas(Date inicio, Date fim) {
        Calendar calInicio = Calendar.getInstance();
        calInicio.setTime(inicio);
        Calendar calFim = Calendar.getInstance();
        calFim.setTime(fim);
        return (calFim.get(Calendar.YEAR) * 12 + calFim.get(Calendar.MONTH))
                - (calInicio.get(Calendar.YEAR) * 12 + calInicio.get(Calendar.MONTH));
    }

    /**
     * Codifica um segmento de caminho de URL em UTF-8, com espaço como %20 e não +.
     */
    public static String urlParamEncode(String valor) {
        return URLEncoder.encode(valor, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
