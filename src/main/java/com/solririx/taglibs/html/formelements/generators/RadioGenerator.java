/*
 * Renders an HTML radio input from the RadioBean held as this generator's tag bean.
 * generateStartTag chains fluent writers that each return this, so the order of the chain is the
 * order in which attributes are written on the inherited HTML builder. The writers defined here
 * read one bean property and write nothing when it is absent. After end(), the label text and an
 * optional line break are appended.
 */
package com.solririx.taglibs.html.formelements.generators;

import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.formelements.beans.RadioBean;

public class RadioGenerator extends BaseHtmlGenerator {

	public RadioGenerator() {
		super();
	}

	/**
	 * The instanceof test already rejects null. Any other kind of tag bean also yields null, and
	 * radio() then writes no input.
	 */
	public RadioBean getRadioBean() {
		if (this.getTagBean() != null && this.getTagBean() instanceof RadioBean) {
			return (RadioBean) this.getTagBean();
		}
		return null;
	}

	public void generate() {
		super.generate();
	}

	public void generateBody() {
		super.generateBody();
	}

	public void generateEndTag() {
		super.generateEndTag();
	}

	public void generateStartTag() {
		// append() and end() come from the base generator. The attributes between them are written
		// in exactly this sequence.
		this.radio().id().name().value().checked().disabled().styleClass()
				.style().title().append();
		this.dir().lang();
		this.accesskey().tabindex().onfocus().onblur().onselect().onchange()
				.onclick().ondblclick();
		this.onmousedown().onmouseup().onmousemove().onmouseover()
				.onmouseout().end();
		// These run after end(), so the label text and the br follow whatever end() writes rather
		// than sitting inside the input's attributes.
		this.label().newLine();
	}

	public RadioGenerator radio() {
		RadioBean radioBean = this.getRadioBean();
		if (radioBean == null) {
			return this;
		}
		this.getHtmlBuilder().input("radio");
		return this;
	}

	public RadioGenerator id() {
		RadioBean radioBean = this.getRadioBean();
		String id = radioBean.getId();
		if (radioBean == null || this.isNull(id)) {
			return this;
		}
		this.getHtmlBuilder().id(id);
		return this;
	}

	public RadioGenerator name() {
		RadioBean radioBean = this.getRadioBean();
		String name = radioBean.getName();
		if (radioBean == null || this.isNull(name)) {
			return this;
		}
		this.getHtmlBuilder().name(name);
		return this;
	}

	public RadioGenerator value() {
		RadioBean radioBean = this.getRadioBean();
		if (radioBean == null || radioBean.getValue() == null
				|| this.isNull(radioBean.getValue().toString())) {
			return this;
		}
		this.getHtmlBuilder().value(radioBean.getValue().toString());
		return this;
	}

	/**
	 * Settles the checked flag in a fixed order, and the first rule that matches wins. First, a
	 * checked string equal to the bean's value (case-insensitive) marks the radio. Next, "true" or
	 * "checked" marks it. Then "false" or "unchecked" leaves it clear.
	 */
	public RadioGenerator checked() {
		RadioBean radioBean = this.getRadioBean();
		String checked = radioBean.getChecked();
		// Trimming lets padded tag values match. A null checked string becomes "", so the method
		// returns here.
		checked = checked == null ? "" : checked.trim();
		if (radioBean == null || this.isNull(checked)) {
			return this;
		}
		// The value may be any object, so it is compared through toString. A null value becomes
		// "", which disables the value match below.
		String radioValue = radioBean.getValue() == null ? "" : radioBean
				.getValue().toString();
		radioValue = radioValue == null ? "" : radioValue.trim();
		// Example: value "M" and checked " m " trim to "M" and "m". These are equal ignoring case,
		// so checked is written.
		if (!this.isNull(radioValue) && checked.equalsIgnoreCase(radioValue)) {
			this.getHtmlBuilder().checked();
			return this;
		}
		if ("true".equalsIgnoreCase(checked)
				|| "checked".equalsIgnoreCase(checked)) {
			this.getHtmlBuilder().checked();
			return this;
		}
		// Any other string that did not equal the value also ends with nothing written.
		if ("false".equalsIgnoreCase(checked)
				|| "unchecked".equalsIgnoreCase(checked)) {
			return this;
		}
		if (radioBean == null || radioValue == null
				|| this.isNull(radioValue)) {
			return this;
		}

		if (checked.equalsIgnoreCase(radioValue)) {
			this.getHtmlBuilder().checked();
		}
		return this;
	}

	public RadioGenerator label() {
		RadioBean radioBean = this.getRadioBean();
		String value = radioBean.getLabel();
		if (radioBean == null || this.isNull(value)) {
			return this;
		}
		this.getHtmlBuilder().append(value);
		return this;
	}

	public RadioGenerator disabled() {
		RadioBean radioBean = this.getRadioBean();
		// Only "disabled" or "true" count, in any case but without trimming. "TRUE" writes the
		// attribute, while " true" does not.
		if (radioBean != null && (!this.isNull(radioBean.getDisabled()))) {
			if ("disabled".equalsIgnoreCase(radioBean.getDisabled())
					|| "true".equalsIgnoreCase(radioBean.getDisabled())) {
				this.getHtmlBuilder().disabled();
			}
		}
		return this;
	}

	public RadioGenerator newLine() {
		RadioBean radioBean = this.getRadioBean();
		String newLine = radioBean.getNewLine();
		if (radioBean == null || this.isNull(newLine)) {
			return this;
		}
		// The flag is trimmed before comparison. Only "true" in any case writes a br.
		if ("true".equalsIgnoreCase(newLine.trim())) {
			this.getHtmlBuilder().br();
		}
		return this;
	}

	public static void main(String[] args) {
	}

}
