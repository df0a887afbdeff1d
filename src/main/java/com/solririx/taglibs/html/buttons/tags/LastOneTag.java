/*
 * Button tag that sets type id lastone, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class LastOneTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("lastone");
		return super.doStartTag();
	}
}
