/*
 * Turns a VElementBean into client script: one __vtask call for the element, then one __vmessage
 * call for each message that resolves to a non-blank id. All of it goes to the HTML builder as a
 * single script.
 */
package com.solririx.taglibs.webcomps.validator;

import com.solririx.taglibs.base.BaseGenerator;

import java.util.List;

public class VElementGenerator extends BaseGenerator {
    
    VElementBean elementBean = null;
    
    public VElementBean getVElementBean() {
        if(this.getTagBean() != null && (this.getTagBean() instanceof VElementBean)){
            return (VElementBean)this.getTagBean();
        }
        return null;
    }
    
    public void generateStartTag(){
        
    }
    
    public void generateBody(){
        
    }
    
    public void generateEndTag(){
        elementBean = this.getVElementBean();
        if(elementBean == null){
            return;
        }
        element();
    }
    
    public void generate(){
        
    }
    
    public void element(){
        StringBuffer script = new StringBuffer();
        // Only "true" in any case, after trimming, counts, and the bean reads a blank value as
        // "false", so the flag is then written as an unquoted false. For form f1, element email,
        // types required and event blur this gives
        // __vtask("f1","email","required","blur",false,true);
        boolean isSubmit = (elementBean.getSubmitValidate() != null && "true".equalsIgnoreCase(elementBean.getSubmitValidate().trim()));
        boolean showNormal = (elementBean.getShowNormal() != null && "true".equalsIgnoreCase(elementBean.getShowNormal().trim()));
        script.append("__vtask(\"").append(elementBean.getFormId()).append("\",\"").append(elementBean.getId()).append("\",\"").append(elementBean.getTypes()).append("\",\"")
        		.append(elementBean.getEvent()).append("\",").append(isSubmit).append(",").append(showNormal).append(");\n");
        
        List<VMessageBean> messages = elementBean.getMessages();
        VMessageBean message = null;
        String id = null;
        if(messages != null){
            int size = messages.size();
            for(int i = 0 ; i < size ; i++){
                message = messages.get(i);
                id = message.getId();
                // A message's own trimmed id wins; a blank one falls back to the element id, and
                // if that is blank too the message is skipped. For example, a message with id "  "
                // under element email targets email.
                id = (id == null || "".equals(id.trim())) ? elementBean.getId() : id.trim();
                id = (id == null || "".equals(id.trim())) ? "" : id.trim();
                if("".equals(id))continue;
                script.append("__vmessage(\"").append(id).append("\",\"").append(message.getType()).append("\",\"").append(message.getLevel()).append("\",\"").append(VMessageGenerator.escapeScript(message.getContent())).append("\");\n");
            }
        }
        
        this.getHtmlBuilder().script(script.toString());
    }
}
