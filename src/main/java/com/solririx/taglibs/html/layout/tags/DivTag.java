/*
 * Renders a div element: doStartTag substitutes attribute variables and prepares the bean and
 * generator before writing the opening markup. The body is included as is, and doEndTag writes the
 * closing markup.
 */
package com.solririx.taglibs.html.layout.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.layout.beans.DivBean;
import com.solririx.taglibs.html.layout.generators.DivGenerator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class DivTag extends BaseHtmlTag{
	
	
	public int doStartTag() throws JspException {
		this.filtProperyNameVar();
		this.init(DivBean.class.getName(), DivGenerator.class.getName());
		generateStartTag();
		return TagSupport.EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException {
		generateEndTag();
		return TagSupport.EVAL_PAGE;
	}	 
	
	
}
