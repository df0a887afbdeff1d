/*
 * Tests the core tags by rendering JSPs through TomcatSupport and looking for marker text in the
 * output: if-tag conditions, $[...] filling from every scope, output gated by a privilege code,
 * for-tag iteration with break, continue and loop conditions, and the common servlet's answer for
 * a class that is not a business implementation.
 */
package com.solririx.taglibs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

public class CoreTest {

	@Test
	public void ifTagDecidesTheBody() throws Exception {
		String page = TomcatSupport.get("core/if.jsp");
		assertTrue(page.contains("[cond-yes]"), page);
		// "[]" marks a false condition whose body rendered nothing.
		assertTrue(page.contains("[]"), page);
		assertTrue(page.contains("[null-yes]"), page);
		assertTrue(page.contains("[notnull-yes]"), page);
		assertTrue(page.contains("[equal-yes]"), page);
		assertTrue(page.contains("[notequal-yes]"), page);
		assertTrue(page.contains("(blank-condition-hidden)"), page);
	}

	@Test
	public void conditionValueWithADollarSign() throws Exception {
		String page = TomcatSupport.get("core/if.jsp");
		assertTrue(page.contains("[price-yes]"), page);
	}

	@Test
	public void attributesAreFilledFromEveryScope() throws Exception {
		String page = TomcatSupport.get("core/fill.jsp?q=Q");
		// Each scope contributes one segment, and the q parameter the last one.
		assertTrue(page.contains("value=\"P-R-S-A-Q\""), page);
		// the inner placeholder names the outer one; a ] before them is plain text
		assertTrue(page.contains("value=\"[x] R\""), page);
		// a value that holds its own placeholder is filled in once
		page = TomcatSupport.get("core/fill.jsp?q=%24%5Bq%5D");
		assertTrue(page.contains("value=\"P-R-S-A-\""), page);
	}

	@Test
	public void privilegeCodeGatesTheOutput() throws Exception {
		// With no grant the block is hidden; the full code and the suffix user.add both show it,
		// while user.addx does not.
		assertFalse(TomcatSupport.get("core/fill.jsp").contains("id=\"secret\""));
		assertTrue(TomcatSupport.get("core/fill.jsp?grant=sys.user.add").contains("id=\"secret\""));
		assertTrue(TomcatSupport.get("core/fill.jsp?grant=user.add").contains("id=\"secret\""));
		assertFalse(TomcatSupport.get("core/fill.jsp?grant=user.addx").contains("id=\"secret\""));
	}

	@Test
	public void forTagLoopsOverListArrayAndMap() throws Exception {
		String page = TomcatSupport.get("core/for.jsp");
		// Each list entry is written as its index followed by the item.
		assertTrue(page.contains("list[0a;1b;2c;3d;4e;]"), page);
		assertTrue(page.contains("range[bc]"), page);
		assertTrue(page.contains("array[0x;1y;]"), page);
		assertTrue(page.contains("map[m1m2]"), page);
	}

	@Test
	public void forTagConditionsAndEmptyCollection() throws Exception {
		String page = TomcatSupport.get("core/for.jsp");
		assertTrue(page.contains("break[ab]"), page);
		assertTrue(page.contains("continue[acde]"), page);
		assertTrue(page.contains("loop[abc]"), page);
		assertTrue(page.contains("empty[]"), page);
	}

	@Test
	public void forTagJudgesTheLoopConditionOnTheElementAfterASkip() throws Exception {
		// c is skipped; d at index 3 fails the loop condition and ends the loop
		String page = TomcatSupport.get("core/for.jsp");
		assertTrue(page.contains("skiploop[ab]"), page);
	}

	@Test
	public void commonServletIgnoresUnknownBusinessClass() throws Exception {
		// Both a non-business class and a missing class answer with an empty body, the first with
		// status 200.
		HttpResponse<String> response = TomcatSupport.fetch("tagCommonServlet?businessImplClass=java.lang.String");
		assertEquals(200, response.statusCode());
		assertEquals("", response.body());
		response = TomcatSupport.fetch("tagCommonServlet?businessImplClass=no.such.Clazz");
		assertEquals("", response.body());
	}
}
