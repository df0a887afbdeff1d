/*
 * Button tag that sets type id localprint, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class LocalPrintTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("localprint");
		return super.doStartTag();
	}
}
