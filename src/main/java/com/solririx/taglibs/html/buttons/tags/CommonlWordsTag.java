/*
 * Button tag that sets type id commonlwords, replacing any page value, then runs ButtonTag's
 * start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class CommonlWordsTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("commonlwords");
		return super.doStartTag();
	}
}
