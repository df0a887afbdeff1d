/*
 * Button tag that sets type id makenum, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class MakeNumTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("makenum");
		return super.doStartTag();
	}
}
