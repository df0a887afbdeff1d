/*
 * Button tag that sets type id assess, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class AssessTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("assess");
		return super.doStartTag();
	}
}
