/*
 * Button tag that sets type id active, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class ActiveTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("active");
		return super.doStartTag();
	}
}
