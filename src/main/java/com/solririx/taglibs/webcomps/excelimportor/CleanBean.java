/*
 * Names one table together with an int order. The order defaults to 0, so entries that never set
 * it tie.
 */
package com.solririx.taglibs.webcomps.excelimportor;

import com.solririx.taglibs.base.BaseBean;

/**
 * 导入前要清空的表
 */
public class CleanBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private String table;
	private int order;

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}
}
