/*
 * Serializable holder for the verification-code image settings, all kept as strings, including
 * numbers and true/false flags. VCodeGenerator reads the id, servlet, width, height, reflush and
 * tip fields to build the image markup. VCodeTag stores the tag bean in the HTTP session under
 * __VCodeBean. Flags such as reflush and isTip count as on only when the generator finds them
 * equal to true ignoring case.
 */
package com.solririx.taglibs.webcomps.vcode;

import com.solririx.taglibs.base.BaseBean;

import java.io.Serializable;

/**
 * valid code bean
 */
public class VCodeBean extends BaseBean implements Serializable {
	
	/**
	 * A fixed id keeps serialized instances readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = -4230584436106829446L;
	
	/*valid code servlet*/
	private String servlet;
	/*valid code value name*/
	private String codeName;
	/*valid code value store scope name[session|request]*/
	private String scope;
	/*valid code length*/
	private String length;
	/*content values,[digit|letter|digitLetter]*/
	private String vcstyle;
	/*if the valid code image can be click to reflush image*/
    private String reflush;
    
    /*if can't see it display a tip*/
    private String isTip;/*[true|false]*/
    /**
     * Tip link text; when blank, the generator uses its localized cannot-see label instead.
     */
    private String tip;
    /**
     * Inline style of the tip link; when blank, the generator uses cursor:hand; instead.
     */
    private String tipStyle;
	
    /*background of valid code image*/
    private String isBg;/* true | false*/
    private String bgcolor;
    /* a rectangle border*/
    private String isBorder;/*true | false*/
    private String borderColor;
    /*font*/
    private String fontSize;
    private String fontColor;
    private String font;
    private String fontStyle;
    /*disturb lines*/
    private String isDisturb;
    private String disturbCount;
    private String disturbColor;
    private String disturbStyle;
    
    /**
     * Height and width are passed to the builder's height and width calls on the img tag.
     */
    private String height;
    private String width;
	/**
	 * Appended to the base path as the img src, and again in the reload script, which adds a
	 * counter parameter.
	 */
	public String getServlet() {
		return servlet;
	}
	public void setServlet(String servlet) {
		this.servlet = servlet;
	}
	public String getCodeName() {
		return codeName;
	}
	public void setCodeName(String codeName) {
		this.codeName = codeName;
	}
	public String getScope() {
		return scope;
	}
	public void setScope(String scope) {
		this.scope = scope;
	}
	public String getLength() {
		return length;
	}
	public void setLength(String length) {
		this.length = length;
	}
	public String getVcstyle() {
		return vcstyle;
	}
	public void setVcstyle(String vcstyle) {
		this.vcstyle = vcstyle;
	}
	/**
	 * The image gets a click-to-reload handler only when this equals true ignoring case.
	 */
	public String getReflush() {
		return reflush;
	}
	public void setReflush(String reflush) {
		this.reflush = reflush;
	}
	/**
	 * A tip link is written only when this equals true ignoring case.
	 */
	public String getIsTip() {
		return isTip;
	}
	public void setIsTip(String isTip) {
		this.isTip = isTip;
	}
	public String getTip() {
		return tip;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	public String getTipStyle() {
		return tipStyle;
	}
	public void setTipStyle(String tipStyle) {
		this.tipStyle = tipStyle;
	}
	public String getIsBg() {
		return isBg;
	}
	public void setIsBg(String isBg) {
		this.isBg = isBg;
	}
	public String getBgcolor() {
		return bgcolor;
	}
	public void setBgcolor(String bgcolor) {
		this.bgcolor = bgcolor;
	}
	public String getIsBorder() {
		return isBorder;
	}
	public void setIsBorder(String isBorder) {
		this.isBorder = isBorder;
	}
	public String getBorderColor() {
		return borderColor;
	}
	public void setBorderColor(String borderColor) {
		this.borderColor = borderColor;
	}
	public String getFontSize() {
		return fontSize;
	}
	public void setFontSize(String fontSize) {
		this.fontSize = fontSize;
	}
	public String getFontColor() {
		return fontColor;
	}
	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}
	public String getFont() {
		return font;
	}
	public void setFont(String font) {
		this.font = font;
	}
	public String getFontStyle() {
		return fontStyle;
	}
	public void setFontStyle(String fontStyle) {
		this.fontStyle = fontStyle;
	}
	public String getIsDisturb() {
		return isDisturb;
	}
	public void setIsDisturb(String isDisturb) {
		this.isDisturb = isDisturb;
	}
	public String getDisturbCount() {
		return disturbCount;
	}
	public void setDisturbCount(String disturbCount) {
		this.disturbCount = disturbCount;
	}
	public String getDisturbColor() {
		return disturbColor;
	}
	public void setDisturbColor(String disturbColor) {
		this.disturbColor = disturbColor;
	}
	public String getDisturbStyle() {
		return disturbStyle;
	}
	public void setDisturbStyle(String disturbStyle) {
		this.disturbStyle = disturbStyle;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getWidth() {
		return width;
	}
	public void setWidth(String width) {
		this.width = width;
	}
}
