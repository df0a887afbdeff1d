/*
 * Button tag that sets type id exportword, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class ExportWordTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("exportword");
		return super.doStartTag();
	}
}
