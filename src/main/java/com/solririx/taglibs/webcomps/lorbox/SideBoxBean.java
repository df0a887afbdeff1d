/*
 * Holds the settings for one side list box, plus its OptionBean entries. Most getters fill in a
 * default whenever the inherited isNull check holds on the stored value, and otherwise trim it.
 * They then write the result back into the field, so after the first read the field keeps the
 * defaulted or trimmed value. Style properties default to an empty string. Class properties
 * default to a class name equal to the property name. Button labels default to localized text from
 * tool.getLocal, search and orader default to "true", and selectBoxSize defaults to "6". clear()
 * calls clear() on each option and then empties the option list.
 */
package com.solririx.taglibs.webcomps.lorbox;

import com.solririx.taglibs.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

import tools.tool;

public class SideBoxBean extends BaseBean{
	
	private String					boxId;								//容器ID.
	private String					list;								//选择项数据集.
	private String					itemId;								//选择项ID字段名.
	private String					itemValue;							//选择项数值字段名,set选中状态.
	private String					itemLabel;							//选择项显示字段名.
	private String					itemLabelAppend;					//选择项扩展显示字段名.
	private String					boxLabel;							//容器名.
	private String					search;								//是否含有查询功能,默认true.
	private String					orader;								//是否含有排序功能,默认true.
	private String					orderName;							//选择项排序功能中当前项名
	private String					boxLabelStyle;						//容器名样式.
	private String					boxLabelClass;						//容器名样式类.
	private String					boxStyle;							//容器样式.
	private String					boxClass;							//容器样式类.
	private String					selectBoxStyle;						//容器样式(left right).
	private String					selectBoxClass;						//容器样式类(left right).
	private String					selectBoxSize;						//容器BoxSize.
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
	 * When isNull holds, an id from tool.getRandomUUID(64) is generated and stored, so repeated
	 * calls on the same bean return the same id instead of a new one each time. A supplied id is
	 * trimmed and stored trimmed, e.g. " box1 " becomes "box1".
	 */
	public String getBoxId() {
		return boxId = this.isNull(boxId) ? tool.getRandomUUID(64) : boxId.trim();
	}

	/**
	 * Stores the raw value; trimming or id generation happens only on the next getBoxId call.
	 */
	public void setBoxId(String boxId) {
		this.boxId = boxId;
	}

	/**
	 * Has no default, unlike most getters here, and returns whatever was set, including null.
	 */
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

	/**
	 * Defaults to the text "true" but, unlike the style and class getters, does not trim a
	 * supplied value, so " false " is returned with its spaces.
	 */
	public String getSearch() {
		return search = this.isNull(search) ? "true" : search;
	}

	public void setSearch(String search) {
		this.search = search;
	}

	/**
	 * Same rule as getSearch: the default is "true" and a supplied value is returned untrimmed.
	 */
	public String getOrader() {
		return orader = this.isNull(orader) ? "true" : orader;
	}

	public void setOrader(String orader) {
		this.orader = orader;
	}

	/**
	 * Defaults to an empty string rather than null, so callers can always concatenate the result.
	 */
	public String getBoxLabelStyle() {
		return boxLabelStyle = this.isNull(boxLabelStyle) ? "" : boxLabelStyle.trim();
	}

	public void setBoxLabelStyle(String boxLabelStyle) {
		this.boxLabelStyle = boxLabelStyle;
	}

	/**
	 * Defaults to the CSS class name "boxClass"-style convention: the default here is the literal
	 * "boxLabelClass", the property's own name.
	 */
	public String getBoxLabelClass() {
		return boxLabelClass = this.isNull(boxLabelClass) ? "boxLabelClass" : boxLabelClass.trim();
	}

	public void setBoxLabelClass(String boxLabelClass) {
		this.boxLabelClass = boxLabelClass;
	}

	public String getBoxStyle() {
		return boxStyle = this.isNull(boxStyle) ? "" : boxStyle.trim();
	}

	public void setBoxStyle(String boxStyle) {
		this.boxStyle = boxStyle;
	}

	public String getBoxClass() {
		return boxClass = this.isNull(boxClass) ? "boxClass" : boxClass.trim();
	}

	public void setBoxClass(String boxClass) {
		this.boxClass = boxClass;
	}

	public String getSelectBoxStyle() {
		return selectBoxStyle = this.isNull(selectBoxStyle) ? "" : selectBoxStyle.trim();
	}

	public void setSelectBoxStyle(String selectBoxStyle) {
		this.selectBoxStyle = selectBoxStyle;
	}

	public String getSelectBoxClass() {
		return selectBoxClass = this.isNull(selectBoxClass) ? "selectBoxClass" : selectBoxClass.trim();
	}

	public void setSelectBoxClass(String selectBoxClass) {
		this.selectBoxClass = selectBoxClass;
	}

