package com.solririx.taglibs;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class CoreTest {

	@Test
	public void ifTagDecidesTheBody() throws Exception {
		String page = TomcatSupport.get("core/if.jsp");
		assertTrue(page.contains("[cond-yes]"), page);
		assertTrue(page.contains("[]"), page);
		assertTrue(page.contains("[null-yes]"), page);
		assertTrue(page.contains("[notnull-yes]"), page);
		assertTrue(page.contains("[equal-yes]"), page);
		assertTrue(page.contains("[notequal-yes]"), page);
	}
}
