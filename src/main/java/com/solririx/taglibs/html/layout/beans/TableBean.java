/*
 * Holds table attributes as text plus two data fields, a raw List and an Object. No method here
 * reads or changes them beyond the accessors.
 */
package com.solririx.taglibs.html.layout.beans;

import com.solririx.taglibs.html.BaseHtmlBean;
import java.util.List;

/**
 * table标签的属性
 */
public class TableBean extends BaseHtmlBean {

	private String background;
	private String bgColor;
	private String borderColor;
	private String cellPadding;
	private String cellSpacing;
	private String disabled;
	/**
	 * list is a text value, while listData holds an actual List; the two are set independently.
	 */
	private String list;
	/**
	 * isHead is text; with the getter getIsHead, the introspected property is isHead.
	 */
	private String isHead;
	/**
	 * A raw List, so element types are not checked, and the setter stores the caller's list
	 * without copying it.
	 */
	private List listData;
	/**
	 * Any object can be stored here; its type is not checked.
	 */
	private Object beanData;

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

	public String getCellPadding() {
		return cellPadding;
	}

	public void setCellPadding(String cellPadding) {
		this.cellPadding = cellPadding;
	}

	public String getCellSpacing() {
		return cellSpacing;
	}

	public void setCellSpacing(String cellSpacing) {
		this.cellSpacing = cellSpacing;
	}

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}

	public String getIsHead() {
		return isHead;
	}

	public void setIsHead(String isHead) {
		this.isHead = isHead;
	}

	public List getListData() {
		return listData;
	}

	public void setListData(List listData) {
		this.listData = listData;
	}

	public Object getBeanData() {
		return beanData;
	}

	public void setBeanData(Object beanData) {
		this.beanData = beanData;
	}

}
