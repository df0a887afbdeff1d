/*
 * Button tag that sets type id attachment, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class AttachmentTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("attachment");
		return super.doStartTag();
	}
}
