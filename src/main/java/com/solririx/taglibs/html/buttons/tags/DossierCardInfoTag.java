/*
 * Button tag that sets type id dossiercardinfo, replacing any page value, then runs ButtonTag's
 * start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class DossierCardInfoTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("dossiercardinfo");
		return super.doStartTag();
	}
}
