/*
 * Handles a form-initialisation tag in one of two ways when it closes. Inside a ValidatorTag,
 * found as the direct parent or further up the tree, it passes form id, element id, size,
 * disabled, maxlength and initial value to that tag's addInit and generates nothing itself.
 * Outside one, it has the base class build an InitBean, runs InitGenerator, and then empties the
 * inits list.
 */
package com.solririx.taglibs.webcomps.validator;

import com.solririx.taglibs.base.BaseTag;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * @功能：表单数据初始化
 */
public class InitTag extends BaseTag {

    private static final long serialVersionUID = 3525423889612039257L;
    
    @Override
    public int doStartTag() throws JspException {
        filtProperyNameVar();
        return EVAL_BODY_INCLUDE;
    }
    
    @Override
    public int doEndTag() throws JspException {
        
        Object parent = this.getParent();
        
        VElementTag vElementTag = null;
        
        // An enclosing VElementTag matters only on the delegating path, where its id replaces this
        // tag's id.
        if(parent != null && (parent instanceof VElementTag)){
            vElementTag = (VElementTag)parent;
        }
        
        ValidatorTag validatorTag = null;
        
        // The direct parent is checked first, and the wider tree is searched only if it is not a
        // ValidatorTag; if neither check finds one, the tag renders on its own.
        if(parent != null && (parent instanceof ValidatorTag)){
            validatorTag = (ValidatorTag)parent;
        }else{
            //find ancestor
            Tag parentTag = findAncestorWithClass(getParent(), ValidatorTag.class);
            if(parentTag != null){
                validatorTag = (ValidatorTag)parentTag;
            }
        }
        
        if(validatorTag != null){
            // Example: inside a VElementTag with id email, an id of x on this tag is ignored and
            // email is sent.
            String elementId = vElementTag != null ? vElementTag.getId() : this.getId();
            validatorTag.addInit(this.getFormId(), elementId, this.getSize(), 
                    this.getDisabled(), this.getMaxlength(), this.getInitValue());
            // Returning here skips clearList, so entries added through addInit stay in inits on
            // this path.
            return EVAL_PAGE;
        }
        
        super.init(InitBean.class.getName(), InitGenerator.class.getName());
        generateEndTag();
        clearList();
        return EVAL_PAGE;
    }
    
    /**
     * Wraps the six values in an InitBean and appends it; nothing here checks for duplicates or
     * nulls.
     */
    public void addInit(String formId,String id,String size,String disabled,String maxlength,String initValue) {
        InitBean init = new InitBean(formId,id,size,disabled,maxlength,initValue);
        inits.add(init);
    }
    
    private List<InitBean> inits = new ArrayList<InitBean>();
    
    //size 宽度
    private String size;
    //disabled 可用不可用
    private String disabled;
    private String maxlength;
    //初始化值
    private String initValue;
    
    //元素ID
    private String id;
    
    //form ID
    private String formId;
    
    public List<InitBean> getInits() {
        return inits;
    }

    public void setInits(List<InitBean> inits) {
        this.inits = inits;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getMaxlength() {
        return maxlength;
    }

    public void setMaxlength(String maxlength) {
        this.maxlength = maxlength;
    }

    public String getInitValue() {
        return initValue;
    }

    public void setInitValue(String initValue) {
        this.initValue = initValue;
    }
    
    /**
     * The null check covers setInits(null); otherwise the list is emptied in place, so anyone
     * holding it from getInits sees it empty too.
     */
    public void clearList(){
        if(this.getInits() != null){
            this.getInits().clear();
        }
    }
}
