/*
 * Renders a single radio input, or one radio per element when list names a non-empty List found in
 * the page context. In the single case, id, name, value and checked are first looked up as keys
 * through getValueByKey, and the literal attribute is kept when nothing is found. In group mode,
 * id, name, value and label are instead used as bean property names read from each element. The
 * setters are overwritten before every init and generateStartTag pair. The isGroup flag, set in
 * doStartTag, selects between the two paths.
 */
package com.solririx.taglibs.html.formelements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.formelements.beans.RadioBean;
import com.solririx.taglibs.html.formelements.generators.RadioGenerator;

import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;

import tools.tool;

/**
 * 单选框标签，id、name、value、checked可以是上下文中的变量名
 */
public class RadioTag extends BaseHtmlTag {
	/**
	 * 设置默认是否选中标志
	 */
	private String checked;
	/**
	 * 设置文字标签
	 */
	private String label;
	
	private String disabled;

	/**
	 * A blank id gives null instead of being looked up. For example, id="radioId" with a context
	 * entry radioId="r1" returns "r1", and with no such entry it returns "radioId".
	 */
	@Override
	public String getId() {
		String id=super.getId();
		if(id==null||"".equals(id.trim())) {
			return null;
		}
		Object temp=getValueByKey(id);
		id=temp==null?id:temp.toString();
		return id;
	}

	@Override
	public String getName() {
		String name=super.getName();
		if(name==null||"".equals(name.trim())) {
			return null;
		}
		Object temp=getValueByKey(name);
		name=temp==null?name:temp.toString();
		return name;
	}

	/**
	 * Unlike getId and getName there is no blank check, so an empty value is still looked up as a
	 * key, and a found entry is returned as the object itself rather than as its text.
	 */
	@Override
	public Object getValue() {
		Object value=super.getValue();
		if(value==null) {
			return null;
		}
		Object temp=getValueByKey(value.toString());
		value=temp==null?value:temp;
		return value;
	}

	/**
	 * Null or empty gives "" and leaves the field alone. Otherwise the resolved result is written
	 * back into checked, so a later call looks up the already-resolved text as a key again.
	 */
	public String getChecked() {
		if(isNull(checked)) {
			return "";
		}
		//check为一个变量名
		Object temp=getValueByKey(checked.toString());
		checked=temp==null?checked:temp.toString();
		return checked;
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

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}
	
	private String list;
	
	public String getList() {
		return list;
	}
	public void setList(String list) {
		this.list = list;
	}
	private String newLine;

	public String getNewLine() {
		return newLine;
	}

	public void setNewLine(String newLine) {
		this.newLine = newLine;
	}
	
	private boolean isGroup=false;
	/**
	 * 判断列表是否为分组，分组时为列表中每一项生成一个单选框
	 * @throws JspException
	 */
	public int doStartTag() throws JspException {
		//变量值过滤
		filtProperyNameVar();
		String list=getList();
		Iterator iterator=null;
		// Reset on every start so group state from an earlier use of this tag instance does not
		// carry over.
		isGroup=false;
		// Called only for its side effect of storing the resolved checked value before any markup
		// is generated.
		getChecked();
		if(list!=null&&!"".equals(list.trim())) {
			Object listObject=getValueFromContext(list);
			if(listObject!=null&&listObject instanceof List) {
				List listData=(List)listObject;
				if(listData.size()>0) {
					iterator=listData.iterator();
					isGroup=true;
				}
			}
		}
		setId();
		setName();
		if(!isGroup) {
			init(RadioBean.class.getName(),RadioGenerator.class.getName());
			generateStartTag();
		}else {
			Object temp=null;
			// The raw attribute texts are captured through super, bypassing the context lookup.
			// They are captured before the loop because the setters inside it overwrite the
			// attributes, and each element must be read with the same property names.
			Object value = super.getValue();
			String key=null;
			String id=super.getId();
			String name=super.getName();
			String label=getLabel();
			while(iterator!=null&&iterator.hasNext()) {
				Object beanData=iterator.next();
				if(id!=null&&!"".equals(id.trim())) {
					temp=tool.getBeanPropertyValue(beanData, id);
					setId(temp==null?id:temp.toString());    //obj.propertyName
				}
				if(name!=null&&!"".equals(name.trim())) {
					temp=tool.getBeanPropertyValue(beanData, name);
					setName(temp==null?name:temp.toString());
				}
				// For example, value="code" on an element whose code property is "A" sets value
				// "A". If the property lookup gives null, the object from the attribute is kept.
				key=value==null?null:value.toString();
				if(key!=null&&!"".equals(key.trim())) {
					temp=tool.getBeanPropertyValue(beanData, key);
					setValue(temp==null?value:temp);
				}
				if(label!=null&&!"".equals(label.trim())) {
					temp=tool.getBeanPropertyValue(beanData, label);
					setLabel(temp==null?label:temp.toString());
				}
				init(RadioBean.class.getName(),RadioGenerator.class.getName());
				generateStartTag();
			}
		}
		return SKIP_BODY;
	}

	@Override
	public void filtProperyNameVar(){
		super.filtProperyNameVar();
		String tempVars=fillVars(disabled);
		setDisabled(tempVars);
		tempVars=fillVars(checked);
		setChecked(tempVars);
		tempVars=fillVars(label);
		setLabel(tempVars);
	
	}
}
