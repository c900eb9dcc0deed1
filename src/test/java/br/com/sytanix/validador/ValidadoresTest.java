/*
 * Runs the custom Bean Validation constraints through the default validator. It checks valid and
 * invalid values for each one, including null, empty and blank input with and without the notnull
 * option. Values are checked against the fields of Cadastro without creating an instance, and an
 * invalid value must yield exactly its constraint's message.
 */
package br.com.sytanix.validador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.sytanix.validador.cep.Cep;
import br.com.sytanix.validador.cnh.Cnh;
import br.com.sytanix.validador.email.Email;
import br.com.sytanix.validador.objnotnull.ObjNotNull;
import br.com.sytanix.validador.pis.Pis;
import br.com.sytanix.validador.telefone.Telefone;

import java.util.ArrayList;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class ValidadoresTest {

    /**
     * A single validator is built once and shared by all tests.
     */
    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * One field per constraint and option combination, so each test can name the variant it wants.
     */
    static class Cadastro {
        @Cep String cep;
        @Cep(notnull = true) String cepObrigatorio;
        @Cnh String cnh;
        @Cnh(notnull = true) String cnhObrigatoria;
        @Email String email;
        @Email(aceitaMultiplos = true, notnull = true) String emails;
        @ObjNotNull Object objeto;
        @Pis String pis;
        @Pis(notnull = true) String pisObrigatorio;
        @Telefone String telefone;
        @Telefone(notnull = true) String telefoneObrigatorio;
    }

    private static void valido(String campo, Object... valores) {
        for (Object valor : valores) {
            assertTrue(VALIDATOR.validateValue(Cadastro.class, campo, valor).isEmpty(), campo + "=" + valor);
        }
    }

    private static void invalido(String campo, String mensagem, Object... valores) {
        for (Object valor : valores) {
            Set<String> mensagens = VALIDATOR.validateValue(Cadastro.class, campo, valor).stream()
                    .map(ConstraintViolation::getMessage).collect(Collectors.toSet());
            // Comparing against a one-element set also fails if some other constraint on the field
            // reports as well.
            assertEquals(Set.of(mensagem), mensagens, campo + "=" + valor);
        }
    }

    @Test
    void cep() {
        // Without notnull, null and a blank string pass. The notnull field rejects both null and
        // empty.
        valido("cep", "01310-100", "01310100", null, " ");
        invalido("cep", "CEP inválido", "01.310-100", "0131010", "0131010a");
        invalido("cepObrigatorio", "CEP inválido", null, "");
    }

    @Test
    void cnh() {
        valido("cnh", "12345678900", "123456789-00", null);
        invalido("cnh", "CNH inválida", "12345678901", "12345a78900");
        invalido("cnhObrigatoria", "CNH inválida", " ");
    }

    @Test
    void email() {
        valido("email", "joao.silva@prefeitura.example.br", "");
        // A leading space fails, and so does a comma list in the single-address field.
        invalido("email", "E-mail inválido", "joao@x", " joao@dominio.com", "a@b.com,c@d.org");
        valido("emails", "a@b.com, c@d.org", "a@b.com");
        // The multiple-address field takes comma-separated entries. One bad entry fails the whole
        // value, and notnull rejects null.
        invalido("emails", "E-mail inválido", "a@b.com, c@d", null);
    }

    @Test
    void objNotNull() {
        valido("objeto", new ArrayList<>(), 0, "x");
        // A string of spaces counts as missing, just like null.
        invalido("objeto", "Campo obrigatório", null, "  ");
    }

    @Test
    void pis() {
        // The digits pass with or without the mask, and an empty string passes without notnull.
        valido("pis", "12345678900", "123.45678.90-0", "");
        invalido("pis", "PIS inválido", "12345678901", "123.4a678.90-0");
        invalido("pisObrigatorio", "PIS inválido", (Object) null);
    }

    @Test
    void telefone() {
        valido("telefone", "(16) 3333-4444", "(16) 3333-44444", null);
        // The parentheses and the space after them are required.
        invalido("telefone", "Telefone inválido", "1633334444", "(16)3333-4444");
        invalido("telefoneObrigatorio", "Telefone inválido", "");
    }
}