	public String getSelectItemStyle() {
		return selectItemStyle = this.isNull(selectItemStyle) ? "" : selectItemStyle.trim();
	}

	public void setSelectItemStyle(String selectItemStyle) {
		this.selectItemStyle = selectItemStyle;
	}

	public String getSelectItemClass() {
		return selectItemClass = this.isNull(selectItemClass) ? "selectItemClass" : selectItemClass.trim();
	}

	public void setSelectItemClass(String selectItemClass) {
		this.selectItemClass = selectItemClass;
	}

	public String getOrderBoxStyle() {
		return orderBoxStyle= this.isNull(orderBoxStyle) ? "" : orderBoxStyle.trim();
	}

	public void setOrderBoxStyle(String orderBoxStyle) {
		this.orderBoxStyle = orderBoxStyle;
	}

	public String getOrderBoxClass() {
		return orderBoxClass = this.isNull(orderBoxClass) ? "orderBoxClass" : orderBoxClass.trim();
	}

	public void setOrderBoxClass(String orderBoxClass) {
		this.orderBoxClass = orderBoxClass;
	}

	public String getSearchBoxStyle() {
		return searchBoxStyle = this.isNull(searchBoxStyle) ? "" : searchBoxStyle.trim();
	}

	public void setSearchBoxStyle(String searchBoxStyle) {
		this.searchBoxStyle = searchBoxStyle;
	}

	public String getSearchBoxClass() {
		return searchBoxClass = this.isNull(searchBoxClass) ? "searchBoxClass" : searchBoxClass.trim();
	}

	public void setSearchBoxClass(String searchBoxClass) {
		this.searchBoxClass = searchBoxClass;
	}

	/**
	 * No default and no trimming; it returns the stored value as is.
	 */
	public String getSearchKeywordId() {
		return searchKeywordId;
	}

	public void setSearchKeywordId(String searchKeywordId) {
		this.searchKeywordId = searchKeywordId;
	}

	public String getSearchKeywordStyle() {
		return searchKeywordStyle = this.isNull(searchKeywordStyle) ? "" : searchKeywordStyle.trim();
	}

	public void setSearchKeywordStyle(String searchKeywordStyle) {
		this.searchKeywordStyle = searchKeywordStyle;
	}

	public String getSearchKeywordClass() {
		return searchKeywordClass = this.isNull(searchKeywordClass) ? "searchKeywordClass" : searchKeywordClass.trim();
	}

	public void setSearchKeywordClass(String searchKeywordClass) {
		this.searchKeywordClass = searchKeywordClass;
	}

	/**
	 * The default label is looked up by key through tool.getLocal on each call where isNull holds;
	 * once stored, that looked-up text is kept.
	 */
	public String getSearchButtonName() {
		return searchButtonName = this.isNull(searchButtonName) ? tool.getLocal("taglib.webcom.lorbox.search") : searchButtonName.trim();
	}

	public void setSearchButtonName(String searchButtonName) {
		this.searchButtonName = searchButtonName;
	}

	public String getSearchButtonStyle() {
		return searchButtonStyle = this.isNull(searchButtonStyle) ? "" : searchButtonStyle.trim();
	}

	public void setSearchButtonStyle(String searchButtonStyle) {
		this.searchButtonStyle = searchButtonStyle;
	}

	public String getSearchButtonClass() {
		return searchButtonClass = this.isNull(searchButtonClass) ? "searchButtonClass" : searchButtonClass.trim();
	}

	public void setSearchButtonClass(String searchButtonClass) {
		this.searchButtonClass = searchButtonClass;
	}

	/**
	 * Same pattern as the search button: a localized default from tool.getLocal, otherwise the
	 * trimmed value.
	 */
	public String getResetButtonName() {
		return resetButtonName = this.isNull(resetButtonName) ? tool.getLocal("taglib.webcom.lorbox.reset") : resetButtonName.trim();
	}

	public void setResetButtonName(String resetButtonName) {
		this.resetButtonName = resetButtonName;
	}

	public String getResetButtonStyle() {
		return resetButtonStyle = this.isNull(resetButtonStyle) ? "" : resetButtonStyle.trim();
	}

	public void setResetButtonStyle(String resetButtonStyle) {
		this.resetButtonStyle = resetButtonStyle;
	}

	public String getResetButtonClass() {
		return resetButtonClass = this.isNull(resetButtonClass) ? "resetButtonClass" : resetButtonClass.trim();
	}

	public void setResetButtonClass(String resetButtonClass) {
		this.resetButtonClass = resetButtonClass;
	}

	public String getTopButtonName() {
		return topButtonName = this.isNull(topButtonName) ? tool.getLocal("taglib.webcom.lorbox.top") : topButtonName.trim();
	}

	public void setTopButtonName(String topButtonName) {
		this.topButtonName = topButtonName;
	}

