/*
 * Button tag that sets type id addfile, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class AddFileTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("addfile");
		return super.doStartTag();
	}
}
