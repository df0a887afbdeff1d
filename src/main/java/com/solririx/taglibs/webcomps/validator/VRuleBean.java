/*
 * Holds one custom validation rule: a type name, a tester, and the messages for the normal, error
 * and correct states. VRuleGenerator reads these fields to build its script call.
 */
package com.solririx.taglibs.webcomps.validator;

import com.solririx.taglibs.base.BaseBean;

public class VRuleBean extends BaseBean {
	public VRuleBean(){}
	/**
	 * The argument order matches the order VRuleTag passes to addValidateRule. The no-argument
	 * constructor leaves every field null until it is set.
	 */
	public VRuleBean(String type,String tester,String normalMessage,String errorMessage,String correctMessage)
	{
		setType(type);
		setTester(tester);
		setNormalMessage(normalMessage);
		setErrorMessage(errorMessage);
		setCorrectMessage(correctMessage);
	}
	private String type;
	private String tester;
	private String normalMessage;
	private String errorMessage;
	private String correctMessage;
	
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getTester() {
		return tester;
	}
	public void setTester(String tester) {
		this.tester = tester;
	}
	public String getNormalMessage() {
		return normalMessage;
	}
	public void setNormalMessage(String normalMessage) {
		this.normalMessage = normalMessage;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	public String getCorrectMessage() {
		return correctMessage;
	}
	public void setCorrectMessage(String correctMessage) {
		this.correctMessage = correctMessage;
	}
	
	

}
