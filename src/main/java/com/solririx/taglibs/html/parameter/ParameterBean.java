/*
 * Holds a parameter tag's type, default value, cache scope and cache name as plain strings.
 * Nothing here checks the values or ties the scope to the name.
 */
package com.solririx.taglibs.html.parameter;

import com.solririx.taglibs.html.BaseHtmlBean;

/**
 * 参数标签属性
 */
public class ParameterBean extends BaseHtmlBean {
	private String type;
	private String defaultValue;
	private String cacheScope;
	private String cacheName;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getCacheScope() {
		return cacheScope;
	}

	public void setCacheScope(String cacheScope) {
		this.cacheScope = cacheScope;
	}

	public String getCacheName() {
		return cacheName;
	}

	public void setCacheName(String cacheName) {
		this.cacheName = cacheName;
	}
}
