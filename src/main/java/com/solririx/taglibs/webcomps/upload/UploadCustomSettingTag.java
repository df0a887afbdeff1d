/*
 * Turns a nested custom-setting tag into an UploadCustomSettingBean and, when the tag starts,
 * hands that bean to the enclosing UploadTag. Outside an UploadTag the tag does nothing.
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

public class UploadCustomSettingTag extends BaseTag {

	@Override
	public int doStartTag() throws JspException {
		this.filtProperyNameVar();
		Tag parent = this.getParent();
		UploadTag uploadTag = null;
		// The direct parent is tried first; if it is not an UploadTag, the search continues
		// further up the enclosing tags.
		if (parent != null && parent instanceof UploadTag) {
			// 正常获取父标签的方式
			uploadTag = (UploadTag) parent;
		} else {
			// 特殊环境中获取父标签方式
			parent = this.findAncestorWithClass(this.getParent(),
					UploadTag.class);
			if (parent != null) {
				uploadTag = (UploadTag) parent;
			}
		}
		// No enclosing UploadTag was found, so the tag finishes without building a bean or raising
		// an error.
		if (uploadTag == null) {
			return EVAL_PAGE;
		}
		UploadCustomSettingBean bean = new UploadCustomSettingBean();
		tool.copyProperties(this, bean);
		uploadTag.setCustomBean(bean);
		return EVAL_PAGE;
	}

	@Override
	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}
}
