package com.solririx.taglibs.webcomps.validator;

import com.solririx.taglibs.base.BaseGenerator;

public class VMessageGenerator extends BaseGenerator {
	
	VMessageBean messageBean=null;
	
	public VMessageBean getVMessageBean()
	{
		if(getTagBean()!=null && getTagBean() instanceof VMessageBean)
		{
			return (VMessageBean)getTagBean();
		}
		return null;
	}

	public void generate() {

	}

	public void generateBody() {

	}

	/**
	 * Writes nothing unless the tag bean is a VMessageBean.
	 */
	public void generateEndTag() {
		messageBean = getVMessageBean();
		if(messageBean==null){
			return;
		}
		
		message();
	}

	public void generateStartTag() {

	}
	
	
	public void message()
	{
		// Emits __vmessage with id, type, level and content in that order, each as a double-quoted
		// script string.
		StringBuffer script = new StringBuffer();
		
		script.append("__vmessage(\"").append(messageBean.getId()).append("\",\"").append(messageBean.getType()).append("\",\"").append(messageBean.getLevel()).append("\",\"").append(messageBean.getContent()).append("\");");
		getHtmlBuilder().script(script.toString());
		
		
	}
	
}
