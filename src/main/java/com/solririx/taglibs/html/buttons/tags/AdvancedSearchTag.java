/*
 * Button tag that sets type id advancedsearch, replacing any page value, then runs ButtonTag's
 * start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class AdvancedSearchTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("advancedsearch");
		return super.doStartTag();
	}
}
