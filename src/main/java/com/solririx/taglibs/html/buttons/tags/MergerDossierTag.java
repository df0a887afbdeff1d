/*
 * Button tag that sets type id mergerdossier, replacing any page value, then runs ButtonTag's
 * start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class MergerDossierTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("mergerdossier");
		return super.doStartTag();
	}
}