	public String getTopButtonStyle() {
		return topButtonStyle = this.isNull(topButtonStyle) ? "" : topButtonStyle.trim();
	}

	public void setTopButtonStyle(String topButtonStyle) {
		this.topButtonStyle = topButtonStyle;
	}

	public String getTopButtonClass() {
		return topButtonClass = this.isNull(topButtonClass) ? "topButtonClass" : topButtonClass.trim();
	}

	public void setTopButtonClass(String topButtonClass) {
		this.topButtonClass = topButtonClass;
	}

	public String getUpButtonName() {
		return upButtonName = this.isNull(upButtonName) ? tool.getLocal("taglib.webcom.lorbox.moveup") : upButtonName.trim();
	}

	public void setUpButtonName(String upButtonName) {
		this.upButtonName = upButtonName;
	}

	public String getUpButtonStyle() {
		return upButtonStyle = this.isNull(upButtonStyle) ? "" : upButtonStyle.trim();
	}

	public void setUpButtonStyle(String upButtonStyle) {
		this.upButtonStyle = upButtonStyle;
	}

	public String getUpButtonClass() {
		return upButtonClass = this.isNull(upButtonClass) ? "upButtonClass" : upButtonClass.trim();
	}

	public void setUpButtonClass(String upButtonClass) {
		this.upButtonClass = upButtonClass;
	}

	public String getDownButtonName() {
		return downButtonName = this.isNull(downButtonName) ? tool.getLocal("taglib.webcom.lorbox.movedown") : downButtonName.trim();
	}

	public void setDownButtonName(String downButtonName) {
		this.downButtonName = downButtonName;
	}

	public String getDownButtonStyle() {
		return downButtonStyle = this.isNull(downButtonStyle) ? "" : downButtonStyle.trim();
	}

	public void setDownButtonStyle(String downButtonStyle) {
		this.downButtonStyle = downButtonStyle;
	}

	public String getDownButtonClass() {
		return downButtonClass = this.isNull(downButtonClass) ? "downButtonClass" : downButtonClass.trim();
	}

	public void setDownButtonClass(String downButtonClass) {
		this.downButtonClass = downButtonClass;
	}

	public String getBottomButtonName() {
		return bottomButtonName = this.isNull(bottomButtonName) ? tool.getLocal("taglib.webcom.lorbox.bottom") : bottomButtonName.trim();
	}

	public void setBottomButtonName(String bottomButtonName) {
		this.bottomButtonName = bottomButtonName;
	}

	public String getBottomButtonStyle() {
		return bottomButtonStyle = this.isNull(bottomButtonStyle) ? "" : bottomButtonStyle.trim();
	}

	public void setBottomButtonStyle(String bottomButtonStyle) {
		this.bottomButtonStyle = bottomButtonStyle;
	}

	public String getBottomButtonClass() {
		return bottomButtonClass = this.isNull(bottomButtonClass) ? "bottomButtonClass" : bottomButtonClass.trim();
	}

	public void setBottomButtonClass(String bottomButtonClass) {
		this.bottomButtonClass = bottomButtonClass;
	}

	/**
	 * No default; it returns the stored value unchanged, including null.
	 */
	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	/**
	 * The default "6" is text; a supplied value is trimmed but not checked as a number.
	 */
	public String getSelectBoxSize() {
		return selectBoxSize = this.isNull(selectBoxSize) ? "6" : selectBoxSize.trim();
	}

	public void setSelectBoxSize(String selectBoxSize) {
		this.selectBoxSize = selectBoxSize;
	}
	
	/************************************OptionBean************************************/
	
	private List<OptionBean> options = new ArrayList<OptionBean>();

	/**
	 * Returns the live list, so adding to the result changes this bean's options directly.
	 */
	public List<OptionBean> getOptions() {
		return options;
	}

	/**
	 * Replaces the list that clear() later works on. If null is set, getOptions returns null and
	 * clear() does nothing.
	 */
	public void setOptions(List<OptionBean> options) {
		this.options = options;
	}
	
	/**
	 * Empties each OptionBean first, then the list itself. An empty list skips the loop and is
	 * just cleared.
	 */
	public void clear(){
		List<OptionBean> options = this.getOptions();
		if(options != null){
			OptionBean optionBean = null;
			// The size is read once before the loop; the loop itself does not change the list.
			int size = options.size();
			for(int i=0;i<size;i++){
				optionBean = options.get(i);
				optionBean.clear();
				// Drops only the loop's local reference; the element stays in the list until
				// options.clear() below.
				optionBean = null;
			}
			// Empties the list that the field refers to, so afterwards getOptions returns an empty
			// list, not null.
			options.clear();
			// Sets only the local variable to null; the field still refers to the now-empty list.
			options = null;
		}
	}
	
	public static void main(String[] args) {
		
	}

}
