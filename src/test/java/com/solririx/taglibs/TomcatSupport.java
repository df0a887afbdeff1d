package com.solririx.taglibs;

import java.io.File;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.apache.catalina.Context;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.StandardRoot;

/**
 * One embedded Tomcat 9 for all tests: the project's src/main/webapp (web.xml, TLDs,
 * resources) with the test pages of src/test/webapp laid over it, on a free loopback port.
 */
public class TomcatSupport {
	/**
	 * Null until the first url call; url is synchronized so the check and the start happen
	 * together and concurrent callers start only one server.
	 */
	private static Tomcat tomcat;
	private static int port;
	private static final HttpClient CLIENT = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	public static synchronized String url(String path) {
		if (tomcat == null) {
			start();
		}
		return "http://127.0.0.1:" + port + "/taglibs/" + path;
	}

	private static void start() {
		try {
			File base = new File("target/tomcat");
			base.mkdirs();
			tomcat = new Tomcat();
			tomcat.setBaseDir(base.getAbsolutePath());
			tomcat.setHostname("127.0.0.1");
			// Port 0 lets the operating system choose a free port; the real one is read back after
			// start.
			tomcat.setPort(0);
			// In Tomcat 9 getConnector creates the default connector with the port set above;
			// without this call the server would start with no HTTP connector.
			tomcat.getConnector();
			Context ctx = tomcat.addWebapp("/taglibs", new File("src/main/webapp").getAbsolutePath());
			WebResourceRoot resources = new StandardRoot(ctx);
			// Pre-resources are looked up before the webapp's own directory, so a file in
			// src/test/webapp with the same path hides the one in src/main/webapp.
			resources.addPreResources(new DirResourceSet(resources, "/", new File("src/test/webapp").getAbsolutePath(), "/"));
			ctx.setResources(resources);
			tomcat.start();
			// Read only after start, since the socket is bound and the chosen port known only
			// then.
			port = tomcat.getConnector().getLocalPort();
			Runtime.getRuntime().addShutdownHook(new Thread(() -> {
				try {
					tomcat.stop();
					tomcat.destroy();
				} catch (Exception e) {
					// stopping anyway
				}
			}));
		} catch (Exception e) {
			// Wraps checked startup failures so that url needs no throws clause.
			throw new IllegalStateException(e);
		}
	}

	public static HttpResponse<String> fetch(String path) throws Exception {
		// Decodes the body as a string and returns any status as it is, unlike get.
		return CLIENT.send(HttpRequest.newBuilder(URI.create(url(path))).build(), HttpResponse.BodyHandlers.ofString());
	}

	public static HttpResponse<byte[]> fetchBytes(String path) throws Exception {
		return CLIENT.send(HttpRequest.newBuilder(URI.create(url(path))).build(), HttpResponse.BodyHandlers.ofByteArray());
	}

	/** The page's text; fails on any status but 200. */
	public static String get(String path) throws Exception {
		HttpResponse<String> response = fetch(path);
		if (response.statusCode() != 200) {
			// The body is put in the message so a failing test shows the server's error page.
			throw new AssertionError("HTTP " + response.statusCode() + " for " + path + "\n" + response.body());
		}
		return response.body();
	}
}
