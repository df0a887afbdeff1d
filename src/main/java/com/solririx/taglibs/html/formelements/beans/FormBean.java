/*
 * Holds form tag attributes as plain text on top of the inherited HTML ones, with no logic beyond
 * getters and setters.
 */
package com.solririx.taglibs.html.formelements.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

/**
 * 表单标签属性
 */
public class FormBean extends BaseHtmlBean {
	private String acceptCharset;
	private String action;
	private String autocomplete;
	/**
	 * disabled is a string flag, not a boolean; null means it was never set.
	 */
	private String disabled;
	/**
	 * encoding and enctype are separate fields, so setting one leaves the other unchanged.
	 */
	private String encoding;
	private String enctype;
	private String method;
	/**
	 * Because the getter is getIsContentEditable, standard JavaBeans introspection names this
	 * property isContentEditable rather than contentEditable.
	 */
	private String isContentEditable;
	private String target;
	/**
	 * loadCache is text like the rest; no caching happens in this class.
	 */
	private String loadCache;

	public String getAcceptCharset() {
		return acceptCharset;
	}

	public void setAcceptCharset(String acceptCharset) {
		this.acceptCharset = acceptCharset;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getAutocomplete() {
		return autocomplete;
	}

	public void setAutocomplete(String autocomplete) {
		this.autocomplete = autocomplete;
	}

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getEnctype() {
		return enctype;
	}

	public void setEnctype(String enctype) {
		this.enctype = enctype;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getIsContentEditable() {
		return isContentEditable;
	}

	public void setIsContentEditable(String isContentEditable) {
		this.isContentEditable = isContentEditable;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getLoadCache() {
		return loadCache;
	}

	public void setLoadCache(String loadCache) {
		this.loadCache = loadCache;
	}
}
