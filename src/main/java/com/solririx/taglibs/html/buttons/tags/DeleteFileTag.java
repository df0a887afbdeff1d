/*
 * Button tag that sets type id delfile, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class DeleteFileTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("delfile");
		return super.doStartTag();
	}
}
