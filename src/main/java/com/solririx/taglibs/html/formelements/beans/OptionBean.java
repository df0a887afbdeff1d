/*
 * Holds option tag attributes: disabled and selected as text flags and a label, alongside the
 * inherited value and HTML properties.
 */
package com.solririx.taglibs.html.formelements.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

/**
 * 选项标签属性
 */
public class OptionBean extends BaseHtmlBean {
	private String disabled;
	private String label;
	/**
	 * selected is text; null means it was never set.
	 */
	private String selected;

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

	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}
}
