/*
 * Button tag that sets type id exportexcel, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class ExportExcelTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("exportexcel");
		return super.doStartTag();
	}
}
