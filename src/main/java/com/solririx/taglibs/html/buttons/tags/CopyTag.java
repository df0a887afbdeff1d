/*
 * Button tag that sets type id copy, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class CopyTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("copy");
		return super.doStartTag();
	}
}
