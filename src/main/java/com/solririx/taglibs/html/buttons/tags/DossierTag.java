/*
 * Button tag that sets type id dossier, replacing any page value, then runs ButtonTag's start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class DossierTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("dossier");
		return super.doStartTag();
	}
}
