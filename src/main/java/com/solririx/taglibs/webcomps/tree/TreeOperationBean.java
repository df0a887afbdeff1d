/*
 * Describes one operation offered on tree nodes: an id prefix, name, description, link, event,
 * class name, style, target, node id and display condition. All of these are strings that start as
 * null. toString and isEqual both work over these fields, and isEqual treats any field left unset
 * on the receiving bean as matching any value.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseBean;

/**
 *  树控件的操作信息Bean
 *
 */
public class TreeOperationBean extends BaseBean{
    
    public String getIdPrefix() {
      return idPrefix;
    }
    public void setIdPrefix(String idPrefix) {
      this.idPrefix = idPrefix;
    }
    

    /**
     * Overrides BaseBean's name accessors, and further down its style accessors, so these values
     * live in this class's own fields.
     */
    @Override
    public String getName() {
        return name;
    }
    @Override
    public void setName(String name) {
        this.name = name;
    }
    
    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    
    public String getHref() {
        return href;
    }
    public void setHref(String href) {
        this.href = href;
    }

    public String getEvent() {
        return event;
    }
    public void setEvent(String event) {
        this.event = event;
    }

    public String getClassName() {
        return className;
    }
    public void setClassName(String className) {
        this.className = className;
    }
    
    @Override
    public String getStyle() {
        return style;
    }
    @Override
    public void setStyle(String style) {
        this.style = style;
    }
    
    public String getTarget() {
        return target;
    }
    public void setTarget(String target) {
        this.target = target;
    }
    
    public String getTreeNodeId() {
        return treeNodeId;
    }
    public void setTreeNodeId(String treeNodeId) {
        this.treeNodeId = treeNodeId;
    }
    
    public String getShowCondition() {
		return showCondition;
	}
	public void setShowCondition(String showCondition) {
		this.showCondition = showCondition;
	}

	private String   idPrefix;
    
    private String   name;
    
    private String   desc;
    
    private String   href;
    
    private String   event;
    
    private String   className;

    private String   target;
    
    private String   style;

    private String   treeNodeId;

	private String showCondition;
    
    public TreeOperationBean(){
      
    }
    /**
     * Prints eight of the ten fields, one per line, each with a leading newline; idPrefix and
     * showCondition are left out.
     */
    @Override
    public String toString(){
      StringBuffer buffer = new StringBuffer();
      buffer.append("\n treeNodeId="+treeNodeId);
      buffer.append("\n name="+name);
      buffer.append("\n href="+href);
      buffer.append("\n desc="+desc);
      buffer.append("\n event="+event);
      buffer.append("\n className="+className);
      buffer.append("\n style="+style);
      buffer.append("\n target="+target);
      return buffer.toString();
    }
    
    /**
     * Compares nine fields, all except idPrefix, and a field that is null on this bean matches
     * anything. For example, when this bean has name="edit" and nothing else, and the other has
     * name="edit" and href="a.jsp", the result is true. Swapping the two compares href "a.jsp"
     * with null and gives false, so the order of the two beans matters. When all nine fields here
     * are null, it returns true without ever reading operationBean.
     */
    public boolean isEqual(TreeOperationBean operationBean){
        
        if(this.treeNodeId!=null && !this.treeNodeId.equals(operationBean.getTreeNodeId())){
            return false;
        }
        
        if(this.name!=null && !this.name.equals(operationBean.getName())){
            return false;
        }
        
        if(this.href!=null && !this.href.equals(operationBean.getHref())){
            return false;
        }
        if(this.desc!=null && !this.desc.equals(operationBean.getDesc())){
            return false;
        }
        if(this.event!=null && !this.event.equals(operationBean.getEvent())){
            return false;
        }
        
        if(this.className!=null && !this.className.equals(operationBean.getClassName())){
            return false;
        }
        
        if(this.style!=null && !this.style.equals(operationBean.getStyle())){
            return false;
        }
        
        if(this.target!=null && !this.target.equals(operationBean.getTarget())){
            return false;
        }
        
        //比较显示条件
        if(showCondition!=null && !showCondition.equals(operationBean.getShowCondition())){
           return false; 
        }
        
        return true;
    }
}
