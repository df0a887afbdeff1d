/*
 * Writes a div start and end tag when the current tag bean is a DivBean; for any other bean, or
 * none, both methods write nothing.
 */
package com.solririx.taglibs.html.layout.generators;

import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.layout.beans.DivBean;

public class DivGenerator extends BaseHtmlGenerator {

	
	
	public DivBean getDivBean() {
		if (getTagBean() != null && getTagBean() instanceof DivBean) {
			return (DivBean)getTagBean();
		} else
		return null;
	}

	
	
	@Override
	public void generateEndTag() {
		if (getDivBean() == null) return;
		
		getHtmlBuilder().divEnd();
	}
	
	@Override
	public void generateStartTag() {
		if (getDivBean() == null) return;
		
		// Attributes are written in chain order after the opening div, and close() is called last
		// once every attribute is in.
		div().id().name();
		width().height().styleClass().style().title().append();
		dir().lang();
		onclick().ondblclick().accesskey().tabindex().onfocus().onblur();
		onmousedown().onmouseup().onmousemove().onmouseover().onmouseout();
		onkeydown().onkeypress().onkeyup().close();
	}
	
	
	
	private DivGenerator div() {
		getHtmlBuilder().div();
		
		return this;
	}
	
	
	
	
	
	public static void main(String[] args) {
		
	}
}
