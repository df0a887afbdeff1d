/*
 * Writes one option of an enclosing SelectTag. Start fills attribute variables, finds the
 * SelectTag, passes this option's label and value to it, and writes the select's first option
 * once. For a dynamic select with bean data, it keeps that data so the id, name, value, label and
 * selected getters can resolve their attribute as a bean property. Without a SelectTag nothing is
 * written, but the body still runs.
 */
package com.solririx.taglibs.html.formelements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.formelements.beans.OptionBean;
import com.solririx.taglibs.html.formelements.generators.OptionGenerator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

public class OptionTag extends BaseHtmlTag {

	private String disabled;
	private String label;
	private String selected;
	
	@Override
	public String getId() {
		String id = super.getId();
		if (id == null || "".equals(id.trim())) {
			return null;
		}
		
		Object temp = getValueByKey(id);
		if (temp == null && beanData != null) {
			temp = tool.getBeanPropertyValue(beanData, id);
		}
		
		id = temp == null ? id : temp.toString();
		return id;
	}

	@Override
	public String getName() {
		String name = super.getName();
		if (name == null || "".equals(name.trim())) {
			return null;
		}
		
		Object temp = getValueByKey(name);
		if (temp == null && beanData != null) {
			temp = tool.getBeanPropertyValue(beanData, name);
		}
		
		name = temp == null ? name : temp.toString();
		return name;
	}

	@Override
	public Object getValue() {
		Object value = super.getValue();
		
		if (value == null) {
			return null;
		}
		Object temp = null;
		if (beanData != null) {
			temp = tool.getBeanPropertyValue(beanData, value.toString());
		}
		if (temp == null) {
			temp = getValueByKey(value.toString());
		}
		value = temp == null ? value : temp;
		return value;
	}

	/**
	 * The resolved value overwrites the selected field, so a second call looks up the
	 * already-resolved text.
	 */
	public String getSelected() {
		if (selected == null || "".equals(selected.trim())) {
			return null;
		}
		
		Object temp = getValueByKey(selected);
		if (temp == null && beanData != null) {
			temp = tool.getBeanPropertyValue(beanData, selected);
		}
		selected = temp == null ? selected : temp.toString();
		return selected;
	}
	
	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public String getLabel() {
		if (label == null || "".equals(label.trim())) {
			return null;
		}

		Object temp = getValueByKey(label);
		if (temp == null && beanData != null) {
			temp = tool.getBeanPropertyValue(beanData, label);
		}
		label = temp == null ? label : temp.toString();
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}
	
	/**
	 * Set only in doStartTag for a dynamic select; while it stays null, the getters use the key
	 * lookup alone.
	 */
	private Object beanData = null;
	
	public int doStartTag() throws JspException {
		filtProperyNameVar();
		Tag tag = getParent();
		
		SelectTag selectTag = null;
		if (tag != null && tag instanceof SelectTag) {
			selectTag = ((SelectTag) tag);
		} else {
			tag = findAncestorWithClass(this.getParent(), SelectTag.class);
			
			if (tag != null) {
				selectTag = (SelectTag) tag;
			}
		}
		
		if (selectTag == null) {
			return EVAL_BODY_INCLUDE;
		}
		
		selectTag.setOptionLabel(label);
		// Uses the base getter, so the select receives the raw value attribute, not the resolved
		// one; a non-String value would fail this cast.
		selectTag.setOptionValue((String)super.getValue());
		
		// The selected value is passed on only when the select's isCascadeEdit is "true", ignoring
		// case.
		if ("true".equalsIgnoreCase(selectTag.getIsCascadeEdit())) {
			selectTag.setSelectedValue(getSelected());
		}
		
		// The first option is written once and then cleared, so later options in the same select
		// do not repeat it. An unset fistOption is filled to "" and writes none.
		if (!isNull(selectTag.getFistOption())) {
			this.println("<option value=\"" + selectTag.getFistOptionValue() 
					+ "\">" + selectTag.getFistOption() + "</option>");
			selectTag.setFistOption(null);
		}
		
		if (selectTag.isDynamic()) {
			// A dynamic select without bean data writes no option for this tag.
			if (selectTag.getBeanData() == null) {
				return EVAL_BODY_INCLUDE;
			}
			beanData = selectTag.getBeanData();
		}
		
		init(OptionBean.class.getName(), OptionGenerator.class.getName());
		generateStartTag();
		
		return EVAL_BODY_INCLUDE;
	}


	public void filtProperyNameVar() {
		super.filtProperyNameVar();
		String tempVars =fillVars(disabled);
		setDisabled(tempVars);
		tempVars = fillVars(label);
		setLabel(tempVars);
		tempVars = fillVars(selected);
		setSelected(tempVars);
	}
}
