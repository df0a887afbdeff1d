/*
 * Defines one custom validation rule and, when the tag closes, passes it to an enclosing
 * ValidatorTag through addValidateRule. If there is no such ancestor, the tag renders the rule
 * alone through VRuleGenerator.
 */
package com.solririx.taglibs.webcomps.validator;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class VRuleTag extends BaseTag {

	private static final long serialVersionUID = 3525423889612039257L;
	
	private String type;
	private String tester;
	private String normalMessage;
	private String errorMessage;
	private String correctMessage;
	
	
	@Override
	public int doStartTag() throws JspException 
	{
		filtProperyNameVar();
		return EVAL_BODY_INCLUDE;
	}
	// end of doStartTag() method

	// 以下方法是当遇在有属性标签
	@Override
	public int doEndTag() throws JspException 
	{		

		
		// A rule needs a type, a tester, and at least one of the three messages; without them the
		// tag produces nothing.
		if (isNull(getType()))
		{
			return EVAL_PAGE;
		}
		if (isNull(getTester()))
		{
			return EVAL_PAGE;
		}	
		if (isNull(getNormalMessage())&&isNull(getErrorMessage())&&isNull(getCorrectMessage()))
		{
			return EVAL_PAGE;
		}	
		

		/* 查找它的上层标签，包含上级对象 		 */
		Tag parent = getParent();
		ValidatorTag validate = null;
		// Checks the direct parent first, then findAncestorWithClass searches the levels above it,
		// so a validator any number of levels up is found.
		if (parent != null && parent instanceof ValidatorTag) {
			validate = (ValidatorTag) parent;
		} else {
			parent = findAncestorWithClass(getParent(), ValidatorTag.class);
			if (parent != null) {
				validate = (ValidatorTag) parent;
			}
		}		
		/* 如果父级的父级包含validate，就交给它处理；否则就交给VRuleGenerator处理 */
		if(validate !=null)
		{
			// Nothing is rendered here; output is left to the validator.
			validate.addValidateRule(getType(),getTester(),getNormalMessage(),getErrorMessage(),getCorrectMessage());
			return EVAL_PAGE;
		}
		else
		{
			// As in the other validator tags, init receives the bean and generator class names
			// before generateEndTag runs.
			init(VRuleBean.class.getName(),VRuleGenerator.class.getName());
			this.generateEndTag();
		}
			
		

		
		return EVAL_PAGE;
	}// end of doEndTag() method

	
	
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
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
