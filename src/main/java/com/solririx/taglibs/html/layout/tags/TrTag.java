/*
 * Renders a table row that follows the current pass of the enclosing TableTag, found as the parent
 * or the nearest ancestor. Without a table it writes no row markup and only includes the body. In
 * a dynamic table the row is written for the header pass and for each pass with a current row, and
 * left out for a pass without one. In a static table the row is always written. doStartTag and
 * doEndTag make the same decision independently from the table's state.
 */
package com.solririx.taglibs.html.layout.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.layout.beans.TrBean;
import com.solririx.taglibs.html.layout.generators.TrGenerator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 对应的html语法
 * <tr></tr>
 */
public class TrTag extends BaseHtmlTag {
	
    private String background;
    private String bgColor;
    private String borderColor;

    //样式，只是标题时有用，数据时无用
    private String headerStyle;
    private String headerStyleClass;

    //此行是否为头部行
    private boolean header;

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getHeaderStyle() {
        return headerStyle;
    }

    public void setHeaderStyle(String headerStyle) {
        this.headerStyle = headerStyle;
    }

    public String getHeaderStyleClass() {
        return headerStyleClass;
    }

    public void setHeaderStyleClass(String headerStyleClass) {
        this.headerStyleClass = headerStyleClass;
    }

    /**
     * Reports whether the table was in its header pass when doStartTag ran; none of this class's
     * output paths read it.
     */
    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public int doStartTag() throws JspException {

        this.filtProperyNameVar();
        //获取TableTag信息
        Tag tag = this.getParent();
        TableTag tableTag = null;
        if(tag!=null&&tag instanceof TableTag){
            tableTag = (TableTag)tag;
        }else{
            tag = TagSupport.findAncestorWithClass(this.getParent(), TableTag.class);//向上查找TableTag标签
            if(tag != null){
                   tableTag = (TableTag)tag;
            }
        }
        // Outside a table no row markup is written, and the matching check in doEndTag also writes
        // nothing, so the pair stays balanced.
        if(tableTag==null){
            return TagSupport.EVAL_BODY_INCLUDE;
        }
        this.setHeader(tableTag.isHead());
        // Branches are tried in order: dynamic header pass, dynamic row pass, then any other case.
        // A static table with a header flag takes the last branch, so its row is written on both
        // passes.
        if(tableTag!=null&&tableTag.isDynamic()&&tableTag.isHead()){
            //头部行
            this.init(TrBean.class.getName(), TrGenerator.class.getName());
            generateStartTag();
        }else if(tableTag!=null&&tableTag.isDynamic()){
            //步骤1：获取数据Bean
            Object rowData = tableTag.getBeanData();
            // No current row means the body pass before the first element is fetched. The body is
            // still included so nested cells can print their values, but the tr itself is left
            // out.
            if(rowData == null){
                return TagSupport.EVAL_BODY_INCLUDE;
            }
            this.init(TrBean.class.getName(), TrGenerator.class.getName());
            generateStartTag();
        }else {
            this.init(TrBean.class.getName(), TrGenerator.class.getName());
            generateStartTag();
        }
        return TagSupport.EVAL_BODY_INCLUDE;
    }

    /**
     * Repeats doStartTag's lookup and branches, so a closing tr is written for each opening tr of
     * the same pass.
     */
    public int doEndTag() throws JspException {
        //获取TableTag信息
        Tag tag = this.getParent();
        TableTag tableTag = null;
        if(tag!=null&&tag instanceof TableTag){
            tableTag = (TableTag)tag;
        }else{
            tag = TagSupport.findAncestorWithClass(this.getParent(), TableTag.class);//向上查找TableTag标签
           if(tag != null){
                tableTag = (TableTag)tag;
           }
        }
        if(tableTag==null){
            return TagSupport.EVAL_PAGE;
        }
        if(tableTag!=null&&tableTag.isDynamic()&&tableTag.isHead()){
            this.init(TrBean.class.getName(), TrGenerator.class.getName());
            generateEndTag();
        }else if(tableTag!=null&&tableTag.isDynamic()){
            //步骤1：获取数据Bean
            Object rowData = tableTag.getBeanData();
            if(rowData == null){
                return TagSupport.EVAL_PAGE;
            }
            this.init(TrBean.class.getName(), TrGenerator.class.getName());
            generateEndTag();
        }else {
            this.init(TrBean.class.getName(), TrGenerator.class.getName());
            generateEndTag();
        }
        return TagSupport.EVAL_PAGE;
    }

    /**
     * Adds the row's colour and header-style attributes to the base substitution; the header flag
     * is not substituted because it comes from the table.
     */
    @Override
    public void filtProperyNameVar() {
        super.filtProperyNameVar();
        String tempVars = fillVars(background);
        this.setBackground(tempVars);
        tempVars = fillVars(borderColor);
        this.setBorderColor(tempVars);
        tempVars = fillVars(bgColor);
        this.setBgColor(tempVars);
        tempVars = fillVars(headerStyle);
        this.setHeaderStyle(tempVars);
        tempVars = fillVars(headerStyleClass);
        this.setHeaderStyleClass(tempVars);
    }

}
