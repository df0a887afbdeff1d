/*
 * Handles an anchor tag. At start it resolves variables in its attributes, fills request
 * parameters into href, sets id and name, then builds the bean and AGenerator output for the
 * opening tag. The body is rendered before the end tag is generated. getHref and getValue treat
 * their text as a key and use the lookup result when one is found, falling back to the literal
 * text.
 */
package com.solririx.taglibs.html.formelements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.formelements.beans.ABean;
import com.solririx.taglibs.html.formelements.generators.AGenerator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import tools.tool;

public class ATag extends BaseHtmlTag {
	private String target;
	private String href;
	private String length;
	private String showTitle;
	
	public ATag() {
		super();
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getHref() {
		// The lookup result is stored back into the field, so the next call looks up the already
		// resolved text.
		String temp = (String) getValueByKey(href);
		this.href = temp == null ? href : temp;
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getShowTitle() {
		return showTitle;
	}

	public void setShowTitle(String showTitle) {
		this.showTitle = showTitle;
	}

	/**
	 * Without a value attribute, fetchValue supplies the value; otherwise the attribute is used as
	 * a key, and the literal text is kept when the lookup gives null.
	 */
	public Object getValue() {
		Object value = super.getValue();		
		if (value == null) {
			return this.fetchValue();
		} else {
			Object temp = getValueByKey((String) value);
			return temp == null ? value : temp;		
		}
	}
	
	public int doStartTag() throws JspException {
		this.filtProperyNameVar();
		String href = getHref();
		// A blank href is left as it is; any other href gets request parameters filled in by
		// tool.fillParams.
		if (href != null && !"".equals(href.trim())) {
			href = tool.fillParams(href, (HttpServletRequest) pageContext.getRequest());
			setHref(href);
		}
		
		super.setId();
		super.setName();
		
		init(ABean.class.getName(), AGenerator.class.getName());
		generateStartTag();

		// The body is included, so the content between the start and end tags ends up inside the
		// anchor.
		return EVAL_BODY_INCLUDE;
	}
		
	public int doEndTag() throws JspException {
		this.generateEndTag();
		return EVAL_PAGE;
	}
	
	/**
	 * Runs fillVars over href, length, showTitle and target; doStartTag calls this first, before
	 * any of them is read.
	 */
	public void filtProperyNameVar() {
		super.filtProperyNameVar();
		
		String tempVars = this.fillVars(href);
		this.setHref(tempVars);

		tempVars = this.fillVars(length);
		this.setLength(tempVars);

		tempVars = this.fillVars(showTitle);
		this.setShowTitle(tempVars);
		
		tempVars = this.fillVars(target);
		this.setTarget(tempVars);
	}
}
