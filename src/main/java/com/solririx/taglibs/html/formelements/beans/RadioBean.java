/*
 * Holds radio tag attributes as text: the checked and disabled flags, label, list and newLine,
 * with only getters and setters.
 */
package com.solririx.taglibs.html.formelements.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

/**
 * 单选框标签属性
 */
public class RadioBean extends BaseHtmlBean {
	private String checked;
	private String label;
	private String disabled;
	/**
	 * Unlike TableBean's listData, list here is a text value, not a collection.
	 */
	private String list;
	private String newLine;

	public String getChecked() {
		return checked;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}

	public String getNewLine() {
		return newLine;
	}

	public void setNewLine(String newLine) {
		this.newLine = newLine;
	}
}
