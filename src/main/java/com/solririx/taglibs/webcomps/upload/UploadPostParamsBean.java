/*
 * Holds one parameter for the upload operation, adding a single string value to the base bean and
 * storing it exactly as given.
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.base.BaseBean;

/**
 * 文件上传操作执行参数bean（名称和值由UploadPostParamsTag复制）
 */
public class UploadPostParamsBean extends BaseBean {

	/**
	 * 序列化标识
	 */
	private static final long serialVersionUID = 3870951646184375201L;

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
