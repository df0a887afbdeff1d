/*
 * Holds the attribute values of a table cell tag as plain mutable properties, each read and
 * written only through its own getter and setter with no checking or conversion. Most values are
 * kept as the strings given, including number-like ones (colspan, rowspan, rowNum, index) and
 * flag-like ones (nowrap, isHead, unselectable), so any parsing happens wherever they are read.
 * rowData is the one field of type Object. The header style fields sit beside the cell's own
 * colour, background and border fields, so one bean carries both the cell and the header styling.
 */
package com.solririx.taglibs.html.layout.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

/**
 * td标签的属性
 */
public class TdBean extends BaseHtmlBean {

	private String bgColor;
	private String background;
	private String borderColor;
	/**
	 * Stored as text, so nothing here checks that it is a positive number; an unset value stays
	 * null.
	 */
	private String colspan;
	private String rowspan;
	/**
	 * A flag kept as a string rather than a boolean, so null, "true" and any other text all pass
	 * through unchanged.
	 */
	private String nowrap;
	private String label;
	/**
	 * Unlike TrBean's boolean header, this is a string and is null until set.
	 */
	private String isHead;
	private String unselectable;
	/**
	 * Any row object may be stored; the setter keeps the reference it is given.
	 */
	private Object rowData;
	/**
	 * Kept as text alongside index; neither is parsed or range-checked here.
	 */
	private String rowNum;
	private String index;
	/**
	 * Paired with headerStyleClass; both stay null until set.
	 */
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

	public String getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(String borderColor) {
		this.borderColor = borderColor;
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

	public String getLabel() {
		return label;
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

	public String getUnselectable() {
		return unselectable;
	}

	public void setUnselectable(String unselectable) {
		this.unselectable = unselectable;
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

}
