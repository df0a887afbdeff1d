/*
 * Button tag that sets type id custscan, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class CustScanTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("custscan");
		return super.doStartTag();
	}
}
