/*
 * Describes one column of an export sheet. Style and header attributes come from the tag itself,
 * while nested ColumnOperateTag children append their operations to operateList during the body.
 * doStartTag resets that list so each column starts empty. doEndTag copies all attributes plus the
 * collected list into a ColumnBean and hands it to the enclosing SheetTag. If no SheetTag is found
 * above, the column is dropped.
 */
package com.solririx.taglibs.webcomps.excelexport;

import com.solririx.taglibs.base.BaseTag;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

/**
 * <xmp>
 *   Excel exporter 列标签，标签内有若干列操作<br>
 * 属性;<br>
 *  dataCol                 数据列索引，指定数据库取值/或者数据展示列data-cell id的值
 *  notDb                   标记列是否不是数据库列，默认false
 *  excelCol                excel列,属性值为excel列号，从0开始，可选
 *  gridWidth               单元格的宽度,可选
 *  gridColor               单元格背景色，可选
 *  gridHeight              单元格的高度，可选
 *  font                    字体，可选
 *  fontSize                字体大小，可选
 *  fontColor               字体颜色，可选
 *  italic                  字体是否倾斜，可选
 *  blod                    字体是否加粗，可选
 *  align                   对齐方式，可选
 *  valign                  垂直对齐方式，可选
 *  wrap                    是否换行截断<br>
 *  headerGridColor                单元格背景色，可选
 *  headerFont                     字体，可选
 *  headerFontSize                 字体大小，可选
 *  headerFontColor                字体颜色，可选
 *  headerItalic                   字体是否倾斜，可选
 *  headerBlod                     字体是否加粗，可选
 *  headerAlign                    对齐方式，可选
 *  headerValign                   垂直对齐方式，可选
 *  sumCol                  是否要求总计本列；可选，默认不计算，数值类型可选<br>
 *  countCol                是否要求计数本列；可选，默认不计，所有类型可选<br>
 *  标签内可放置列操作标签，插入Excel列数据的style类或者数据替换操作类，
 * </xmp>
 */
public class ColumnTag extends BaseTag {
    
    public int doStartTag() throws JspException {
        filtProperyNameVar();
        // A fresh list for each start tag keeps operations from an earlier use of this tag
        // instance out of this column; the child tags fill it before doEndTag reads it.
        operateList=new ArrayList<ColumnOperateBean>();
        return Tag.EVAL_BODY_INCLUDE;
    }
    
    /**
     * Runs after every nested operation tag has finished its own doEndTag, so the operation list
     * is complete when it is passed on.
     */
    public int doEndTag() throws JspException {
        Tag parentTag=this.getParent();
        SheetTag sheetTag=null;
        if(parentTag !=null && parentTag instanceof SheetTag){
            sheetTag=(SheetTag)parentTag;
        }else{
            // When the direct parent is not a SheetTag, the search continues through the
            // ancestors, starting at the parent.
            parentTag=this.findAncestorWithClass(this.getParent(), SheetTag.class);
            if(parentTag !=null ){
                sheetTag=(SheetTag)parentTag;
            }
        }
        // Without an enclosing sheet the column bean is never built, and the page continues.
        if(sheetTag==null){
            return Tag.EVAL_PAGE;
        }
        
        ColumnBean columnBean=new ColumnBean();
        tool.copyProperties(this, columnBean);
        // The list is set explicitly after copyProperties, so the bean gets the operations this
        // tag collected during its body.
        columnBean.setOperateList(this.getOperateList());
        sheetTag.addColumnBean(columnBean);
        
        return Tag.EVAL_PAGE;
    }
    
    /**
     * True marks a column whose dataCol is not a table column; the data loader leaves such columns
     * out of the SELECT it builds from the sheet's table.
     */
    private boolean notDb;
    
    /**
     * 列标签特有属性<br>
     * @return<br>
     */
    public boolean isNotDb() {
        return notDb;
    }

    public void setNotDb(boolean notDb) {
        this.notDb = notDb;
    }

    /**
     * 样式列<br>
     */
    private String excelCol="";

    /**
     * Data cells default to width 12 and height 540 when the tag omits these attributes.
     */
    private int gridWidth=12;

    private int gridHeight=540;

    private String gridColor="";

    /**
     * Empty strings stand for an unset font and colour, so the reader of the bean can tell them
     * apart from a chosen value.
     */
    private String font="";

    /**
     * Data cells default to font size 10, while header cells default to 12.
     */
    private int fontSize=10;

