/*
 * Turns one VRuleBean into a __vrule(type, tester, normal, error, correct) script call. Only
 * generateEndTag produces output, and it skips beans of any other type.
 */
package com.solririx.taglibs.webcomps.validator;

import com.solririx.taglibs.base.BaseGenerator;

public class VRuleGenerator extends BaseGenerator {
	
	VRuleBean ruleBean=null;
	
	public VRuleBean getVRuleBean()
	{
		if(getTagBean()!=null && getTagBean() instanceof VRuleBean)
		{
			return (VRuleBean)getTagBean();
		}
		return null;
	}

	public void generate() {

	}

	public void generateBody() {

	}

	public void generateEndTag() {
		ruleBean = getVRuleBean();
		if(ruleBean==null){
			return;
		}
		
		rule();
	}

	public void generateStartTag() {

	}
	
	
	public void rule()
	{
		StringBuffer script = new StringBuffer();
		
		// The tester is written without quotes, so it is emitted as script code, while the other
		// four values become string literals. A null value prints as null inside quotes.
		script.append("__vrule(\"").append(ruleBean.getType()).append("\",").append(ruleBean.getTester()).append(",\"").append(ruleBean.getNormalMessage()).append("\",\"").append(ruleBean.getErrorMessage()).append("\",\"").append(ruleBean.getCorrectMessage()).append("\");");
		getHtmlBuilder().script(script.toString());
		
		
	}
	

	public static void main(String[] args) {
		

	}

}
