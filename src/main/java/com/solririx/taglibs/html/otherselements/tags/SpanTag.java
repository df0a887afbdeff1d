/*
 * Renders a span by substituting attribute variables and building a SpanBean and SpanGenerator
 * pair through init. doStartTag then emits the start markup and includes the body unbuffered, and
 * doEndTag emits the end markup.
 */
package com.solririx.taglibs.html.otherselements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.otherselements.beans.SpanBean;
import com.solririx.taglibs.html.otherselements.generators.SpanGenerator;

import javax.servlet.jsp.JspException;

/**
 * 生成span标签类
 */
public class SpanTag extends BaseHtmlTag {
	

	public int doStartTag() throws JspException {
		filtProperyNameVar();
		init(SpanBean.class.getName(), SpanGenerator.class.getName());
		generateStartTag();
		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException {
		generateEndTag();
		return EVAL_PAGE;
	}
	
	
	public static void main(String[] args) {
	}
}
