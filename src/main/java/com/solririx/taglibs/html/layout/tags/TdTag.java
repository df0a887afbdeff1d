/*
 * Renders one table cell whose output depends on the current pass of the enclosing TableTag, found
 * as the parent or the nearest ancestor. In a header pass it prints a complete th holding the
 * label and header styles, and skips its body. In a dynamic table with no current row it prints
 * only its value. With a current row it opens the cell, prints the escaped row property or the tag
 * value, and includes the body. Without a table, or in a static table, it is a plain cell.
 * doEndTag closes the cell only where doStartTag opened one through the generator.
 */
package com.solririx.taglibs.html.layout.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.layout.beans.TdBean;
import com.solririx.taglibs.html.layout.generators.TdGenerator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import tools.tool;

/**
 * 对应的html语法 <td></td>
 *
 * 注解：
 * 1、header与body，动态数据的处理
 * 2、没有list的处理
 */
public class TdTag extends BaseHtmlTag {

    private String bgColor;
    private String background;
    private String borderColor;
    private String colspan;
    private String rowspan;
    private String nowrap;
    private String label; // 标签
    private String isHead; // 是否标题
    private String unselectable;
    /**
     * Current row element taken from TableTag.getBeanData in doStartTag; the property attribute is
     * read from it.
     */
    private Object rowData;
    private String rowNum;
    private String index;// 当前数据的索引

    // --------- 样式，只是标题时有用，数据时无用
    private String headerStyle;
    private String headerStyleClass;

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

    public String getColspan() {
        return colspan;
    }

    public void setColspan(String colspan) {
        this.colspan = colspan;
    }

    public String getRowspan() {
        return rowspan;
    }

    public void setRowspan(String rowspan) {
        this.rowspan = rowspan;
    }

    public String getNowrap() {
        return nowrap;
    }

    public void setNowrap(String nowrap) {
        this.nowrap = nowrap;
    }

    public String getUnselectable() {
        return unselectable;
    }

    public void setUnselectable(String unselectable) {
        this.unselectable = unselectable;
    }

