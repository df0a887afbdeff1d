/*
 * End-to-end tests against pages served through TomcatSupport: the ajax tag's generated script and
 * the controller's answer, QR code images decoded back to text with ZXing, and verification code
 * images together with the code shown for them. Pages are fetched as text, image URLs are pulled
 * out with regular expressions, and the images are fetched as bytes.
 */
package com.solririx.taglibs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class AjaxQrVCodeTest {

	/**
	 * Asserts that the pattern occurs and returns its first group; on failure the message carries
	 * the whole text.
	 */
	private static String find(String regex, String text) {
		Matcher m = Pattern.compile(regex).matcher(text);
		assertTrue(m.find(), regex + " not in " + text);
		return m.group(1);
	}

	private static BufferedImage image(String path) throws Exception {
		byte[] bytes = TomcatSupport.fetchBytes(path).body();
		// ImageIO.read returns null for bytes it cannot read, so a broken image fails at the later
		// size checks.
		return ImageIO.read(new ByteArrayInputStream(bytes));
	}

	@Test
	public void ajaxTagBindsTheCallAndServletRunsTheApi() throws Exception {
		String page = TomcatSupport.get("comps/ajax.jsp");
		assertTrue(page.contains("getElementById(\"go\")"), page);
		// The tag must write the URL, params string, method and callback exactly as shown.
		assertTrue(page.contains("new Ajax().ajaxRequest(\"../contoller.do\", \"a=1&ajaxImplClass=com.solririx.taglibs.webcomps.ajax.DefaultAjax\", \"GET\", callBack)"), page);
		assertTrue(page.contains("var callBack = show;"), page);
		String answer = TomcatSupport.get("contoller.do?a=1&ajaxImplClass=com.solririx.taglibs.webcomps.ajax.DefaultAjax");
		assertTrue(answer.startsWith("You have invoke DefaultAjax!"), answer);
		// A class that is not an ajax implementation gets an empty answer.
		assertEquals("", TomcatSupport.get("contoller.do?ajaxImplClass=java.lang.String"));
	}

	@Test
	public void ajaxParamsWithADollarSignAreWrittenAsGiven() throws Exception {
		String page = TomcatSupport.get("comps/ajax.jsp");
		assertTrue(page.contains("getElementById(\"go2\")"), page);
		// The "$" in the params value must reach the generated call unchanged.
		assertTrue(page.contains("new Ajax().ajaxRequest(\"../contoller.do\", \"price=$5\", \"GET\", callBack)"), page);
	}

	@Test
	public void queryCodeImageDecodesToTheUrl() throws Exception {
		String page = TomcatSupport.get("comps/qrcode.jsp");
		// Captures the path after /taglibs/ from the absolute image URL of the element with id qr.
		String src = find("<img src='http://[^/]+/taglibs/([^']+)'[^>]*id='qr'", page);
		assertTrue(page.contains("width='200' height='200' id='qr'"), page);
		BufferedImage qr = image(src);
		assertEquals(200, qr.getWidth());
		// The image is binarized and decoded; the text must match the URL exactly, "+" included.
		String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(qr)))).getText();
		assertEquals("http://example.test/a?b=1+2", text);
		assertTrue(page.contains("width='300' height='300' id='qr2'"), page);
	}

	@Test
	public void queryCodeInAnUnknownImageFormatAnswersAnError() throws Exception {
		String src = find("<img src='http://[^/]+/taglibs/([^']+)'[^>]*id='qr2'", TomcatSupport.get("comps/qrcode.jsp"));
		// Keeps the URL up to the last "&format=" and asks for an unknown format, expecting HTTP
		// 500; the src must contain "&format=", or substring would throw.
		assertEquals(500, TomcatSupport.fetchBytes(src.substring(0, src.lastIndexOf("&format=")) + "&format=xyz").statusCode());
	}

	@Test
	public void vcodeImageAndSessionCodePerStyle() throws Exception {
		// Each case is length, style and the pattern the code must match; empty values expect the
		// default of four digits.
		String[][] cases = { { "", "", "[0-9]{4}" }, { "6", "letter", "[A-Za-z]{6}" }, { "5", "digitLetter", "[0-9A-Za-z]{5}" } };
		for (String[] c : cases) {
			String query = "?length=" + c[0] + "&style=" + c[1];
			String page = TomcatSupport.get("comps/vcode.jsp" + query);
			String src = find("<img name=\"vci\" src=\"http://[^/]+/taglibs/([^\"]+)\"", page);
			// The reload URL must end with the vccount counter.
			assertTrue(page.contains("VCodeCreator&xxx='+vccount"), page);
			BufferedImage code = image(src);
			assertEquals(100, code.getWidth());
			assertEquals(30, code.getHeight());
			// With show=1 the page prints the code as "code=...;".
			String shown = find("code=([^;]*);", TomcatSupport.get("comps/vcode.jsp" + query + "&show=1"));
			assertTrue(shown.matches(c[2]), shown);
		}
	}

	@Test
	public void vcodeTipWithApostropheStaysInItsTitle() throws Exception {
		String page = TomcatSupport.get("comps/vcode.jsp?tip=Can%27t+read");
		// The apostrophe is written as &#39; inside the single-quoted title, but as-is in the link
		// text.
		assertTrue(page.contains("<a href='javascript:void(0);' onclick='__reloadVCode();' title='Can&#39;t read' style='cursor:hand;' >Can't read</a>"), page);
	}
}
