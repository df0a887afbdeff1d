/*
 * Renders a single-line text input as a JSP tag. doStartTag first replaces variables in the string
 * attributes through fillVars, then records the enclosing FormTag's id and this tag's own id in
 * vFormId and vElementId. It then resolves the value and has the base class write the start tag
 * using TextBean and TextGenerator. getValue tries the value attribute as a lookup key, falls back
 * to fetchValue, and finally to defaultValue. The tag body is skipped.
 */
package com.solririx.taglibs.html.formelements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.formelements.beans.TextBean;
import com.solririx.taglibs.html.formelements.generators.TextGenerator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * 文本输入框标签
 */
public class TextTag extends BaseHtmlTag {

	private static final long serialVersionUID = 8498621472209239786L;

	/**
	 * Used by getValue when the resolved value is null or an empty string; it may itself be null,
	 * and getValue then returns null.
	 */
	private String defaultValue;

	private String size;

	private String maxlength;

	private String readonly;

	private String disabled;

	private String len;

	public String getLen() {
		return len;
	}

	/**
	 * Filled from its attribute by fillVars, then overwritten in doStartTag with the enclosing
	 * FormTag's id when one is found.
	 */
	private String vFormId;

	/**
	 * Overwritten in doStartTag with this tag's id, so any vElementId attribute given on the tag
	 * does not reach the output.
	 */
	private String vElementId;

	private String vTypes;

	private String vFireEvent;

	private String vIsSubmit;

	private String vShowNormal;

	private String vErrorMessage;

	private String vCorrectMessage;

	private String vNormalMessage;

	public void setLen(String len) {
		this.len = len;
	}

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	@Override
	public int doStartTag() throws JspException {
		// Runs before the form lookup, so a FormTag's id found below replaces the filled vFormId
		// attribute; with no FormTag, the filled attribute value stays.
		filtProperyNameVar();
		Tag tag = getParent();
		FormTag formTag = null;
		// The direct parent is checked first; findAncestorWithClass then searches upward from that
		// parent for the nearest FormTag.
		if (tag != null && (tag instanceof FormTag)) {
			formTag = (FormTag) tag;
		} else {
			tag = findAncestorWithClass(getParent(), FormTag.class);
			if (tag != null) {
				formTag = (FormTag) tag;
			}
		}
		if (formTag != null) {
			setvFormId(formTag.getId());
		}
		// getId() is read before super.setId() runs, so vElementId gets the id as it stands after
		// variable filling.
		setvElementId(getId());
		super.setId();
		super.setName();
		// The value is resolved once through the overridden getValue and stored back, so the base
		// class works from the looked-up or default value rather than the raw attribute.
		Object obj = getValue();
		setValue(obj);
		// init receives the bean and generator class names and must run before generateStartTag,
		// which writes the markup.
		super.init(TextBean.class.getName(),
		TextGenerator.class.getName());
		super.generateStartTag();

		// SKIP_BODY means any content between the start and end tags is not evaluated.
		return SKIP_BODY;
	}

	/**
	 * 取值：未设置value时从上下文获取，否则按key查找；为空时使用默认值
	 *
	 * @return Object
	 */
	@Override
	public Object getValue() {
		// For example, with value="user.name", a non-null result from getValueByKey("user.name")
		// wins; if the lookup returns null, the literal "user.name" is kept.
		Object value = super.getValue();
		if (value == null) {
			value = super.fetchValue();
		} else { // value不为null的情况
			// toString lets a non-String value be used as the lookup key.
			Object temp = super.getValueByKey(value.toString());
			value = (temp == null) ? value : temp;
		}
		// Both null and "" fall back to defaultValue; only a String can equal "", so other
		// empty-looking objects are kept.
		value = (value == null || "".equals(value)) ? getDefaultValue() : value;
		return value;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getMaxlength() {
		return maxlength;
	}

	public void setMaxlength(String maxlength) {
		this.maxlength = maxlength;
	}

	public String getReadonly() {
		return readonly;
	}

	public void setReadonly(String readonly) {
		this.readonly = readonly;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getvFormId() {
		return vFormId;
	}

	public void setvFormId(String vFormId) {
		this.vFormId = vFormId;
	}

	public String getvElementId() {
		return vElementId;
	}

	public void setvElementId(String vElementId) {
		this.vElementId = vElementId;
	}

	public String getvTypes() {
		return vTypes;
	}

	public void setvTypes(String vTypes) {
		this.vTypes = vTypes;
	}

	public String getvFireEvent() {
		return vFireEvent;
	}

	public void setvFireEvent(String vFireEvent) {
		this.vFireEvent = vFireEvent;
	}

	public String getvIsSubmit() {
		return vIsSubmit;
	}

	public void setvIsSubmit(String vIsSubmit) {
		this.vIsSubmit = vIsSubmit;
	}

	public String getvShowNormal() {
		return vShowNormal;
	}

	public void setvShowNormal(String vShowNormal) {
		this.vShowNormal = vShowNormal;
	}

	public String getvErrorMessage() {
		return vErrorMessage;
	}

	public void setvErrorMessage(String vErrorMessage) {
		this.vErrorMessage = vErrorMessage;
	}

	public String getvCorrectMessage() {
		return vCorrectMessage;
	}

	public void setvCorrectMessage(String vCorrectMessage) {
		this.vCorrectMessage = vCorrectMessage;
	}

	public String getvNormalMessage() {
		return vNormalMessage;
	}

	public void setvNormalMessage(String vNormalMessage) {
		this.vNormalMessage = vNormalMessage;
	}

	@Override
	public void filtProperyNameVar() {
		// The base class fills its shared attributes first; each attribute below is then replaced
		// by its fillVars result through its setter.
		super.filtProperyNameVar();
		String tempVars = super.fillVars(this.defaultValue);
		setDefaultValue(tempVars);
		tempVars = super.fillVars(this.disabled);
		setDisabled(tempVars);
		tempVars = super.fillVars(this.len);
		setLen(tempVars);
		tempVars = super.fillVars(this.readonly);
		setReadonly(tempVars);
		tempVars = super.fillVars(this.maxlength);
		setMaxlength(tempVars);
		tempVars = super.fillVars(this.size);
		setSize(tempVars);
		tempVars = super.fillVars(this.vCorrectMessage);
		setvCorrectMessage(tempVars);
		tempVars = super.fillVars(this.vElementId);
		setvElementId(tempVars);
		tempVars = super.fillVars(this.vErrorMessage);
		setvErrorMessage(tempVars);
		tempVars = super.fillVars(this.vFireEvent);
		setvFireEvent(tempVars);
		tempVars = super.fillVars(this.vFormId);
		setvFormId(tempVars);
		tempVars = super.fillVars(this.vIsSubmit);
		setvIsSubmit(tempVars);
		tempVars = super.fillVars(this.vNormalMessage);
		setvNormalMessage(tempVars);
		tempVars = super.fillVars(this.vTypes);
		setvTypes(tempVars);
	}
}
