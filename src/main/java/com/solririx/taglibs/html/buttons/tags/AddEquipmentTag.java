/*
 * Button tag that sets type id addequipment, replacing any page value, then runs ButtonTag's
 * start.
 */
package com.solririx.taglibs.html.buttons.tags;

import javax.servlet.jsp.JspException;

public class AddEquipmentTag extends ButtonTag {
	public int doStartTag() throws JspException {
		this.setTypeId("addequipment");
		return super.doStartTag();
	}
}
