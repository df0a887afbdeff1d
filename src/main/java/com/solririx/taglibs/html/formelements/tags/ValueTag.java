/*
 * Writes a resolved value into the page, together with its buffered tag body. doStartTag only
 * fills variables into the attributes and asks for the body to be buffered. doEndTag stores the
 * body text, initialises the base class with ValueBean and ValueGenerator, and writes only end-tag
 * output. The value comes from the value attribute used as a lookup key, or else from fetchValue,
 * which searches the context by id, name, property and then bean plus property. It then falls back
 * to defaultValue and finally to an empty string.
 */
package com.solririx.taglibs.html.formelements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.formelements.beans.ValueBean;
import com.solririx.taglibs.html.formelements.generators.ValueGenerator;

import javax.servlet.jsp.JspException;

import tools.tool;

/**
 * 值输出标签
 */
public class ValueTag extends BaseHtmlTag {

	/**
	 * Applied by getValue when the resolved value is null or "". If it is also null, getValue
	 * returns "".
	 */
	private String defaultValue;

	private String before;

	private String after;

	private String replace;

	private String valueBodyContent;

	public String subStartFlag;

	public String subEndFlag;

	/**
	 * Holds "start" unless the tag sets it; fillVars still runs on it in filtProperyNameVar.
	 */
	public String directory = "start";

	/**
	 * 关键字属性
	 */
	private String keyword;

	private String keyClass;

	private String keyStyle;

	private String keyEventName;

	private String keyEventFunc;

	@Override
	public int doStartTag() throws JspException {
		filtProperyNameVar();
		// EVAL_BODY_BUFFERED captures the body instead of writing it, so doEndTag can read it
		// through getBody.
		return EVAL_BODY_BUFFERED;
	}

	public int doEndTag() throws JspException {
		// This overwrites any valueBodyContent filled in doStartTag with the raw buffered body,
		// which does not pass through fillVars.
		this.setValueBodyContent(super.getBody());
		// init runs after the body is stored, so the end-tag output is generated with
		// valueBodyContent already set.
		super.init(ValueBean.class.getName(),
		ValueGenerator.class.getName());
		super.generateEndTag();
		return EVAL_PAGE;
	}

	/**
	 * 过滤变量
	 */
	@Override
	public void filtProperyNameVar() {
		// This override does not call super.filtProperyNameVar. It fills id, name and property
		// itself through their setters.
		String tempVars = super.fillVars(this.after);
		this.setAfter(tempVars);
		tempVars = super.fillVars(this.before);
		this.setBefore(tempVars);
		tempVars = super.fillVars(this.getId());
		this.setId(tempVars);
		tempVars = super.fillVars(this.getName());
		this.setName(tempVars);
		tempVars = super.fillVars(this.getProperty());
		this.setProperty(tempVars);
		// id, name and property are filled first because getValue() reads them through fetchValue.
		// Only a set value attribute is replaced, by the looked-up or default value; without one
		// the value stays null, so getValue() can reach fetchValue when init copies it.
		if (super.getValue() != null) {
			tempVars = super.fillVars(getValue().toString());
			this.setValue(tempVars);
		}
		// defaultValue is filled after the value step above, so a getValue() call there that falls
		// back to the default uses the attribute as given, before filling.
		tempVars = super.fillVars(this.defaultValue);
		this.setDefaultValue(tempVars);
		tempVars = super.fillVars(this.length);
		this.setLength(tempVars);
		tempVars = super.fillVars(this.omitFlag);
		this.setOmitFlag(tempVars);

		tempVars = super.fillVars(this.replace);
		this.setReplace(tempVars);
		tempVars = super.fillVars(this.keyword);
		this.setKeyword(tempVars);
		tempVars = super.fillVars(this.keyClass);
		this.setKeyClass(tempVars);
		tempVars = super.fillVars(this.keyStyle);
		this.setKeyStyle(tempVars);
		tempVars = super.fillVars(this.keyEventName);
		this.setKeyEventName(tempVars);
		tempVars = super.fillVars(this.keyEventFunc);
		this.setKeyEventFunc(tempVars);
		tempVars = super.fillVars(this.subStartFlag);
		this.setSubStartFlag(tempVars);
		tempVars = super.fillVars(this.subEndFlag);
		this.setSubEndFlag(tempVars);
		tempVars = super.fillVars(this.directory);
		this.setDirectory(tempVars);
		// At this point in doStartTag, only a valueBodyContent set on the tag is filled; the body
		// text is stored later, in doEndTag.
		tempVars = super.fillVars(this.valueBodyContent);
		this.setValueBodyContent(tempVars);
	}