    private String fontColor="";

    private boolean italic=false;

    private boolean blod=false;

    private boolean wrap=false;

    /**
     * Horizontal and vertical alignment both default to the string left.
     */
    private String align="left";

    private String valign="left";

    /**
     * 标题列<br>
     */
    private String headerGridColor="";
    
    private String headerFont="";
    
    /**
     * Header font size defaults to 12, against 10 for data cells.
     */
    private int headerFontSize=12;
    
    private String headerFontColor="";
    
    private boolean headerItalic=false;
    
    private boolean headerBlod=false;
    
    private String headerAlign="left";
    
    private String headerValign="left";

    /**
     * 其他属性<br>
     */
    private int order;

    /**
     * 是否要求总计本列；可选，默认不计算，数值类型可选<br>
     */
    private boolean sumCol;
    
    /**
     * 是否要求计数本列；可选，默认不计，所有类型可选<br>
     */
    private boolean countCol;

    public boolean isSumCol() {
        return sumCol;
    }

    public void setSumCol(boolean sumCol) {
        this.sumCol = sumCol;
    }
    
    public boolean isCountCol() {
        return countCol;
    }

    public void setCountCol(boolean countCol) {
        this.countCol = countCol;
    }

    /**
     * 算子列<br>
     */
    private List<ColumnOperateBean> operateList=null;

    /**
     * Names the field or displayed cell id to read; for columns not marked notDb, it is written
     * unchanged into the SELECT list built from the sheet's table.
     */
    private String dataCol;

    public String getDataCol() {
        return dataCol;
    }

    public void setDataCol(String dataCol) {
        this.dataCol = dataCol;
    }

    public String getExcelCol() {
        return excelCol;
    }

    public void setExcelCol(String excelCol) {
        this.excelCol = excelCol;
    }

    public int getGridWidth() {
        return gridWidth;
    }

    public void setGridWidth(int gridWidth) {
        this.gridWidth = gridWidth;
    }

    public int getGridHeight() {
        return gridHeight;
    }

    public void setGridHeight(int gridHeight) {
        this.gridHeight = gridHeight;
    }

    public String getGridColor() {
        return gridColor;
    }

    public void setGridColor(String gridColor) {
        this.gridColor = gridColor;
    }

    public String getHeaderGridColor() {
        return headerGridColor;
    }

    public void setHeaderGridColor(String headerGridColor) {
        this.headerGridColor = headerGridColor;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }


    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }


    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }


    public boolean isBlod() {
        return blod;
    }

    public void setBlod(boolean blod) {
        this.blod = blod;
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

    public String getHeaderFont() {
        return headerFont;
    }

    public void setHeaderFont(String headerFont) {
        this.headerFont = headerFont;
    }

    public int getHeaderFontSize() {
        return headerFontSize;
    }

    public void setHeaderFontSize(int headerFontSize) {
        this.headerFontSize = headerFontSize;
    }

    public String getHeaderFontColor() {
        return headerFontColor;
    }

    public void setHeaderFontColor(String headerFontColor) {
        this.headerFontColor = headerFontColor;
    }

    public boolean isHeaderItalic() {
        return headerItalic;
    }

    public void setHeaderItalic(boolean headerItalic) {
        this.headerItalic = headerItalic;
    }

    public boolean isHeaderBlod() {
        return headerBlod;
    }

    public void setHeaderBlod(boolean headerBlod) {
        this.headerBlod = headerBlod;
    }

    public String getHeaderAlign() {
        return headerAlign;
    }

    public void setHeaderAlign(String headerAlign) {
        this.headerAlign = headerAlign;
    }

    public String getHeaderValign() {
        return headerValign;
    }

    public void setHeaderValign(String headerValign) {
        this.headerValign = headerValign;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Holds null until doStartTag or setOperateList has run.
     */
    public List<ColumnOperateBean> getOperateList() {
        return operateList;
    }

    public void setOperateList(List<ColumnOperateBean> operateList) {
        this.operateList = operateList;
    }
    
    /**
     * Called by nested ColumnOperateTag instances from their doEndTag. A null bean is ignored, and
     * the list is created here if it is still null, so an operation is never lost to a missing
     * list.
     */
    public void addOperateBean(ColumnOperateBean operateBean){
        if(operateBean==null){
            return;
        }
        operateList=operateList==null?new ArrayList<ColumnOperateBean>():operateList;
        operateList.add(operateBean);
    }

    public boolean isWrap() {
        return wrap;
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }
}
