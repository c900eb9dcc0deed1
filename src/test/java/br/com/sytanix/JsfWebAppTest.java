/*
 * Builds a disposable web application from src/test/webapp and a jar packed from target/classes,
 * then serves it with embedded Jetty on a loopback port and drives it over java.net.http. The
 * server starts once before all tests and stops after them. Each test makes its own cookie-keeping
 * client, so sessions never carry over between tests. The tests cover page authorization
 * redirects, login and logout, and the converter round trip on a select.
 */
package br.com.sytanix;

import static org.junit.jupiter.api.Assertions.*;

import java.net.*;
import java.net.http.*;
import java.net.http.HttpResponse.BodyHandlers;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.regex.*;
import java.util.stream.Stream;

import org.eclipse.jetty.server.*;
import org.eclipse.jetty.webapp.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/**
 * As partes JSF (SegurancaListener, SessionControl, GenericConverter) num host JSF real: Mojarra no
 * Jetty, com o jar da biblioteca em WEB-INF/lib de uma aplicação de teste (src/test/webapp).
 */
@Timeout(120)
class JsfWebAppTest {

	/**
	 * JUnit fills this static field once for the class, so every test shares one app directory,
	 * and removes it after all tests.
	 */
	@TempDir
	static Path app;
	/**
	 * Written in inicia and read by every test; base holds the scheme, host and chosen port.
	 */
	static Server server;
	static String base;

	/** Itens Serializable para o select do converter. */
	public static class SelecaoBean {
		private Map.Entry<Long, String> escolhido;
		public List<Map.Entry<Long, String>> getItens() {
			return List.of(new AbstractMap.SimpleEntry<>(1L, "Centro"), new AbstractMap.SimpleEntry<>(2L, "Norte"));
		}
		/**
		 * The postback test expects the page to render "Escolhido: Norte" once this is set from
		 * the chosen option.
		 */
		public Map.Entry<Long, String> getEscolhido() { return escolhido; }
		public void setEscolhido(Map.Entry<Long, String> e) { escolhido = e; }
	}

	@BeforeAll
	static void inicia() throws Exception {
		// These paths are relative to the working directory, so the test must run from the project
		// root after compilation has filled target/classes.
		Path web = Path.of("src/test/webapp"), classes = Path.of("target/classes");
		try (Stream<Path> s = Files.walk(web)) {
			// Files.walk lists each directory before its contents, so directories are created
			// before their files. REPLACE_EXISTING lets the walk's first entry, the source root,
			// be copied onto the existing empty temp directory.
			for (Path p : (Iterable<Path>) s::iterator) Files.copy(p, app.resolve(web.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
		}
		// Created here because src/test/webapp may have no WEB-INF/lib.
		Files.createDirectories(app.resolve("WEB-INF/lib"));
		// skip(1) drops target/classes itself, whose relative path is empty and would become an
		// entry named "/".
		try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(app.resolve("WEB-INF/lib/sytanix-util.jar")));
				Stream<Path> s = Files.walk(classes).skip(1)) {
			for (Path p : (Iterable<Path>) s::iterator) {
				boolean dir = Files.isDirectory(p);
				// Jar names need forward slashes and a trailing "/" for directories, e.g. a
				// Windows path br\com\sytanix becomes the entry br/com/sytanix/.
				jar.putNextEntry(new JarEntry(classes.relativize(p).toString().replace('\\', '/') + (dir ? "/" : "")));
				// Directory entries carry no data; each file's bytes follow its entry.
				if (!dir) jar.write(Files.readAllBytes(p));
			}
		}
		server = new Server();
		ServerConnector conector = new ServerConnector(server);
		// Bound to loopback only. No port is set, so Jetty takes a free one, which is read back
		// after start.
		conector.setHost("127.0.0.1");
		server.addConnector(conector);
		// The context root is "/", so the test paths such as /sis/versao.xhtml start at the host
		// root.
		WebAppContext ctx = new WebAppContext(app.toString(), "/");
		// as classes da biblioteca vêm só do jar em WEB-INF/lib, não de target/classes
		ctx.addServerClass(classes.toUri().toString());
		// Puts annotation scanning before the jetty-web.xml step, so annotated classes and
		// container initializers inside WEB-INF/lib are picked up.
		Configuration.ClassList.setServerDefault(server).addBefore("org.eclipse.jetty.webapp.JettyWebXmlConfiguration", "org.eclipse.jetty.annotations.AnnotationConfiguration");
		server.setHandler(ctx);
		server.start();
		// getLocalPort gives the real port only after start, so base is built last.
		base = "http://127.0.0.1:" + conector.getLocalPort();
	}

