/*
 * Writes one checkbox input from the tag's CheckboxBean, then its label text and an optional line
 * break after the tag's closing ">". generateStartTag fixes the order: input opening, name-type
 * attributes, dir and lang, disabled, focus and mouse handlers, the tag end, then label and
 * newLine. All helpers append to the shared HTML builder and return this for chaining. checked()
 * sets the initial state either from a fixed keyword or by matching against the value.
 */
package com.solririx.taglibs.html.formelements.generators;

import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.formelements.beans.CheckboxBean;

public class CheckboxGenerator extends BaseHtmlGenerator {

	/**
	 * 获取Checkbox标签对应的CheckboxBean.
	 * @return
	 */
	public CheckboxBean getCheckboxBean() {
		if (this.getTagBean() != null && this.getTagBean() instanceof CheckboxBean) {
			return (CheckboxBean) this.getTagBean();
		}
		return null;
	}
	
	@Override
	public void generate() {
		super.generate();
	}
	
	@Override
	public void generateBody() {
		super.generateBody();
	}
	
	@Override
	public void generateEndTag() {
		super.generateEndTag();
	}

	
	@Override
	public void generateStartTag() {
		
		this.checkbox()
			.id().name().value().checked().styleClass().style().title().append();  //Name类型属性  Input类型比较特殊
		this.dir().lang();
		
		this.disabled()
		
			.accesskey().tabindex().onfocus().onblur().onselect()  //Event类型属性  Input类型比较特殊
			.onchange().onclick().ondblclick().onmousedown().onmouseup().onmousemove()
			.onmouseover().onmouseout()
			
			.end();  //end Tag或>
		
		// The label is appended after end(), so it appears as plain text beside the input rather
		// than inside it.
		this.label().newLine();
	}
	

	/**
	 * 输出checkbox类型的input标签
	 * @return
	 */
	public CheckboxGenerator checkbox(){
		CheckboxBean bean = this.getCheckboxBean();
		if (bean == null) {
			return this;
		}
		
		// Writes the opening of an input whose type is checkbox; skipped entirely when no
		// CheckboxBean is present.
		this.getHtmlBuilder().input("checkbox");
		return this;
	}

	
	@Override
	public CheckboxGenerator id(){
		CheckboxBean bean = this.getCheckboxBean();
		String id = bean.getId();
		if (bean != null && !isNull(id)) {
			this.getHtmlBuilder().id(id);
			return this;
		} else {
			return this;
		}
	}
	
	@Override
	public CheckboxGenerator name(){
		CheckboxBean bean = this.getCheckboxBean();
		String name = bean.getName();
		if (bean != null && !isNull(name)) {
			this.getHtmlBuilder().name(name);
			return this;
		} else {
			return this;
		}
	}
	@Override
	public CheckboxGenerator value(){
		CheckboxBean bean = this.getCheckboxBean();
		Object ovalue = bean.getValue();
		String value = ovalue == null ? null : ovalue.toString();
		// A null or empty value leaves out the value attribute.
		if (bean != null && !isNull(value)) {
			this.getHtmlBuilder().value(value);
			return this;
		} else {
			return this;
		}
	}
	
	/**
	 * 输出disabled属性
	 * @return
	 */
	public CheckboxGenerator disabled(){
		CheckboxBean bean = this.getCheckboxBean();
		String disabled = bean.getDisabled();
		if (disabled == null || isNull(disabled)) {
			return this;
		} else {
			// Only "true" or "disabled", trimmed and in any case, add the attribute; other text
			// such as "false" is ignored.
			if ("true".equalsIgnoreCase(disabled.trim()) || "disabled".equalsIgnoreCase(disabled.trim())) {
				this.getHtmlBuilder().disabled();
				return this;
			} else {
				return this;
			}
		}
	}
	
	/**
	 * 输出checked属性，checked checked属性表明当表单项目第一次调入时本选择项处在已选中状态，同时checked属性可以多次出现，
	 * 这样一来显示在用户面前的这一组checkbox都将预先被选中，并且这一组checkbox可以全部被用户修改。
	 * 也可以有checked属性的取值这样一个预订值，如果值与赋予checked属性的值相同，则被选中。
	 * @return
	 */
	public CheckboxGenerator checked(){
		CheckboxBean bean = this.getCheckboxBean();
		String checked = bean.getChecked();
		if (bean != null && !isNull(checked)) {
			// "true" or "checked" marks it and "false" or "unchecked" leaves it unmarked; any
			// other text is compared with the value.
			if ("true".equalsIgnoreCase(checked.trim()) || "checked".equalsIgnoreCase(checked.trim())) {
				this.getHtmlBuilder().checked();
				return this;
			} else if("false".equalsIgnoreCase(checked.trim()) || "unchecked".equalsIgnoreCase(checked.trim())) {
				return this;
			} else {
				// The value is converted with toString here, as in value(). A null value stays
				// null.
				Object ovalue = bean.getValue();
				String value = ovalue == null ? null : ovalue.toString();
				if (bean != null && !isNull(value)) {
					// The comparison ignores case but uses the untrimmed checked text, so checked
					// "red" with value "RED" is marked, while " red" with value "red" is not.
					if (checked.equalsIgnoreCase(value)) {
						this.getHtmlBuilder().checked();
					}
					return this;
				} else {
					return this;
				}
			}
		} else {
			return this;
		}
	}
	
	/**
	 * 输出label
	 * @return
	 */
	public CheckboxGenerator label(){
		CheckboxBean bean = this.getCheckboxBean();
		String label = bean.getLabel();
		if (bean != null && !isNull(label)) {
			this.getHtmlBuilder().append(label);
			return this;
		} else {
			return this;
		}
	}
	
	/**
	 * checkbox选项之后是否换行. 当为true时，其后进行换行. String类型
	 * @return
	 */
	public CheckboxGenerator newLine(){
		CheckboxBean bean = this.getCheckboxBean();
		String newLine = bean.getNewLine();
		if (bean != null && !isNull(newLine)) {
			// Only "true" after trimming writes a <br>; other values add nothing.
			if ("true".equalsIgnoreCase(newLine.trim())) {
				this.getHtmlBuilder().br();
			}
			return this;
		} else {
			return this;
		}
	}
	
	public static void main(String[] args) {
		// split takes a regular expression, so "." matches every character; all parts are empty
		// and trailing empties are dropped, so this prints 0.
		System.out.println("bean.name".split(".").length);
	}

}
