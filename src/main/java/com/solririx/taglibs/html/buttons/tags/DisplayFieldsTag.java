/*
 * Button tag that sets type id displayfields, replacing any page value, then runs ButtonTag's
 * start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class DisplayFieldsTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("displayfields");
		return super.doStartTag();
	}
}
