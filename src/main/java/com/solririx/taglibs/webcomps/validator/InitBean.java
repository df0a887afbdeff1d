/*
 * Initial state of one form element: the form and element IDs, size, disabled flag, max length and
 * initial value, all kept as text. The six-argument constructor fills every value through the
 * setters. The ID goes to the inherited id property and the rest go to this class's fields.
 */
package com.solririx.taglibs.webcomps.validator;

import com.solririx.taglibs.base.BaseBean;

/**
 * 表单元素初始化数据
 */
public class InitBean extends BaseBean {
	public InitBean(){}
	
	/**
	 * All six parameters are Strings, so the order formId, id, size, disabled, maxlength,
	 * initValue is not checked by the compiler.
	 */
	public InitBean(String formId,String id,String size,String disabled,String maxlength,String initValue)
	{
		setFormId(formId);
		setId(id);
		setSize(size);
		setDisabled(disabled);
		setMaxlength(maxlength);
		setInitValue(initValue);
	}
	private String formId;
	private String size;
	private String disabled;
	private String maxlength;
	private String initValue;
	
	
	public String getFormId() {
		return formId;
	}
	public void setFormId(String formId) {
		this.formId = formId;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public String getDisabled() {
		return disabled;
	}
	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}
	public String getMaxlength() {
		return maxlength;
	}
	public void setMaxlength(String maxlength) {
		this.maxlength = maxlength;
	}
	public String getInitValue() {
		return initValue;
	}
	public void setInitValue(String initValue) {
		this.initValue = initValue;
	}
}
