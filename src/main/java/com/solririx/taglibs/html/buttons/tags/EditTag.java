/*
 * Button tag that sets type id edit, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class EditTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("edit");
		return super.doStartTag();
	}
}
