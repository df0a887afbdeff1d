/*
 * Holds form-level validator settings plus the lists of elements, messages, rules and init entries
 * gathered for one form. The three setting getters fill in a default when the value is null or
 * blank, and write the trimmed value back into the field.
 */
package com.solririx.taglibs.webcomps.validator;

import com.solririx.taglibs.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ValidatorBean extends BaseBean {
	

	private String formId;

	private String showNormal;
	private String submitValidate;
	private String defaultFireEvent;
	//-- Getters & setters --//
	public String getFormId() {
		return formId;
	}



	public void setFormId(String formId) {
		this.formId = formId;
	}

	
		
	public String getShowNormal() {
		// A null or blank value becomes "true"; otherwise the trimmed value is kept, so " false "
		// becomes "false".
		showNormal= (showNormal==null||"".equals(showNormal.trim()))?"true":showNormal.trim();
		return showNormal;
	}



	public void setShowNormal(String showNormal) {
		this.showNormal = showNormal;
	}



	public String getSubmitValidate() {
		// A null or blank value becomes "false"; any other value is trimmed and stored.
		submitValidate= (submitValidate==null||"".equals(submitValidate.trim()))?"false":submitValidate.trim();
		return submitValidate;
	}



	public void setSubmitValidate(String submitValidate) {
		this.submitValidate = submitValidate;
	}



	public String getDefaultFireEvent() {
		// A null or blank value becomes "onblur", and " onchange " is stored as "onchange".
		defaultFireEvent= (defaultFireEvent==null||"".equals(defaultFireEvent.trim()))?"onblur":defaultFireEvent.trim();
		return defaultFireEvent;
	}



	public void setInits(List<InitBean> inits) {
		this.inits = inits;
	}
	
	public void setDefaultFireEvent(String defaultFireEvent) {
		this.defaultFireEvent = defaultFireEvent;
	}



	// -- 以下属性是一对多，多个element也视为一个bean对象 --//
	private List<VElementBean> elements = new ArrayList<VElementBean>();
	/**
	 * Each list starts empty rather than null, but its setter can replace it with any list,
	 * including null.
	 */
	public List<VElementBean> getElements() {
		return elements;
	}

	public void setElements(List<VElementBean> elements) {
		this.elements = elements;
	}
	
	
	// -- 以下属性是一对多，多个message也视为一个bean对象 --//
	private List<VMessageBean> messages = new ArrayList<VMessageBean>();

	public List<VMessageBean> getMessages() {
		return messages;
	}

	public void setMessages(List<VMessageBean> messages) {
		this.messages = messages;
	}	
	
	
	// -- 以下属性是一对多，多个rule也视为一个bean对象 --//
	private List<VRuleBean> rules = new ArrayList<VRuleBean>();	

	public List<VRuleBean> getRules() {
		return rules;
	}

	public List<InitBean> getInits() {
		return inits;
	}



	public void setRules(List<VRuleBean> rules) {
		this.rules = rules;
	}
	
	private List<InitBean> inits = new ArrayList<InitBean>();	//初始化 可将html元素初始化为javascript对象

	
	public static void main(String[] args) {
	}

}
