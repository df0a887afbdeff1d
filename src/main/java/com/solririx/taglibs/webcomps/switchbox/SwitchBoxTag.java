/*
 * JSP tag that collects switch box attributes and renders them through SwitchBoxGenerator at the
 * start tag. doStartTag fills variables in the attributes. Then init resolves idValue by key
 * before passing the SwitchBoxBean and SwitchBoxGenerator class names to BaseTag.init, and the
 * start tag is generated. The idValue and varValue getters replace their field with the value
 * found by key, so each read can change state.
 */
package com.solririx.taglibs.webcomps.switchbox;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;

public class SwitchBoxTag extends BaseTag{
	private String boxId;
	private String boxName;
	
	private String disabled;
	
	private String idName;
	private String idValue;
	private String varName;
	private String varValue;
	
	private String operation;
	private String talbeName;
	private String ajaxUrl;
	private String onValue;
	private String offValue;
	private String onLabel;
	private String offLabel;
	private String boxType;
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
	
	/**
	 * 暂不使用 
	 */
	private String switchType;
	private String switchValues;
	private String switchNames;
	private String privilegeCode;
	
	/**
	 * idValue is resolved before super.init, so later readers see the looked-up value. The
	 * getVarName call only returns the field.
	 */
	@Override
	public void init(String tagClass, String generatorClass) {
		this.getVarName();
		this.getIdValue();//执行该方法后idValue 将被替换为按键查到的值
		super.init(tagClass, generatorClass);
	}
	/**
	 * filtProperyNameVar runs first, so init resolves keys from attribute text whose variables are
	 * already filled. The body is skipped.
	 */
	public int doStartTag() throws JspException {
		filtProperyNameVar();
		this.init(SwitchBoxBean.class.getName(),SwitchBoxGenerator.class.getName());
		this.generateStartTag();
		return SKIP_BODY;
	}
	
	@Override
	public void filtProperyNameVar() {
		super.filtProperyNameVar();
		String tempVars=null;
		tempVars=fillVars(ajaxUrl);setAjaxUrl(tempVars);
		tempVars=fillVars(boxId);setBoxId(tempVars);
		tempVars=fillVars(boxName);setBoxName(tempVars);
		tempVars=fillVars(boxType);setBoxType(tempVars);
		tempVars=fillVars(idName);setIdName(tempVars);
		tempVars=fillVars(idValue);setIdValue(tempVars);
		tempVars=fillVars(offLabel);setOffLabel(tempVars);
		tempVars=fillVars(offValue);setOffValue(tempVars);
		tempVars=fillVars(onLabel);setOnLabel(tempVars);
		tempVars=fillVars(onValue);setOnValue(tempVars);
		tempVars=fillVars(operation);setOperation(tempVars);
		tempVars=fillVars(switchType);setSwitchType(tempVars);
		tempVars=fillVars(talbeName);setTalbeName(tempVars);
		tempVars=fillVars(varName);setVarName(tempVars);
		tempVars=fillVars(varValue);setVarValue(tempVars);
	}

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
		// When getValueByKey finds a value for the current idValue, that value replaces the field.
		// A second call then looks up the resolved value as a key. A null result leaves the field
		// unchanged.
		Object temp=this.getValueByKey(idValue);
		idValue=temp==null ? idValue : temp.toString();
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
		// Uses the same lookup-and-replace as getIdValue. For example, if varValue is "userStatus"
		// and the lookup returns the number 1, the field becomes "1" through toString().
		Object temp=this.getValueByKey(varValue);
		varValue=temp==null ? varValue : temp.toString();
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

	/**
	 * Empty entry point that does nothing.
	 */
	public static void main(String[] args) {

	}
	
	public String getSwitchType() {
		return switchType;
	}
	public void setSwitchType(String switchType) {
		this.switchType = switchType;
	}

}
