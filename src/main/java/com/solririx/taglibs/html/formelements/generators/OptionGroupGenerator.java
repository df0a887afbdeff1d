/*
 * Emits an OPTGROUP element: the start tag writes the opening tag with the disabled and label
 * attributes and closes it, and the end tag writes the closing OPTGROUP. The start tag is skipped
 * when the tag bean is not an OptionGroupBean.
 */
package com.solririx.taglibs.html.formelements.generators;

import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.formelements.beans.OptionGroupBean;

public class OptionGroupGenerator extends BaseHtmlGenerator {

	public OptionGroupBean getOptionGroupBean() {
		if (getTagBean() != null && getTagBean() instanceof OptionGroupBean)
			return (OptionGroupBean) getTagBean();
		else
			return null;
	}

	/**
	 * 生成标记
	 */
	public void generate() {
		super.generate();
	}

	/**
	 * 生成标记体
	 */
	public void generateBody() {
		super.generateBody();
	}

	/**
	 * 生成结束标记
	 */
	public void generateEndTag() {
		optionGroupEnd();
	}

	/**
	 * 生成开始标记
	 */
	public void generateStartTag() {
		if (getOptionGroupBean() == null)
			return;
		// The order is opening text, then the disabled flag, then the label attribute, then
		// close().
		optionGroup().disabled().label().close();
	}

	public OptionGroupGenerator optionGroup() {
		getHtmlBuilder().append("<OPTGROUP ");
		return this;
	}

	public OptionGroupGenerator optionGroupEnd() {
		getHtmlBuilder().append("</OPTGROUP>");
		return this;
	}

	/**
	 * Disabled only for "disabled" or "true", ignoring case.
	 */
	public OptionGroupGenerator disabled() {
		OptionGroupBean bean = getOptionGroupBean();
		if (bean != null && !isNull(bean.getDisabled())
				&& ("disabled".equalsIgnoreCase(bean.getDisabled()) || "true"
						.equalsIgnoreCase(bean.getDisabled())))
			getHtmlBuilder().disabled();
		return this;
	}

	/**
	 * Here the label is an attribute value, unlike OptionGenerator, which writes it as text.
	 */
	public OptionGroupGenerator label() {
		OptionGroupBean bean = getOptionGroupBean();
		if (bean != null && !isNull(bean.getLabel()))
			getHtmlBuilder().append(" label=\"").append(bean.getLabel())
					.append("\" ");
		return this;
	}

	public static void main(String[] args) {
	}
}
