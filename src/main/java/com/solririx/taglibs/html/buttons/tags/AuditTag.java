/*
 * Button tag that sets type id audit, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class AuditTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("audit");
		return super.doStartTag();
	}
}
