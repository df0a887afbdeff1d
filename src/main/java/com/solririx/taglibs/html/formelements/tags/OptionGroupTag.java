/*
 * Writes an option group inside a select. The group tags are written only when a SelectTag is the
 * parent or sits further up; otherwise start and end write nothing for the group, though the body
 * still runs.
 */
package com.solririx.taglibs.html.formelements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.formelements.beans.OptionGroupBean;
import com.solririx.taglibs.html.formelements.generators.OptionGroupGenerator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class OptionGroupTag extends BaseHtmlTag {

	private String disabled;
	private String label;
	
	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	
	public int doStartTag() throws JspException {

		filtProperyNameVar();
		
		Tag tag = getParent();
		
		SelectTag selectTag = null;
		if (tag != null && tag instanceof SelectTag) {
			selectTag = ((SelectTag) tag);
		} else {
			// The parent is not a SelectTag, so the search goes upward from the parent.
			tag = findAncestorWithClass(this.getParent(), SelectTag.class);
			
			if (tag != null) {
				selectTag = (SelectTag) tag;
			}
		}
		
		if (selectTag == null) {
			return EVAL_BODY_INCLUDE;
		}
		
		init(OptionGroupBean.class.getName(), OptionGroupGenerator.class.getName());
		generateStartTag();
		
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		// The search starts from this tag, so a direct SelectTag parent also counts, which matches
		// the start check. init is called again before the closing tag is written.
		if (findAncestorWithClass(this, SelectTag.class) != null) {
			init(OptionGroupBean.class.getName(), OptionGroupGenerator.class.getName());
			generateEndTag();
		} else {
			return EVAL_PAGE;
		}
		return EVAL_PAGE;
	}

	public void filtProperyNameVar() {
		String tempVars =fillVars(disabled);
		setDisabled(tempVars);
		tempVars = fillVars(label);
		setLabel(tempVars);
	}
}
