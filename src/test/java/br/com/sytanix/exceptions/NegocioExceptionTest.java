/*
 * Checks that NegocioException, built from a ConstraintViolationException, joins every violation
 * message with spaces, including violations cascaded into a nested object. It also checks the case
 * with no violations.
 */
package br.com.sytanix.exceptions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.sytanix.validador.cep.Cep;
import br.com.sytanix.validador.objnotnull.ObjNotNull;

import java.util.Collections;

import javax.validation.ConstraintViolationException;
import javax.validation.Valid;
import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class NegocioExceptionTest {

    static class Endereco {
        @Cep String cep = "123";
    }

    static class Pessoa {
        @ObjNotNull String nome;
        @Valid Endereco endereco = new Endereco();
    }

    @Test
    void umaMensagemDeTodasAsViolacoes() {
        Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
        // validate returns a Set with no fixed iteration order, which is why the assertion below
        // accepts both orders.
        String mensagem = new NegocioException(new ConstraintViolationException(validator.validate(new Pessoa()))).getMessage();

        // a violacao do objeto aninhado leva o nome da classe dele
        assertTrue(mensagem.equals("Campo obrigatório CEP inválido Endereco")
                || mensagem.equals("CEP inválido Endereco Campo obrigatório"), mensagem);
        // With no violations the message is the empty string, not null.
        assertEquals("", new NegocioException(new ConstraintViolationException(Collections.emptySet())).getMessage());
    }
}
