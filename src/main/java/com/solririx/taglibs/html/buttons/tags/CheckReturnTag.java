/*
 * Button tag that sets type id checkreturn, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class CheckReturnTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("checkreturn");
		return super.doStartTag();
	}
}
