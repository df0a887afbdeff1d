/*
 * Button tag that sets type id deldirectory, replacing any page value, then runs ButtonTag's
 * start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class DeleteDirectoryTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("deldirectory");
		return super.doStartTag();
	}
}
