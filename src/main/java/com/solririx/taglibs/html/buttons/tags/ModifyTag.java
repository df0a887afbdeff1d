/*
 * Button tag that sets type id modify, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class ModifyTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("modify");
		return super.doStartTag();
	}
}
