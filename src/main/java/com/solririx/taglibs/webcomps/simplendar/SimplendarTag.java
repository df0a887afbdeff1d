/*
 * JSP tag handler for the date picker. doStartTag runs filtProperyNameVar and includes the tag
 * body. doEndTag has init build the SimplendarBean bound to SimplendarGenerator, copies the
 * resolved value into it and triggers end-tag generation.
 */
package com.solririx.taglibs.webcomps.simplendar;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;

public class SimplendarTag extends BaseTag {

	private String lang;
	private String defaultToday;
	
	public int doStartTag() throws JspException {

		filtProperyNameVar();
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		// init must run first, because the cast on the next line reads the bean it creates.
		init(SimplendarBean.class.getName(), SimplendarGenerator.class.getName());
		((SimplendarBean)getTagBean()).setValue(getValue());
		generateEndTag();
		return EVAL_PAGE;
	}
	
	/**
	 * The stored value is tried as a lookup key: if getValueByKey("d") returns "x", "x" is
	 * returned; otherwise the literal "d".
	 */
	public String getValue() {
		String value = (String)super.getValue();
		if(!isNull(value)){
			String svalue = (String)getValueByKey(value);
			value = (isNull(svalue))?value:svalue;
		} 
		return value;
	}

	public void setValue(String value) {
		super.setValue(value);
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getDefaultToday() {
		return defaultToday;
	}

	public void setDefaultToday(String defaultToday) {
		this.defaultToday = defaultToday;
	}
	
}
