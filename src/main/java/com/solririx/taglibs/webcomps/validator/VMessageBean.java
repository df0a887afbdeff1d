/*
 * One validation message for a form element, holding its type, level and text; the element ID is
 * stored in the inherited id property.
 */
package com.solririx.taglibs.webcomps.validator;

import com.solririx.taglibs.base.BaseBean;

/**
 * 验证提示信息：元素id、验证类型、级别(normal|error|correct)、内容
 */
public class VMessageBean extends BaseBean {
	public VMessageBean(){}
	
	/**
	 * All four parameters are Strings, so the order id, type, level, content is not checked by the
	 * compiler.
	 */
	public VMessageBean(String id,String type,String level,String content)
	{
		setId(id);
		setType(type);
		setLevel(level);
		setContent(content);
	}
	private String type;
	private String level;
	private String content;
	
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
