/*
 * Button tag that sets type id flowinfo, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class FlowInfoTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("flowinfo");
		return super.doStartTag();
	}
}
