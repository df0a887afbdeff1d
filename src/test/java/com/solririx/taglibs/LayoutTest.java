package com.solririx.taglibs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * HTML layout, page, button and clean tags, through the JSPs under src/test/webapp/layout.
 */
public class LayoutTest {

	/** The text between NAME[ and the ] that ends its line. */
	private static String part(String page, String name) {
		int start = page.indexOf("\n" + name + "[") + 1;
		assertTrue(start > 0, page);
		int end = page.indexOf("]\n", start);
		return page.substring(start + name.length() + 1, end);
	}

	@Test
	public void typedButtonsTakeLabelAndStyleFromTheConfig() throws Exception {
		String page = TomcatSupport.get("layout/buttons.jsp");
		String del = part(page, "DEL");
		assertTrue(del.startsWith("<input type=\"button\""), del);
		assertTrue(del.contains("value=\"删除\""), del);
		assertTrue(del.contains("style=\"height:24px;"), del);
		String imp = part(page, "IMP");
		assertTrue(imp.matches("<a href=\"http://127\\.0\\.0\\.1:\\d+/taglibs/list\\.jsp\\?id=7\" id=\"imp1_link\"[^>]* target=\"_blank\">"
				+ "<input type=\"button\".*value=\"导入\".*onclick=\"check\\(\\);document\\.getElementById\\('imp1_link'\\)\\.click\\(\\);\".*</a>"), imp);
		String own = part(page, "OWN");
		assertTrue(own.contains("style=\"color:red\"") && own.contains("value=\"Back\"") && own.contains("disabled"), own);
	}

	@Test
	public void buttonWithoutConfigEntryOrTypeId() throws Exception {
		String page = TomcatSupport.get("layout/buttons.jsp");
		String unknown = part(page, "UNKNOWN");
		assertTrue(unknown.startsWith("<input type=\"button\"") && unknown.contains("id=\"nt1\""), unknown);
		assertFalse(unknown.contains("value="), unknown);
		assertEquals("", part(page, "NOTYPE"));
	}

	@Test
	public void divSpanAndIframe() throws Exception {
		String page = TomcatSupport.get("layout/layout.jsp");
		assertEquals("<div id=\"d1\" width=\"100\" class=\"box\">div-body</div>", part(page, "DIV"));
		String span = part(page, "SPAN");
		assertTrue(span.startsWith("<span id=\"s1\"") && span.contains("style=\"color:red\"") && span.endsWith(">span-body</span>"), span);
		String frame = part(page, "FRAME");
		assertTrue(frame.matches("<iframe\\s+src=\"inner\\.jsp\\?a=1&i_rid=[A-Za-z0-9]{64}\"\\s+id=\"f1\" frameborder=\"0\"\\s+scrolling=\"no\"\\s*></iframe>"), frame);
		assertTrue(part(page, "PLAIN").matches("<iframe\\s+src=\"plain\\.jsp\"\\s+id=\"f2\"></iframe>"), page);
	}

	@Test
	public void staticTables() throws Exception {
		String page = TomcatSupport.get("layout/table.jsp");
		String plain = part(page, "STATIC").replaceAll("\\s+", "");
		assertEquals("<tableid=\"t1\"border=\"1\"><tr><td>a</td><td>b</td></tr></table>", plain);
		// the header pass closes its th once, then the body runs again as a data row
		String head = part(page, "STATICHEAD").replaceAll("\\s+", "");
		assertEquals("<tableid=\"t2\"><tr><th>Col</th></tr><tr><td>x</td></tr></table>", head);
	}

	@Test
	public void dynamicTablesOverAContextList() throws Exception {
		String page = TomcatSupport.get("layout/table.jsp");
		String head = part(page, "DYNHEAD").replaceAll("\\s+", "");
		assertEquals("<tableid=\"t3\"><tr><th>Name</th><th>Age</th></tr><tr><td>Ann</td><td>30</td></tr>"
				+ "<tr><td>B&lt;o&gt;b</td><td>41</td></tr></table>", head);
		String rows = part(page, "DYN").replaceAll("\\s+", "");
		assertEquals("<tableid=\"t4\"><tr><td>Ann</td></tr><tr><td>B&lt;o&gt;b</td></tr></table>", rows);
	}

	@Test
	public void pageWritesHeadBodyAndMessages() throws Exception {
		String page = TomcatSupport.get("layout/page.jsp");
		assertTrue(page.contains("<title>Demo page</title>"), page);
		assertTrue(page.matches("(?s).*<base href=\"http://127\\.0\\.0\\.1:\\d+/taglibs/\">.*"), page);
		assertTrue(page.contains("<meta name=\"keywords\" content=\"k1\"/>"), page);
		assertTrue(page.contains("<meta http-equiv=\"pragma\" content=\"no-cache\"/>"), page);
		int script = page.indexOf("/taglibs/resources/message/message-shower.js\"></script>");
		int message = page.indexOf("showPageMessage(\"alert\",\"保存成功\");");
		int body = page.indexOf("<body>");
		assertTrue(script != -1 && script < message && message < body, page);
		assertTrue(page.contains("code:\"age\",value:\"x\",message:\"年龄必须是数字\",level:\"error\"};"), page);
		assertTrue(page.indexOf("showValidateMessage();") > page.indexOf("body text"), page);
		assertTrue(page.trim().endsWith("</body>\n</html>"), page);
		// the script the page links is served
		TomcatSupport.get("resources/message/message-shower.js");
	}

	@Test
	public void pageMessagesWithQuotesStayInsideTheirStrings() throws Exception {
		String page = TomcatSupport.get("layout/page.jsp?msg=He+said+%22no%22%0Aok&v=O%27Brien");
		assertTrue(page.contains("showPageMessage(\"alert\",\"He said \\\"no\\\"\\u000aok\");"), page);
		assertTrue(page.contains("value:\"O\\'Brien\",message:\"年龄必须是数字\""), page);
	}

	@Test
	public void pageMessageAfterLoad() throws Exception {
		String page = TomcatSupport.get("layout/page.jsp?after=true");
		int message = page.indexOf("showPageMessage(\"alert\",\"保存成功\");");
		assertTrue(message > page.indexOf("body text"), page);
		assertEquals(message, page.lastIndexOf("showPageMessage("), page);
	}

	@Test
	public void scriptAndStyleInlineAndLinked() throws Exception {
		String page = TomcatSupport.get("layout/script.jsp");
		assertTrue(page.contains("<script src=\"js/blue.js\" type=\"text/javascript\"></script><script type=\"text/javascript\">var c = \"blue\";</script>"), page);
		// a ] before the placeholder does not stop the filling
		assertTrue(page.contains("var l=[1,2];alert('blue');"), page);
		assertTrue(page.contains("<link href=\"css/blue.css\" rel=\"stylesheet\"><style type=\"text/css\">p { color: blue; }</style>"), page);
		assertEquals("", part(page, "EMPTY"));
	}

	@Test
	public void cleanRemovesNamedAttributes() throws Exception {
		String page = TomcatSupport.get("layout/clean.jsp?names=1&p=1");
		assertTrue(page.contains("a=null b=B keep=K"), page);
		assertTrue(page.contains("sa=null skeep=SK"), page);
		assertTrue(page.contains("params=true"), page);
	}

	@Test
	public void cleanRemovesAllButTheEscaped() throws Exception {
		String page = TomcatSupport.get("layout/clean.jsp?p=1&keep=kp");
		assertTrue(page.contains("a=null b=null keep=K"), page);
		assertTrue(page.contains("sa=null skeep=SK"), page);
		assertTrue(page.contains("params=false keepParam=kp"), page);
	}
}
