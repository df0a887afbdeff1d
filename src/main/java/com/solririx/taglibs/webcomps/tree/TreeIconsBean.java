/*
 * Holds the icon settings of a tree control as fifteen strings, each read and written through a
 * plain getter and setter pair. Every field starts as an empty string, so a getter returns ""
 * instead of null for any icon that was never set. TreeIconsTag hands an instance of this class to
 * its enclosing TreeTag, and toString lists every field for inspection.
 */
package com.solririx.taglibs.webcomps.tree;

/**
 *	树控件的图标Bean
 */
public class TreeIconsBean {
    
    //用于控制目录的图标
    public String getRootIcons() {
        return rootIcons;
    }
    public void setRootIcons(String rootIcons) {
        this.rootIcons = rootIcons;
    }

    //用于描述树叶子节点图标
    public String getLeafIcons() {
        return leafIcons;
    }
    public void setLeafIcons(String leafIcons) {
        this.leafIcons = leafIcons;
    }
    
    //用于控制空白图标
    public String getEmptyIcons() {
        return emptyIcons;
    }
    public void setEmptyIcons(String emptyIcons) {
        this.emptyIcons = emptyIcons;
    }
    
    //用于描述树杈的图标
    public String getNodeIcons() {
        return nodeIcons;
    }
    public void setNodeIcons(String nodeIcons) {
        this.nodeIcons = nodeIcons;
    }

    //用于控制杈的收起标签图标
    public String getCloseJoinStatusIcons() {
        return closeJoinStatusIcons;
    }
    public void setCloseJoinStatusIcons(String closeJoinStatusIcons) {
        this.closeJoinStatusIcons = closeJoinStatusIcons;
    }

    //用于控制最后杈的收起标签图标
    public String getBottomCloseJoinStatusIcons() {
        return bottomCloseJoinStatusIcons;
    }
    public void setBottomCloseJoinStatusIcons(String bottomCloseJoinStatusIcons) {
        this.bottomCloseJoinStatusIcons = bottomCloseJoinStatusIcons;
    }
    
    //用于控制杈的打开标签图标
    public String getOpenJoinStatusIcons() {
        return openJoinStatusIcons;
    }
    public void setOpenJoinStatusIcons(String openJoinStatusIcons) {
        this.openJoinStatusIcons = openJoinStatusIcons;
    }
    
    //用于控制最后杈的打开标签图标
    public String getBottomOpenJoinStatusIcons() {
        return bottomOpenJoinStatusIcons;
    }
    public void setBottomOpenJoinStatusIcons(String bottomOpenJoinStatusIcons) {
        this.bottomOpenJoinStatusIcons = bottomOpenJoinStatusIcons;
    }
    
    //用于控制最后杈图标
    public String getBottomIcons() {
        return bottomIcons;
    }
    public void setBottomIcons(String bottomIcons) {
        this.bottomIcons = bottomIcons;
    }
    
    //用于控制层级连线图标
    public String getLineIcons() {
        return lineIcons;
    }
    public void setLineIcons(String lineIcons) {
        this.lineIcons = lineIcons;
    }
    
    //用于控制字段杈的连接线
    public String getJoinLineIcons() {
        return joinLineIcons;
    }
    public void setJoinLineIcons(String joinLineIcons) {
        this.joinLineIcons = joinLineIcons;
    }
    
    
    //用于控制最后字段杈的连接线
    public String getBottomJoinLineIcons() {
        return bottomJoinLineIcons;
    }
    
    public void setBottomJoinLineIcons(String bottomJoinLineIcons) {
        this.bottomJoinLineIcons = bottomJoinLineIcons;
    }

    
    /**
     * All twelve icons declared here start as "", so an icon that is never set reads as empty
     * text. The three check-box icons are declared further down with the same default.
     */
    private String rootIcons 				= "";
    private String leafIcons 				= "";
    private String emptyIcons 				= "";
    private String nodeIcons 				= "";
    private String closeJoinStatusIcons 	= "";
    private String bottomCloseJoinStatusIcons      ="";
    private String openJoinStatusIcons 		= "";
    private String bottomOpenJoinStatusIcons       ="";
    private String bottomIcons				= "";
    private String lineIcons 				= "";
    private String joinLineIcons 			= "";
    private String bottomJoinLineIcons 		= "";
    
    
    /**
     * Builds one "name=value" line for each of the fifteen fields, and each line is prefixed by a
     * newline, so the output begins with a line break. The three check-box icons are placed
     * between lineIcons and joinLineIcons rather than in declaration order, so anything that
     * parses this text must follow the order shown.
     */
    @Override
    public String toString(){
      StringBuffer buffer = new StringBuffer();
      buffer.append("\n rootIcons="			    +rootIcons);
      buffer.append("\n leafIcons="				+leafIcons);
      buffer.append("\n emptyIcons="			+emptyIcons);
      buffer.append("\n nodeIcons="				+nodeIcons);
      buffer.append("\n closeJoinStatusIcons="	+closeJoinStatusIcons);
      buffer.append("\n bottomCloseJoinStatusIcons="+bottomCloseJoinStatusIcons);
      buffer.append("\n openJoinStatusIcons="	+openJoinStatusIcons);
      buffer.append("\n bottomOpenJoinStatusIcons="+bottomOpenJoinStatusIcons);
      buffer.append("\n bottomIcons="	        +bottomIcons);
      buffer.append("\n lineIcons="				+lineIcons);
      buffer.append("\n checkedIcons="          +checkedIcons);
      buffer.append("\n uncheckedIcons="        +uncheckedIcons);
      buffer.append("\n simcheckedIcons="       +simcheckedIcons);
      buffer.append("\n joinLineIcons="			+joinLineIcons);
      buffer.append("\n bottomJoinLineIcons=" 	+bottomJoinLineIcons);
      
      return buffer.toString();
    }
    
    /**
     * This field is declared after toString, which reads it; Java allows the forward use inside a
     * method. Like the other icons it defaults to "".
     */
    private String checkedIcons = "";
    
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
    /**
     * The unchecked and simchecked fields sit after their accessors, and both start as "" like the
     * rest.
     */
    private String uncheckedIcons = "";
    
    private String simcheckedIcons = "";
}
