/*
 * Adds thirty common HTML attributes to BaseBean: layout and accessibility values plus
 * event-handler strings. All are stored as plain text with getters and setters and no other logic.
 * The property names match BaseHtmlTag's fields one for one.
 */
package com.solririx.taglibs.html;

import com.solririx.taglibs.base.BaseBean;

/**
 * HTML标签公共属性的bean
 */
public class BaseHtmlBean extends BaseBean {
	/**
	 * Each Serializable class carries its own version id; this one covers the thirty fields below.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Kept as text, so a size such as "100%" or "80px" is passed through without parsing.
	 */
	private String width;
	private String height;
	private String align;
	private String valign;
	/**
	 * Values such as "1px solid" are stored whole; nothing splits them into parts.
	 */
	private String margin;
	private String padding;
	private String border;
	private String lang;
	private String dir;
	/**
	 * tabindex is also text; a value like "3" is never converted to a number here.
	 */
	private String tabindex;
	private String accesskey;
	/**
	 * Each handler field holds its text exactly as set and stays null until its setter runs.
	 */
	private String onload;
	private String onunload;
	private String onsubmit;
	private String onreset;
	private String onchange;
	private String onabort;
	private String onselect;
	private String onfocus;
	private String onblur;
	private String onkeydown;
	private String onkeypress;
	private String onkeyup;
	private String onclick;
	private String ondblclick;
	private String onmousedown;
	private String onmouseup;
	private String onmousemove;
	private String onmouseover;
	private String onmouseout;

	/**
	 * Getters return null for any attribute never set, since no defaults are assigned.
	 */
	public String getWidth() {
		return width;
	}

	/**
	 * Setters store the value without trimming, so " 10 " keeps its spaces; BaseBean.isNull is the
	 * blank check.
	 */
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

	public String getMargin() {
		return margin;
	}

	public void setMargin(String margin) {
		this.margin = margin;
	}

	public String getPadding() {
		return padding;
	}

	public void setPadding(String padding) {
		this.padding = padding;
	}

	public String getBorder() {
		return border;
	}

	public void setBorder(String border) {
		this.border = border;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public String getTabindex() {
		return tabindex;
	}

	public void setTabindex(String tabindex) {
		this.tabindex = tabindex;
	}

	public String getAccesskey() {
		return accesskey;
	}

	public void setAccesskey(String accesskey) {
		this.accesskey = accesskey;
	}

	public String getOnload() {
		return onload;
	}

	public void setOnload(String onload) {
		this.onload = onload;
	}

	public String getOnunload() {
		return onunload;
	}

	public void setOnunload(String onunload) {
		this.onunload = onunload;
	}

	public String getOnsubmit() {
		return onsubmit;
	}

	public void setOnsubmit(String onsubmit) {
		this.onsubmit = onsubmit;
	}

	public String getOnreset() {
		return onreset;
	}

	public void setOnreset(String onreset) {
		this.onreset = onreset;
	}

	public String getOnchange() {
		return onchange;
	}

	public void setOnchange(String onchange) {
		this.onchange = onchange;
	}

	public String getOnabort() {
		return onabort;
	}

	public void setOnabort(String onabort) {
		this.onabort = onabort;
	}

	public String getOnselect() {
		return onselect;
	}

	public void setOnselect(String onselect) {
		this.onselect = onselect;
	}

	public String getOnfocus() {
		return onfocus;
	}

	public void setOnfocus(String onfocus) {
		this.onfocus = onfocus;
	}

	public String getOnblur() {
		return onblur;
	}

	public void setOnblur(String onblur) {
		this.onblur = onblur;
	}

	public String getOnkeydown() {
		return onkeydown;
	}

	public void setOnkeydown(String onkeydown) {
		this.onkeydown = onkeydown;
	}

	public String getOnkeypress() {
		return onkeypress;
	}

	public void setOnkeypress(String onkeypress) {
		this.onkeypress = onkeypress;
	}

	public String getOnkeyup() {
		return onkeyup;
	}

	public void setOnkeyup(String onkeyup) {
		this.onkeyup = onkeyup;
	}

	public String getOnclick() {
		return onclick;
	}

	public void setOnclick(String onclick) {
		this.onclick = onclick;
	}

	public String getOndblclick() {
		return ondblclick;
	}

	public void setOndblclick(String ondblclick) {
		this.ondblclick = ondblclick;
	}

	public String getOnmousedown() {
		return onmousedown;
	}

	public void setOnmousedown(String onmousedown) {
		this.onmousedown = onmousedown;
	}

	public String getOnmouseup() {
		return onmouseup;
	}

	public void setOnmouseup(String onmouseup) {
		this.onmouseup = onmouseup;
	}

	public String getOnmousemove() {
		return onmousemove;
	}

	public void setOnmousemove(String onmousemove) {
		this.onmousemove = onmousemove;
	}

	public String getOnmouseover() {
		return onmouseover;
	}

	public void setOnmouseover(String onmouseover) {
		this.onmouseover = onmouseover;
	}

	public String getOnmouseout() {
		return onmouseout;
	}

	public void setOnmouseout(String onmouseout) {
		this.onmouseout = onmouseout;
	}
}
