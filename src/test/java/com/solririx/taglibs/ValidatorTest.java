/*
 * Checks the markup and script that these tags write by fetching the JSP pages under validator/
 * and matching exact fragments or whole pages. Most assertions compare full call strings such as
 * __vtask and __vmessage, so argument order, quoting and the newlines between calls are all part
 * of what is tested.
 */
package com.solririx.taglibs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * loader, validator (vElement, vMessage, vRule, init), binder and checkall tags.
 */
public class ValidatorTest {

	/**
	 * Prefix of the resource paths the loader writes, with the context path included.
	 */
	private static final String RES = "/taglibs/resources/";

	@Test
	public void loaderLinksTheComponentsNamedInComps() throws Exception {
		String page = TomcatSupport.get("validator/loader.jsp");
		// The page must open with the script that sets __contxt_path to the server's own address;
		// the port is matched with \d+ because Tomcat picks it at start.
		assertTrue(page.matches("(?s)\\s*<script type=\"text/javascript\">\\s*var __contxt_path=\"http://127.0.0.1:\\d+/taglibs/\";</script>.*"), page);
		assertTrue(page.contains(RES + "binder/binder.js\"></script>"), page);
		assertTrue(page.contains(RES + "validator/css/validator.css\"/>"), page);
		assertTrue(page.contains(RES + "validator/js/validator.js\"></script>"), page);
		assertTrue(page.contains("__vruleInit(\"isnull\",\"必填项\",\"不能为空\",\"输入正确\");"), page);
		assertTrue(page.contains("__vruleInit(\"nagtive-float\",\"请输入负数\",\"只能输入负数\",\"输入正确\");"), page);
		// split gives one more part than there are separators, so the part count minus one is the
		// number of __vruleInit calls, 32.
		assertEquals(32, page.split("__vruleInit\\(").length - 1, page);
		assertTrue(page.contains(RES + "checkall/checkall.js\"></script>"), page);
		// Components not named in comps must not be linked at all.
		assertFalse(page.contains("zoom"), page);
		assertFalse(page.contains("softkey"), page);
		assertTrue(page.contains("/taglibs/js/a.js\"></script>"), page);
		assertTrue(page.contains("src=\"http://cdn.example/b.js\""), page);
		assertTrue(page.contains("/taglibs/css/x.css\"/>"), page);
		// Each linked file must also exist under resources and answer 200.
		for (String file : new String[] {"binder/binder.js", "validator/css/validator.css", "validator/js/validator.js", "checkall/checkall.js"}) {
			assertEquals(200, TomcatSupport.fetch("resources/" + file).statusCode(), file);
		}
	}

	@Test
	public void loaderKeepsHttpsAndProtocolRelativeUrls() throws Exception {
		String page = TomcatSupport.get("validator/loader.jsp");
		assertTrue(page.contains("src=\"https://cdn.example/c.js\""), page);
		assertTrue(page.contains("href=\"//cdn.example/y.css\""), page);
	}

	@Test
	public void loaderAttributesSelectComponentsAndMixedJsListIsDropped() throws Exception {
		String page = TomcatSupport.get("validator/loader-attr.jsp");
		assertTrue(page.contains(RES + "checkall/checkall.js"), page);
		assertTrue(page.contains(RES + "validator/js/validator.js"), page);
		// the checkall script binds through binder.js
		assertTrue(page.contains(RES + "binder/binder.js\"></script>"), page);
		// No a.js path may appear anywhere in the page.
		assertFalse(page.contains("a.js"), page);
	}

	@Test
	public void validatorWritesItsChildrenAsOneScript() throws Exception {
		String page = TomcatSupport.get("validator/validator.jsp");
		assertTrue(page.contains("__init(\"null\",\"mail\",\"size=30|maxlength=40|value=a@b.c|disabled=disabled\");"), page);
		// The rule's regular expression is written as a script literal with its backslash kept.
		assertTrue(page.contains("__vrule(\"even\",/^\\d*[02468]$/,\"null\",\"even-error\",\"null\");"), page);
		// types attribute plus the flags, joined with single commas
		assertTrue(page.contains("__vtask(\"f1\",\"mail\",\"url,isnull,email\",\"onblur\",true,true);\n"
				+ "__vmessage(\"mail\",\"email\",\"error\",\"mail-error\");\n"
				// a vMessage placed directly in the validator
				+ "__vmessage(\"age\",\"integer\",\"error\",\"age-error\");\n"
				+ "__vshownormal();\n"), page);
		// tag-level form and event reach the element; showNormal="false" drops __vshownormal
		assertTrue(page.contains("__vtask(\"f3\",\"zip\",\"number\",\"onchange\",false,true);\n</script>"), page);
	}

