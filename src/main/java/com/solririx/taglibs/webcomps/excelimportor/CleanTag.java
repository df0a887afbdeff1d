/*
 * At its end tag, copies its table and order into a new CleanBean and hands it to the nearest
 * enclosing ExcelImportorTag through setCleanBean, trying the direct parent before
 * findAncestorWithClass.
 */
package com.solririx.taglibs.webcomps.excelimportor;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * 在导入开始时清除表中的数据
 */
public class CleanTag extends BaseTag {

    public int doStartTag() throws JspException {
		filtProperyNameVar();
		return Tag.EVAL_PAGE;
	}

	public int doEndTag() throws JspException {
		Tag parent = getParent();
		
		ExcelImportorTag tag = null;
		if (parent != null && parent instanceof ExcelImportorTag) {
			tag = (ExcelImportorTag)parent;
		} else {
			parent = findAncestorWithClass(getParent(), ExcelImportorTag.class);
			if (parent != null) {
				tag = (ExcelImportorTag)parent;
			}
		}
		// Outside any ExcelImportorTag no CleanBean is built.
		if (tag == null) {
			return Tag.EVAL_PAGE;
		}
		CleanBean cbean = new CleanBean();
		cbean.setTable(this.getTable());
		cbean.setOrder(this.getOrder());
		tag.setCleanBean(cbean);
		return Tag.EVAL_PAGE;
	}
	
	private String table;

	/**
	 * order is 0 when not set. table may stay null and is passed on as it is.
	 */
	private int order;

	/**  
	 * @return table  
	 */
	public String getTable() {
		return table;
	}

	/**
	 * @param table
	 */
	public void setTable(String table) {
		this.table = table;
	}
	/**  
	 * @return order  
	 */
	public int getOrder() {
		return order;
	}
	/**
	 * @param order
	 */
	public void setOrder(int order) {
		this.order = order;
	}
}
