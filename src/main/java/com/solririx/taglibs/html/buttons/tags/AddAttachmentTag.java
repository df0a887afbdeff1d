/*
 * Button tag that sets type id addattachment, replacing any page value, then runs ButtonTag's
 * start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class AddAttachmentTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("addattachment");
		return super.doStartTag();
	}
}
