/*
 * Stores a value in a scope under the tag's name when the end tag is reached. doStartTag only
 * fills variables into the attributes and buffers the body. doEndTag resolves the value through
 * getValue, may replace it with a random UUID, defaults the scope to "request", and passes the
 * result to setValueToOut.
 */
package com.solririx.taglibs.html.formelements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;

import javax.servlet.jsp.JspException;

import tools.tool;

public class SetTag extends BaseHtmlTag{
	
	private String randomLen;
	
	public String getRandomLen() {
		return randomLen;
	}
	public void setRandomLen(String randomLen) {
		this.randomLen = randomLen;
	}

	public int doStartTag() throws JspException {
		//变量值过滤
		filtProperyNameVar();
		return EVAL_BODY_BUFFERED;
	}

	public int doEndTag() throws JspException{
		// getValue never returns null, so in practice only a blank name skips the store.
		if(isNull(getName())||getValue()==null) {
			return EVAL_PAGE;
		}
		Object value=getValue();
		// Any non-blank randomLen discards the resolved value. Lengths below 1 become 8; for
		// example, 0 gives an eight-character UUID.
		if(!isNull(getRandomLen())) {
			int len=tool.toInt(getRandomLen());
			len=len<1?8:len;
			value=tool.getRandomUUID(len);
		}
		String scope=getScope();
		scope=isNull(scope)?"request":scope.trim();
		setValueToOut(getName(),value,scope);
		return EVAL_PAGE;
	}
	
	/***
	 * 作用域
	 */
	private String scope;
	
	public String getScope() {
		return scope;
	}
	public void setScope(String scope) {
		this.scope = scope;
	}
	/**
	 * 获取标签上的值，如果没有，则通过fetchValue获取，仍为空时使用默认值
	 */
	@Override
	public Object getValue() {
		Object value=super.getValue();
		if(value==null) {
			value=fetchValue();
		}else{//将值作为键查找
			// For example, value="userName" with a context entry userName="Tom" gives "Tom", and
			// with no such entry it keeps "userName".
			Object temp=getValueByKey((String)value);
			value=temp==null?value:temp;
		}
		// A null or empty result falls back to defaultValue, and a still-null result becomes "",
		// so callers always get a non-null object.
		value=value==null||"".equals(value)?getDefaultValue():value;
		value=value==null?"":value;
		return value;
	}
	/**
	 * 要设置的默认值
	 */
	private String defaultValue;

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
	public static void main(String[] args) {
		
	}
	/**
	 * 填充id、name、value、defaultValue、scope中的变量
	 */
	@Override
	public void filtProperyNameVar(){
		// Does not call super.filtProperyNameVar. Only a set value attribute is replaced, by the
		// raw attribute with its variables filled; the lookup and default happen in getValue.
		String tempVars=fillVars(getId());
		setId(tempVars);
		tempVars=fillVars(getName());
		setName(tempVars);
		if(super.getValue()!=null) {
			tempVars=fillVars(super.getValue().toString());
			setValue(tempVars);
		}
		tempVars=fillVars(defaultValue);
		setDefaultValue(tempVars);
		tempVars=fillVars(scope);
		setScope(tempVars);
	}
	
}