	public String getBefore() {
		return before;
	}

	public void setBefore(String before) {
		this.before = before;
	}

	public String getAfter() {
		return after;
	}

	public void setAfter(String after) {
		this.after = after;
	}

	public String getReplace() {
		return replace;
	}

	public void setReplace(String replace) {
		this.replace = replace;
	}

	private String replaceRegex;

	private String replaceValue;

	private String length;

	public String getReplaceRegex() {
		return replaceRegex;
	}

	public void setReplaceRegex(String replaceRegex) {
		this.replaceRegex = replaceRegex;
	}

	public String getReplaceValue() {
		return replaceValue;
	}

	public void setReplaceValue(String replaceValue) {
		this.replaceValue = replaceValue;
	}

	public String getSubStartFlag() {
		return subStartFlag;
	}

	public void setSubStartFlag(String subStartFlag) {
		this.subStartFlag = subStartFlag;
	}

	public String getSubEndFlag() {
		return subEndFlag;
	}

	public void setSubEndFlag(String subEndFlag) {
		this.subEndFlag = subEndFlag;
	}

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	public String getKeyEventName() {
		return keyEventName;
	}

	public void setKeyEventName(String keyEventName) {
		this.keyEventName = keyEventName;
	}

	public String getKeyEventFunc() {
		return keyEventFunc;
	}

	public void setKeyEventFunc(String keyEventFunc) {
		this.keyEventFunc = keyEventFunc;
	}

	/********************关键字 set get**********************************************************************************************/
	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getKeyClass() {
		return keyClass;
	}

	public void setKeyClass(String keyClass) {
		this.keyClass = keyClass;
	}

	public String getKeyStyle() {
		return keyStyle;
	}

	public void setKeyStyle(String keyStyle) {
		this.keyStyle = keyStyle;
	}

	/********************关键字 set get end******************************************************************************************/

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	private String omitFlag;

	public String getOmitFlag() {
		return omitFlag;
	}

	public void setOmitFlag(String omitFlag) {
		this.omitFlag = omitFlag;
	}

	public String getValueBodyContent() {
		return valueBodyContent;
	}

	public void setValueBodyContent(String valueBodyContent) {
		this.valueBodyContent = valueBodyContent;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * 取值：未设置value时从上下文获取，否则按key查找；为空时使用默认值，仍为空则返回空串
	 *
	 * @return Object
	 */
	@Override
	public Object getValue() {
		// This never returns null. For example, with no value attribute, no match in fetchValue
		// and defaultValue null, the result is "".
		Object value = super.getValue();
		if (value == null) {
			value = fetchValue();
		} else { // value不为null的情况
			// A null lookup result keeps the literal value attribute instead of discarding it.
			Object temp = super.getValueByKey((String) value);
			value = (temp == null) ? value : temp;
		}
		value = (value == null || "".equals(value)) ? getDefaultValue() : value;
		// Ensures the caller always receives a non-null object even when no default is configured.
		value = value == null ? "" : value;
		return value;
	}

	/**
	 * 依次按id、name、property、bean+property从上下文取值
	 *
	 * @return Object
	 */
	@Override
	public Object fetchValue() {
		// Each source is tried in order, and the first non-null value is returned. For example,
		// with id absent, name "user" not found and property "age" not found, bean "person" is
		// then found, and its "age" property is returned if it is non-null.
		Object value = null;

		// 按照id属性获得值
		if (super.getId() != null) {
			// A value found under the id wins even when name or property would also match.
			value = super.getValueFromContext(super.getId());
			if (value != null) {
				return value;
			}
		}

		// 按照name属性获得值
		if (super.getName() != null) {
			value = super.getValueFromContext(super.getName());
			if (value != null) {
				return value;
			}
		}

		// 按照property属性获得值
		if (super.getProperty() != null) {
			// property is first tried alone as a context key; only if that fails is it used later
			// as a property of the bean.
			value = super.getValueFromContext(super.getProperty());
			if (value != null) {
				return value;
			}
		}

		// bean + property，JavaBean存取
		if (super.getBean() != null) {
			value = super.getValueFromContext(super.getBean());
			if (value != null) {
				// A bean found without a property attribute yields null rather than the bean
				// object itself.
				if (super.getProperty() != null) {
					Object tempValue = tool.getBeanPropertyValue(value,
						super.getProperty());
					if (tempValue != null) {
						return tempValue;
					}
				}
			}
		}
		// null here makes getValue fall back to defaultValue and then to "".
		return null;
	}
}
