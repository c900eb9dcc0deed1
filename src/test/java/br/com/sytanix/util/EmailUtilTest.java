/*
 * Sends real mail through EmailUtil to GreenMail servers on the loopback address and inspects what
 * arrives. The servers start once for the class: SMTPS on port 465 and plain SMTP on port 25. Both
 * have the same login user, and their mailboxes are emptied before each test. The helpers recebida
 * and partes check the common headers and the multipart layout, and each test then checks its own
 * body. One test swaps the port-25 server for a SubEthaSMTP server that insists on STARTTLS and
 * login. Another catches the log record written when an error report cannot be sent.
 */
package br.com.sytanix.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import com.icegreen.greenmail.util.DummySSLServerSocketFactory;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.subethamail.smtp.auth.EasyAuthenticationHandlerFactory;
import org.subethamail.smtp.auth.LoginFailedException;
import org.subethamail.smtp.server.SMTPServer;

/**
 * Envios pelo GreenMail em 127.0.0.1, um servidor por porta: SMTPS na 465 (padrão) e SMTP na 25
 * (remetente personalizado). mail.mailhost.example chega a 127.0.0.1 pelo target/hosts do pom.xml.
 */
@Timeout(30)
class EmailUtilTest {

    /**
     * NO_REPLY is the login user on both servers and the From address of default sends. REMETENTE
     * is the sender passed by callers, which these tests expect in Reply-To or, on port 25, in
     * From.
     */
    private static final String NO_REPLY = "no-reply@mailhost.example";
    private static final String REMETENTE = "setor@prefeitura.example";
    private static final String ANA = "ana@prefeitura.example";

    /**
     * Both servers are static so that inicia and para can start and stop them once for all tests.
     */
    private static final GreenMail smtps = new GreenMail(new ServerSetup(465, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS));
    private static final GreenMail smtp = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

    @BeforeAll
    static void inicia() {
        for (GreenMail g : new GreenMail[] { smtps, smtp }) {
            g.start();
            // The user's login and e-mail address are both NO_REPLY. The password must match what
            // EmailUtil sends, and senhaDaPropriedadeEmailSenha changes it only briefly.
            g.setUser(NO_REPLY, NO_REPLY, "SMTP_PASSWORD");
        }
    }

    @AfterAll
    static void para() {
        smtps.stop();
        smtp.stop();
    }

    @BeforeEach
    void esvazia() throws Exception {
        // Without the purge, recebida would count messages left by earlier tests and fail its
        // exact-count check.
        smtps.purgeEmailFromAllMailboxes();
        smtp.purgeEmailFromAllMailboxes();
    }

    /** A mensagem que o servidor recebeu (uma cópia por destinatário), com From, Reply-To e assunto. */
    private static MimeMessage recebida(GreenMail g, int copias, String from, String assunto) throws Exception {
        MimeMessage[] m = g.getReceivedMessages();
        // GreenMail stores one copy per recipient, so copias equals the number of addresses sent
        // to. Only the first copy's headers are checked.
        assertEquals(copias, m.length);
        assertEquals(from, InternetAddress.toString(m[0].getFrom()));
        assertEquals(REMETENTE, InternetAddress.toString(m[0].getReplyTo()));
        assertEquals(assunto, m[0].getSubject());
        return m[0];
    }

    /**
     * The body must be multipart/related with the HTML text first. Any attachment follows as a
     * further part, so n is 1 without an attachment and 2 with one.
     */
    private static MimeMultipart partes(MimeMessage m, int n) throws Exception {
        assertTrue(m.isMimeType("multipart/related"), m.getContentType());
        MimeMultipart mp = (MimeMultipart) m.getContent();
        assertEquals(n, mp.getCount());
        assertTrue(mp.getBodyPart(0).isMimeType("text/html"));
        return mp;
    }

    @Test
    void envia() throws Exception {
        // Two addresses in one comma-separated string produce two received copies. The To header
        // keeps both, rendered back as the same string.
        String destino = ANA + ", bruno@prefeitura.example";
        EmailUtil.envia(destino, "Protocolo nº 12", "Seu pedido foi aberto.", REMETENTE);
        MimeMessage m = recebida(smtps, 2, NO_REPLY, "Protocolo nº 12");
        assertEquals(destino, InternetAddress.toString(m.getRecipients(Message.RecipientType.TO)));
        assertTrue(m.isMimeType("text/plain"));
        assertEquals("Seu pedido foi aberto.", m.getContent());
    }

