/*
 * Records one operation on an export column, either a data replacement or a style change. When the
 * tag ends, its attributes are copied into a new ColumnOperateBean, and that bean is appended to
 * the operation list of the nearest enclosing ColumnTag. The direct parent is checked first, then
 * the ancestors, so other tags may sit between the two. Outside any ColumnTag the tag produces
 * nothing.
 */
package com.solririx.taglibs.webcomps.excelexport;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

/**
 * <xmp>
 * 列操作标签，用来，对当前行数据进行某项操作；<br>
 * 属性;<br>
 *  type                    操作类型，取值：替换数据，替换样式，默认，替换replace,替换replaceStyle  可选<br>
 *  find                    数据列查找条件，可选，如果设置，必须满足才替换，否则不替换<br>
 *  replace                 数据列替换文本，type值为replace时必须<br>
 *  order                   当前操作顺序，顺序排列 可选<br>
 *  tragetCol               要存入的excel列，属性值为excel列号，从0开始，如果出现跳列，则调到指定列，如果小与当前列，则插入相应列，否则依次设置<br>
 *  sourceCol               要取值的dataCol列，属性值为列数据dataCol对应的字段名称或者数据展示列data-cell id的值（已添加ecxel-exprter-class的dom节点id），<br>
 *                          否则存入空值，兼容pages程序的的list页面，一般用工具栏状态替换，日期格式化等<br>
 *  repaceClass             替换或者替换样式的实现类，(替换不需要实现操作类型是replaceStyle的api),<br>
 *                          该类可以实现ExcelColumnStyleApi或ExcelDataReplaceApi接口,<br>
 *                          支持用$id$替换dataCol,sourceCol对应的字段值或者列表数据行展示字段（popup或select，dbselect，radio，checkbox配置数据），<br>
 *                          也可使用%,如果操作类是$id$将被替换成列表展示字段值，其他框架也可以用#,$,[]变量，引用方式：sourceColVar,fileds.field,row.field<br>
 *                          标签属性值也用这几种格式，其中sourceColVar对应dataCol指定的列数据，其他为列表行数据<br>
 * </xmp>
 */
public class ColumnOperateTag extends BaseTag {
    
    /**
     * Only the attribute variables are filtered here; the bean is built in doEndTag, after the
     * body has been evaluated.
     */
    public int doStartTag() throws JspException {
        filtProperyNameVar();
        return Tag.EVAL_BODY_INCLUDE;
    }
    
    public int doEndTag() throws JspException {
        Tag parentTag=this.getParent();
        ColumnTag columnTag=null;
        if(parentTag !=null && parentTag instanceof ColumnTag){
            columnTag=(ColumnTag)parentTag;
        }else{
            // findAncestorWithClass starts from the parent, so this finds a ColumnTag further up
            // when a wrapping tag sits between this tag and the column.
            parentTag=this.findAncestorWithClass(this.getParent(), ColumnTag.class);
            if(parentTag !=null ){
                columnTag=(ColumnTag)parentTag;
            }
        }
        // No enclosing column means the operation is silently dropped and the page goes on.
        if(columnTag==null){
            return Tag.EVAL_PAGE;
        }
        
        ColumnOperateBean operateBean=new ColumnOperateBean();
        // Each end tag copies into a new bean, so every operation added to the column is its own
        // object and not the tag instance itself.
        tool.copyProperties(this, operateBean);
        columnTag.addOperateBean(operateBean);
        
        return Tag.EVAL_PAGE;
    }
    
    private String type;
    
    private String find;
    
    private String replace;
    
    private String repaceClass;

    /**
     * order is a primitive int, so when the attribute is absent it stays 0.
     */
    private int order;
    
    private String tragetCol;

    private String sourceCol;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFind() {
        return find;
    }

    public void setFind(String find) {
        this.find = find;
    }

    public String getReplace() {
        return replace;
    }

    public void setReplace(String replace) {
        this.replace = replace;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getTragetCol() {
        return tragetCol;
    }

    public void setTragetCol(String tragetCol) {
        this.tragetCol = tragetCol;
    }

    public String getSourceCol() {
        return sourceCol;
    }

    public void setSourceCol(String sourceCol) {
        this.sourceCol = sourceCol;
    }

    public String getRepaceClass() {
        return repaceClass;
    }

    public void setRepaceClass(String repaceClass) {
        this.repaceClass = repaceClass;
    }
}
