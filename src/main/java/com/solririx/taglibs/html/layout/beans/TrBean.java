/*
 * Holds the attribute values of a table row tag as plain getter and setter pairs, with the same
 * background, colour, border and header style fields as the cell bean. The header flag is a real
 * boolean here, so an unset row reads as not a header.
 */
package com.solririx.taglibs.html.layout.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

/**
 * tr标签的属性
 */
public class TrBean extends BaseHtmlBean {

	private String background;
	private String bgColor;
	private String borderColor;
	private String headerStyle;
	private String headerStyleClass;
	/**
	 * A primitive, so it starts false, whereas TdBean's isHead string starts null.
	 */
	private boolean header;

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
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

	public boolean isHeader() {
		return header;
	}

	public void setHeader(boolean header) {
		this.header = header;
	}

}
