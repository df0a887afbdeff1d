/*
 * JSP tag that gathers icon settings through the same fifteen property names as TreeIconsBean and,
 * at its end, gives a TreeIconsBean to the enclosing TreeTag. doStartTag calls filtProperyNameVar
 * and lets the body run. doEndTag first finds the TreeTag, trying the direct parent before deeper
 * ancestors. It then calls init with the bean and generator class names and passes the resulting
 * tag bean to treeTag.setIconsBean. When no TreeTag encloses it, the tag builds nothing and the
 * page simply continues.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 *  树控件的图标标签
 */
public class TreeIconsTag extends BaseTag{

    /**
     * 用于控制目录的图标
     */
    public String getRootIcons() {
        return rootIcons;
    }
    public void setRootIcons(String rootIcons) {
        this.rootIcons = rootIcons;
    }

    /**
     * 用于描述树叶子节点图标
     */
    public String getLeafIcons() {
        return leafIcons;
    }
    public void setLeafIcons(String leafIcons) {
        this.leafIcons = leafIcons;
    }
    
    /**
     * 用于控制空白图标
     */
    public String getEmptyIcons() {
        return emptyIcons;
    }
    public void setEmptyIcons(String emptyIcons) {
        this.emptyIcons = emptyIcons;
    }
    
    /**
     * 用于描述树杈的图标
     */
    public String getNodeIcons() {
        return nodeIcons;
    }
    public void setNodeIcons(String nodeIcons) {
        this.nodeIcons = nodeIcons;
    }

    /**
     * 用于控制杈的收起标签图标
     */
    public String getCloseJoinStatusIcons() {
        return closeJoinStatusIcons;
    }
    public void setCloseJoinStatusIcons(String closeJoinStatusIcons) {
        this.closeJoinStatusIcons = closeJoinStatusIcons;
    }

    /**
     * 用于控制最后杈的收起标签图标
     */
    public String getBottomCloseJoinStatusIcons() {
        return bottomCloseJoinStatusIcons;
    }

    public void setBottomCloseJoinStatusIcons(String bottomCloseJoinStatusIcons) {
        this.bottomCloseJoinStatusIcons = bottomCloseJoinStatusIcons;
    }
    
    
        /**
         * 用于控制杈的打开标签图标
         */
        public String getOpenJoinStatusIcons() {
            return openJoinStatusIcons;
        }
        public void setOpenJoinStatusIcons(String openJoinStatusIcons) {
            this.openJoinStatusIcons = openJoinStatusIcons;
        }
        
        /**
         * 用于控制杈最后的打开标签图标
         */
        public String getBottomOpenJoinStatusIcons() {
            return bottomOpenJoinStatusIcons;
        }
        public void setBottomOpenJoinStatusIcons(String bottomOpenJoinStatusIcons) {
            this.bottomOpenJoinStatusIcons = bottomOpenJoinStatusIcons;
        }
    
    /**
     * 用于控制最后杈图标
     */
    public String getBottomIcons() {
        return bottomIcons;
    }
    public void setBottomIcons(String bottomIcons) {
        this.bottomIcons = bottomIcons;
    }
    
    /**
     * 用于控制层级连线图标
     */
    public String getLineIcons() {
        return lineIcons;
    }
    public void setLineIcons(String lineIcons) {
        this.lineIcons = lineIcons;
    }
  
    /**
     * 用于控制字段杈的连接线
     */
    public String getJoinLineIcons() {
        return joinLineIcons;
    }
    public void setJoinLineIcons(String joinLineIcons) {
        this.joinLineIcons = joinLineIcons;
    }
    
    /**
     * 用于控制最后字段杈的连接线
     */
    public String getBottomJoinLineIcons() {
        return bottomJoinLineIcons;
    }
    
    public void setBottomJoinLineIcons(String bottomJoinLineIcons) {
        this.bottomJoinLineIcons = bottomJoinLineIcons;
    }

    
    
    /**
     * These property names and their "" defaults match TreeIconsBean one for one, so an attribute
     * that is never set reads the same in both classes.
     */
    private String rootIcons                  =   "";
    
    private String leafIcons                  =   "";
    
    private String emptyIcons                 =   "";
    
    private String nodeIcons                  =   "";
    
    private String closeJoinStatusIcons       =   "";
    
    private String bottomCloseJoinStatusIcons =   "";
    
    private String openJoinStatusIcons        =   "";

    private String bottomOpenJoinStatusIcons       ="";

    private String bottomIcons                =   "";
    
    private String lineIcons                  =   "";
    
    private String joinLineIcons              =   "";
    
    private String bottomJoinLineIcons        =   "";
    
    private String checkedIcons               =   "";
    
    public String getCheckedIcons() {
        return checkedIcons;
    }

    public void setCheckedIcons(String checkedIcons) {
        this.checkedIcons = checkedIcons;
    }
    
    public String getUncheckedIcons() {
        return uncheckedIcons;
    }

    public void setUncheckedIcons(String uncheckedIcons) {
        this.uncheckedIcons = uncheckedIcons;
    }
    
    public String getSimcheckedIcons() {
        return simcheckedIcons;
    }

    public void setSimcheckedIcons(String simcheckedIcons) {
        this.simcheckedIcons = simcheckedIcons;
    }
    private String uncheckedIcons = "";
    
    private String simcheckedIcons = "";
    
    
    public TreeIconsTag(){
      
    }

    /**
     * filtProperyNameVar runs before the body is processed. EVAL_BODY_INCLUDE then writes the body
     * straight to the output without buffering it.
     */
    public int doStartTag()  throws JspException{
        filtProperyNameVar();
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag()  throws JspException{
      
        Tag parentTag = getParent();
        TreeTag treeTag = null;
      
        // Checking the direct parent first covers the common case, where this tag sits right
        // inside the tree tag, without a walk up the tree.
        if(   parentTag != null && parentTag instanceof TreeTag){
            treeTag = (TreeTag)parentTag;
          
        }else{
            // findAncestorWithClass climbs the getParent chain above the given tag. This finds a
            // TreeTag even when another tag sits between the two, and it returns null when none
            // exists.
            parentTag = this.findAncestorWithClass(this.getParent(),TreeTag.class);
            if(parentTag!=null){
                treeTag = (TreeTag)parentTag;
            }
        }
        // Returning here, before init, means a tag outside any tree creates no bean and changes
        // nothing.
        if(treeTag==null) {
            return EVAL_PAGE;
        }
        
        // The names are passed as class-name strings produced from the class literals, so renaming
        // either class keeps this call consistent.
        init(TreeIconsBean.class.getName(), TreeIconsGenerator.class.getName());
        
        // Only a TreeIconsBean is handed on. A null or any other type leaves the tree tag's icons
        // as they were. Every path returns EVAL_PAGE, so the rest of the page is always processed.
        if(getTagBean()!=null && getTagBean() instanceof TreeIconsBean) {
            
            TreeIconsBean iconsBean = (TreeIconsBean)this.getTagBean();
          
            treeTag.setIconsBean(iconsBean);
            return EVAL_PAGE;
          
        }
      
        return EVAL_PAGE;
    }

}
