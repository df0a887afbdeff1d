/*
 * Button tag that sets type id finishmimeographe, replacing any page value, then runs ButtonTag's
 * start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class FinishMimeoDrapheTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("finishmimeographe");
		return super.doStartTag();
	}
}
