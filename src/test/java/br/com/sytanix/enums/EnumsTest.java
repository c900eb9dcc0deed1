/*
 * Fixes the detail URLs and labels of some Site and Cliente constants, and the exact contents and
 * order of Cliente.CLIENTES_J005.
 */
package br.com.sytanix.enums;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class EnumsTest {

    @Test
    void labelsEEnderecosDeNoticias() {
        assertEquals("http://www.portal.example/J332/noticiaWebDetalhe.xhtml?id=", Site.PRINCIPAL.getEnderecoNoticiaDetalhe());
        assertEquals("http://www.portal.example/ssaude/programas/samu/j332exibeNoticia2.htm?id=", Site.SAMU.getEnderecoNoticiaDetalhe());
        // For FAZENDA the detail address is the bare host, with no path or id parameter.
        assertEquals("http://www.portal.example", Site.FAZENDA.getEnderecoNoticiaDetalhe());
        assertEquals("Bosque/Zoo", Site.BOSQUE_ZOO.toString());

        // assertArrayEquals compares position by position, so reordering CLIENTES_J005 fails the
        // test.
        assertArrayEquals(new Cliente[] {Cliente.CAMARA, Cliente.CCS, Cliente.SYTANIX, Cliente.CULTURA, Cliente.GABINETE, Cliente.SAM},
                Cliente.CLIENTES_J005);
        assertEquals("Câmara Municipal", Cliente.CAMARA.toString());
    }
}
