/*
 * Renders a multi-line text area whose body is written between its start and end markup.
 * doStartTag fills variables, sets id and name, initialises the base class with TextareaBean and
 * TextareaGenerator, and writes the start tag. The body is then included in the page output.
 * doEndTag sets vFormId and vElementId and writes the end tag. Unlike the single-line text tag,
 * getValue has no default-value fallback.
 */
package com.solririx.taglibs.html.formelements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.formelements.beans.TextareaBean;
import com.solririx.taglibs.html.formelements.generators.TextareaGenerator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * 多行文本框标签
 */
public class TextareaTag extends BaseHtmlTag {

	private String cols;

	private String rows;

	private String disabled;

	private String readonly;

	private String len;

	public String getLen() {
		return len;
	}

	/**
	 * Filled from its attribute in doStartTag and possibly replaced in doEndTag, so its final
	 * value is only known at the end tag.
	 */
	private String vFormId;

	/**
	 * 当前元素id
	 */
	private String vElementId;

	/**
	 * valid type
	 */
	private String vTypes;

	/**
	 * 触发事件
	 */
	private String vFireEvent;

	/**
	 * 提交时是否验证
	 */
	private String vIsSubmit;

	/**
	 * 是否显示正常信息
	 */
	private String vShowNormal;

	/**
	 * 错误信息
	 */
	private String vErrorMessage;

	/**
	 * 正确信息
	 */
	private String vCorrectMessage;

	/**
	 * 初始信息
	 */
	private String vNormalMessage;

	public void setLen(String len) {
		this.len = len;
	}

	@Override
	public Object getValue() {
		// With no value attribute, the result is whatever fetchValue returns, possibly null.
		// Otherwise a null lookup keeps the literal attribute. No default value or empty-string
		// check is applied here.
		Object value = super.getValue();
		if (value == null) {
			value = super.fetchValue();
		} else { // value不为null的情况
			Object temp = super.getValueByKey((String) value);
			value = (temp == null) ? value : temp;
		}
		return value;
	}

	public String getCols() {
		return cols;
	}

	public void setCols(String cols) {
		this.cols = cols;
	}

	public String getRows() {
		return rows;
	}

	public void setRows(String rows) {
		this.rows = rows;
	}

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public String getReadonly() {
		return readonly;
	}

	public void setReadonly(String readonly) {
		this.readonly = readonly;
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
	public int doStartTag() throws JspException {
		// Variable filling runs before setId, setName and init, so the start tag is generated from
		// the filled attribute values.
		filtProperyNameVar();
		super.setId();
		super.setName();
		super.init(TextareaBean.class.getName(),
		TextareaGenerator.class.getName());
		super.generateStartTag();
		// EVAL_BODY_INCLUDE writes the body straight into the page between the start and end
		// markup without buffering it, so the tag never sees the body text.
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * The form and element ids are set here and copied to the bean again, so only the end tag
	 * output sees them. The direct parent is tried first, then the nearest FormTag ancestor. With
	 * neither, vFormId keeps its attribute value.
	 */
	@Override
	public int doEndTag() throws JspException {
		// 取所在表单的id，供验证使用
		Tag tag = getParent();
		FormTag formTag = null;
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
		// getId() is read here, after setId ran in doStartTag.
		setvElementId(getId());
		super.init(TextareaBean.class.getName(), TextareaGenerator.class.getName());
		super.generateEndTag();
		// EVAL_PAGE lets the rest of the JSP page continue after the end tag.
		return EVAL_PAGE;
	}

	/**
	 * 过滤变量
	 */
	@Override
	public void filtProperyNameVar() {
		// The base class fills its shared attributes first. Each attribute below is then replaced
		// through its setter, including vFormId and vElementId, which doEndTag may overwrite
		// later.
		super.filtProperyNameVar();
		String tempVars = super.fillVars(this.cols);
		this.setCols(tempVars);
		tempVars = super.fillVars(this.disabled);
		this.setDisabled(tempVars);
		tempVars = super.fillVars(this.len);
		this.setLen(tempVars);
		tempVars = super.fillVars(this.readonly);
		this.setReadonly(tempVars);
		tempVars = super.fillVars(this.rows);
		this.setRows(tempVars);
		tempVars = super.fillVars(this.vCorrectMessage);
		this.setvCorrectMessage(tempVars);
		tempVars = super.fillVars(this.vElementId);
		this.setvElementId(tempVars);
		tempVars = super.fillVars(this.vErrorMessage);
		this.setvErrorMessage(tempVars);
		tempVars = super.fillVars(this.vFireEvent);
		this.setvFireEvent(tempVars);
		tempVars = super.fillVars(this.vFormId);
		this.setvFormId(tempVars);
		tempVars = super.fillVars(this.vIsSubmit);
		this.setvIsSubmit(tempVars);
		tempVars = super.fillVars(this.vNormalMessage);
		this.setvNormalMessage(tempVars);
		tempVars = super.fillVars(this.vTypes);
		this.setvTypes(tempVars);
	}
}
