/*
 * Pairs an SQL query with the name under which dbOperator stores its rows.
 */
package com.solririx.mydbc.bean;

/**
 * 一条要执行的sql，结果按name保存
 */
public class SqlBean {
	private String name;
	private String sql;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}
}
