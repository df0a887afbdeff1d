/*
 * Passes the text of its buffered body, unchanged, to the nearest enclosing SheetTag through
 * setSql, trying the direct parent before findAncestorWithClass.
 */
package com.solririx.taglibs.webcomps.excelexport;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * 在SheetTag中使用的SQL语句标签
 */
public class SheetSqlTag extends BaseTag {

	public int doStartTag() throws JspException {
		filtProperyNameVar();
		return EVAL_BODY_BUFFERED;
	}

	public int doEndTag() throws JspException {
		
		Tag parent = getParent();

		SheetTag tag = null;
		if (parent != null && parent instanceof SheetTag) {
			tag = (SheetTag)parent;
		} else {
			parent = findAncestorWithClass(getParent(), SheetTag.class);
			if (parent != null) {
				tag = (SheetTag)parent;
			}
		}
		if (tag == null) {
			return Tag.EVAL_PAGE;
		}
		String body = getBody();
		// A null or whitespace-only body leaves the sheet's sql as it was, so an empty tag never
		// clears a value set earlier.
		if (body == null || "".equals(body.trim())) {
			return Tag.EVAL_PAGE;
		}
		tag.setSql(body);

		return Tag.EVAL_PAGE;
	}
	
	private String sql;
	/**
	 * @Fields name : sqlName
	 */
	private String name;

	/**  
	 * @return sql  
	 */
	public String getSql() {
		return sql;
	}

	/**
	 * @param sql
	 */
	public void setSql(String sql) {
		this.sql = sql;
	}

	/**  
	 * @return name  
	 */
	@Override
	public String getName() {
		// getName and setName override the inherited accessors, so the name lives in this class's
		// own field.
		return name;
	}

	/**
	 * @param name
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}

}
