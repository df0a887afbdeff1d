/*
 * Holds the display settings of a tree table: row and header styling, overall size, and the
 * ordered list of column beans. Each string getter treats a null or whitespace-only value as unset
 * and substitutes a fixed default, so these getters never return null. getColProps turns the
 * column list into an array of bound property names. TreeTag.getTreeNodeList uses that array to
 * copy extra per-column values onto each tree node.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形表格属性实体Bean
 * <p>
 * 用于树形表格属性设置等
 * </p>
 * 
 */
public class TreeTableBean extends BaseBean {

	/**
	 * 数行高度
	 */
	private String rowHeight;

	public String getRowHeight() {
		// The blank test trims, but a non-blank value comes back untrimmed. Null or "  " gives
		// "12px", while " 20px " is returned with its spaces.
		return (rowHeight == null || "".equals(rowHeight.trim())) ? "12px"
				: rowHeight;
	}

	public void setRowHeight(String rowHeight) {
		this.rowHeight = rowHeight;
	}

	/**
	 * 树行的样式
	 */
	private String rowStyle;

	public String getRowStyle() {
		return (rowStyle == null || "".equals(rowStyle.trim())) ? ""
				: rowStyle;
	}

	public void setRowStyle(String rowStyle) {
		this.rowStyle = rowStyle;
	}

	/**
	 * 树行的样式定义
	 */
	private String rowClass;

	public String getRowClass() {
		return (rowClass == null || "".equals(rowClass.trim())) ? ""
				: rowClass;
	}

	public void setRowClass(String rowClass) {
		this.rowClass = rowClass;
	}

	/**
	 * 树表的高度
	 */
	private String height;

	public String getHeight() {
		return (height == null || "".equals(height.trim())) ? "auto" : height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	/**
	 * 树表的宽度
	 */
	private String width;

	public String getWidth() {
		return (width == null || "".equals(width.trim())) ? "100%" : width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * 树表头部的样式（style属性）
	 */
	private String headerStyle;

	public String getHeaderStyle() {
		return (headerStyle == null || "".equals(headerStyle.trim())) ? ""
				: headerStyle;
	}

	public void setHeaderStyle(String headerStyle) {
		this.headerStyle = headerStyle;
	}

	/**
	 * 树表的头部的样式定义
	 */
	private String headerClass;

	public String getHeaderClass() {
		return (headerClass == null || "".equals(headerClass.trim())) ? ""
				: headerClass;
	}

	public void setHeaderClass(String headerClass) {
		this.headerClass = headerClass;
	}

	/**
	 * 树表头部的水平对齐方式
	 */
	private String headerAlign;

	public String getHeaderAlign() {
		return (headerAlign == null || "".equals(headerAlign.trim())) ? "center"
				: headerAlign;
	}

	public void setHeaderAlign(String headerAlign) {
		this.headerAlign = headerAlign;
	}

	/**
	 * 树表头部的垂直对齐方式
	 */
	private String headerValign;

	public String getHeaderValign() {
		return (headerValign == null || "".equals(headerValign.trim())) ? "middle"
				: headerValign;
	}

	public void setHeaderValign(String headerValign) {
		this.headerValign = headerValign;
	}

	/**
	 * 树表的列结构实体列表
	 */
	private List<TreeTableColBean> colBeanList = new ArrayList<TreeTableColBean>();

	/**
	 * Starts as an empty list, but setColBeanList accepts null, and getColProps handles that case.
	 */
	public List<TreeTableColBean> getColBeanList() {
		return colBeanList;
	}

	public void setColBeanList(List<TreeTableColBean> colBeanList) {
		this.colBeanList = colBeanList;
	}

	/**
	 * 主方法，用于调试程序
	 * 
	 * @param args
	 */
	public static void main(String args[]) {

	}

	/**
	 * 获取列属性值
	 * 
	 * @return
	 */
	public String[] getColProps() {

		List<TreeTableColBean> colBeanList = getColBeanList();

		// Returns null rather than an empty array, both when the list is null and when it has no
		// columns, so callers must check for null.
		if (colBeanList == null) {
			return null;
		}
		int size = colBeanList.size();
		if (size == 0) {
			return null;
		} else {
			// Entries keep column order, and a column with no property yields a null entry. For
			// columns bound to "tree" and "dept" the result is {"tree", "dept"}.
			String[] props = new String[size];

			for (int i = 0; i < size; i++) {
				props[i] = colBeanList.get(i).getProperty();
				System.out.println("props[i]==" + props[i]);
			}
			return props;
		}

	}

}
