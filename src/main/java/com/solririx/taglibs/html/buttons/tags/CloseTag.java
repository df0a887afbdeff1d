/*
 * Button tag that sets type id close, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class CloseTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("close");
		return super.doStartTag();
	}
}
