/*
 * Button tag that sets type id cancel, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class CanncelTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("cancel");
		return super.doStartTag();
	}
}
