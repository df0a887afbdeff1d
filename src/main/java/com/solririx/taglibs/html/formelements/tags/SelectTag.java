/*
 * Renders a select whose options may come from a List found in the page context. doStartTag
 * filters the attributes, resolves list into listData and an iterator, generates the start tag and
 * includes the body. doAfterBody steps through the list, exposing each element as a request
 * attribute and evaluating the body again. doEndTag hands listData to the SelectBean and generates
 * the end tag. listData, iterator and beanData carry state between these three calls, so they must
 * run in the order the JSP container uses. The cascade and async attributes are only stored here
 * and exposed through their getters.
 */
package com.solririx.taglibs.html.formelements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.formelements.beans.SelectBean;
import com.solririx.taglibs.html.formelements.generators.SelectGenerator;

import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;

public class SelectTag extends BaseHtmlTag{
	
	/**
	 * Holds the name of a context entry, not the data; the List itself is kept in listData.
	 */
	private String list;//传递进来的List
	
	private String optionLabel;

	public String getOptionLabel() {
		return optionLabel;
	}

	/**
	 * Values that isNull flags are ignored, so the filtering step cannot clear a label that is
	 * already set.
	 */
	public void setOptionLabel(String optionLabel) {
		if(isNull(optionLabel)){
			return;
		}
		this.optionLabel = optionLabel;
	}
	
	private String optionValue;

	public String getOptionValue() {
		return optionValue;
	}

