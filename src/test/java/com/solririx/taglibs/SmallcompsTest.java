/*
 * Checks the output of the switchBox, switchButton, simplendar, softkey, zoom, floatWin, myWin,
 * editor and pagination tags, using pages under smallcomps/ that TomcatSupport.get fetches. Most
 * pages mark each case as "[name:...]" on its own line, and part() cuts one case out. Generated
 * names that vary between runs are captured by regex first and then required to recur in the rest
 * of the output.
 */
package com.solririx.taglibs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

public class SmallcompsTest {

	/**
	 * Returns from "[name:" through the "]" that ends its line, with the brackets included. If the
	 * marker is missing, begin is -1 and substring throws instead of an assertion failing.
	 */
	private static String part(String page, String name) {
		int begin = page.indexOf("[" + name + ":");
		return page.substring(begin, page.indexOf("]\n", begin) + 1);
	}

	@Test
	public void switchBoxOnAndOffValuesAndSaving() throws Exception {
		String page = TomcatSupport.get("smallcomps/switchbox.jsp");
		String on = part(page, "on");
		assertTrue(on.contains("id=\"sbOn_CHKBOX\" name=\"sbOn_CHKBOX\" checked=\"checked\" onclick=\"__switch_box.saveSwitchStatus('sbOn');\""), on);
		assertTrue(on.contains("<input type=\"hidden\" id=\"sbOn\" name=\"sbOn\" value=\"1\">"), on);
		assertTrue(on.contains("<span id=\"sbOn_Label\">开</span>"), on);
		assertTrue(on.contains("__ajax_url=\"save.do\";"), on);
		// The three values after "state" read "1","1","0" here and "0","1","0" for the off case,
		// so only the first of them and the trailing flag change between on and off.
		assertTrue(on.contains("__switch_box.add(\"sbOn\",\"sbOn\",\"updateSinglePropertyById\",\"users\",\"id\",\"7\",\"state\",\"1\",\"1\",\"0\",\"开\",\"关\",true);"), on);
		String off = part(page, "off");
		assertFalse(off.contains("checked"), off);
		assertTrue(off.contains("<span id=\"sbOff_Label\">关</span>"), off);
		// The ajax url line is expected only for the on case.
		assertFalse(off.contains("__ajax_url"), off);
		assertTrue(off.contains("\"0\",\"1\",\"0\",\"开\",\"关\",false);"), off);
	}

	@Test
	public void switchBoxLookedUpQuoteStaysInTheScriptString() throws Exception {
		String quote = part(TomcatSupport.get("smallcomps/switchbox.jsp"), "quote");
		// The looked-up value's quote is expected escaped as \" inside the add call.
		assertTrue(quote.contains("__switch_box.add(\"sbQ\",\"sbQ\",\"updateSinglePropertyById\",\"users\",\"id\",\"15\\\" wide\",\"state\",\"1\","), quote);
	}

	@Test
	public void switchButtonStatusesShareOneIdEach() throws Exception {
		String page = TomcatSupport.get("smallcomps/switchbutton.jsp");
		assertTrue(page.contains("var sw1=new SwitchButton(); \nsw1.setting(\"updateSinglePropertyById\",\"orders\",\"id\",\"9\",\"status\",\"A\",\"true\");\n sw1.url=\"save.do\";"), page);
		assertTrue(page.contains("<div id=\"sw1\">"), page);
		assertTrue(page.contains("sw1.addStatus(\"btnB_btnbox\",\"btnB_labelbox\",\"B\",\"A\",\"已停用\",\"2\",\"true\");"), page);
		// The load call must come after every status has been added, so it is expected at the very
		// end of the page.
		assertTrue(page.trim().endsWith("<script>sw1.load();</script>"), page);
		// the status without id or name gets one random id used by all its parts
		Matcher m = Pattern.compile("<div id=\"(\\w+)_labelbox\"").matcher(page);
		assertTrue(m.find(), page);
		String id = m.group(1);
		assertTrue(page.contains("<div id=\"" + id + "_btnbox\""), page);
		assertTrue(page.contains("sw1.doSwitch('" + id + "_btnbox');\" id=\"" + id + "_link\""), page);
		assertTrue(page.contains("sw1.addStatus(\"" + id + "_btnbox\",\"" + id + "_labelbox\",\"A\",\"B\",\"已启用\",\"1\",\"true\");"), page);
	}

