/*
 * Data bean for the date input: it adds language and default-to-today settings to the base bean,
 * and narrows the inherited value to a String.
 */
package com.solririx.taglibs.webcomps.simplendar;

import com.solririx.taglibs.base.BaseBean;

/**
 * 日期输入框(simplendar)的数据bean
 */
public class SimplendarBean extends BaseBean {
	private String lang;// 0:中文简体, 1:英文美国, 2:英文英国 3:中文台湾
	private String defaultToday;// true:值为空时显示当天日期

	public String getValue() {
		Object value = super.getValue();
		// toString lets the date be read as text, and null stays null instead of becoming "null".
		return value == null ? null : value.toString();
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
