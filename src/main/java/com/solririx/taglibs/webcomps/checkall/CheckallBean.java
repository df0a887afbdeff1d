/*
 * Holds the two checkall tag attributes, the id of the select-all checkbox and the name shared by
 * the target checkboxes, for the generator to read when it builds the script.
 */
package com.solririx.taglibs.webcomps.checkall;

import com.solririx.taglibs.base.BaseBean;

/**
 * checkall bean，用来转换tag，即存储参数数据<br>
 */
public class CheckallBean extends BaseBean {
	public CheckallBean() {
		super();
	}
	
	private String checkId;
	
	private String targetName;

	public String getCheckId() {
		return checkId;
	}

	public void setCheckId(String checkId) {
		this.checkId = checkId;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}
}
