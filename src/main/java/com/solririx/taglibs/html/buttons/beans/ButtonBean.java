/*
 * Holds the button-only tag attributes (type id, disabled flag, link and link target) on top of
 * the shared HTML bean fields. It also fills in a missing id on first read.
 */
package com.solririx.taglibs.html.buttons.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

import tools.tool;

public class ButtonBean extends BaseHtmlBean {
	private String typeId;//按钮类型
	private String disabled;//是否可用
	private String href;//超链接
	private String hrefTarget;//超连接打开方式_blank _top
	
	public String getTypeId() {
		return typeId;
	}
	
	/**
	 * Null, blank and the literal text "null" all count as missing. The generated value is written
	 * back through setId, so later calls return the same id.
	 */
	public String getId() {
		String id = super.getId();
		if (id==null||"".equals(id.trim())||"null".equalsIgnoreCase(id.trim())) {
			id = tool.getRandomUUID(64);
			super.setId(id);
		}
		return id;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public String getHrefTarget() {
		return hrefTarget;
	}

	public void setHrefTarget(String hrefTarget) {
		this.hrefTarget = hrefTarget;
	}
	
}
