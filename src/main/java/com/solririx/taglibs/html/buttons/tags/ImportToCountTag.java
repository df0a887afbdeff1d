/*
 * Button tag that sets type id importtocount, replacing any page value, then runs ButtonTag's
 * start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class ImportToCountTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("importtocount");
		return super.doStartTag();
	}
}