    @Test
    void enviaComRemetentePersonalizadoPela25() throws Exception {
        // The trailing true routes the send to port 25, and the message arrives with REMETENTE as
        // From rather than NO_REPLY.
        EmailUtil.envia(ANA, "Aviso", "Texto", REMETENTE, true);
        recebida(smtp, 1, REMETENTE, "Aviso");
    }

    @Test
    void senhaDaPropriedadeEmailSenha() throws Exception {
        // The server password and the email.senha property are set to the same new value before
        // sending. Both are put back in finally, so later tests still log in with the password set
        // in inicia.
        smtps.setUser(NO_REPLY, NO_REPLY, "outra senha");
        System.setProperty("email.senha", "outra senha");
        try {
            EmailUtil.envia(ANA, "Aviso", "Texto", REMETENTE);
        } finally {
            System.clearProperty("email.senha");
            smtps.setUser(NO_REPLY, NO_REPLY, "SMTP_PASSWORD");
        }
        recebida(smtps, 1, NO_REPLY, "Aviso");
    }

    /** Na 25, um servidor que exige STARTTLS antes do login (o GreenMail não o oferece). */
    @Test
    void remetentePersonalizadoFazStartTls() throws Exception {
        // A TLS context is built from GreenMail's dummy keystore, so the SubEthaSMTP server can
        // answer STARTTLS.
        KeyManagerFactory chaves = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        chaves.init(new DummySSLServerSocketFactory().getKeyStore(), "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(chaves.getKeyManagers(), null, null);
        List<byte[]> recebidas = new ArrayList<>();
        SMTPServer servidor = SMTPServer.port(25).bindAddress(InetAddress.getByName("127.0.0.1"))
                .startTlsSocketFactory(tls).requireTLS().requireAuth()
                .authenticationHandlerFactory(new EasyAuthenticationHandlerFactory((usuario, senha, contexto) -> {
                    // Only NO_REPLY with the same password the GreenMail users have is accepted.
                    // Any other pair fails the login and, with requireAuth, the send.
                    if (!NO_REPLY.equals(usuario) || !"SMTP_PASSWORD".equals(senha)) {
                        throw new LoginFailedException();
                    }
                }))
                .messageHandler((contexto, de, para, dados) -> recebidas.add(dados)).build();
        // GreenMail is stopped first because both servers bind port 25. It is restarted and its
        // user re-created in finally, as in inicia, so the remaining tests find it as before.
        smtp.stop();
        servidor.start();
        try {
            EmailUtil.envia(ANA, "Aviso", "Texto", REMETENTE, true);
        } finally {
            servidor.stop();
            smtp.start();
            smtp.setUser(NO_REPLY, NO_REPLY, "SMTP_PASSWORD");
        }
        assertEquals(1, recebidas.size());
        assertEquals(REMETENTE, InternetAddress.toString(new MimeMessage(null, new java.io.ByteArrayInputStream(recebidas.get(0))).getFrom()));
    }

    @Test
    void enderecoMalformado() {
        // A malformed address makes envia throw before anything reaches the servers, with this
        // exact message.
        Exception e = assertThrows(Exception.class, () -> EmailUtil.envia("ana@@prefeitura", "Aviso", "Texto", REMETENTE));
        assertEquals("Endereços de e-mail não conferem", e.getMessage());
    }

    @Test
    void enviaHtml() throws Exception {
        EmailUtil.enviaHtml(ANA, "Boleto", "<p>Segue o <b>boleto</b>.</p>", REMETENTE);
        MimeMessage m = recebida(smtps, 1, NO_REPLY, "Boleto");
        assertTrue(m.isMimeType("text/html"));
        assertEquals("<p>Segue o <b>boleto</b>.</p>", m.getContent());
    }

    @Test
    void enviaHtmlArquivo(@TempDir File pasta) throws Exception {
        File arquivo = new File(pasta, "guia");
        Files.write(arquivo.toPath(), "dados da guia".getBytes());
        // With false and ".pdf", the attachment is named after the file plus that suffix. It
        // carries Content-ID <anexo>, which lets the HTML point at it through cid:anexo.
        EmailUtil.enviaHtmlArquivo(ANA, "Guia", "<img src=\"cid:anexo\">", REMETENTE, arquivo, false, ".pdf");
        MimeMultipart mp = partes(recebida(smtps, 1, NO_REPLY, "Guia"), 2);
        assertEquals("<img src=\"cid:anexo\">", mp.getBodyPart(0).getContent());
        BodyPart anexo = mp.getBodyPart(1);
        assertArrayEquals(new String[] { "<anexo>" }, anexo.getHeader("Content-ID"));
        assertEquals("guia.pdf", anexo.getFileName());
        assertEquals("dados da guia", new String(anexo.getInputStream().readAllBytes()));
    }

    @Test
    void enviaHtmlArquivoSemArquivo() throws Exception {
        // A null file still gives multipart/related, but with the HTML part alone.
        EmailUtil.enviaHtmlArquivo(ANA, "Guia", "<p>Sem guia</p>", REMETENTE, null);
        assertEquals("<p>Sem guia</p>", partes(recebida(smtps, 1, NO_REPLY, "Guia"), 1).getBodyPart(0).getContent());
    }

    @Test
    void enviaHtmlComAnexo() throws Exception {
        byte[] bytes = { 0, 1, 2, (byte) 255 };
        // The bytes include 0 and 255, so the comparison shows that binary content arrives
        // unchanged. The true flag sends through port 25 with REMETENTE as From.
        EmailUtil.enviaHtmlComAnexo(ANA, "Holerite", "<p>Holerite</p>", REMETENTE, bytes, "holerite.pdf", true);
        MimeMultipart mp = partes(recebida(smtp, 1, REMETENTE, "Holerite"), 2);
        assertEquals("holerite.pdf", mp.getBodyPart(1).getFileName());
        assertArrayEquals(bytes, mp.getBodyPart(1).getInputStream().readAllBytes());
    }

    @Test
    void enviaHtmlComAnexoNulo() throws Exception {
        // A null byte array yields only the HTML part, even though a file name is given.
        EmailUtil.enviaHtmlComAnexo(ANA, "Holerite", "<p>Sem anexo</p>", REMETENTE, null, "holerite.pdf");
        assertEquals("<p>Sem anexo</p>", partes(recebida(smtps, 1, NO_REPLY, "Holerite"), 1).getBodyPart(0).getContent());
    }

    @Test
    void relatorioDeErro() throws Exception {
        Exception erro = new IllegalStateException("falha no cálculo");
        // Passing a class and an exception turns the call into an error report. The subject is
        // "Erro - ", the local host name, two spaces and a timestamp, and the body is the text, a
        // blank line and the stack trace.
        EmailUtil.envia(ANA, "Erro", "Ao gerar o boleto", EmailUtilTest.class, erro);
        MimeMessage m = smtps.getReceivedMessages()[0];
        String prefixo = "Erro - " + InetAddress.getLocalHost().getHostName() + "  ";
        assertTrue(m.getSubject().startsWith(prefixo), m.getSubject());
        // The timestamp is read with the Date.toString pattern in Locale.US and must fall within
        // 60 seconds of the test's clock.
        long hora = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(m.getSubject().substring(prefixo.length())).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - hora) < 60000);
        StringWriter pilha = new StringWriter();
        erro.printStackTrace(new PrintWriter(pilha));
        // O fim de linha que encerra a pilha se perde no SMTP, que fecha os dados com CRLF.CRLF.
        assertEquals(("Ao gerar o boleto\n\n" + pilha).stripTrailing(), ((String) m.getContent()).replace("\r\n", "\n"));
        // In the report the Reply-To is NO_REPLY, not the REMETENTE seen in the other sends.
        assertEquals(NO_REPLY, InternetAddress.toString(m.getReplyTo()));
    }

    @Test
    void relatorioDeErroQueFalhaSoVaiParaOLog() {
        List<LogRecord> registros = new ArrayList<>();
        Handler h = new Handler() {
            public void publish(LogRecord r) { registros.add(r); }
            public void flush() { }
            public void close() { }
        };
        // The handler sits on the package-level logger, so records logged by child loggers in that
        // namespace reach it through the parent chain.
        Logger log = Logger.getLogger("br.com.sytanix");
        log.addHandler(h);
        try {
            // With a malformed address and false as the last argument, no exception escapes the
            // call. Instead one SEVERE record is logged, carrying the class name plus a space and
            // the address error as its thrown cause.
            EmailUtil.envia("ana@@prefeitura", "Erro", null, EmailUtilTest.class, new RuntimeException("x"), false);
        } finally {
            // Removed in finally so the handler does not keep collecting records during later
            // tests.
            log.removeHandler(h);
        }
        assertEquals(1, registros.size());
        assertEquals(Level.SEVERE, registros.get(0).getLevel());
        assertEquals(EmailUtilTest.class.getCanonicalName() + " ", registros.get(0).getMessage());
        assertEquals("Endereços de e-mail não conferem", registros.get(0).getThrown().getMessage());
    }
}
