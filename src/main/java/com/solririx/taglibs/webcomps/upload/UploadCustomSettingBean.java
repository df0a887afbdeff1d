/*
 * Holds one upload custom setting, adding only a string value to the base bean; its accessors do
 * no conversion or defaulting.
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.base.BaseBean;

/**
 * 文件上传自定义设置bean（名称和值由UploadCustomSettingTag复制）
 */
public class UploadCustomSettingBean extends BaseBean {

	/**
	 * 序列化标识
	 */
	private static final long serialVersionUID = -2391751860241731637L;

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
