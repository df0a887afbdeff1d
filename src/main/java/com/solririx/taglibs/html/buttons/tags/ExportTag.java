/*
 * Button tag that sets type id export, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class ExportTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("export");
		return super.doStartTag();
	}
}
