/*
 * Button tag that sets type id markasmaterial, replacing any page value, then runs ButtonTag's
 * start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class MarkAsMaterialTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("markasmaterial");
		return super.doStartTag();
	}
}
