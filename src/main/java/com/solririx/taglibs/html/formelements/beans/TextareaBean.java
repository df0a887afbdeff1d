/*
 * Holds the attribute values for a textarea tag as plain strings. These are the size and state
 * attributes and the validation hint settings: form and element ids, check types, trigger event,
 * submit-time check, hint image and three message texts. Only three setters change what they
 * store; every field stays null until its setter is called.
 */
package com.solririx.taglibs.html.formelements.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

/**
 * Textarea组件  Javabean <br>
 * 
 * 
 */
public class TextareaBean extends BaseHtmlBean {
	//当使用generate方法时，此属性保存了文本框的最大长度. Number类型
	private String len;
	
	//textarea 属性
	private String cols;  //该属性可以设置textarea元素的宽度, 要注意该值的单位是字符 , 不是像素
	private String rows;  //该属性可以设置textarea元素的高度, 要注意该值的单位是字符 , 不是像素
	private String disabled;  //用于设置文本框不可用
	private String readonly;  //用于设置文本框为只读
	
	
	/** 提示信息 属性*/
	private String vFormId;    //表单页面的ID   
	private String vElementId; //表单中的元素ID
	private String vTypes;    //验证条件
	private String vFireEvent;  //触发事件
	private String vIsSubmit;   //是否在表单提交时进行验证 
	private String vShowNormal;  //是否在文本域没有绑定事件的时候,在它的右边显示一个提示图片
	
	//默认提示内容
	private String vErrorMessage;   //默认验证错误执行提示信息
	private String vCorrectMessage; //默认验证正确执行提示信息
	private String vNormalMessage;  //默认常规情况执行提示信息
	
	public String getLen() {
		return len;
	}
	public void setLen(String len) {
		this.len = len;
	}
	public String getCols() {
		return cols;
	}
	public void setCols(String cols) {
		this.cols = cols;
	}
	public String getRows() {
		return rows;
	}
	public void setRows(String rows) {
		this.rows = rows;
	}
	public String getDisabled() {
		return disabled;
	}
	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}
	public String getReadonly() {
		return readonly;
	}
	public void setReadonly(String readonly) {
		this.readonly = readonly;
	}
	
	public String getvFormId() {
		return vFormId;
	}
	public void setvFormId(String vFormId) {
		this.vFormId = vFormId;
	}
	public String getvElementId() {
		return vElementId;
	}
	public void setvElementId(String vElementId) {
		this.vElementId = vElementId;
	}
	
	public String getvTypes() {
		return vTypes;
	}
	public void setvTypes(String vTypes) {
		this.vTypes = vTypes;
	}
	public String getvFireEvent() {
		return vFireEvent;
	}
	public void setvFireEvent(String vFireEvent) {
		// A null, empty or blank-only argument is replaced by "onblur"; any other value is stored
		// as passed and untrimmed, so " onchange " keeps its spaces.
		vFireEvent = (vFireEvent != null && !"".equals(vFireEvent.trim())) ? vFireEvent : "onblur";
		this.vFireEvent = vFireEvent;
	}
	public String getvIsSubmit() {
		return vIsSubmit;
	}
	public void setvIsSubmit(String vIsSubmit) {
		// Same fallback rule as setvFireEvent, with "false" as the default.
		vIsSubmit = (vIsSubmit != null && !"".equals(vIsSubmit.trim())) ? vIsSubmit : "false";
		this.vIsSubmit = vIsSubmit;
	}
	public String getvShowNormal() {
		return vShowNormal;
	}
	public void setvShowNormal(String vShowNormal) {
		// Same fallback rule, defaulting to "true"; the defaults apply only when a setter runs, so
		// a bean whose setter is never called still returns null.
		vShowNormal = (vShowNormal != null && !"".equals(vShowNormal.trim())) ? vShowNormal : "true";
		this.vShowNormal = vShowNormal;
	}
	public String getvErrorMessage() {
		return vErrorMessage;
	}
	public void setvErrorMessage(String vErrorMessage) {
		this.vErrorMessage = vErrorMessage;
	}
	public String getvCorrectMessage() {
		return vCorrectMessage;
	}
	public void setvCorrectMessage(String vCorrectMessage) {
		this.vCorrectMessage = vCorrectMessage;
	}
	public String getvNormalMessage() {
		return vNormalMessage;
	}
	public void setvNormalMessage(String vNormalMessage) {
		this.vNormalMessage = vNormalMessage;
	}
	
}
