/*
 * Describes one operation on an exported column as plain string fields plus an int order. The
 * fields cover text replacement (find, replace, repaceClass) and column-to-column work (sourceCol,
 * tragetCol); nothing here ties which of them apply to which type value.
 */
package com.solririx.taglibs.webcomps.excelexport;

import com.solririx.taglibs.base.BaseBean;

/**
 * 导出列的操作：replace、sum、subtract
 */
public class ColumnOperateBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Free text with no default, so it is null until set.
	 */
	private String type;
	private String find;
	private String replace;
	private String repaceClass;
	/**
	 * Primitive, so operations that never set it all default to 0.
	 */
	private int order;
	/**
	 * Used as spelled in its getter and setter; renaming it changes the bean property name.
	 */
	private String tragetCol;
	private String sourceCol;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFind() {
		return find;
	}

	public void setFind(String find) {
		this.find = find;
	}

	public String getReplace() {
		return replace;
	}

	public void setReplace(String replace) {
		this.replace = replace;
	}

	public String getRepaceClass() {
		return repaceClass;
	}

	public void setRepaceClass(String repaceClass) {
		this.repaceClass = repaceClass;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getTragetCol() {
		return tragetCol;
	}

	public void setTragetCol(String tragetCol) {
		this.tragetCol = tragetCol;
	}

	public String getSourceCol() {
		return sourceCol;
	}

	public void setSourceCol(String sourceCol) {
		this.sourceCol = sourceCol;
	}
}
