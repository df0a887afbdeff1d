/*
 * Holds text and font styling attributes for a label element, all as strings that pass through
 * unchanged. The field comments list values expected for some CSS-like properties, but no setter
 * checks or maps them. Unset fields read back as null.
 */
package com.solririx.taglibs.html.formelements.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

public class LabelBean extends BaseHtmlBean {

    /**
     * Letter spacing and text indent are raw strings, so any unit is part of the value as given.
     */
    private String letterSpacing;
    private String textIndent;
    /**
     * 水平对齐像素
     */
    private String textAlign;
    /**
     * capitalize:首字母大写,uppercase:全部转换成大写lowercase:全部转换成小写
     */
    private String textTransform;
    /**
     * 链接加下划线:underline, 上划线：overline, 删除线：line-through, 闪烁：blink, 不装饰：none
     */
    private String textDecoration;
    /**
     * normal:正常,pre:保留空格,nowrap:文字不会换行,直到遇到br才换行
     */
    private String whiteSpace;
    /**
     * Text to display, stored as given with no escaping in this class.
     */
    private String label;
    private String fontFamily;
    private String fontSize;
    private String fontWeight;
    private String fontColor;
    /**
     * Vertical alignment, kept beside textAlign; like the other fields it has no default.
     */
    private String textValign;
    /**
     * rtl:从右到左输出
     */
    private String direction;

    public String getLabel() {
        return label;
    }

    public void setLabel( String label ) {
        this.label = label;
    }

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize( String fontSize ) {
        this.fontSize = fontSize;
    }

    public String getFontWeight() {
        return fontWeight;
    }

    public void setFontWeight( String fontWeight ) {
        this.fontWeight = fontWeight;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor( String fontColor ) {
        this.fontColor = fontColor;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily( String fontFamily ) {
        this.fontFamily = fontFamily;
    }

    public String getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing( String letterSpacing ) {
        this.letterSpacing = letterSpacing;
    }

    public String getTextIndent() {
        return textIndent;
    }

    public void setTextIndent( String textIndent ) {
        this.textIndent = textIndent;
    }

    public String getTextAlign() {
        return textAlign;
    }

    public void setTextAlign( String textAlign ) {
        this.textAlign = textAlign;
    }

    public String getTextTransform() {
        return textTransform;
    }

    public void setTextTransform( String textTransform ) {
        this.textTransform = textTransform;
    }

    public String getTextDecoration() {
        return textDecoration;
    }

    public void setTextDecoration( String textDecoration ) {
        this.textDecoration = textDecoration;
    }

    public String getWhiteSpace() {
        return whiteSpace;
    }

    public void setWhiteSpace( String whiteSpace ) {
        this.whiteSpace = whiteSpace;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection( String direction ) {
        this.direction = direction;
    }

    public String getTextValign() {
        return textValign;
    }

    public void setTextValign( String textValign ) {
        this.textValign = textValign;
    }
}
