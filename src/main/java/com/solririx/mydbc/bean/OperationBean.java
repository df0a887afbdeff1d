/*
 * Holds the ordered list of SqlBean queries that AbstractBusinessExecutor.dbOperator runs one
 * after another.
 */
package com.solririx.mydbc.bean;

import java.util.List;

/**
 * 一次数据库操作包含的sql
 */
public class OperationBean {
	private List<SqlBean> sqlBeanList;

	public List<SqlBean> getSqlBeanList() {
		return sqlBeanList;
	}

	public void setSqlBeanList(List<SqlBean> sqlBeanList) {
		this.sqlBeanList = sqlBeanList;
	}
}
