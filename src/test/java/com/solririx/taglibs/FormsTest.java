package com.solririx.taglibs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class FormsTest {

	private static final String LOADER = "tagCommonServlet?businessImplClass=com.solririx.taglibs.html.formelements.tags.SelectAsyncLoader"
			+ "&selectValue=zj&asyncLabel=name&asyncValue=code&dataSetName=city_Dataset&asyncClass=";

	private static void has(String page, String... parts) {
		for (String part : parts) {
			assertTrue(page.contains(part), "missing " + part + " in\n" + page);
		}
	}

	@Test
	public void formWritesActionHiddenCacheFieldAndBody() throws Exception {
		String page = TomcatSupport.get("forms/form.jsp?rid=7");
		has(page, "<form id=\"f1\" action=\"save.do?id=7\" target=\"_blank\" method=\"post\" enctype=\"multipart/form-data\" >"
				+ "<input type=\"hidden\" id=\"currentCacheFormId\" name=\"currentCacheFormId\" value=\"f1\">",
				"[body]", "</form>", "<form id=\"f2\" action=\"list.do\"></form>");
		// loadCache copies the session map into the request before the body runs
		has(page, "id=\"cached\" name=\"cached\" value=\"fromCache\"");
	}

	@Test
	public void inputsTakeTheirValueFromKeyLiteralBeanOrDefault() throws Exception {
		String page = TomcatSupport.get("forms/inputs.jsp");
		has(page, "T1[<input type=\"text\" id=\"t1\" name=\"t1\" value=\"Tom\">]",
				"T2[<input type=\"text\" id=\"t2\" name=\"t2\" value=\"literal\" size=\"8\" maxlength=\"9\">]",
				"T3[<input type=\"text\" id=\"t3\" name=\"t3\" value=\"dflt\"><script type=\"text/javascript\">__vtask(\"f1\",\"t3\",\"required\",\"onblur\",false,true);\n"
						+ "__vmessage(\"t3\",\"required\",\"error\",\"必填\");",
				"T4[<input type=\"text\" id=\"t4\" name=\"t4\" value=\"Ann\">]",
				"T5[<input type=\"text\" id=\"uname\" name=\"uname\" value=\"Tom\">]",
				"P[<input type=\"password\" id=\"p1\" value=\"secret\" readonly=\"readonly\">]",
				"H[<input type=\"hidden\" id=\"h1\" name=\"uname\" value=\"Tom\">|<input type=\"hidden\" id=\"h2\" name=\"h2\" value=\"d2\">]",
				// the textarea's script gets the form id and its own id, set at its end tag
				"A[<textarea id=\"ta\" name=\"ta\" rows=\"3\">BTom</textarea><script type=\"text/javascript\">__vtask(\"f1\",\"ta\",\"required\",\"onblur\",false,true);");
	}

	@Test
	public void checkboxesAndRadiosInSingleAndListMode() throws Exception {
		String page = TomcatSupport.get("forms/check.jsp?fr=a");
		has(page, "S1[<input type=\"checkbox\" id=\"c1\" name=\"fruit\" value=\"apple\" checked=\"checked\">苹果]",
				"S2[<input type=\"checkbox\" id=\"c2\" name=\"fruit2\" value=\"pear\">Pear]",
				// a number as value is compared as text
				"S3[<input type=\"checkbox\" id=\"c3\" name=\"n3\" value=\"3\" checked=\"checked\">]",
				// a from the request parameter fr, c from the checked list, b not checked
				"L[<input type=\"checkbox\" id=\"a\" name=\"fr\" value=\"a\" checked=\"checked\">Apple<br/>"
						+ "<input type=\"checkbox\" id=\"b\" name=\"fr\" value=\"b\">Banana<br/>"
						+ "<input type=\"checkbox\" id=\"c\" name=\"fr\" value=\"c\" checked=\"checked\">Cherry<br/>]",
				"R1[<input type=\"radio\" id=\"r1\" name=\"sex\" value=\"m\" checked=\"checked\">男]",
				"R2[<input type=\"radio\" id=\"r2\" name=\"sex\" value=\"f\">女]",
				"RL[<input type=\"radio\" id=\"a\" name=\"rr\" value=\"a\">Apple<input type=\"radio\" id=\"b\" name=\"rr\" value=\"b\" checked=\"checked\">Banana"
						+ "<input type=\"radio\" id=\"c\" name=\"rr\" value=\"c\">Cherry]");
	}

	@Test
	public void selectWithStaticListGroupedAndCascadingOptions() throws Exception {
		String page = TomcatSupport.get("forms/select.jsp");
		has(page, "S[<select id=\"s1\" name=\"s1\"><option value=\"0\">--请选择--</option>\n"
				+ "<option value=\"1\">One</option><option value=\"2\" selected=\"true\" >Two</option></select>]",
				// the group is closed although the select is only an ancestor
				"G[<select id=\"s2\" name=\"s2\"><OPTGROUP  label=\"Grp\" ><option value=\"x\">X</option></OPTGROUP></select>]",
				// no blank first option, no request attribute without a bean name
				"L[<select id=\"s3\" name=\"s3\"><option value=\"hz\">杭州</option><option value=\"nb\" selected=\"true\" >宁波</option>"
						+ "<option value=\"nj\">南京</option></select>]N[null]",
				"onchange=\"prov_xChange_city(this.value,'city');\"", "function prov_xChange_city(selectValue,targetElement){",
				"<select id=\"city\" name=\"city\"></select><script>", "{label:\"宁波\",value:\"nb\",cascale:\"zj\"}",
				// a number as label; multiple="false" keeps a single-choice list
				"{label:\"310000\",value:\"z1\",cascale:\"zj\"}",
				"M[<select id=\"s4\" name=\"s4\"></select>]");
	}

	@Test
	public void asyncSelectLoadsThroughTheCommonServlet() throws Exception {
		has(TomcatSupport.get("forms/async.jsp"), "selectAsync(dataHiddenLoader,dataSetName,selectValue,asyncClass,asyncLabel,asyncValue);",
				"<div id=\"cityScriptDiv\" style=\"display:none;\"></div>", "<script>var city_Dataset=[];</script>");
		assertEquals("<script>city_Dataset=[{label:\"杭州\",value:\"hz\",cascale:\"zj\"},{label:\"宁\\\"波\",value:\"nb\",cascale:\"zj\"}];</script>",
				TomcatSupport.get(LOADER + "com.solririx.taglibs.FormsCityLoader"));
		// a class that is no SelectAsyncDatasLoader is refused
		assertEquals("", TomcatSupport.get(LOADER + "java.util.ArrayList"));
		assertTrue(TomcatSupport.get("resources/aselect/async-select.js").contains("function selectAsync("));
	}

	@Test
	public void linkImageAndLabel() throws Exception {
		String page = TomcatSupport.get("forms/links.jsp?u=5");
		has(page, "A[<a href=\"index.jsp?u=5\" title=\"今天天气很好\" target=\"_blank\">今天天气</a>]",
				// a number as value is the title too
				"A2[<a href=\"big.jsp\" title=\"42\">42</a>]",
				// without href the tag is still opened
				"A3[<a id=\"top\" name=\"top\">回到顶部</a>]",
				"<a href=\"big.jsp\">", "<img src=\"img/a.png\">", "图片说明\n",
				// a label without position leaves the image alone
				"I2[\n\t\t\t\t\n\t\t\t\t\t<img src=\"img/a.png\">\n\t\t\t\t]",
				"B[<div  id=\"lb\" style=\"text-align:right;\" ><font style=\"color:red;\">*名称</font></div>]");
	}

	@Test
	public void valueLooksUpAndFormatsAndSetStores() throws Exception {
		String page = TomcatSupport.get("forms/value.jsp");
		has(page, "V1[Hello World Hello]", "V2[Hello..]", "V3[Hello <span class=\"keyword\" style=\"\">World</span> Hello]",
				"V4[Bye World Bye]", "V5[World]", "V6[say Hello World Hello!]", "V7[only body]", "V8[dflt]", "V9[Tom]",
				// the keyword is plain text; a start flag that is not there cuts nothing
				"V10[Hello World Hello]", "V11[Hello World]",
				"S1[Hello World Hello]", "S3[body text]", "S4[d4]",
				// a key that holds a map stores the map itself
				"S5[true]");
		assertTrue(page.matches("(?s).*S2\\[[A-Za-z][A-Za-z0-9]{5}\\].*"), page);
	}

	@Test
	public void parameterWritesItsHiddenInputOnItsOwn() throws Exception {
		String page = TomcatSupport.get("forms/parameter.jsp");
		has(page, "P1[<input type=\"hidden\" id=\"pid\" name=\"pid\" value=\"a&quot;b\"/>]a\"b", "P2[]",
				// a key that holds a list caches the list itself
				"P3[]true");
	}

	@Test
	public void parameterInsideAjaxAddsToTheCall() throws Exception {
		String page = TomcatSupport.get("forms/parameter.jsp");
		has(page, "\"a=1&ajaxImplClass=com.solririx.taglibs.webcomps.ajax.DefaultAjax&q=Yv&r=lit\"");
		assertTrue(page.indexOf("<input", page.indexOf("J[")) == -1, page);
	}
}
