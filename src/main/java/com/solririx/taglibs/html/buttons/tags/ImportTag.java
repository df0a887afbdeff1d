/*
 * Button tag that sets type id import, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class ImportTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("import");
		return super.doStartTag();
	}
}