	public void setOptionValue(String optionValue) {
		if(isNull(optionValue)){
			return;
		}
		this.optionValue = optionValue;
	}

	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}
	private String disabled;

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}
	
	/**
	 * 设置是否多选
	 */
	private String multiple;

	public String getMultiple() {
		return multiple;
	}

	public void setMultiple(String multiple) {
		this.multiple = multiple;
	}
	
	private String size;

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}
	private String unselectable;

	public String getUnselectable() {
		return unselectable;
	}

	public void setUnselectable(String unselectable) {
		this.unselectable = unselectable;
	}
	
	private String fistOption;//第一个选项

	public String getIsCascadeAsync() {
		return isCascadeAsync;
	}

	public void setIsCascadeAsync(String isCascadeAsync) {
		this.isCascadeAsync = isCascadeAsync;
	}

	public String getAsyncClass() {
		return asyncClass;
	}

	public void setAsyncClass(String asyncClass) {
		this.asyncClass = asyncClass;
	}

	public String getAsyncLabel() {
		return asyncLabel;
	}

	public void setAsyncLabel(String asyncLabel) {
		this.asyncLabel = asyncLabel;
	}

	public String getAsyncValue() {
		return asyncValue;
	}

	public void setAsyncValue(String asyncValue) {
		this.asyncValue = asyncValue;
	}
	/**
	 * Gives "" in place of an unset value.
	 */
	public String getFistOptionValue() {
		return isNull(fistOptionValue)?"":fistOptionValue;
	}
	public void setFistOptionValue(String fistOptionValue) {
		this.fistOptionValue = fistOptionValue;
	}
	private String fistOptionValue;
	
	public String getFistOption() {
		return fistOption;
	}
	public void setFistOption(String fistOption) {
		this.fistOption = fistOption;
	}
	
	private String isCascadeAsync;
	
	private String asyncClass;
	private String asyncLabel;
	private String asyncValue;
	
	/**
	 * Stays null when no list is named, the entry is missing or not a List, or the list is empty;
	 * doAfterBody relies on this to stop at once.
	 */
	private Iterator iterator=null;
	private Object beanData;

	public String getCascadeStyle() {
		return cascadeStyle;
	}

	public void setCascadeStyle(String cascadeStyle) {
		this.cascadeStyle = cascadeStyle;
	}

	public String getIsCascade() {
		return isCascade;
	}

	public void setIsCascade(String isCascade) {
		this.isCascade = isCascade;
	}

	public String getCascadeTarget() {
		return cascadeTarget;
	}

	public void setCascadeTarget(String cascadeTarget) {
		this.cascadeTarget = cascadeTarget;
	}

	public String getSelectedValue() {
		return selectedValue;
	}

	public void setSelectedValue(String selectedValue) {
		this.selectedValue = selectedValue;
	}

	/**
	 * Normalises to exactly "true" or "false". For example, "TRUE" gives "true", while "yes" and
	 * null give "false".
	 */
	public String getIsCascadeEdit() {
		if(isNull(isCascadeEdit)) {
			return "false";
		}
		if("true".equalsIgnoreCase(isCascadeEdit)) {
			return "true";
		}
		return "false";
	}

	public void setIsCascadeEdit(String isCascadeEdit) {
		this.isCascadeEdit = isCascadeEdit;
	}

	public String getIsCascadeSource() {
		return isCascadeSource;
	}

	public void setIsCascadeSource(String isCascadeSource) {
		this.isCascadeSource = isCascadeSource;
	}

	public String getCascadeSource() {
		return cascadeSource;
	}

	public void setCascadeSource(String cascadeSource) {
		this.cascadeSource = cascadeSource;
	}

	public String getCascadeValue() {
		return cascadeValue;
	}

	public void setCascadeValue(String cascadeValue) {
		this.cascadeValue = cascadeValue;
	}
	private String cascadeStyle;
	private String isCascade;
	private String isCascadeSource;//是否是联动开始
	private String isCascadeEdit;
	private String selectedValue;
	private String cascadeTarget;
	private String cascadeSource;
	private String cascadeValue;

	public List getListData() {
		return listData;
	}

	public void setListData(List listData) {
		this.listData = listData;
	}

	public Object getBeanData() {
		return beanData;
	}

	public void setBeanData(Object beanData) {
		this.beanData = beanData;
	}
	
	private List listData;//传递的数据List
	
	/**
	 * 从上下文中取出列表数据并生成开始标签
	 * @throws JspException
	 */
	public int doStartTag() throws JspException{
		//变量值过滤
		filtProperyNameVar();
		String listName=getList();
		// Cleared before the lookup so a reused tag instance does not keep the previous list or
		// iterator.
		this.listData=null;
		this.iterator=null;
		if(listName!=null&&!"".equals(listName.trim())) {
			Object listObject=getValueFromContext(listName);
			if(listObject!=null&&listObject instanceof List) {
				this.listData=(List)listObject;
				if(listData.size()>0) {
					this.iterator=this.listData.iterator();
				}
			}
		}
		setId();
		setName();
		init(SelectBean.class.getName(),SelectGenerator.class.getName());
		generateStartTag();
		// EVAL_BODY_INCLUDE writes the body straight to the page without buffering.
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * Also true for an empty list that was found, because listData is set even when no iterator is
	 * created.
	 */
	public boolean isDynamic() {
		if(this.getList()!=null&&this.getListData()!=null) {
			return true;
		}
		return false;
	}
	/**
	 * 当列表有数据时，多次被调用，而其他情况只调用一次
	 */
	public int doAfterBody() throws JspException {
		// Iterates only while cascadeValue is blank. The current element is stored as a request
		// attribute under the getBean() name for the body to read, when a bean name is given.
		if(iterator!=null&&iterator.hasNext()&&isNull(getCascadeValue())){//传递的列表不为null
			beanData=iterator.next();
			if(!isNull(getBean())) pageContext.getRequest().setAttribute(getBean(),beanData);
			return EVAL_BODY_AGAIN;
		}
		this.beanData=null;
		return SKIP_BODY; 
	}
	
	public int doEndTag() throws JspException{
		// init is called again before getTagBean, and the list found in doStartTag is passed to
		// the resulting SelectBean before the end tag is generated. A null bean skips that
		// hand-over but still generates the end tag.
		init(SelectBean.class.getName(),SelectGenerator.class.getName());
		Object beanObject=getTagBean();
		if(beanObject!=null) {
			((SelectBean)beanObject).setListData(listData);
		}
		generateEndTag();
		return EVAL_PAGE;
	}

	@Override
	public void filtProperyNameVar(){
		super.filtProperyNameVar();
		String tempVars=fillVars(disabled);
		setDisabled(tempVars);	
		tempVars=fillVars(multiple);
		setMultiple(tempVars);	
		tempVars=fillVars(fistOption);
		setFistOption(tempVars);	
		tempVars=fillVars(fistOptionValue);
		setFistOptionValue(tempVars);	
		tempVars=fillVars(optionLabel);
		setOptionLabel(tempVars);
		tempVars=fillVars(optionValue);
		setOptionValue(tempVars);

		tempVars=fillVars(selectedValue);
		setSelectedValue(tempVars);
		tempVars=fillVars(size);
		setSize(tempVars);
		tempVars=fillVars(unselectable);
		setUnselectable(tempVars);
	}	
}
