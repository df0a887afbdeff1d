/*
 * JSP column tag for a tree table. At its end tag it looks for the enclosing TreeTableTag, first
 * as the direct parent and then further up. If it finds one, it copies its width, height, align
 * and valign into a new TreeTableColBean and passes that to setTreeTableColBean. Outside a
 * TreeTableTag it produces nothing. The search and handover follow the same steps as
 * TreeNodeMapTag.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

/**
 *  树形表格的列标签
 *  property为tree时显示树节点，为operation时显示节点操作，其他为节点的属性值
 */
public class TreeTableColTag extends BaseTag{

    private String   width;

    private String   height;

    private String   align;

    private String   valign;

    public TreeTableColTag(){

    }

    public int doStartTag()  throws JspException{
        filtProperyNameVar();
        return EVAL_BODY_AGAIN;
    }

    public int doEndTag()  throws JspException{

        Tag parentTag =  null;
        TreeTableTag tableTag = null;

        parentTag = getParent();
        if(   parentTag != null && parentTag instanceof TreeTableTag){
            tableTag = (TreeTableTag)parentTag;

        }else{
            // Covers a column tag nested in another tag that sits inside the table.
            parentTag = this.findAncestorWithClass(this.getParent(),TreeTableTag.class);
            if(parentTag!=null){
                tableTag = (TreeTableTag)parentTag;
            }
        }
        // With no table ancestor, the column is ignored and the page goes on.
        if(tableTag==null) {
            return EVAL_PAGE;
        }

        init(TreeTableColBean.class.getName(), TreeTableColGenerator.class.getName());

        if(getTagBean()!=null && getTagBean() instanceof TreeTableColBean) {

            // Built anew for each column tag, so every column registered with the table is a
            // separate object even if the container reuses this handler.
            TreeTableColBean colBean = new TreeTableColBean();

            //copy 成员属性
            tool.copyProperties(this, colBean);

            // Nested end tags run first, so this is called for each column before the table's own
            // doEndTag.
            tableTag.setTreeTableColBean(colBean);
            return EVAL_PAGE;

        }

        return EVAL_PAGE;

    }

    public String getWidth() {
        return width;
    }
    public void setWidth(String width) {
        this.width = width;
    }
    public String getHeight() {
        return height;
    }
    public void setHeight(String height) {
        this.height = height;
    }
    public String getAlign() {
        return align;
    }
    public void setAlign(String align) {
        this.align = align;
    }
    public String getValign() {
        return valign;
    }
    public void setValign(String valign) {
        this.valign = valign;
    }
}