	@Test
	public void switchButtonNameFromTheRequestIsOneScriptName() throws Exception {
		// switchName sw1$[part] with part 's: the quote cannot stand in a script variable
		String page = TomcatSupport.get("smallcomps/switchbutton.jsp?part=%27s");
		// The quote from the part parameter is replaced by an underscore, and every later use must
		// carry the same sw1_s name.
		assertTrue(page.contains("var sw1_s=new SwitchButton(); \nsw1_s.setting(\"updateSinglePropertyById\","), page);
		assertTrue(page.contains("<div id=\"sw1_s\">"), page);
		assertTrue(page.contains("javascript:sw1_s.doSwitch('btnB_btnbox');"), page);
		assertTrue(page.contains("<script>sw1_s.addStatus(\"btnB_btnbox\","), page);
		assertTrue(page.trim().endsWith("<script>sw1_s.load();</script>"), page);
	}

	@Test
	public void simplendarValuesAndLanguages() throws Exception {
		String page = TomcatSupport.get("smallcomps/simplendar.jsp");
		// Case a is matched whole, including its fixed value 2020-02-29.
		assertEquals("[a:<input type=\"text\" id=\"d1\" name=\"d1\" size=\"10\" maxlength=\"10\" readonly=\"readonly\" onclick=\"new Calendar().show(this);\" value=\"2020-02-29\">]", part(page, "a"));
		// Case b's value is expected to equal today's date as yyyy-MM-dd, in the JVM's default
		// time zone.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertTrue(part(page, "b").contains("onclick=\"new Calendar(null, null, 1).show(this);\" value=\"" + today + "\""), page);
		// Cases b, c and d differ only in the third Calendar argument (1, 2, 3), and case e passes
		// none.
		assertTrue(part(page, "c").contains("new Calendar(null, null, 2).show(this);\">"), page);
		assertTrue(part(page, "d").contains("new Calendar(null, null, 3).show(this);\">"), page);
		assertTrue(part(page, "e").contains("new Calendar().show(this);\">"), page);
	}

	@Test
	public void softkeyBindsTheKeyboardToTheInput() throws Exception {
		String page = TomcatSupport.get("smallcomps/softkey.jsp");
		// The capture takes the generated __softkey_ function name, and the next check requires
		// that same name to be bound to the kb click.
		Matcher m = Pattern.compile("function (__softkey_\\w+)\\(\\)\\{__softkey.contextPath=\"http://[^\"]+/taglibs/\"; var instance = document.getElementById\\('kb'\\);").matcher(page);
		assertTrue(m.find(), page);
		assertTrue(page.contains("__softkey.showKeyBoard(instance);}__dynamicBindObjectEvent(\"kb\",[\"onclick\"]," + m.group(1) + ",false);"), page);
	}

	@Test
	public void zoomByMouseAndByButtons() throws Exception {
		String page = TomcatSupport.get("smallcomps/zoom.jsp");
		String mouse = part(page, "mouse");
		// Only the prefix of each bound function name is matched, so the rest of the name is left
		// open.
		assertTrue(mouse.contains("__mouseZooming.add(instance);}__dynamicBindObjectEvent(\"pic\",[\"onmouseover\"],__mouseZooming_"), mouse);
		String button = part(page, "button");
		assertTrue(button.contains("__buttonZooming.init(instance);__dynamicBindObjectEvent(\"zin\",[\"onclick\"],__zooming_"), button);
		assertTrue(button.contains("__dynamicBindObjectEvent(\"zout\",[\"onclick\"],__shrink_"), button);
		assertTrue(button.contains("__dynamicBindObjectEvent(\"zreset\",[\"onclick\"],__resize_"), button);
		assertTrue(button.contains("__dynamicBindObjectEvent(\"pic\",[\"onclick\"],__buttonZooming_"), button);
	}

	@Test
	public void floatWinWrapsItsBody() throws Exception {
		String page = TomcatSupport.get("smallcomps/floatwin.jsp");
		assertTrue(page.contains("<div id=\"fw1\"  style=\"z-index:9417;position:absolute;visibility: visible;\" >广告\n </div>"), page);
		// The position, step and delay fields are expected to be set before start() is called.
		assertTrue(page.contains("var fw1=new FloatWind(\"fw1\");\n\t fw1.winTop=10;\n\t fw1.winLeft=20;\n\t fw1.step=2;\n\t fw1.delay=30;\n\t fw1.start();"), page);
	}

	@Test
	public void myWinTakesItsBodyAsContent() throws Exception {
		String page = TomcatSupport.get("smallcomps/mywin.jsp");
		assertTrue(page.contains("<div style=\"display:none;\" id=\"__myWin_w1_contents\">内容<b>粗</b></div>"), page);
		// The body goes into the hidden contents div, so the content field in params stays an
		// empty string.
		assertTrue(page.contains("var params={winId:\"w1\",title:\"窗口\",content:\"\",intLeft:100 ,intTop:100 ,intWidth:300 ,intHeight:300,isResize: true,isFullScreen: false};"), page);
		assertTrue(page.contains("__myWin.createWebWindow(params);"), page);
		assertTrue(page.contains("__dynamicBindObjectEvent(\"open\",[\"onclick\"],__myWin_w1,false);"), page);
	}

