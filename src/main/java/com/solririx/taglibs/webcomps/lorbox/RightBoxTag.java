/*
 * Configures the right-hand list box of an enclosing LorBoxTag from JSP attributes and hands the
 * result to that parent. When the start tag runs, filtProperyNameVar passes the label, id,
 * item-field and button-name attributes through the inherited fillVars and stores each result back
 * through its setter. At the end tag the tag finds the nearest LorBoxTag, copies its properties
 * into a new RightBoxBean with tool.copyProperties and gives the bean to the parent. Because that
 * copy happens after doStartTag, the bean receives the values returned by fillVars, not the raw
 * attribute text.
 */
package com.solririx.taglibs.webcomps.lorbox;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

public class RightBoxTag extends BaseTag{

	private String					boxId;								//容器ID.
	private String					list;								//选择项数据集.
	private String					itemId;								//选择项ID字段名.
	private String					itemValue;							//选择项数值字段名,set选中状态.
	private String					itemLabel;							//选择项显示字段名.
	private String					itemLabelAppend;					//选择项扩展显示字段名.
	private String					boxLabel;							//容器名.
	/**
	 * Stored exactly as the attribute gives it; this tag applies no default, so it stays null when
	 * the attribute is omitted.
	 */
	private String					search;								//是否含有查询功能,默认true.
	private String					orader;								//是否含有排序功能,默认true.
	/**
	 * Passed through fillVars in filtProperyNameVar along with the item field names.
	 */
	private String				    orderName;
	
	private String					boxLabelStyle;						//容器名样式.
	private String					boxLabelClass;						//容器名样式类.
	private String					boxStyle;							//容器样式.
	private String					boxClass;							//容器样式类.
	private String					selectBoxStyle;						//容器样式(left right).
	private String					selectBoxClass;						//容器样式类(left right).
	/**
	 * Kept as the attribute text and not passed through fillVars.
	 */
	private String					selectBoxSize;						//容器Box Size)
	private String					selectItemStyle;					//选择项样式.
	private String					selectItemClass;					//选择项样式类.
	private String					orderBoxStyle;						//操作容器样式.
	private String					orderBoxClass;						//操作容器样式类.
	private String					searchBoxStyle;						//查询容器样式.
	private String					searchBoxClass;						//查询容器样式类.
	private String					searchKeywordId;					//查询容器内的查询关键字.
	private String					searchKeywordStyle;					//查询关键字样式.
	private String					searchKeywordClass;					//查询关键字样式类.
	private String				 	searchButtonName;					//查询按钮名称.
	private String					searchButtonStyle;					//查询按钮样式.
	private String					searchButtonClass;					//查询按钮样式类.
	private String				 	resetButtonName;					//恢复按钮名称.
	private String					resetButtonStyle;					//恢复按钮样式.
	private String					resetButtonClass;					//恢复按钮样式类.
	private String				 	topButtonName;						//至顶按钮名称.
	private String					topButtonStyle;						//至顶按钮样式.
	private String					topButtonClass;						//至顶按钮样式类.
	private String					upButtonName;						//上移按钮名称.
	private String					upButtonStyle;						//上移按钮样式.
	private String					upButtonClass;						//上移按钮样式类.
	private String					downButtonName;						//下移按钮名称.
	private String					downButtonStyle;					//下移按钮样式.
	private String					downButtonClass;					//下移按钮样式类.
	private String					bottomButtonName;					//至底按钮名称.
	private String					bottomButtonStyle;					//至底按钮样式.
	private String					bottomButtonClass;					//至底按钮样式类.
	
	/**
	 * Attributes are resolved here, before the body runs, so anything read later in doEndTag sees
	 * the resolved values; EVAL_BODY_INCLUDE makes the container evaluate the body and write it
	 * straight to the output.
	 */
	public int doStartTag() throws JspException {
		this.filtProperyNameVar();
		return EVAL_BODY_INCLUDE;
	}
	
	/**
	 * The super call comes first so the inherited attributes are handled before this tag's own
	 * ones. Fifteen fields follow, each read, passed to fillVars and written back through its
	 * setter. No step reads another field, so their order does not matter. The style and class
	 * attributes, search, orader and selectBoxSize are not touched here.
	 */
	public void filtProperyNameVar(){
		super.filtProperyNameVar();
		
		// One temporary is reused for every field; it only carries a value from fillVars to the
		// matching setter.
		String tempVars = fillVars(bottomButtonName);
		setBottomButtonName(tempVars);
		
		tempVars = fillVars(boxLabel);
		setBoxLabel(tempVars);
		
		tempVars = fillVars(boxId);
		setBoxId(tempVars);
		
		tempVars = fillVars(itemId);
		setItemId(tempVars);
		
		tempVars = fillVars(itemLabel);
		setItemLabel(tempVars);
		
		tempVars = fillVars(itemValue);
		setItemValue(tempVars);
		
		tempVars = fillVars(itemLabelAppend);
		setItemLabelAppend(tempVars);
		
		tempVars = fillVars(orderName);
		setOrderName(tempVars);
		
		tempVars = fillVars(list);
		setList(tempVars);
		
		tempVars = fillVars(resetButtonName);
		setResetButtonName(tempVars);
		
		tempVars = fillVars(searchButtonName);
		setSearchButtonName(tempVars);
		
		tempVars = fillVars(searchKeywordId);
		setSearchKeywordId(tempVars);
		
		tempVars = fillVars(topButtonName);
		setTopButtonName(tempVars);
		
		tempVars = fillVars(upButtonName);
		setUpButtonName(tempVars);
		
		tempVars = fillVars(downButtonName);
		setDownButtonName(tempVars);
		
	}

