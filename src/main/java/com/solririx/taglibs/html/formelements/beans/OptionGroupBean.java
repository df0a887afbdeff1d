/*
 * Holds option group attributes: a disabled flag kept as text and a label, with no logic beyond
 * the accessors.
 */
package com.solririx.taglibs.html.formelements.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

/**
 * 选项组标签属性
 */
public class OptionGroupBean extends BaseHtmlBean {
	private String disabled;
	private String label;

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