	@AfterAll
	static void para() throws Exception {
		server.stop();
	}

	/**
	 * Each client gets its own CookieManager, which holds the session cookie, so calling this
	 * again starts a new session. The client follows no redirects by default, which lets destino
	 * see the 302 itself.
	 */
	static HttpClient cliente() {
		return HttpClient.newBuilder().cookieHandler(new CookieManager()).connectTimeout(java.time.Duration.ofSeconds(5)).build();
	}

	static HttpResponse<String> get(HttpClient c, String path) throws Exception {
		return c.send(HttpRequest.newBuilder(URI.create(base + path)).build(), BodyHandlers.ofString());
	}

	static String destino(HttpResponse<String> r) {
		assertEquals(302, r.statusCode());
		return URLDecoder.decode(r.headers().firstValue("Location").orElseThrow().replace(base, ""), java.nio.charset.StandardCharsets.UTF_8);
	}

	/**
	 * A fresh session asking for a /sis page is sent to expirada.xhtml with the page as parameter,
	 * and that page answers 200 with the expiry text.
	 */
	@Test
	void paginaSisSemLoginOuForaDaListaVaiParaPaginaExpirada() throws Exception {
		HttpClient c = cliente();
		assertEquals("/expirada.xhtml?page=/sis/versao.xhtml", destino(get(c, "/sis/versao.xhtml")));
		HttpResponse<String> expirada = get(c, "/expirada.xhtml?page=/sis/versao.xhtml");
		assertEquals(200, expirada.statusCode());
		assertTrue(expirada.body().contains("Sessão expirada ou página não autorizada"), expirada.body());

		get(c, "/entrar.xhtml?pagina=/sis/outra.xhtml");
		// Allowing only /sis/outra.xhtml still leaves /sis/versao.xhtml unauthorized.
		assertEquals("/expirada.xhtml?page=/sis/versao.xhtml", destino(get(c, "/sis/versao.xhtml")));
		get(c, "/entrar.xhtml?pagina=/sis/outra.xhtml&expirada=/entrar.xhtml");
		// The expirada parameter changes where unauthorized requests are sent, here to
		// /entrar.xhtml.
		assertEquals("/entrar.xhtml?page=/sis/versao.xhtml", destino(get(c, "/sis/versao.xhtml")));
	}

	/**
	 * After entrar.xhtml allows /sis/versao.xhtml, the page answers 200 and must show "Versão
	 * 1.2.3". A request to /sair.xhtml then makes the same page redirect again.
	 */
	@Test
	void loginAutorizaPaginaComVersaoELimparDesloga() throws Exception {
		HttpClient c = cliente();
		get(c, "/entrar.xhtml?pagina=/sis/versao.xhtml");
		HttpResponse<String> r = get(c, "/sis/versao.xhtml");
		assertEquals(200, r.statusCode());
		assertTrue(r.body().contains("Versão 1.2.3"), r.body());

		get(c, "/sair.xhtml");
		assertEquals("/expirada.xhtml?page=/sis/versao.xhtml", destino(get(c, "/sis/versao.xhtml")));
	}

	/**
	 * Reads the ViewState and the option value rendered for Norte from the page, then posts the
	 * form as a browser would. In that body, f=f names the submitted form, f:ok the button and f:s
	 * the selected option.
	 */
	@Test
	void converterDevolveObjetoEscolhidoNoPostback() throws Exception {
		HttpClient c = cliente();
		String pagina = get(c, "/selecao.xhtml").body();
		Matcher estado = Pattern.compile("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]+)\"").matcher(pagina);
		Matcher norte = Pattern.compile("value=\"(\\w+)\">Norte<").matcher(pagina);
		assertTrue(estado.find() && norte.find(), pagina);
		// The empty-valued "Nenhum" option must be rendered as well.
		assertTrue(Pattern.compile("value=\"\"[^>]*>Nenhum<").matcher(pagina).find(), pagina);
		// %3A is the encoded ':' of the JSF client ids. ViewState is encoded since it may hold
		// characters such as + or =.
		String form = "f=f&f%3Aok=OK&f%3As=" + norte.group(1) + "&javax.faces.ViewState=" + URLEncoder.encode(estado.group(1), "UTF-8");
		HttpResponse<String> r = c.send(HttpRequest.newBuilder(URI.create(base + "/selecao.xhtml"))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build(), BodyHandlers.ofString());
		// The converter must turn the posted option value back into the Norte entry.
		assertTrue(r.body().contains("Escolhido: Norte"), r.body());
	}
}
