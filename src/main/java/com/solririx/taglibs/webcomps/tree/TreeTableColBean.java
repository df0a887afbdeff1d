/*
 * Describes one tree-table column: its header title, the source-object property it displays, and
 * its size and alignment. Every getter except getProperty replaces a null or whitespace-only value
 * with a default and returns set values untrimmed.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseBean;

/**
 * 树形表格的列实体Bean
 * <p>
 * 用于设置树表的列属性等
 * </p>
 * 
 */
public class TreeTableColBean extends BaseBean {

	/**
	 * 树形表格列头内容
	 */
	private String title;

	public String getTitle() {
		// An unset title returns the literal "未指定".
		return (title == null || "".equals(title.trim())) ? "未指定" : title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 树形表格的列属性绑定的实体属性名称
	 */
	private String property;

	public String getProperty() {
		// Unlike the other getters, this one has no default and may return null.
		// TreeTableBean.getColProps copies it as is into its array.
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	/**
	 * 树形表格中列的宽度
	 */
	private String width;

	public String getWidth() {
		return (width == null || "".equals(width.trim())) ? "auto" : width;
	}

	public void setWidth(String width) {
		this.width = width;
	}
	
	/**
	 * 树形表格中列的高度
	 */
	private String height;

	public String getHeight() {
		return (height == null || "".equals(height.trim())) ? "auto" : height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	/**
	 * 树形表格中列中值的水平对齐方式
	 */
	private String align;

	public String getAlign() {
		// Cell values default to left alignment, while TreeTableBean defaults the header to
		// center.
		return (align == null || "".equals(align.trim())) ? "left" : align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	/**
	 * 树形表格列中列的垂直对齐方式
	 */
	private String valign;

	public String getValign() {
		return (valign == null || "".equals(valign.trim())) ? "middle"
				: valign;
	}

	public void setValign(String valign) {
		this.valign = valign;
	}

	/**
	 * 主方法，用于调试程序
	 * 
	 * @param args
	 */
	public static void main(String args[]) {

	}

}
