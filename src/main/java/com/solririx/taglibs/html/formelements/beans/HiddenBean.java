/*
 * Hidden-field attributes: the inherited HTML properties plus a defaultValue text, kept apart from
 * BaseBean's Object value.
 */
package com.solririx.taglibs.html.formelements.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

/**
 * 隐藏域标签属性
 */
public class HiddenBean extends BaseHtmlBean {
	private String defaultValue;

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