	@Test
	public void editorCreatesAnFckeditor() throws Exception {
		String page = TomcatSupport.get("smallcomps/editor.jsp");
		// The editor's default text is written into a hidden div named after the editor id plus
		// _defaultValue.
		assertTrue(page.contains("<div id='content1_defaultValue' style='display:none;'> \n默认文本</div>"), page);
		assertTrue(page.contains("var content1=new FCKeditor( 'content1' ) ;"), page);
		assertTrue(page.contains("/taglibs/resources/editor/fckeditor/\";content1.Height='150'; \ncontent1.Width='100%';"), page);
		assertTrue(page.contains("content1.Create();"), page);
	}

	@Test
	public void paginationOnMiddlePage() throws Exception {
		// With 95 records and 10 per page there are 10 pages, so p=5 gives previous 4, next 6 and
		// last 10.
		String page = TomcatSupport.get("smallcomps/pagination.jsp?p=5");
		String form = part(page, "form");
		assertTrue(form.contains("function __pagination_submit(formId,page,size,action)"), form);
		assertTrue(form.contains("<a href=\"javascript:__pagination_submit('f1',1,10,'');\">首页</a> <a href=\"javascript:__pagination_submit('f1',4,10,'');\">上一页</a> <a href=\"javascript:__pagination_submit('f1',1,10,'');\">1</a>"), form);
		assertTrue(form.contains("<span class=\"pagination-current\">5</span>"), form);
		assertTrue(form.contains("<a href=\"javascript:__pagination_submit('f1',6,10,'');\">下一页</a> <a href=\"javascript:__pagination_submit('f1',10,10,'');\">末页</a>"), form);
		assertTrue(form.contains("共95条记录 每页10条 第5/10页"), form);
		String link = part(page, "link");
		assertFalse(link.contains("<script"), link);
		// Link mode writes plain hrefs with currentPage and pageSize, keeps the q and c
		// parameters, and writes no script.
		assertTrue(link.contains("<a href=\"list.do?currentPage=4&pageSize=10&q=x&c=30\">上一页</a>"), link);
	}

	@Test
	public void paginationTakesTheControllerGivenDirectly() throws Exception {
		// The direct case is expected to compute the same totals as the form case, with its own
		// form f2.
		String direct = part(TomcatSupport.get("smallcomps/pagination.jsp?p=5"), "direct");
		assertTrue(direct.contains("<a href=\"javascript:__pagination_submit('f2',6,10,'');\">下一页</a>"), direct);
		assertTrue(direct.contains("共95条记录 每页10条 第5/10页"), direct);
	}

	@Test
	public void paginationOnFirstAndLastPageAndByTemplate() throws Exception {
		String first = TomcatSupport.get("smallcomps/pagination.jsp?p=1");
		// On page 1, first and previous become disabled spans instead of links.
		assertTrue(part(first, "form").contains("<span class=\"pagination-disabled\">首页</span> <span class=\"pagination-disabled\">上一页</span> <span class=\"pagination-current\">1</span>"), first);
		assertTrue(part(first, "form").contains("<a href=\"javascript:__pagination_submit('f1',2,10,'');\">下一页</a>"), first);
		// p=12 is beyond the 10 pages, and the checks expect page 10 as current, with next and
		// last disabled.
		String last = TomcatSupport.get("smallcomps/pagination.jsp?p=12");
		assertTrue(part(last, "form").contains("<span class=\"pagination-current\">10</span> <span class=\"pagination-disabled\">下一页</span> <span class=\"pagination-disabled\">末页</span>"), last);
		assertTrue(part(last, "form").contains("第10/10页"), last);
		assertTrue(part(last, "tmpl").startsWith("[tmpl:<nav><a href=\"list.do?currentPage=1&pageSize=10&q=x&c=30\">首页</a>|"
				+ "<a href=\"list.do?currentPage=9&pageSize=10&q=x&c=30\">上一页</a>|"), last);
		// The template's tail reads 10/10, then 95, then 10: current over total pages, the record
		// count and the page size.
		assertTrue(part(last, "tmpl").endsWith("|<span class=\"pagination-disabled\">下一页</span>|<span class=\"pagination-disabled\">末页</span>|10/10|95|10</nav>]"), last);
	}
}
