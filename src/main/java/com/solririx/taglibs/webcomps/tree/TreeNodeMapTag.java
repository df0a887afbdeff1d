/*
 * JSP tag placed inside a tree tag to declare which business-data property supplies each node
 * attribute, e.g. nodeId="arcNo". Its attribute fields match TreeNodeMapBean's mapping fields. At
 * the end tag it looks for the enclosing TreeTag, first as the direct parent and then further up.
 * If it finds one, it copies its properties into a new TreeNodeMapBean and hands that to the tree
 * through setMapBean. Outside a TreeTag it does nothing and the page goes on. Because this happens
 * at this tag's end, the mapping is set before the enclosing TreeTag's doEndTag runs.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

/**
 *  树节点的映射标签
 *  将数据源中的业务Bean（或Map）的属性映射为树节点的属性，例如nodeId="arcNo"
 */
public class TreeNodeMapTag extends BaseTag{

    private String   nodeId;

    private String   parentId;

    private String   icon;

    private String   order;

    private String   remark;

    private String   url;

    private String   userDefine;

    private String   level;

    private String   showOperation;

    private String   treeNodeId;

    private String   openType;

    private String   alert;

    public TreeNodeMapTag(){

    }

    public int doStartTag()  throws JspException{
        // Only inherited attributes are resolved, because this class does not override
        // filtProperyNameVar; the mapping attributes are used as written.
        filtProperyNameVar();
        return EVAL_BODY_AGAIN;
    }

    public int doEndTag()  throws JspException{

        Tag parentTag =  null;
        TreeTag treeTag = null;

        parentTag = getParent();
        // The direct parent is checked first, which is the common case.
        if(   parentTag != null && parentTag instanceof TreeTag){
            treeTag = (TreeTag)parentTag;

        }else{
            // Walking up from the parent covers a map tag nested in another tag that sits inside
            // the tree.
            parentTag = this.findAncestorWithClass(this.getParent(),TreeTag.class);
            if(parentTag!=null){
                treeTag = (TreeTag)parentTag;
            }
        }
        // With no enclosing TreeTag there is nowhere to register the mapping, so the tag ends with
        // no output.
        if(treeTag==null) {
            return EVAL_PAGE;
        }

        // init runs only after a tree has been found, so a map tag outside a tree never sets up
        // its bean or generator.
        init(TreeNodeMapBean.class.getName(), TreeNodeMapGenerator.class.getName());

        // The bean handed to the tree is a new TreeNodeMapBean, not the one from init; this check
        // only requires init to have produced one of that type.
        if(getTagBean()!=null && getTagBean() instanceof TreeNodeMapBean) {

            TreeNodeMapBean mapBean = new TreeNodeMapBean();

            //copy 成员属性
            tool.copyProperties(this, mapBean);

            // A new bean is built each time, so the tree receives a copy of the values rather than
            // this handler, which the container may reuse for another tag.
            treeTag.setMapBean(mapBean);
            return EVAL_PAGE;

        }

        return EVAL_PAGE;

    }

    public String getNodeId() {
        return nodeId;
    }
    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }
    public String getParentId() {
        return parentId;
    }
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
    public String getIcon() {
        return icon;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public String getOrder() {
        return order;
    }
    public void setOrder(String order) {
        this.order = order;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getUserDefine() {
        return userDefine;
    }
    public void setUserDefine(String userDefine) {
        this.userDefine = userDefine;
    }
    public String getLevel() {
        return level;
    }
    public void setLevel(String level) {
        this.level = level;
    }
    public String getShowOperation() {
        return showOperation;
    }
    public void setShowOperation(String showOperation) {
        this.showOperation = showOperation;
    }
    public String getTreeNodeId() {
        return treeNodeId;
    }
    public void setTreeNodeId(String treeNodeId) {
        this.treeNodeId = treeNodeId;
    }
    public String getOpenType() {
        return openType;
    }
    public void setOpenType(String openType) {
        this.openType = openType;
    }
    public String getAlert() {
        return alert;
    }
    public void setAlert(String alert) {
        this.alert = alert;
    }
}