	/**
	 * Runs after the body, so any content nested inside this tag has already been processed. The
	 * tag needs a LorBoxTag above it. It checks the direct parent first and then searches further
	 * up. Without one, the tag records nothing and the page simply continues.
	 */
	public int doEndTag() throws JspException {
		Tag tag = null;
		tag = getParent();
		
		LorBoxTag lorBoxTag = null;
		// Fast path for the usual layout, where this tag sits directly inside the LorBoxTag.
		if(tag != null && tag instanceof LorBoxTag){
			lorBoxTag  = (LorBoxTag)tag;
		}else{
			// The standard findAncestorWithClass walks upward starting from the given tag's own
			// parent, so the direct parent rejected above is not tested again.
			tag = findAncestorWithClass(this.getParent(),LorBoxTag.class);
			if(tag != null){
				lorBoxTag = (LorBoxTag)tag;
			}
		}
		// A missing LorBoxTag is not an error; the attributes are discarded and EVAL_PAGE lets the
		// rest of the page render.
		if(lorBoxTag == null){
			return EVAL_PAGE;
		}
		// A new bean is built on each end tag, so the parent receives a snapshot of the values
		// rather than a reference to this tag's fields.
		RightBoxBean rightBoxBean = new RightBoxBean();
		tool.copyProperties(this, rightBoxBean);
		// The child's doEndTag finishes before the parent's doEndTag, so the LorBoxTag can already
		// read this bean when it closes.
		lorBoxTag.setRightBoxBean(rightBoxBean);
		return EVAL_PAGE;
	}

	public String getBoxId() {
		return boxId;
	}

	/**
	 * The container calls this with the attribute value, and filtProperyNameVar calls it again
	 * with the result of fillVars; each setter for the fifteen resolved fields is used both ways.
	 */
	public void setBoxId(String boxId) {
		this.boxId = boxId;
	}

	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemValue() {
		return itemValue;
	}

	public void setItemValue(String itemValue) {
		this.itemValue = itemValue;
	}

	public String getItemLabel() {
		return itemLabel;
	}

	public void setItemLabel(String itemLabel) {
		this.itemLabel = itemLabel;
	}

	public String getItemLabelAppend() {
		return itemLabelAppend;
	}

	public void setItemLabelAppend(String itemLabelAppend) {
		this.itemLabelAppend = itemLabelAppend;
	}

	public String getBoxLabel() {
		return boxLabel;
	}

	public void setBoxLabel(String boxLabel) {
		this.boxLabel = boxLabel;
	}

	public String getSearch() {
		return search;
	}

	public void setSearch(String search) {
		this.search = search;
	}

	public String getOrader() {
		return orader;
	}

	public void setOrader(String orader) {
		this.orader = orader;
	}

	public String getBoxLabelStyle() {
		return boxLabelStyle;
	}

	public void setBoxLabelStyle(String boxLabelStyle) {
		this.boxLabelStyle = boxLabelStyle;
	}

	public String getBoxLabelClass() {
		return boxLabelClass;
	}

	public void setBoxLabelClass(String boxLabelClass) {
		this.boxLabelClass = boxLabelClass;
	}

	public String getBoxStyle() {
		return boxStyle;
	}

	public void setBoxStyle(String boxStyle) {
		this.boxStyle = boxStyle;
	}

	public String getBoxClass() {
		return boxClass;
	}

	public void setBoxClass(String boxClass) {
		this.boxClass = boxClass;
	}

	public String getSelectBoxStyle() {
		return selectBoxStyle;
	}

	public void setSelectBoxStyle(String selectBoxStyle) {
		this.selectBoxStyle = selectBoxStyle;
	}

	public String getSelectBoxClass() {
		return selectBoxClass;
	}

	public void setSelectBoxClass(String selectBoxClass) {
		this.selectBoxClass = selectBoxClass;
	}

	public String getSelectItemStyle() {
		return selectItemStyle;
	}

	public void setSelectItemStyle(String selectItemStyle) {
		this.selectItemStyle = selectItemStyle;
	}

	public String getSelectItemClass() {
		return selectItemClass;
	}

	public void setSelectItemClass(String selectItemClass) {
		this.selectItemClass = selectItemClass;
	}

	public String getOrderBoxStyle() {
		return orderBoxStyle;
	}

