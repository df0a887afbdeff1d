/*
 * Button tag that sets type id clearfilter, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class ClearFilterTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("clearfilter");
		return super.doStartTag();
	}
}
