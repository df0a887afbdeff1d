/*
 * Renders a switch box from a SwitchBoxBean. The output is an optional checkbox, a hidden input
 * that carries the current value, an optional label span, and a script that registers the box with
 * the client-side __switch_box object. Everything is written in generateStartTag through
 * switchbox(), and the other hooks write nothing. Values are trimmed and defaulted first, then
 * written to the shared HTML builder in a fixed order.
 */
package com.solririx.taglibs.webcomps.switchbox;

import com.solririx.taglibs.base.BaseGenerator;

import tools.tool;

public class SwitchBoxGenerator extends BaseGenerator {
	public SwitchBoxBean getSwitchBoxBean(){
		if(this.getTagBean()!=null && this.getTagBean() instanceof SwitchBoxBean){
			return (SwitchBoxBean)this.getTagBean();
		}
		return null;
	}

	@Override
	public void generate() {

	}

	@Override
	public void generateBody() {

	}

	@Override
	public void generateEndTag() {

	}

	@Override
	public void generateStartTag() {
		switchbox();
	}
	/**
	 * Expects getTagBean() to hold a SwitchBoxBean. The element ids share a prefix: boxId for the
	 * hidden input, boxId_CHKBOX for the checkbox and boxId_Label for the label span.
	 */
	private SwitchBoxGenerator switchbox(){
		SwitchBoxBean sbb=this.getSwitchBoxBean();
		String boxId=sbb.getBoxId();
		String boxName=sbb.getBoxName();
		String operation=sbb.getOperation();
		String tableName=sbb.getTalbeName();
		String idName=sbb.getIdName();
		String idValue=sbb.getIdValue();
		String varName=sbb.getVarName();
		String varValue=sbb.getVarValue();
		String onValue=sbb.getOnValue();
		String offValue=sbb.getOffValue();
		String onLabel=sbb.getOnLabel();
		String offLabel=sbb.getOffLabel();
		String disabled=sbb.getDisabled();
		String isSingle=sbb.getIsSingle();
		String hideBox = sbb.getHideBox();//是否隐藏可设置开关
		String ajaxUrl =sbb.getAjaxUrl();
		String onBoxClick=sbb.getOnBoxClick();//复选框的点击事件
		
		boxId = boxId==null ? "" : boxId.trim();
		// An empty id is replaced by tool.getRandomUUID(64), and an empty name then takes the id.
		// This makes both non-empty before any markup is written.
		boxId = (boxId == null || "".equals(boxId.trim())) ? tool.getRandomUUID(64) : boxId.trim();
		boxName = (boxName == null || "".equals(boxName.trim())) ? boxId : boxName.trim();
		
		operation = (operation == null || "".equals(operation.trim())) ? "updateSinglePropertyById" :operation.trim();
		tableName=tableName==null ? "" : tableName.trim();
		idName=idName==null ? "" : idName.trim();
		idValue=idValue==null ? "" : idValue.trim();
		varName=varName==null ? "" : varName.trim();
		varValue=varValue==null ? "" : varValue.trim();
		onValue = onValue==null ? "" : onValue.trim();
		offValue = offValue==null ? "" : offValue.trim();
		onLabel = onLabel==null ? "" : onLabel.trim();
		offLabel = offLabel==null ? "" : offLabel.trim();
		disabled = disabled == null ? "" : disabled.trim();
		isSingle = isSingle == null ? "" : isSingle.trim();
		hideBox =hideBox==null ? "" : hideBox.trim();
		onBoxClick=onBoxClick==null ? "" : onBoxClick.trim();
		// Hidden boxes skip the checkbox. For a shown box where, for example, varValue and onValue
		// are both empty, the checkbox starts checked because empty equals empty.
		if(!("true".equalsIgnoreCase(hideBox) || "1".equals(hideBox))){
		this.getHtmlBuilder().input("checkbox").id(boxId+"_CHKBOX").name(boxName+"_CHKBOX");
		if(varValue.equalsIgnoreCase(onValue.trim())){
			this.getHtmlBuilder().checked();
		}
		// A disabled box gets no onclick, so neither the save call nor onBoxClick runs. Otherwise
		// onBoxClick is appended after the built-in call.
		if("true".equalsIgnoreCase(disabled.trim()) || "1".equalsIgnoreCase(disabled.trim())){
			this.getHtmlBuilder().disabled();
		}else{
			if("true".equalsIgnoreCase(isSingle.trim())|| "1".equalsIgnoreCase(isSingle.trim())){
				this.getHtmlBuilder().onclick("__switch_box.setSingleSelected('"+boxName+"','"+boxId+"');"+onBoxClick);
			}else{
				this.getHtmlBuilder().onclick("__switch_box.saveSwitchStatus('"+boxId+"');"+onBoxClick);
			}
			
		}
			
		this.getHtmlBuilder().close().append("\n");
		} 
		// Written whether or not the box is hidden, so the current value is always in the page.
		this.getHtmlBuilder().input("hidden").id(boxId).name(boxName).value(varValue).close().append("\n");
		
		// Both spans are written if varValue matches onValue and offValue alike. Neither is
		// written if it matches neither.
		if(!"".equals(onLabel) && varValue.equalsIgnoreCase(onValue)){
			this.getHtmlBuilder().span().id(boxId+"_Label").close().append(onLabel).spanEnd().append("\n");
		} 
		if(!"".equals(offLabel) && varValue.equalsIgnoreCase(offValue)){
			this.getHtmlBuilder().span().id(boxId+"_Label").close().append(offLabel).spanEnd().append("\n");
		} 
		  
		if(!("true".equalsIgnoreCase(hideBox) || "1".equals(hideBox))){//是否隐藏可设置开关  
			StringBuffer script=new StringBuffer();
			// __ajax_url is set only for a non-empty ajaxUrl, and before the add call.
			if(ajaxUrl != null && !"".equals(ajaxUrl))
				script.append("\n __ajax_url=\"").append(ajaxUrl).append("\";");
			// The arguments are positional: twelve escaped strings from boxId to offLabel, then
			// the unquoted isSave() boolean.
			script.append("\n __switch_box.add(\"").append(jsString(boxId))
				  .append("\",\"").append(jsString(boxName)).append("\",\"").append(jsString(operation)).append("\",\"").append(jsString(tableName))
				  .append("\",\"").append(jsString(idName)).append("\",\"").append(jsString(idValue)).append("\",\"")
				  .append(jsString(varName)).append("\",\"").append(jsString(varValue)).append("\",\"").append(jsString(onValue)).append("\",\"")
				  .append(jsString(offValue)).append("\",\"").append(jsString(onLabel)).append("\",\"").append(jsString(offLabel)).append("\",")
				  .append(sbb.isSave()).append("); \n");
			this.getHtmlBuilder().script(script.toString());
		}
		
		return this;
	}

	/**
	 * Escapes text for a double- or single-quoted JavaScript literal, and null gives an empty
	 * string. Angle brackets become \x3c and \x3e, so a value such as </script> cannot end the
	 * script element. For example, a"<b becomes a\"\x3cb.
	 */
	private static String jsString(String s){
		if(s==null) return "";
		StringBuilder b=new StringBuilder(s.length());
		for(char c : s.toCharArray()){
			switch(c){
				case '\\': b.append("\\\\"); break;
				case '"': b.append("\\\""); break;
				case '\'': b.append("\\'"); break;
				case '\n': b.append("\\n"); break;
				case '\r': b.append("\\r"); break;
				case '<': b.append("\\x3c"); break;
				case '>': b.append("\\x3e"); break;
				default: b.append(c);
			}
		}
		return b.toString();
	}

	public static void main(String[] args) {

	}

}