    /**
     * A null or blank label becomes a fixed prefix followed by getIndex(). With index "3" the
     * header reads the prefix plus "3"; with no index, string concatenation appends "null".
     */
    public String getLabel() {
        return ((label == null || "".equals(label.trim())) ? "标题" + getIndex() : label);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIsHead() {
        return isHead;
    }

    public void setIsHead(String isHead) {
        this.isHead = isHead;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public Object getRowData() {
        return rowData;
    }

    public void setRowData(Object rowData) {
        this.rowData = rowData;
    }

    public String getRowNum() {
        return rowNum;
    }

    public void setRowNum(String rowNum) {
        this.rowNum = rowNum;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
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
     * filtProperyNameVar runs first, so the header styles, label and other attributes already hold
     * substituted values when the th is assembled or init is called.
     */
    public int doStartTag() throws JspException {
        this.filtProperyNameVar();
        // 获取TableTag信息
        Tag tag = this.getParent();
        TableTag tableTag = null;
        // A direct TableTag parent is used as it is. Otherwise the search climbs upward from the
        // parent, so a cell nested inside a TrTag still finds its table.
        if (tag != null && tag instanceof TableTag) {
            tableTag = (TableTag) tag;
        } else {
            tag = TagSupport.findAncestorWithClass(this.getParent(), TableTag.class);//向上查找TableTag标签
            if (tag != null) {
                tableTag = (TableTag) tag;
            }
        }
        // The header check comes before the dynamic check, so a static table with a header flag
        // also gets th cells on its header pass.
        if (tableTag != null && tableTag.isHead()) {
            // Overwrites any isHead value given on the tag; both branches set it, so it always
            // reflects the enclosing table's current pass.
            setIsHead("true");
            // The th is built by hand rather than through the generator. Each attribute is
            // appended only when it is non-blank: with only width "80" set, the result is <th
            // width="80"> followed by the label and </th>.
            StringBuffer buffer = new StringBuffer();
            buffer.append("<th");

            String style = getHeaderStyle();
            if (style != null && !"".equals(style.trim())) {
                buffer.append(" style=\"").append(style).append("\"");
            }
            style = getHeaderStyleClass();
            if (style != null && !"".equals(style.trim())) {
                buffer.append(" class=\"").append(style).append("\"");
            }
            style = getWidth();
            if (!isNull(style)) {
                buffer.append(" width=\"").append(style).append("\"");
            }
            style = getHeight();
            if (!isNull(style)) {
                buffer.append(" height=\"").append(style).append("\"");
            }
            style = getAlign();
            if (!isNull(style)) {
                buffer.append(" align=\"").append(style).append("\"");
            }
            style = getValign();
            if (!isNull(style)) {
                buffer.append(" valign=\"").append(style).append("\"");
            }
            buffer.append(">").append(getLabel()).append("</th>");
            print(buffer.toString());
            // The body is skipped and doEndTag writes nothing on a header pass, so the th printed
            // here is already complete.
            return TagSupport.SKIP_BODY;
        } else {
            setIsHead("false");
            // In a dynamic table the cell follows the current row, which TableTag sets once per
            // body pass and clears when iteration ends.
            if (tableTag != null && tableTag.isDynamic()) {
                // 步骤1：获取数据Bean
                Object rowData = tableTag.getBeanData();
                if (rowData == null) {
                    //若为null，说明没有循环数据，只是打印页面中的tag
                    print(getValue().toString());
                    return TagSupport.SKIP_BODY;
                }
                // Stores the row so the property lookup below reads the same element that TableTag
                // published for this pass.
                this.setRowData(rowData);
                // 步骤2：属性赋值
                this.init(TdBean.class.getName(), TdGenerator.class.getName());
                generateStartTag();
                // =============== 非表格标题（传统标签的处理） ========================
                // 步骤3：按属性取行数据的值
                if (getProperty() != null) {
                    // The named property is read from the row with tool.getBeanPropertyValue and
                    // HTML-escaped. A null result falls back to the tag's own value, which is
                    // printed without escaping.
                    Object value = tool.getBeanPropertyValue(this.getRowData(),
                            getProperty());
                    if (value != null) {
                        print(escapeHtml(value.toString()));
                    } else {
                        print(getValue().toString());
                    }
                }
                // The body is still included, so any body content follows the printed value inside
                // the cell.
                return TagSupport.EVAL_BODY_INCLUDE;
            } else {
                // No table was found, or the table has no resolved list: the tag is rendered as an
                // ordinary cell with its body.
                this.init(TdBean.class.getName(), TdGenerator.class.getName());
                generateStartTag();
            }
        }
        return TagSupport.EVAL_BODY_INCLUDE;
    }

    /**
     * Replaces the five HTML-special characters. Example: a<b & "c" becomes a&lt;b &amp;
     * &quot;c&quot;. The text must not be null; both callers pass toString() of a non-null object.
     */
    private static String escapeHtml(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Falls back to the buffered body text when the base value is null and body content exists,
     * and finally to an empty string. Callers can therefore call toString() without a null check.
     */
    @Override
    public Object getValue() {
        Object value = super.getValue();
        if (value == null && this.bodyContent != null) {
            value = this.getBodyContent().getString();
        }
        value = (value == null ? "" : value);
        return value;
    }

    /**
     * Finds the table the same way doStartTag does. The table's header flag is cleared only in
     * TableTag.doAfterBody, so this still sees the state of the pass that opened the cell.
     */
    public int doEndTag() throws JspException {
        // 获取TableTag信息
        Tag tag = this.getParent();
        TableTag tableTag = null;
        if (tag != null && tag instanceof TableTag) {
            tableTag = (TableTag) tag;
        } else {
            tag = TagSupport.findAncestorWithClass(this.getParent(), TableTag.class);//向上查找TableTag标签
            if (tag != null) {
                tableTag = (TableTag) tag;
            }
        }
        // No closing markup is written for a dynamic table without a current row, nor in a header
        // pass (static or dynamic), because the <th> was already closed in doStartTag.
        if (tableTag != null && (tableTag.isHead() || tableTag.isDynamic() && tableTag.getBeanData() == null)) {
            return TagSupport.EVAL_PAGE;
        }
        this.init(TdBean.class.getName(), TdGenerator.class.getName());
        generateEndTag();
        return TagSupport.EVAL_PAGE;
    }

    /**
     * Substitutes variables into the cell's own attributes after the base ones. isHead is
     * substituted too, although doStartTag later replaces it with the table's pass state. label is
     * read from the field, so a blank label stays blank here and gets its default only in
     * getLabel.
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
        tempVars = fillVars(colspan);
        this.setColspan(tempVars);
        tempVars = fillVars(index);
        this.setIndex(tempVars);
        tempVars = fillVars(isHead);
        this.setIsHead(tempVars);
        tempVars = fillVars(label);
        this.setLabel(tempVars);
        tempVars = fillVars(nowrap);
        this.setNowrap(tempVars);
        tempVars = fillVars(rowNum);
        this.setRowNum(tempVars);
        tempVars = fillVars(rowspan);
        this.setRowspan(tempVars);
        tempVars = fillVars(unselectable);
        this.setUnselectable(tempVars);
    }
}
