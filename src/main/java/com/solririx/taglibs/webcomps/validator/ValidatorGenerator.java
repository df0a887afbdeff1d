/*
 * Turns a ValidatorBean into client-side script calls once the validator tag ends. generateEndTag
 * takes the bean from the tag bean and does nothing without one. validate then writes up to three
 * script blocks in a fixed order: __init calls for field setup, __vrule calls for rule
 * definitions, and a final block of __vtask and __vmessage calls closed by __vshownormal. Settings
 * missing on an element or message fall back to the tag-level values of the bean, and the other
 * generate hooks write nothing.
 */
package com.solririx.taglibs.webcomps.validator;

import com.solririx.taglibs.base.BaseGenerator;

import java.util.List;

/**
 * generate validator results
 */
public class ValidatorGenerator extends BaseGenerator {
	
    /**
     * Set by generateEndTag just before validate runs; validate reads it with no null check, so it
     * must be assigned first.
     */
    ValidatorBean validateBean = null;
   

    /**
     * Returns the tag bean cast to ValidatorBean, or null when there is no tag bean or it has
     * another type.
     */
    public ValidatorBean getValidatorBean() {
        if (getTagBean() != null && getTagBean() instanceof ValidatorBean) {
            return (ValidatorBean) getTagBean();
        }

        return null;
    }

    public void generate() {}

    public void generateBody() {}

    public void generateEndTag() {
        validateBean = getValidatorBean();

        if (validateBean == null) {
            return;
        }

        validate();
    }

    public void generateStartTag() {
    }

