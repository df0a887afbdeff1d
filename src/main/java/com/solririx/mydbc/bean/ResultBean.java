/*
 * Carries a success flag, false by default, and query rows keyed by name.
 */
package com.solririx.mydbc.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据库操作的结果：是否成功，以及按SqlBean名称保存的结果行
 */
public class ResultBean {
	private boolean success;
	private Map<String, List> listResults = new HashMap<String, List>();

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public List getListResult(String name) {
		return listResults.get(name);
	}

	public void setListResult(String name, List rows) {
		// Storing under an existing name replaces the earlier rows. getListResult returns null for
		// a name that was never set.
		listResults.put(name, rows);
	}
}
