/*
 * Carries the switch box tag's settings to SwitchBoxGenerator, all as strings. The generator trims
 * each value, fills in defaults and reads the on/off, hidden, disabled and single-select flags
 * from here. isSave() is the only member that interprets a value itself.
 */
package com.solririx.taglibs.webcomps.switchbox;

import com.solririx.taglibs.base.BaseBean;

public class SwitchBoxBean extends BaseBean{
	private String boxId;
	private String boxName;
	
	/**
	 * The generator reads "true" (any case) or "1" as disabled and then renders the checkbox with
	 * no click handler.
	 */
	private String disabled;
	
	private String idName;
	private String idValue;
	private String varName;
	private String varValue;
	
	/**
	 * When empty, the generator defaults this to "updateSinglePropertyById" and passes it as the
	 * third argument of __switch_box.add.
	 */
	private String operation;
	private String talbeName;
	private String ajaxUrl;
	/**
	 * The checkbox starts checked, and onLabel is shown, when varValue equals this value ignoring
	 * case.
	 */
	private String onValue;
	private String offValue;
	private String onLabel;
	private String offLabel;
	private String boxType;
	/**
	 * The generator treats "true" (any case) or "1" as hidden. It then writes only the hidden
	 * input and the labels, with no checkbox and no script.
	 */
	private String hideBox;//是否隐藏可设置开关
	
	/**
	 * isSave 是否保存
	 * */
	private String isSave;
	/**
	 * 单选状态
	 * */
	private String isSingle;
	/**
	 * 复选框的点击事件
	 * */
	private String onBoxClick;
	public String getBoxName() {
		return boxName;
	}

	public void setBoxName(String boxName) {
		this.boxName = boxName;
	}

	public String getIsSingle() {
		return isSingle;
	}

	public void setIsSingle(String isSingle) {
		this.isSingle = isSingle;
	}

	public String getIsSave() {
		return isSave;
	}

	public void setIsSave(String isSave) {
		this.isSave = isSave;
	}
	/**
	 * An absent or empty value (per isNull) means save. After trimming, "false" in any case or "0"
	 * means do not save. Anything else, such as "no", still gives true.
	 */
	public  boolean isSave(){
		if(this.isNull(this.getIsSave()))
			return true;
		if("false".equalsIgnoreCase(this.getIsSave().trim()) || "0".equals(this.getIsSave().trim()))
			return false;
		return true;
	}

	public String getHideBox() {
		return hideBox;
	}

	public void setHideBox(String hideBox) {
		this.hideBox = hideBox;
	}

	public String getIdName() {
		return idName;
	}

	public void setIdName(String idName) {
		this.idName = idName;
	}

	public String getIdValue() {
		return idValue;
	}

	public void setIdValue(String idValue) {
		this.idValue = idValue;
	}

	public String getVarName() {
		return varName;
	}

	public void setVarName(String varName) {
		this.varName = varName;
	}

	public String getVarValue() {
		return varValue;
	}

	public void setVarValue(String varValue) {
		this.varValue = varValue;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getTalbeName() {
		return talbeName;
	}

	public void setTalbeName(String talbeName) {
		this.talbeName = talbeName;
	}

	public String getAjaxUrl() {
		return ajaxUrl;
	}

	public void setAjaxUrl(String ajaxUrl) {
		this.ajaxUrl = ajaxUrl;
	}

	public String getOnValue() {
		return onValue;
	}

	public void setOnValue(String onValue) {
		this.onValue = onValue;
	}

	public String getOffValue() {
		return offValue;
	}

	public void setOffValue(String offValue) {
		this.offValue = offValue;
	}

	public String getOnLabel() {
		return onLabel;
	}

	public void setOnLabel(String onLabel) {
		this.onLabel = onLabel;
	}

	public String getOffLabel() {
		return offLabel;
	}

	public void setOffLabel(String offLabel) {
		this.offLabel = offLabel;
	}

	public String getBoxType() {
		return boxType;
	}

	public void setBoxType(String boxType) {
		this.boxType = boxType;
	}

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public String getBoxId() {
		return boxId;
	}

	public void setBoxId(String boxId) {
		this.boxId = boxId;
	}

	public String getOnBoxClick() {
		return onBoxClick;
	}

	public void setOnBoxClick(String onBoxClick) {
		this.onBoxClick = onBoxClick;
	}

	public static void main(String[] args) {

	}

}
