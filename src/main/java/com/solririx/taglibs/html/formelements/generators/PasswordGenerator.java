/*
 * Renders an input of type password with the common attributes, size, maxlength and the
 * readonly/disabled flags, all in the start tag. The end tag is left to the base class. Each
 * attribute method fetches the bean itself, so any of them can be called alone. Nothing is written
 * when the tag bean is not a PasswordBean.
 */
package com.solririx.taglibs.html.formelements.generators;

import com.solririx.taglibs.base.GeneratorApi;
import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.formelements.beans.PasswordBean;

import java.util.List;

public class PasswordGenerator extends BaseHtmlGenerator {

	/**
	 * Assigned at the start of each start tag. The attribute methods use their own local copy.
	 */
	PasswordBean passwordBean = null;

	public PasswordBean getPasswordBean() {
		if (getTagBean() != null && getTagBean() instanceof PasswordBean)
			return (PasswordBean) getTagBean();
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
	 * Reports no child generators, by returning null.
	 */
	public List<GeneratorApi> getChildGenerators() {
		return null;
	}

	/**
	 * 生成结束标记
	 */
	public void generateEndTag() {
		super.generateEndTag();
	}

	/**
	 * 生成开始标记
	 */
	public void generateStartTag() {
		passwordBean = getPasswordBean();
		if (passwordBean == null)
			return;
		// The password type is opened first, and end() after onkeyup finishes the tag.
		password().id().name().value().styleClass().style().title().append();
		size().maxlength().readonly().disabled().dir().lang();
		accesskey().tabindex().onfocus().onblur().onselect().onchange()
				.onclick().ondblclick();
		onmousedown().onmouseup().onmousemove().onmouseover().onmouseout();
		onkeydown().onkeypress().onkeyup().end();
	}

	public PasswordGenerator password() {
		getHtmlBuilder().input("password");
		return this;
	}

	public PasswordGenerator size() {
		PasswordBean passwordBean = getPasswordBean();
		if (passwordBean != null && !isNull(passwordBean.getSize()))
			getHtmlBuilder().size(passwordBean.getSize());
		return this;
	}

	public PasswordGenerator maxlength() {
		PasswordBean passwordBean = getPasswordBean();
		if (passwordBean != null && !isNull(passwordBean.getMaxlength()))
			getHtmlBuilder().maxlength(passwordBean.getMaxlength());
		return this;
	}

	public PasswordGenerator readonly() {
		PasswordBean passwordBean = getPasswordBean();
		// Readonly accepts "readonly" or "true", trimmed and ignoring case. disabled() below does
		// not trim, so " true " does not disable the field.
		if (passwordBean != null && !isNull(passwordBean.getReadonly())
				&& ("readonly".equalsIgnoreCase(passwordBean.getReadonly()
						.trim()) || "true".equalsIgnoreCase(passwordBean
						.getReadonly().trim())))
			getHtmlBuilder().readonly();
		return this;
	}

	public PasswordGenerator disabled() {
		PasswordBean passwordBean = getPasswordBean();
		if (passwordBean != null && !isNull(passwordBean.getDisabled())
				&& ("disabled".equalsIgnoreCase(passwordBean.getDisabled()) || "true"
						.equalsIgnoreCase(passwordBean.getDisabled())))
			getHtmlBuilder().disabled();
		return this;
	}

	public void confirm() {
		PasswordBean passwordBean = getPasswordBean();
		if (passwordBean != null && !isNull(passwordBean.getConfirm()))
			getHtmlBuilder().disabled();
	}

	public static void main(String[] args) {
	}
}
