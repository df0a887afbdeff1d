/*
 * Button tag that sets type id distribute, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class DistributeTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("distribute");
		return super.doStartTag();
	}
}
