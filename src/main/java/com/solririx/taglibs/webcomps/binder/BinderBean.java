/*
 * Carries the binder tag's event name, handler expression and isFalse flag to BinderGenerator,
 * with the element id inherited from BaseBean. isFalse is kept as a string, and the generator
 * treats it as true only when it equals "true" ignoring case.
 */
package com.solririx.taglibs.webcomps.binder;

import com.solririx.taglibs.base.BaseBean;

/**
 * function:dynamic binder component 
 */
public class BinderBean extends BaseBean {
	
	/**
	 * 需要触发的事件，如：'onclick'
	 */
	private String event;
	
	/**
	 * 事件需要动的方法，如：'doit()'
	 */
	private String func;
	
	/**
	 * 是否独立绑定(false)，否则在原有基础之上（true）
	 * 默认为false
	 */
	private String isFalse;

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getFunc() {
		return func;
	}

	public void setFunc(String func) {
		this.func = func;
	}

	public String getIsFalse() {
		return isFalse;
	}

	public void setIsFalse(String isFalse) {
		this.isFalse = isFalse;
	}
	
}
