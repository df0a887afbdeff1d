/*
 * Turns an InitBean into one client-side __init call and adds it to the page through the HTML
 * builder, also printing it to standard output. generateEndTag is the only hook that does any
 * work, and init needs initBean to be set first.
 */
package com.solririx.taglibs.webcomps.validator;

import com.solririx.taglibs.base.BaseGenerator;

public class InitGenerator extends BaseGenerator {
    
    InitBean initBean = null;
    
    public InitBean getInitBean() {
        if(this.getTagBean() != null && (this.getTagBean() instanceof InitBean)){
            return (InitBean)this.getTagBean();
        }
        return null;
    }
    
    public void generateStartTag(){
        
    }
    
    public void generateBody(){
        
    }
    
    public void generateEndTag(){
        initBean = this.getInitBean();
        if(initBean == null){
           return;
        }
        init();
    }
    
    public void generate(){
        
    }
    
    public void init(){
        StringBuffer script = new StringBuffer();
        script.append("__init(\"");
        script.append(initBean.getFormId()).append("\",\"");
        script.append(initBean.getId()).append("\",\"");
        script.append("size=").append(initBean.getSize()).append("|");
        script.append("maxlength=").append(initBean.getMaxlength()).append("|");
        script.append("value=").append(initBean.getInitValue()).append("|");
        
        // For form f1, id name, size 20, maxlength 10, value x and disabled "disabled", the call
        // is __init("f1","name","size=20|maxlength=10|value=x|disabled=disabled"); any other
        // disabled value leaves the string ending in value=x|, and null fields print as null.
        if("disabled".equals(initBean.getDisabled())){
            script.append("disabled=").append(initBean.getDisabled());
        }
        
        script.append("\");");
        System.out.println(script.toString());
        this.getHtmlBuilder().script(script.toString());
    }
    
    public static void main(String[] args){
        InitGenerator g = new InitGenerator();
        g.init();
    }
}
