/*
 * Writes a hidden input and skips any body. Start fills attribute variables, sets id and name, and
 * initialises HiddenBean and HiddenGenerator. The value comes from the value attribute looked up
 * as a key, then from fetchValue, then from defaultValue.
 */
package com.solririx.taglibs.html.formelements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.formelements.beans.HiddenBean;
import com.solririx.taglibs.html.formelements.generators.HiddenGenerator;

import javax.servlet.jsp.JspException;

public class HiddenTag extends BaseHtmlTag {

	private String defaultValue;
	
	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * A set value is tried with getValueByKey and kept literally when that gives null. A null or
	 * "" result falls back to defaultValue.
	 */
	public Object getValue() {
		Object value = super.getValue();
		if (value == null) {
			value = fetchValue();
		} else {
			Object temp = getValueByKey((String)value);
			value = temp == null ? value : temp;
		}
		
		value = (value == null || "".equals(value)) ? getDefaultValue() : value;
		return value;
	}
	
	public int doStartTag() throws JspException {
		filtProperyNameVar();
		setId();
		setName();
		init(HiddenBean.class.getName(), HiddenGenerator.class.getName());
		generateStartTag();
		
		return SKIP_BODY;
	}
	
	public void filtProperyNameVar() {
		String tempVars = fillVars(getId());
		setId(tempVars);
		tempVars = fillVars(getName());
		setName(tempVars);
		tempVars = fillVars(getProperty());
		setProperty(tempVars);
		if (getValue() != null) {
			tempVars = fillVars(getValue().toString());
			setValue(tempVars);
		}
		
		tempVars = fillVars(defaultValue);
		setDefaultValue(tempVars);
	}
	
	
}
