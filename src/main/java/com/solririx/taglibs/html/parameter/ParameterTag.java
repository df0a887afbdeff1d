/*
 * Resolves a parameter value, optionally caches it, and then either hands it to an enclosing
 * AjaxTag or renders it through ParameterGenerator. doStartTag substitutes variables in the
 * attributes, computes the value and caches it when a scope is set. It then looks for an AjaxTag
 * first as the direct parent and then further up the tag tree. Markup is built only when no
 * AjaxTag is found, and generateLinkParam gives the same value as name=value text.
 */
package com.solririx.taglibs.html.parameter;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.webcomps.ajax.AjaxTag;

import javax.servlet.jsp.JspException;

/**
 * 参数标签类
 */
public class ParameterTag extends BaseHtmlTag {
	
	/**
	 * 参数类型
	 */
	private String type;

	/**
	 * 默认值
	 */
	private String defaultValue;
	
	/**
	 * 缓存域
	 */
	private String cacheScope;
	
	/**
	 * 缓存名称
	 */
	private String cacheName;


	public int doStartTag() throws JspException {		
		filtProperyNameVar();
		Object value =  getValue();
		
		String scope = getCacheScope();
		
		// Caching needs a non-blank scope and happens before the AjaxTag check, so it also runs
		// when an AjaxTag takes the value.
		if(scope != null && !"".equals(scope.trim())){
			cacheParameter(getCacheName(), value, scope);			
		}
		
		// findAncestorWithClass starts from the parent's own parent, so the direct parent has to
		// be checked separately here.
		if(getParent() != null && getParent() instanceof AjaxTag){
			AjaxTag ajaxTag = (AjaxTag)getParent();
			ajaxTag.setParameters(getName(), value);
			return EVAL_BODY_INCLUDE;
		}

		// A null result means no parent or no AjaxTag above it, and control falls through to
		// rendering.
		AjaxTag ajaxTag = (AjaxTag)findAncestorWithClass(getParent(), AjaxTag.class);
		if(ajaxTag != null){
			ajaxTag.setParameters(getName(), value);
			return EVAL_BODY_INCLUDE;
		}
		
		init(ParameterBean.class.getName(), ParameterGenerator.class.getName());
		generateStartTag();
		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException {
		// init runs again here because doStartTag returns before calling init when an AjaxTag took
		// the value.
		init(ParameterBean.class.getName(), ParameterGenerator.class.getName());
		generateEndTag();
		return EVAL_PAGE;
	}
	
	/**
	 * @return type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type 要设置的 type
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return defaultValue
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * @param defaultValue 要设置的 defaultValue
	 */
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * @return cacheScope
	 */
	public String getCacheScope() {
		return cacheScope;
	}

	/**
	 * @param cacheScope 要设置的 cacheScope
	 */
	public void setCacheScope(String cacheScope) {
		this.cacheScope = cacheScope;
	}

	/**
	 * @return cacheName
	 */
	public String getCacheName() {
		return cacheName;
	}

	/**
	 * @param cacheName 要设置的 cacheName
	 */
	public void setCacheName(String cacheName) {
		this.cacheName = cacheName;
	}
	
    /**
     * With no value attribute, the value comes from fetchValue. Otherwise the attribute text is
     * used as a key for getValueByKey, and the text itself is returned when that lookup gives
     * null. For example, value="user" yields the object found under user, or else the string user.
     */
    public Object getValue() {
        Object value =  super.getValue();
        
        if(value == null ){
            return fetchValue();
        }else{
            Object temp = getValueByKey((String)value);
            return (temp == null) ? value:temp;
        }
        
    }

	/**
	 * 生成链接参数（name=value）
	 */
	public String generateLinkParam(){
		// A null or blank name gives an empty string; a null value is appended as the text null.
		String name = getName();
		
		if(name == null || "".equals(name.trim())){
			return "";
		}
		
		
		Object value =  getValue();
		
		StringBuffer sb = new StringBuffer();
		
		sb.append(name).append("=").append(value);
		
		return sb.toString();
	}
	
	
	/**
	 * This override does not call the base version, so only the five attributes handled here are
	 * substituted, and name is used as given.
	 */
	public void filtProperyNameVar() {
		
		String tempVars = fillVars(this.cacheName);
		setCacheName(tempVars);
		
		tempVars = fillVars(this.cacheScope);
		setCacheScope(tempVars);
		
		// The raw attribute is substituted and stored back; the lookup happens in getValue.
		if(super.getValue() != null){
			tempVars = fillVars(super.getValue().toString());
			setValue(tempVars);
		}

		
		tempVars = fillVars(this.defaultValue);
		setDefaultValue(tempVars);
		
		tempVars = fillVars(this.type);
		setType(tempVars);
	}
	
}