    public void validate() {
    	// Emits one __init call per InitBean, all in a single script element; for example form f,
    	// id name, size 20, maxlength 50 and value bob give
    	// __init("f","name","size=20|maxlength=50|value=bob"); and a null or empty list emits no
    	// script.
    	List<InitBean> init = validateBean.getInits();
        
        if(init!=null){
        	int isize = init.size();
        	if(isize>0){
        		InitBean initBean = null;
        		StringBuffer initBuffer = new StringBuffer();
        		for (int i = 0; i < isize; i++) {
					initBean = init.get(i);
					initBuffer.append("__init");
					
					initBuffer.append("(\"").append(initBean.getFormId());
					initBuffer.append("\",\"").append(initBean.getId());
                    initBuffer.append("\",\"").append("size=").append(initBean.getSize());
                    initBuffer.append("|maxlength=").append(initBean.getMaxlength());
                    // The value part is left out when the init value is null, empty or the literal
                    // text null.
                    if(initBean.getInitValue()!=null&&!"null".equals(initBean.getInitValue())&&!"".equals(initBean.getInitValue())){
                    	initBuffer.append("|value=").append(initBean.getInitValue());
                    }
                    // Only the exact lowercase true adds the disabled part; TRUE or yes leave it
                    // out.
                    if("true".equals(initBean.getDisabled())){
                    	initBuffer.append("|disabled=disabled");
                    }
                    initBuffer.append("\");");
				}
        		getHtmlBuilder().script(initBuffer.toString());
        	}
        }
        // Rule definitions go in their own script element; the tester is appended without quotes,
        // so it lands in the call as a script expression, while the type and the three messages
        // are quoted strings.
        List<VRuleBean> rules = validateBean.getRules();
        if(rules!=null){
        	int rsize = rules.size();
        	if(rsize>0){
        		VRuleBean ruleBean = null;
        		StringBuffer ruleBuffer = new StringBuffer();
        		for (int r = 0; r < rsize; r++) {
					ruleBean = rules.get(r);
					ruleBuffer.append("__vrule").append("(\"")
											  .append(ruleBean.getType()).append("\",")
											  .append(ruleBean.getTester()).append(",\"")
											  .append(ruleBean.getNormalMessage()).append("\",\"")
											  .append(ruleBean.getErrorMessage()).append("\",\"")
											  .append(ruleBean.getCorrectMessage()).append("\");");
				}
        		getHtmlBuilder().script(ruleBuffer.toString());
        	}
        }
        	
        List<VElementBean> elements = validateBean.getElements();
        // Tasks, element messages, tag messages and the closing __vshownormal share this buffer,
        // which is written as one script element at the end even when elements is null.
        StringBuffer script = new StringBuffer();
        if(elements!=null){
        	
        	
        	VElementBean elementBean = null;
        	String isSubmit = null;
        	String showNormal = null;
        	List<VMessageBean> messages = null;
        	VMessageBean message = null;
        	String formId = null;
        	String event = null;
        	boolean submit = false;
        	boolean normal = false;
        	
        	int size = elements.size();
        	for(int i=0; i<size; i++){
        		elementBean = elements.get(i);
        		
        		formId = elementBean.getFormId();
        		// A blank element form id or event falls back to the tag-level form id or default
        		// fire event.
        		formId = (formId==null || "".equals(formId.trim()))?validateBean.getFormId():formId;
        		
        		event = elementBean.getEvent();
        		event = (event==null || "".equals(event.trim()))?validateBean.getDefaultFireEvent():event;
        		
        		isSubmit = elementBean.getSubmitValidate();
        		isSubmit = (isSubmit==null || "".equals(isSubmit.trim()))?validateBean.getSubmitValidate():isSubmit;
        		// Resolution order is element value, then tag value, then true; only false in any
        		// case turns submit checking off, e.g. a blank element value and tag value FALSE
        		// give submit false.
        		isSubmit = (isSubmit==null || "".equals(isSubmit.trim()))?"true":isSubmit.trim().toLowerCase();
        		submit = !"false".equalsIgnoreCase(isSubmit);
        		
        		showNormal = elementBean.getShowNormal();
        		showNormal = (showNormal==null || "".equals(showNormal.trim()))?validateBean.getShowNormal():showNormal;
        		// The same three-step fallback applies to showing the normal message, compared
        		// ignoring case without lowercasing.
        		showNormal = (showNormal==null || "".equals(showNormal.trim()))?"true":showNormal.trim();
        		normal = !"false".equalsIgnoreCase(showNormal);
        		
        		script.append("__vtask(\"").append(formId).append("\",\"");
        		
        		script.append(elementBean.getId()).append("\",\"");
        		
        		script.append(elementBean.getTypes()).append("\",\"");
        		
        		script.append(event).append("\",");
        		
        		// The two flags are appended unquoted as script booleans, e.g.
        		// __vtask("f","a","t","e",true,false); for form f, id a, types t and event e.
        		script.append(submit).append(",")
        			  .append(normal).append(");\n");
        		

        		messages = elementBean.getMessages();
        		if(messages!=null){
        			int jsize = messages.size();
        			for(int j=0; j<jsize; j++){
        				message = messages.get(j);
        				
        				/*a message without an id falls back to the element id*/
        				String id = message.getId();
        				id = (id==null || "".equals(id.trim()))?elementBean.getId():id;
        				// An id still blank after falling back becomes empty, and the check below
        				// then skips the message.
        				id = (id==null || "".equals(id.trim()))?"":id.trim();
        				
        				if(!"".equals(id)){
	        				script.append("__vmessage(\"").append(id).append("\",\"");
	        				script.append(message.getType()).append("\",\"");
	        				script.append(message.getLevel()).append("\",\"");
	        				// Only the content passes through VMessageGenerator.escapeScript
	        				// before being quoted.
	        				script.append(VMessageGenerator.escapeScript(message.getContent())).append("\");\n");
        				}
        			}
        		}
        	}
        }
        
        // Messages placed directly in the validator tag; one without an id is skipped.
        List<VMessageBean> tagMessages = validateBean.getMessages();
        if(tagMessages!=null){
        	for (VMessageBean message : tagMessages) {
        		// The id is trimmed here as well, matching element messages.
        		if(!isNull(message.getId())){
        			script.append("__vmessage(\"").append(message.getId().trim()).append("\",\"").append(message.getType()).append("\",\"")
        				  .append(message.getLevel()).append("\",\"").append(VMessageGenerator.escapeScript(message.getContent())).append("\");\n");
        		}
        	}
        }
        
        // Only the tag-level showNormal is checked here: null, blank or anything but false in any
        // case ends the script with __vshownormal, regardless of per-element settings.
        if(!"false".equalsIgnoreCase(validateBean.getShowNormal())){
			script.append("__vshownormal();\n");
		}
        
        getHtmlBuilder().script(script.toString());
    }

    public static void main(String[] args) {
    }
}
