package com.solririx.taglibs.webcomps.excelexport;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class SheetConditionTag extends BaseTag {

	public int doStartTag() throws JspException {
		//标签开始要输出body，那么要返回1
		return Tag.EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		Tag parent = getParent();
		SheetTag tag = null;
		if (parent != null && parent instanceof SheetTag) {
			tag = (SheetTag)parent;
		} else {
			parent = findAncestorWithClass(getParent(), SheetTag.class);
			if (parent != null) {
				tag = (SheetTag)parent;
			}
		}
		if (tag == null) {
			return Tag.EVAL_PAGE;
		}
		
		String body = getBody();
		if (body == null || "".equals(body.trim())) {
			return Tag.EVAL_PAGE;
		}
		tag.setConditions(body);
		
		return Tag.EVAL_PAGE;
	}
	
	private String conditions;

	/**  
	 * @return conditions  
	 */
	public String getConditions() {
		return conditions;
	}

	/**
	 * @param conditions
	 */
	public void setConditions(String conditions) {
		this.conditions = conditions;
	}
	
}
