/*
 * JSP tag nested inside a TreeTag that turns its attributes and its collected column beans into a
 * TreeTableBean and hands that bean to the enclosing tree. Columns accumulate through
 * setTreeTableColBean while the body is processed. At the end tag it looks for a TreeTag, first as
 * the direct parent and then as any ancestor. Because TreeTag includes its body, this end tag runs
 * before TreeTag.doEndTag, which then reads the bean in getTreeNodeList.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseTag;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

/**
 * 组织结构图（树形表格的）标签控件
 * <p>
 * 用于在页面中创建树形表格的控件等。树形表格是基于树形的表格，有树的属性且可以在列中显示表格等。
 * </p>
 * 
 */
public class TreeTableTag extends BaseTag {

	/**
	 * 树表的行高
	 */
	private String rowHeight;

	public String getRowHeight() {
		return rowHeight;
	}

	public void setRowHeight(String rowHeight) {
		this.rowHeight = rowHeight;
	}

	/**
	 * 树表的行样式
	 */
	private String rowStyle;

	public String getRowStyle() {
		return rowStyle;
	}

	public void setRowStyle(String rowStyle) {
		this.rowStyle = rowStyle;
	}

	/**
	 * 树表的样式定义
	 */
	private String rowClass;

	public String getRowClass() {
		return rowClass;
	}

	public void setRowClass(String rowClass) {
		this.rowClass = rowClass;
	}

	/**
	 * 树表的表体高度
	 */
	private String height;

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	/**
	 * 树表的表体宽度
	 */
	private String width;

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * 树形表格的列结构Bean列表
	 */
	private List<TreeTableColBean> colBeanList = new ArrayList<TreeTableColBean>();

	public List<TreeTableColBean> getColBeanList() {
		return colBeanList;
	}

	public void setColBeanList(List<TreeTableColBean> colBeanList) {
		this.colBeanList = colBeanList;
	}

	/**
	 * 设置列属性
	 * 
	 * @param colBean
	 */
	public void setTreeTableColBean(TreeTableColBean colBean) {

		// Appends without checking for duplicates, and insertion order becomes the column order in
		// getColProps.
		colBeanList.add(colBean);
	}

	/**
	 * 树表的头部样式
	 */
	private String headerStyle;

	public String getHeaderStyle() {
		return headerStyle;
	}

	public void setHeaderStyle(String headerStyle) {
		this.headerStyle = headerStyle;
	}

	/**
	 * 树表的头部样式定义
	 */
	private String headerClass;

	public String getHeaderClass() {
		return headerClass;
	}

	public void setHeaderClass(String headerClass) {
		this.headerClass = headerClass;
	}

	/**
	 * 树表的头部对齐方式
	 */
	private String headerAlign;

	public String getHeaderAlign() {
		return headerAlign;
	}

	public void setHeaderAlign(String headerAlign) {
		this.headerAlign = headerAlign;
	}

	/**
	 * 树表的头部垂直方式
	 */
	private String headerValign;

	public String getHeaderValign() {
		return headerValign;
	}

	public void setHeaderValign(String headerValign) {
		this.headerValign = headerValign;
	}

	/**
	 * 标签开始标记处理方法，在此作用是初始化一些变量
	 */
	public int doStartTag() throws JspException {

		filtProperyNameVar();
		// The body is buffered rather than written straight to the page.
		return EVAL_BODY_BUFFERED;
	}

	/**
	 * 标签结束标记处理方法，在此完成复杂业务逻辑处理
	 */
	public int doEndTag() throws JspException {
		Tag parent = this.getParent();
		TreeTag parentTag = null;
		if (parent != null && parent instanceof TreeTag) {
			parentTag = (TreeTag) parent;

		} else {
			// Fallback for when other tags sit between this one and the tree.
			Tag targetTag = this.findAncestorWithClass(this.getParent(),
					TreeTag.class);
			if (targetTag != null) {
				parentTag = (TreeTag) targetTag;
			}
		}
		if (parentTag == null) {
			// With no enclosing tree the columns are dropped and nothing is registered. The list
			// is still reset so a reused handler starts empty.
			colBeanList = new ArrayList<TreeTableColBean>();
			return EVAL_PAGE;
		}
		init(TreeTableBean.class.getName(),
				TreeTableGenerator.class.getName());
		if (getTagBean() != null && getTagBean() instanceof TreeTableBean) {
			// A fresh bean is made on each end tag, so the tree keeps its own instance.
			TreeTableBean tbb = new TreeTableBean();
			tool.copyProperties(this, tbb);
			tbb.setColBeanList(getColBeanList());
			parentTag.setTreeTableBean(tbb);
		}
		// The field gets a new list instead of being cleared, because the old list was just handed
		// to the bean by reference and must stay intact for the tree's end tag.
		colBeanList = new ArrayList<TreeTableColBean>();
		return EVAL_PAGE;
	}

	/**
	 * 主方法，用于调试程序
	 * 
	 * @param args
	 */
	public static void main(String args[]) {

	}

}
