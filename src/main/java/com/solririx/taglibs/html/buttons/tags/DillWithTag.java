/*
 * Button tag that sets type id dillwith, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class DillWithTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("dillwith");
		return super.doStartTag();
	}
}
