/*
 * Handles checkboxes, writing one box or one box per element of a list found in the page context.
 * For a list, id, name, value and label are treated as property names on each element, falling
 * back to the literal text when the property is null. Checking is decided from request parameters,
 * request or session attributes, or a second list of checked beans. The tag's own fields are
 * overwritten for each element, and init plus generateStartTag run once per box; the body is
 * always skipped.
 */
package com.solririx.taglibs.html.formelements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.formelements.beans.CheckboxBean;
import com.solririx.taglibs.html.formelements.generators.CheckboxGenerator;

import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;

import tools.tool;

public class CheckboxTag extends BaseHtmlTag {
	/**
	 * Private and touched only by its own getter and setter; loadCheckedValues works out its
	 * result again on every call.
	 */
	private Object[] checkedValues = null;
	
	private String list;
	private String checked;
	private String label;	
	private String disabled;	
	private String newLine;	
	private String checkedList;
	private String checkedValue;	
	
	public CheckboxTag() {
		super();
	}

	public Object[] getCheckedValues() {
		return checkedValues;
	}

	public void setCheckedValues(Object[] checkedValues) {
		this.checkedValues = checkedValues;
	}

	/**
	 * Looks for submitted values under the tag name in this order: request parameters, request
	 * attribute, session attribute, and the first hit wins. Object arrays become strings, with
	 * null entries as "", and any other object becomes a one-element array of its toString; with
	 * no request or no match the result is null.
	 */
	public Object[] loadCheckedValues() {
		if (super.getRequest() == null) {
			return null;
		}
		
		String[] values = super.getRequest().getParameterValues(super.getName());
		if (values != null) {
			return values;
		}
		
		Object obj = super.getRequest().getAttribute(super.getName());
		if (obj != null) {
			if (obj instanceof String[]) {
				return (String[]) obj;
			} else if (obj instanceof Object[]) {
				Object[] oarray = (Object[]) obj;
				String[] tempArry = new String[oarray.length];
				for (int i = 0; i < oarray.length; i++) {
					tempArry[i] = oarray[i] == null ? "" : oarray[i].toString();
				}
				return tempArry;
			}
		
			return new String[]{obj.toString()};
		}
		
		if (super.getRequest().getSession() == null) {
			return null;
		}
		
		obj = super.getRequest().getSession().getAttribute(super.getName());
		if (obj != null) {
			if (obj instanceof String[]) {
				return (String[]) obj;
			} else if (obj instanceof Object[]) {
				Object[] oarray = (Object[]) obj;
				String[] tempArry = new String[oarray.length];
				for (int i = 0; i < oarray.length; i++) {
					tempArry[i] = oarray[i] == null ? "" : oarray[i].toString();
				}
				return tempArry;
			}
		
			return new String[]{obj.toString()};
		}
		
		return null;
	}

	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}

	/**
	 * The value text is tried as a key, and a null lookup keeps the literal.
	 */
	public Object getValue() {
		Object value = super.getValue();
		if (value == null) {
			return null;
		} else {
			Object temp = getValueByKey(value.toString());
			value = temp == null ? value : temp;
			return value;
		}
	}

	/**
	 * A blank value gives null; otherwise the text is looked up as a key and the result is stored
	 * back, so later calls look up the resolved text.
	 */
	public String getChecked() {
		if (this.checked == null || "".equals(this.checked.trim())) {		
			return null;
		}		
		
		Object temp = getValueByKey(this.checked);
		this.checked = temp == null ? this.checked : temp.toString();
		return this.checked;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
	
	/**
	 * True only when a non-blank value exactly equals one of the loaded values, with blank entries
	 * skipped: for values {"", "2"}, "2" gives true and " 2" gives false.
	 */
	public boolean isCheckedDefault(String value) {		
		if (value == null || "".equals(value.trim())) {
			return false;
		}		
		
		Object[] values = this.loadCheckedValues();
		if (values == null || values.length == 0) {
			return false;
		}
				
		String tempValue = null;
		for (int i = 0; i < values.length; i++) {
			tempValue = values[i] == null ? "" : values[i].toString();
			if (tempValue == null || "".equals(tempValue.trim())) {
				continue;
			}
			
			if (tempValue.equals(value)) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Submitted values are checked first; after that the checkedList is resolved and each
	 * element's checkedValue property is compared as text. Example: beans with id 3 and 5,
	 * checkedValue "id" and value "5" give true. Unset settings, a non-List or an empty list give
	 * false.
	 */
	public boolean isChecked(String value) {
		if (this.isNull(value)) {
			return false;
		}
		
		if (this.isCheckedDefault(value)) {
			return true;
		}		
		
		//根据checkedList判断应checked
		if (this.isNull(this.checkedList) || this.isNull(this.checkedValue)) {
			return false;
		}		
		
		Object listObject = getValueFromContext(this.checkedList);		
		if (listObject == null || !(listObject instanceof List)) {
			return false;
		}
		
		List listData = (List) listObject;
		if (listData.size() < 1) {
			return false;
		}
		
		Iterator iterator = listData.iterator();
		Object temp = null;
		Object beanData = null;
		while (iterator != null && iterator.hasNext()) {
			beanData = iterator.next();
			temp = tool.getBeanPropertyValue(beanData, checkedValue);
			if (temp == null) {
				continue;
			}
			
			if (value.equals(temp.toString())) {
				return true;
			}
		}
		
		return false;		
	}

	public String getCheckedList() {
		return checkedList;
	}

	public void setCheckedList(String checkedList) {
		this.checkedList = checkedList;
	}

	public String getCheckedValue() {
		return checkedValue;
	}

	public void setCheckedValue(String checkedValue) {
		this.checkedValue = checkedValue;
	}
	
	public String getNewLine() {
		return newLine;
	}

	public void setNewLine(String newLine) {
		this.newLine = newLine;
	}

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public int doStartTag() throws JspException {		
		this.filtProperyNameVar();
		
  		String list = this.getList();
  		// Called for its side effect: the checked text is resolved as a key once before the boxes
  		// are built.
  		this.getChecked();
  		
  		super.setId();
  		super.setName();
  		
  		// Without a list, a single checkbox is built from the tag attributes as they stand.
  		if (list == null || "".equals(list.trim())) {
  			init(CheckboxBean.class.getName(), CheckboxGenerator.class.getName());
			generateStartTag();
  		} else {  			
			Object listObject = getValueFromContext(list);			
			if (listObject != null && listObject instanceof List) {
				List listData = (List) listObject;
				if (listData.size() > 0) {					
					Iterator iterator = listData.iterator();					
					Object temp = null;
					// The raw attribute texts are saved before the loop because the setters
					// overwrite id, name, value and label for each element; every element is read
					// with these saved property names.
					Object value = super.getValue();
					Object tempValue = null;
					String key = null;
					String oldChecked = null;
					String id = super.getId();
					String name = super.getName();
					String label = getLabel();
					while (iterator != null && iterator.hasNext()) {
						Object beanData = iterator.next();
						if (id != null && !"".equals(id.trim())) {
							temp = tool.getBeanPropertyValue(beanData, id);
							this.setId(temp == null ? id : temp.toString());
						}		
						
						if (name != null && !"".equals(name.trim())) {
							temp = tool.getBeanPropertyValue(beanData, name);
							this.setName(temp == null ? name : temp.toString());
						}
						
						key = value == null ? null : value.toString();
						if (key != null && !"".equals(key.trim())) {
							// isChecked below gets this property value, not the fallback; when the
							// value attribute is blank, tempValue stays null and isChecked never
							// marks a box.
							tempValue = tool.getBeanPropertyValue(beanData, key);						
							this.setValue(tempValue == null ? value : tempValue);
						}
						
						if (label != null && !"".equals(label.trim())) {
							temp = tool.getBeanPropertyValue(beanData, label);						
							this.setLabel(temp == null ? label : temp.toString());
						}					
						
						// checked is saved and restored around each box, so a "true" set for one
						// element does not carry over to the next.
						oldChecked = getChecked();
						if (this.isChecked(tempValue == null ? null : tempValue.toString())) {							
							this.setChecked("true");
						}
						
						init(CheckboxBean.class.getName(), CheckboxGenerator.class.getName());
						generateStartTag();
						
						this.setChecked(oldChecked);						
					}					
				}
			}
  		}
		
		// SKIP_BODY: the tag body is never rendered, in either branch.
		return SKIP_BODY;
	}
	
	/**
	 * Beyond the base class, only checked, disabled and label go through fillVars; list, newLine,
	 * checkedList and checkedValue are used as given.
	 */
	public void filtProperyNameVar() {
		super.filtProperyNameVar();
		
		String tempVars = this.fillVars(checked);
		this.setChecked(tempVars);
		
		tempVars = this.fillVars(disabled);
		this.setDisabled(tempVars);
		
		tempVars = this.fillVars(label);
		this.setLabel(tempVars);
	}
}
