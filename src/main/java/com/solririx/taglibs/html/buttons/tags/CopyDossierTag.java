/*
 * Button tag that sets type id copydossier, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class CopyDossierTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("copydossier");
		return super.doStartTag();
	}
}
