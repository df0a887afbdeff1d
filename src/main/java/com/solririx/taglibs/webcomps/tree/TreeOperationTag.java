/*
 * JSP tag that describes one node operation and, at its end, adds a new TreeOperationBean to the
 * enclosing TreeTag's operation list. Before the bean is built, href is replaced by the result of
 * tool.fillParams for the current request. The bean is then filled from this tag through
 * tool.copyProperties. Each tag adds one entry, so several tags add theirs in the order their end
 * tags run.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

/**
 *  树控件的操作信息标签
 *
 */
public class TreeOperationTag extends BaseTag{

    private String   idPrefix;
    
    private String   desc;
    
    private String   href;
    
    private String   event;
    
    private String   className;
    
    private String   target;
    
    private String   treeNodeId;
    
    private String   showCondition;
    
    public String getIdPrefix() {
      return idPrefix;
    }
    public void setIdPrefix(String idPrefix) {
      this.idPrefix = idPrefix;
    }

    public String getTreeNodeId() {
        return treeNodeId;
    }
    public void setTreeNodeId(String treeNodeId) {
        this.treeNodeId = treeNodeId;
    }

    public TreeOperationTag(){
      
    }

    /**
     * filtProperyNameVar runs before the body is processed, just as in TreeIconsTag.
     */
    public int doStartTag()  throws JspException{
        filtProperyNameVar();
        return EVAL_BODY_AGAIN;
    }

    public int doEndTag()  throws JspException{


        Tag parentTag =  null;
        TreeTag treeTag = null;

        parentTag = getParent();
        // Tries the direct parent first and falls back to a search further up the nesting, the
        // same lookup TreeIconsTag uses.
        if(   parentTag != null && parentTag instanceof TreeTag){
            treeTag = (TreeTag)parentTag;

        }else{
            parentTag = this.findAncestorWithClass(this.getParent(),TreeTag.class);
            if(parentTag!=null){
                treeTag = (TreeTag)parentTag;
            }
        }
        // Without an enclosing TreeTag, the method returns before href is rewritten or any bean is
        // created.
        if(treeTag==null) {
            return EVAL_PAGE;
        }
        String href = this.getHref();

        //填充后台参数
        if(href!=null && !"".equals(href.trim())){
          
			// Runs only when href has text, and only when a TreeTag encloses the tag. setHref
			// stores the result so that the later property copy carries the filled-in link rather
			// than the raw attribute.
			href=tool.fillParams(href,(HttpServletRequest)pageContext.getRequest());
          
			setHref(href);
          
		}
        
        init(TreeOperationBean.class.getName(), TreeOperationGenerator.class.getName());

        // The tag bean only decides whether to continue. A new TreeOperationBean is what gets
        // stored, so each tag gives the tree its own separate instance.
        if(getTagBean()!=null && getTagBean() instanceof TreeOperationBean) {

            TreeOperationBean operationBean = new TreeOperationBean();
            
            //copy 成员属性
            tool.copyProperties(this, operationBean);

            // setOperationsBean appends rather than replaces, so earlier operations on the same
            // tree are kept.
            treeTag.setOperationsBean(operationBean);
            return EVAL_PAGE;

        }

        return EVAL_PAGE;

    }


    public String getClassName() {
        return className;
    }
    public void setClassName(String className) {
        this.className = className;
    }
    public String getDesc() {
        return desc;
    }
    public String getEvent() {
        return event;
    }
    public String getHref() {
        return href;
    }
    public String getTarget() {
        return target;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public void setEvent(String event) {
        this.event = event;
    }
    public void setHref(String href) {
        this.href = href;
    }
    public void setTarget(String target) {
        this.target = target;
    }
    public String getShowCondition() {
        return showCondition;
    }
    public void setShowCondition(String showCondition) {
        this.showCondition = showCondition;
    }
    
    
}
