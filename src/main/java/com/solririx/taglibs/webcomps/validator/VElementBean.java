/*
 * Holds the validation settings for one form element plus its messages. Two defaults apply at
 * different moments: a blank submitValidate reads as "false", and a blank showNormal is stored as
 * "true" when set.
 */
package com.solririx.taglibs.webcomps.validator;

import com.solririx.taglibs.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class VElementBean extends BaseBean {
	
	public VElementBean(){
		
	}
	
	/**
	 * Assigning through the setters means the showNormal default applies here too, and a null
	 * messages argument replaces the empty default list with null.
	 */
	public VElementBean(String formId, String id, String types, String event, String submitValidate, String showNormal, List<VMessageBean> messages ) {
		this.setFormId(formId);
		this.setId(id);
		this.setTypes(types);
		this.setEvent(event);
		this.setSubmitValidate(submitValidate);
		this.setShowNormal(showNormal);
		this.setMessages(messages);
	}
	
	private String id;
	private String formId;
	private String types;
	private String event;
	private String submitValidate;
	private String showNormal;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getTypes() {
        return types;
    }
    public void setTypes(String types) {
        this.types = types;
    }
    public String getEvent() {
        return event;
    }
    public void setEvent(String event) {
        this.event = event;
    }
    public String getSubmitValidate() {
    	// The default is written back to the field on read, so after one call with null or spaces
    	// the field holds "false"; non-blank values are returned untrimmed.
    	submitValidate = (submitValidate == null || "".equals(submitValidate.trim())) ? "false" : submitValidate;
        return submitValidate;
    }
    
    public void setSubmitValidate(String submitValidate) {
        this.submitValidate = submitValidate;
    }
    
    public String getShowNormal() {
		return showNormal;
	}
	public void setShowNormal(String showNormal) {
		// This default runs only through this setter, so a bean made with the no-argument
		// constructor reports null until setShowNormal is called.
		showNormal = (showNormal == null || "".equals(showNormal.trim())) ? "true" : showNormal;
		this.showNormal = showNormal;
	}
    public String getFormId() {
        return formId;
    }
    public void setFormId(String formId) {
        this.formId = formId;
    }
    private List<VMessageBean> messages = new ArrayList<VMessageBean>();
    public List<VMessageBean> getMessages() {
        return messages;
    }
    public void setMessages(List<VMessageBean> messages) {
        this.messages = messages;
    }
}
