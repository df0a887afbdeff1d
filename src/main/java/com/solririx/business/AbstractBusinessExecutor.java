/*
 * Runs every query of an OperationBean over one shared connection and statement, and stores each
 * result in a ResultBean as a list of row maps under the SqlBean's name.
 */
package com.solririx.business;

import com.solririx.mydbc.bean.OperationBean;
import com.solririx.mydbc.bean.ResultBean;
import com.solririx.mydbc.bean.SqlBean;
import com.solririx.mydbc.database.DBTool;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Map;

/**
 * 业务执行的基类：执行OperationBean中的sql
 */
public abstract class AbstractBusinessExecutor {

	/**
	 * 依次执行每个SqlBean的查询，结果行按SqlBean名称保存
	 */
	public ResultBean dbOperator(OperationBean operation, Map conditionMap, boolean flag) {
		ResultBean result = new ResultBean();
		// A null operation or a null list returns an empty result whose success flag is still
		// false.
		if (operation == null || operation.getSqlBeanList() == null) {
			return result;
		}
		try (Connection conn = new DBTool().getConnection(); Statement st = conn.createStatement()) {
			for (SqlBean sqlBean : operation.getSqlBeanList()) {
				// Rows are read out before the next executeQuery, because reusing the Statement
				// closes its previous ResultSet. A repeated name keeps only the later rows.
				result.setListResult(sqlBean.getName(), DBTool.toRows(st.executeQuery(sqlBean.getSql())));
			}
			result.setSuccess(true);
		} catch (Exception e) {
			// Any failure leaves success false, but results stored before it stay in the result.
			e.printStackTrace();
		}
		return result;
	}
}