	public void setOrderBoxStyle(String orderBoxStyle) {
		this.orderBoxStyle = orderBoxStyle;
	}

	public String getOrderBoxClass() {
		return orderBoxClass;
	}

	public void setOrderBoxClass(String orderBoxClass) {
		this.orderBoxClass = orderBoxClass;
	}

	public String getSearchBoxStyle() {
		return searchBoxStyle;
	}

	public void setSearchBoxStyle(String searchBoxStyle) {
		this.searchBoxStyle = searchBoxStyle;
	}

	public String getSearchBoxClass() {
		return searchBoxClass;
	}

	public void setSearchBoxClass(String searchBoxClass) {
		this.searchBoxClass = searchBoxClass;
	}

	public String getSearchKeywordId() {
		return searchKeywordId;
	}

	public void setSearchKeywordId(String searchKeywordId) {
		this.searchKeywordId = searchKeywordId;
	}

	public String getSearchKeywordStyle() {
		return searchKeywordStyle;
	}

	public void setSearchKeywordStyle(String searchKeywordStyle) {
		this.searchKeywordStyle = searchKeywordStyle;
	}

	public String getSearchKeywordClass() {
		return searchKeywordClass;
	}

	public void setSearchKeywordClass(String searchKeywordClass) {
		this.searchKeywordClass = searchKeywordClass;
	}

	public String getSearchButtonName() {
		return searchButtonName;
	}

	public void setSearchButtonName(String searchButtonName) {
		this.searchButtonName = searchButtonName;
	}

	public String getSearchButtonStyle() {
		return searchButtonStyle;
	}

	public void setSearchButtonStyle(String searchButtonStyle) {
		this.searchButtonStyle = searchButtonStyle;
	}

	public String getSearchButtonClass() {
		return searchButtonClass;
	}

	public void setSearchButtonClass(String searchButtonClass) {
		this.searchButtonClass = searchButtonClass;
	}

	public String getResetButtonName() {
		return resetButtonName;
	}

	public void setResetButtonName(String resetButtonName) {
		this.resetButtonName = resetButtonName;
	}

	public String getResetButtonStyle() {
		return resetButtonStyle;
	}

	public void setResetButtonStyle(String resetButtonStyle) {
		this.resetButtonStyle = resetButtonStyle;
	}

	public String getResetButtonClass() {
		return resetButtonClass;
	}

	public void setResetButtonClass(String resetButtonClass) {
		this.resetButtonClass = resetButtonClass;
	}

	public String getTopButtonName() {
		return topButtonName;
	}

	public void setTopButtonName(String topButtonName) {
		this.topButtonName = topButtonName;
	}

	public String getTopButtonStyle() {
		return topButtonStyle;
	}

	public void setTopButtonStyle(String topButtonStyle) {
		this.topButtonStyle = topButtonStyle;
	}

	public String getTopButtonClass() {
		return topButtonClass;
	}

	public void setTopButtonClass(String topButtonClass) {
		this.topButtonClass = topButtonClass;
	}

	public String getUpButtonName() {
		return upButtonName;
	}

	public void setUpButtonName(String upButtonName) {
		this.upButtonName = upButtonName;
	}

	public String getUpButtonStyle() {
		return upButtonStyle;
	}

	public void setUpButtonStyle(String upButtonStyle) {
		this.upButtonStyle = upButtonStyle;
	}

	public String getUpButtonClass() {
		return upButtonClass;
	}

	public void setUpButtonClass(String upButtonClass) {
		this.upButtonClass = upButtonClass;
	}

	public String getDownButtonName() {
		return downButtonName;
	}

	public void setDownButtonName(String downButtonName) {
		this.downButtonName = downButtonName;
	}

	public String getDownButtonStyle() {
		return downButtonStyle;
	}

	public void setDownButtonStyle(String downButtonStyle) {
		this.downButtonStyle = downButtonStyle;
	}

	public String getDownButtonClass() {
		return downButtonClass;
	}

	public void setDownButtonClass(String downButtonClass) {
		this.downButtonClass = downButtonClass;
	}

	public String getBottomButtonName() {
		return bottomButtonName;
	}

	public void setBottomButtonName(String bottomButtonName) {
		this.bottomButtonName = bottomButtonName;
	}

	public String getBottomButtonStyle() {
		return bottomButtonStyle;
	}

	public void setBottomButtonStyle(String bottomButtonStyle) {
		this.bottomButtonStyle = bottomButtonStyle;
	}

	public String getBottomButtonClass() {
		return bottomButtonClass;
	}

	public void setBottomButtonClass(String bottomButtonClass) {
		this.bottomButtonClass = bottomButtonClass;
	}

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public String getSelectBoxSize() {
		return selectBoxSize;
	}

	/**
	 * Stores the text unchanged; no size check or number parsing happens in this tag.
	 */
	public void setSelectBoxSize(String selectBoxSize) {
		this.selectBoxSize = selectBoxSize;
	}
}
