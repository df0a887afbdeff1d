/*
 * Passes the text of its buffered body, unchanged, to the nearest enclosing SheetTag through
 * setConditions. The direct parent is tried first, then findAncestorWithClass searches further up.
 */
package com.solririx.taglibs.webcomps.excelexport;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class SheetConditionTag extends BaseTag {

	public int doStartTag() throws JspException {
		filtProperyNameVar();
		//标签体缓存起来，在doEndTag中作为条件读取
		return EVAL_BODY_BUFFERED;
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
		// A null or whitespace-only body leaves the sheet's conditions as they were. Any other
		// body, including its surrounding spaces, is passed as it is.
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
