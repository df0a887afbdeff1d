/*
 * Button tag that sets type id delete, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class DeleteTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("delete");
		return super.doStartTag();
	}
}
