/*
 * Button tag that sets type id changeoperator, replacing any page value, then runs ButtonTag's
 * start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class ChangeOperatorTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("changeoperator");
		return super.doStartTag();
	}
}