	@Test
	public void validatorMessageWithQuotesStaysOneString() throws Exception {
		String page = TomcatSupport.get("validator/validator.jsp");
		// The inner quotes are escaped with a backslash so that the message stays one string
		// argument.
		assertTrue(page.contains("__vmessage(\"q\",\"number\",\"error\",\"Type \\\"1\\\"\");\n"), page);
	}

	@Test
	public void standaloneTagsWriteTheirOwnScripts() throws Exception {
		String page = TomcatSupport.get("validator/standalone.jsp");
		assertTrue(page.contains("__vtask(\"f2\",\"name\",\"isnull\",\"onkeyup\",false,true);\n"
				+ "__vmessage(\"name\",\"isnull\",\"error\",\"name-error\");"), page);
		// a standalone vElement without event writes nothing
		assertFalse(page.contains("quiet"), page);
		assertTrue(page.contains("<script type=\"text/javascript\">__vrule(\"even\",/^\\d*[02468]$/,\"null\",\"null\",\"even-ok\");</script>"), page);
		// an init tag outside any tag
		assertTrue(page.contains("<script type=\"text/javascript\">__init(\"null\",\"name\",\"size=20|maxlength=10|value=abc|\");</script>"), page);
	}

	@Test
	public void standaloneMessageWithQuotesStaysOneString() throws Exception {
		String page = TomcatSupport.get("validator/standalone.jsp");
		assertTrue(page.contains("__vmessage(\"quote\",\"isnull\",\"error\",\"Type \\\"yes\\\"\");"), page);
		assertTrue(page.contains("__vmessage(\"name\",\"isnull\",\"normal\",\"Type \\\"a name\\\"\");\n"), page);
	}

	@Test
	public void messageFlagsDecideLevelAndType() throws Exception {
		String page = TomcatSupport.get("validator/standalone.jsp");
		assertTrue(page.contains("__vmessage(\"name\",\"isnull\",\"normal\",\"m-normal\");"), page);
		assertTrue(page.contains("__vmessage(\"name\",\"isnull\",\"error\",\"m-error\");"), page);
		assertTrue(page.contains("__vmessage(\"name\",\"isnull\",\"correct\",\"m-correct\");"), page);
		assertTrue(page.contains("__vmessage(\"name\",\"url\",\"error\",\"m-email\");"), page);
	}

	@Test
	public void binderBindsTheFunction() throws Exception {
		String page = TomcatSupport.get("validator/binder.jsp");
		// The whole trimmed page must equal the one binding call, so any extra output fails; with
		// no flag given, false is written.
		assertEquals("<SCRIPT>__dynamicBindObjectEvent(\"btn\",[\"onclick\"],hello,false);</SCRIPT>", page.trim());
	}

	@Test
	public void binderPassesAnExplicitFlagAsGiven() throws Exception {
		// an explicit false binds like the default
		for (String flag : new String[] { "false", "true" }) {
			String page = TomcatSupport.get("validator/binder.jsp?flag=" + flag);
			assertEquals("<SCRIPT>__dynamicBindObjectEvent(\"btn\",[\"onclick\"],hello," + flag + ");</SCRIPT>", page.trim());
		}
	}

	@Test
	public void checkallBindsTheCheckAllBox() throws Exception {
		String page = TomcatSupport.get("validator/checkall.jsp").trim();
		// The function name ends in 16 alphanumeric characters, captured here, and \1 requires
		// that same function to be the handler bound to the all box.
		assertTrue(page.matches("<SCRIPT>function (__check_all_[A-Za-z0-9]{16})\\(\\)\\{__check_all\\('all','item'\\)\\}"
				+ "__dynamicBindObjectEvent\\(\"all\",\\[\"onclick\"\\],\\1,false\\);</SCRIPT>"), page);
	}
}
