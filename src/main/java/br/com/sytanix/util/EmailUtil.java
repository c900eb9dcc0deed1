package br.com.sytanix.util;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

/**
 * Sends mail through a fixed SMTP host and account. Each send rebuilds the static connection
 * settings before opening a session, so the sends are synchronized and run one at a time.
 */
public class EmailUtil {

    private static Properties prop;
    private static Authenticator autenticador;

    /**
     * Sets prop and autenticador for one send: when remetentePersonalizado, port 25 with STARTTLS if
     * the server offers it, otherwise SSL on 465. Both paths trust the mail host and use the same
     * login, whose password comes from the system property email.senha.
     */
    private static void ini(boolean remetentePersonalizado) {
        prop = new Properties();

        prop.put("mail.host", "mail.mailhost.example");
        prop.put("mail.smtp.auth", "true");

        if (remetentePersonalizado) {
            prop.put("mail.smtp.port", "25");
            prop.put("mail.smtp.ssl.enable", "false");
            prop.put("mail.smtp.starttls.enable", "true");
            prop.put("mail.smtp.ssl.trust", "mail.mailhost.example");
        } else {
            prop.put("mail.smtp.ssl.enable", "true");
            prop.put("mail.smtp.port", "465");
            prop.put("mail.smtp.ssl.trust", "mail.mailhost.example");
        }

        autenticador = new Authenticator() {
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication("no-reply@mailhost.example", System.getProperty("email.senha", "SMTP_PASSWORD"));
            }
        };
    }

    /**
     * Envia e-mail com um endereço de REMETENTE apenas como REPLY-TO.
     * @param destino
     * @param assunto
     * @param conteudo
     * @param remetente
     * @throws Exception
     */
    public static void envia(String destino, String assunto, String conteudo, String remetente) throws Exception {
        envia(destino, assunto, conteudo, remetente, false);
    }

    /**
     * Reply-To is always remetente. From is remetente only when remetentePersonalizado, otherwise
     * the no-reply account. destino may hold several comma-separated addresses, since
     * InternetAddress.parse accepts a list.
     */
    public static synchronized void envia(String destino, String assunto, String conteudo, String remetente, boolean remetentePersonalizado) throws Exception {

        ini(remetentePersonalizado);

        Session session = Session.getInstance(prop, autenticador);

        MimeMessage mail = new MimeMessage(session);

        try {
            mail.setReplyTo(InternetAddress.parse(remetente));

            if (remetentePersonalizado) {
                mail.setFrom(new InternetAddress(remetente));
            } else {
                mail.setFrom(new InternetAddress("no-reply@mailhost.example"));
            }
            Address[] to = InternetAddress.parse(destino);

            mail.setRecipients(Message.RecipientType.TO, to);
            mail.setSentDate(new Date());
            mail.setSubject(assunto, "UTF-8");
            mail.setContent(conteudo, "text/plain; charset=utf-8");
            Transport.send(mail);
        } catch (AddressException e) {
            // AddressException extends MessagingException, so this catch must stay before the next
            // one.
            throw new Exception("Endereços de e-mail não conferem", e);
        } catch (MessagingException e) {
            // Logs the flag and properties before rethrowing, so the SMTP settings of the failed
            // send are visible.
            LoggerUtil.info(EmailUtil.class, "remetentePersonalizado", remetentePersonalizado, "properties", prop);
            throw new Exception("Erro ao enviar o e-mail", e);
        }
    }

    /**
     * Envia e-mail com um endereço de REMETENTE apenas como REPLY-TO.
     * @param destino
     * @param assunto
     * @param conteudo
     * @param remetente
     * @throws Exception
     */
    public static void enviaHtml(String destino, String assunto, String conteudo, String remetente) throws Exception {
        enviaHtml(destino, assunto, conteudo, remetente, false);
    }

    /**
     * Same as envia, but the body is sent as HTML.
     */
    public static synchronized void enviaHtml(String destino, String assunto, String conteudo, String remetente, boolean remetentePersonalizado) throws Exception {

        ini(remetentePersonalizado);

        Session session = Session.getInstance(prop, autenticador);

        MimeMessage mail = new MimeMessage(session);

        try {
            mail.setReplyTo(InternetAddress.parse(remetente));

            if (remetentePersonalizado) {
                mail.setFrom(new InternetAddress(remetente));
            } else {
                mail.setFrom(new InternetAddress("no-reply@mailhost.example"));
            }
            Address[] to = InternetAddress.parse(destino);

            mail.setRecipients(Message.RecipientType.TO, to);
            mail.setSentDate(new Date());
            mail.setSubject(assunto, "UTF-8");
            mail.setContent(conteudo, "text/html; charset=utf-8");
            Transport.send(mail);
        } catch (AddressException e) {
            throw new Exception("Endereços de e-mail não conferem", e);
        } catch (MessagingException e) {
            LoggerUtil.info(EmailUtil.class, "remetentePersonalizado", remetentePersonalizado, "properties", prop);
            throw new Exception("Erro ao enviar o e-mail", e);
        }
    }

    /**
     * Envia e-mail com um endereço de REMETENTE apenas como REPLY-TO.
     * @param destino
     * @param assunto
     * @param conteudo
     * @param remetente
     * @throws Exception
     */
    public static void enviaHtmlArquivo(String destino, String assunto, String conteudo, String remetente, File arquivo) throws Exception {
        enviaHtmlArquivo(destino, assunto, conteudo, remetente, arquivo, false, null);
    }

    /**
     * Envia e-mail com um endereço de REMETENTE apenas como REPLY-TO, salvo quando remetentePersonalizado.
     * @param destino
     * @param assunto
     * @param conteudo
     * @param remetente
     * @throws Exception
     */
    public static synchronized void enviaHtmlArquivo(String destino, String assunto, String conteudo, String remetente, File arquivo, boolean remetentePersonalizado, String extensaoArquivo) throws Exception {
        // Builds a multipart/related message: the HTML body first, then, when arquivo is not null,
        // the file as a part with Content-ID <anexo>, which the HTML can reference as cid:anexo.
        ini(remetentePersonalizado);

        Session session = Session.getInstance(prop, autenticador);

        MimeMessage mail = new MimeMessage(session);

        try {
            mail.setReplyTo(InternetAddress.parse(remetente));

            if (remetentePersonalizado) {
                mail.setFrom(new InternetAddress(remetente));
            } else {
                mail.setFrom(new InternetAddress("no-reply@mailhost.example"));
            }
            Address[] to = InternetAddress.parse(destino);

            mail.setRecipients(Message.RecipientType.TO, to);
            mail.setSentDate(new Date());

            mail.setSubject(assunto, "UTF-8");

            // Create the message body part
            MimeBodyPart mbp1 = new MimeBodyPart();

            // Fill the message
            mbp1.setContent(
                    conteudo,
                    "text/html; charset=UTF-8");

            // Create a related multi-part to combine the parts
            Multipart mp = new MimeMultipart("related");
            mp.addBodyPart(mbp1);

            if (arquivo != null) {
                // Create part for the image
                MimeBodyPart mbp2 = new MimeBodyPart();

                // Fetch the image and associate to part 2
                FileDataSource fds = new FileDataSource(arquivo); // Image file
                mbp2.setContentID("<anexo>"); // Important, using this for the file to be found on img src in content
                mbp2.setDataHandler(new DataHandler(fds));
                // extensaoArquivo is appended exactly as given, so it must carry its own dot. When
                // stringNullVazia holds for it, the name is left unchanged.
                mbp2.setFileName(fds.getName() + (JavaUtil.stringNullVazia(extensaoArquivo) ? "" : extensaoArquivo));
                // Associate it to the multipart container
                mp.addBodyPart(mbp2);
            }

            // Associate multi-part with message
            mail.setContent(mp, "text/html; charset=UTF-8");
            mail.setSentDate(new Date()); // Date Header

            Transport.send(mail);
        } catch (AddressException e) {
            throw new Exception("Endereços de e-mail não conferem", e);
        } catch (MessagingException e) {
            LoggerUtil.info(EmailUtil.class, "remetentePersonalizado", remetentePersonalizado, "properties", prop);
            throw new Exception("Erro ao enviar o e-mail", e);
        }
    }

    /**
     * Envia e-mail com um endereço de REMETENTE apenas como REPLY-TO.
     * @param destino
     * @param assunto
     * @param conteudo
     * @param remetente
     * @param anexo
     * @param nomeAnexo
     * @throws Exception
     */
    public static void enviaHtmlComAnexo(String destino, String assunto, String conteudo, String remetente, byte[] anexo, String nomeAnexo) throws Exception {
        enviaHtmlComAnexo(destino, assunto, conteudo, remetente, anexo, nomeAnexo, false);
    }

    /**
     * Envia e-mail com um endereço de REMETENTE apenas como REPLY-TO, salvo quando remetentePersonalizado.
     * @param destino
     * @param assunto
     * @param conteudo
     * @param remetente
     * @param anexo
     * @param nomeAnexo
     * @throws Exception
     */
    public static synchronized void enviaHtmlComAnexo(String destino, String assunto, String conteudo, String remetente, byte[] anexo, String nomeAnexo, boolean remetentePersonalizado) throws Exception {
        // Like enviaHtmlArquivo, but the attachment comes from memory with a generic content type
        // and the name nomeAnexo. A null anexo sends only the HTML body.
        ini(remetentePersonalizado);

        Session session = Session.getInstance(prop, autenticador);

        MimeMessage mail = new MimeMessage(session);

        try {
            mail.setReplyTo(InternetAddress.parse(remetente));

            if (remetentePersonalizado) {
                mail.setFrom(new InternetAddress(remetente));
            } else {
                mail.setFrom(new InternetAddress("no-reply@mailhost.example"));
            }
            Address[] to = InternetAddress.parse(destino);

            mail.setRecipients(Message.RecipientType.TO, to);
            mail.setSentDate(new Date());
            mail.setSubject(assunto, "UTF-8");

            Multipart mp = new MimeMultipart("related");
            // Create the message body part
            MimeBodyPart mbp1 = new MimeBodyPart();
            // Fill the message
            mbp1.setContent(
                    conteudo,
                    "text/html; charset=UTF-8");

            mp.addBodyPart(mbp1);

            if (anexo != null) {
                // Create part for the image
                MimeBodyPart mbp2 = new MimeBodyPart();

                ByteArrayDataSource bads = new ByteArrayDataSource(anexo, "application/x-any");
                mbp2.setContentID("<anexo>"); // Important, using this for the file to be found on img src in content
                mbp2.setDataHandler(new DataHandler(bads));
                mbp2.setFileName(nomeAnexo);

                mp.addBodyPart(mbp2);
            }

            // Associate multi-part with message
            mail.setContent(mp);
            mail.setSentDate(new Date());

            Transport.send(mail);
        } catch (AddressException e) {
            throw new Exception("Endereços de e-mail não conferem", e);
        } catch (MessagingException e) {
            LoggerUtil.info(EmailUtil.class, "remetentePersonalizado", remetentePersonalizado, "properties", prop);
            throw new Exception("Erro ao enviar o e-mail", e);
        }
    }

    /**
     * Error report with exibeHostAssunto set to true.
     */
    public static void envia(String destino, String assunto, String conteudo, Class c, Exception ex) {
        envia(destino, assunto, conteudo, c, ex, true);
    }

    /**
     * Never throws: any failure, including the send itself, is logged against c. ex must not be
     * null, since its stack trace forms the body.
     */
    public static void envia(String destino, String assunto, String conteudo, Class c, Exception ex, boolean exibeHostAssunto) {
        try {
            if (JavaUtil.stringNullVazia(assunto)) {
                assunto = "";
            }
            if (exibeHostAssunto) {
                // The host name and time in the subject tell apart reports from different servers.
                assunto += " - " + InetAddress.getLocalHost().getHostName() + "  " + new Date();
            }
            if (JavaUtil.stringNullVazia(conteudo)) {
                conteudo = "";
            } else {
                // A blank line separates the caller's text from the stack trace.
                conteudo += "\n\n";
            }

            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            conteudo += sw.toString();
            // Sent with the no-reply address as Reply-To and the default sender settings.
            envia(destino, assunto, conteudo, "no-reply@mailhost.example");
        } catch (Exception e) {
            LoggerUtil.severe(c, e);
        }
    }
}
