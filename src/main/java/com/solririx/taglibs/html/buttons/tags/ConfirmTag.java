/*
 * Button tag that sets type id confirm, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class ConfirmTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("confirm");
		return super.doStartTag();
	}
}
