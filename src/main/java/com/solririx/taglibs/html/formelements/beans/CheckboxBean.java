/*
 * Holds checkbox tag settings: list and label text, checked and disabled flags as strings, and the
 * checked selections in three forms.
 */
package com.solririx.taglibs.html.formelements.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

/**
 * 复选框标签属性
 */
public class CheckboxBean extends BaseHtmlBean {
	private String list;
	/**
	 * checked and disabled are strings, not booleans, so values like "true" are kept exactly as
	 * given.
	 */
	private String checked;
	private String label;
	private String disabled;
	private String newLine;
	private String checkedList;
	private String checkedValue;
	/**
	 * The only field that is not a String. The setter keeps the caller's array reference, so later
	 * changes to that array show through the getter.
	 */
	private Object[] checkedValues;

	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}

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

	public String getNewLine() {
		return newLine;
	}

	public void setNewLine(String newLine) {
		this.newLine = newLine;
	}

	public String getCheckedList() {
		return checkedList;
	}

	public void setCheckedList(String checkedList) {
		this.checkedList = checkedList;
	}

	public String getCheckedValue() {
		return checkedValue;
	}

	public void setCheckedValue(String checkedValue) {
		this.checkedValue = checkedValue;
	}

	public Object[] getCheckedValues() {
		return checkedValues;
	}

	public void setCheckedValues(Object[] checkedValues) {
		this.checkedValues = checkedValues;
	}
}
