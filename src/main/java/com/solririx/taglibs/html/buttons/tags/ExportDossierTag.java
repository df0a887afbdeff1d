/*
 * Button tag that sets type id exportdossier, replacing any page value, then runs ButtonTag's
 * start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class ExportDossierTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("exportdossier");
		return super.doStartTag();
	}
}
