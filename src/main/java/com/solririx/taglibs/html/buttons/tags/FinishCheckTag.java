/*
 * Button tag that sets type id finishcheck, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class FinishCheckTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("finishcheck");
		return super.doStartTag();
	}
}
