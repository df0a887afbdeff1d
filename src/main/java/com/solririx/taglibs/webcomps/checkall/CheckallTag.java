/*
 * JSP tag for select-all checkboxes. doStartTag registers CheckallBean and CheckallGenerator with
 * the base tag, emits the script through the start-tag step, and returns SKIP_BODY so any body
 * content is ignored.
 */
package com.solririx.taglibs.webcomps.checkall;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;

/**
 * <xmp>
 * 全选checkall标签，用来实现复选框全选功能<br>
 * 属性：<br>
 *  checkId                      全选复选框id<br>
 *  targetName                   复选框名称<br>
 * </xmp>
 */
public class CheckallTag extends BaseTag {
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


	public int doStartTag() throws JspException {
		this.filtProperyNameVar();
		// init has to run before generateStartTag, because it names the bean and generator classes
		// that the start-tag step works with.
		this.init(CheckallBean.class.getName(),CheckallGenerator.class.getName());
		generateStartTag();
		return SKIP_BODY;
	}
}
