/*
 * Collects validation settings for a form and hands them to ValidatorGenerator when the tag
 * closes. The body is evaluated, so code inside it can fill the four lists through addInit,
 * addElement, addMessage and addValidateRule before doEndTag runs. doEndTag passes the
 * ValidatorBean and ValidatorGenerator class names to init and runs generateEndTag to write the
 * script. Only then does it clear the lists, since clearing earlier would drop the collected
 * entries.
 */
package com.solririx.taglibs.webcomps.validator;

import com.solririx.taglibs.base.BaseTag;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

/**
 * Validator Custom Tag
 */
public class ValidatorTag extends BaseTag{
	
	private String formId;

    private String showNormal;
    
    /*when submit invoke validate*/
    private String submitValidate;
    
    /*the trigger of validate*/
    private String defaultFireEvent;
    
    public int doStartTag() throws JspException {
        filtProperyNameVar();
        // EVAL_BODY_INCLUDE lets the body run and write directly to the page before doEndTag.
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException {
        init(ValidatorBean.class.getName(), ValidatorGenerator.class.getName());
        generateEndTag();
        // The lists are created once with the tag object, so without clearing, a reused tag
        // instance would carry entries from its previous use into the next page.
        clearList();
        return EVAL_PAGE;
    }
    
    /**
     * @return Returns the formId.
     */
    public String getFormId() {
        return formId;
    }
    /**
     * @param formId The formId to set.
     */
    public void setFormId(String formId) {
        this.formId = formId;
    }
    /**
     * @return Returns the showNormal.
     */
    public String getShowNormal() {
        return showNormal;
    }
    /**
     * @param showNormal The showNormal to set.
     */
    public void setShowNormal(String showNormal) {
        this.showNormal = showNormal;
    }
    /**
     * @return Returns the submitValidate.
     */
    public String getSubmitValidate() {
        return submitValidate;
    }
    /**
     * @param submitValidate The submitValidate to set.
     */
    public void setSubmitValidate(String submitValidate) {
        this.submitValidate = submitValidate;
    }
    /**
     * @return Returns the defaultFireEvent.
     */
    public String getDefaultFireEvent() {
        return defaultFireEvent;
    }
    /**
     * @param defaultFireEvent The defaultFireEvent to set.
     */
    public void setDefaultFireEvent(String defaultFireEvent) {
        this.defaultFireEvent = defaultFireEvent;
    }
    
    public List<VElementBean> getElements() {
		return elements;
	}

	/**
	 * Setting a list replaces the one the add methods append to and clearList empties; clearList
	 * skips a null list, but the add methods need a non-null one.
	 */
	public void setElements(List<VElementBean> elements) {
		this.elements = elements;
	}

	public List<VMessageBean> getMessages() {
		return messages;
	}

	public void setMessages(List<VMessageBean> messages) {
		this.messages = messages;
	}

	/**
	 * Each list starts empty and keeps insertion order, which is the order in which the generator
	 * emits its calls.
	 */
	private List<VElementBean> elements = new ArrayList<VElementBean>();

    private List<InitBean> inits = new ArrayList<InitBean>();

    private List<VMessageBean> messages = new ArrayList<VMessageBean>();
    
    private List<VRuleBean> rules = new ArrayList<VRuleBean>();
    
    public List<InitBean> getInits() {
		return inits;
	}

	public void setInits(List<InitBean> inits) {
		this.inits = inits;
	}

	public List<VRuleBean> getRules() {
		return rules;
	}

	public void setRules(List<VRuleBean> rules) {
		this.rules = rules;
	}

	public void addInit(String formId, String id, String size, String disabled,
			String maxlength, String initValue) {
		// No checks are made here; duplicates and null values are kept and reach the generated
		// __init call.
		InitBean init = new InitBean(formId,id,size, disabled, maxlength,initValue);
        
		inits.add(init);
    }

	/**
     * add element
     * 
     * @param formId
     * @param id
     * @param types
     * @param event
     * @param submitValidate
     * @param showNormal
     * @param messages
     */
    public void addElement(String formId, String id, String types,
            String event, String submitValidate, String showNormal,
            List<VMessageBean> messages) {
    	VElementBean element = new VElementBean(formId, id, types, event, 
        		submitValidate, showNormal, messages);
        
        elements.add(element);
    }

    public void addMessage(List<VMessageBean> messages) {
    	// Appends every given message as is, without the checks and id defaulting of the
    	// four-argument overload.
    	this.messages.addAll(messages);
    }
    
    public void addMessage(String id, String type, String level,
            String content) {
        // A message lacking type, level or content, as judged by isNull, is dropped silently.
        if (isNull(type) || isNull(level) || isNull(content)) {
            return;
        }

        if (isNull(id)) {
            // A missing id defaults to this tag's own id.
            id = getId();
        }

        VMessageBean message = new VMessageBean(id, type, level, content);
        messages.add(message);
    }

    public void addValidateRule(String type, String tester, String normalMessage, 
    		String errorMessage, String correctMessage){
    	// Rules are kept in call order with no duplicate check.
    	rules.add(new VRuleBean(type, tester, normalMessage, errorMessage, correctMessage));
    }
    
    /**
     * clear list data
     */
    public void clearList() {
        
    	// Each list is emptied in place rather than replaced, so a list passed to a setter is
    	// emptied too.
    	if (getInits() != null)
        getInits().clear();

        if (getMessages() != null)
            getMessages().clear();

        if (getElements() != null)
            getElements().clear();
        
        if (getRules() != null)
        	getRules().clear();
    }
    
    public static void main(String[] args) {
    }
}
