/*
 * Decides whether a JSP tag body is included, using tests on values looked up by name. A set
 * condition attribute decides alone and passes when either the script test or the expression
 * evaluator accepts it. Otherwise the isNull, notNull, equal and notEqual tests run in that order,
 * the first one that passes includes the body, and if none passes the body is skipped.
 */
package com.solririx.taglibs.logic.tags;

import java.util.Collection;

import javax.servlet.jsp.JspException;

public class IfTag extends LogicTag {
	
	public IfTag(){
		
	}
	
	public int doStartTag() throws JspException {
		filtProperyNameVar();
		Object value = null;
		String condition = getCondition();
		if(!isNull(condition)){
			if(test(condition) || evaluateCondition(condition)){
				return EVAL_BODY_INCLUDE;
			}else{
				return SKIP_BODY;
			}
		}
		
		// isNull passes for a missing value, a blank string, a string equal to the name itself, or
		// an empty array or collection.
		String varName = getIsNull();
		if(!isNull(varName)){
			value = getValueByKey(varName);
			if(value == null) return EVAL_BODY_INCLUDE;
			if(value instanceof String && ("".equals(String.valueOf(value).trim())||varName.equals(value.toString())))return EVAL_BODY_INCLUDE;
			if(value instanceof Object[] && ((Object[])value).length == 0)return EVAL_BODY_INCLUDE;
			if(value instanceof Collection && ((Collection)value).size() == 0)return EVAL_BODY_INCLUDE;
		}
		
		// notNull passes for a non-null value that is not a string, array or collection, for a
		// string that is not blank, not "null" in any case and not the name itself, or for a
		// non-empty array or collection.
		varName = getNotNull();
		if(!isNull(varName)){
			value = getValueByKey(varName);
			if(value != null && !(value instanceof String) && !(value instanceof Object[]) && !(value instanceof Collection))return EVAL_BODY_INCLUDE;
			if(value != null && value instanceof String && !"".equals(String.valueOf(value).trim())&& !"null".equalsIgnoreCase(String.valueOf(value).trim())&& !varName.equals(value.toString()))return EVAL_BODY_INCLUDE;
			if(value != null && value instanceof Object[] && ((Object[])value).length > 0)return EVAL_BODY_INCLUDE;
			if(value != null && value instanceof Collection && ((Collection)value).size() > 0)return EVAL_BODY_INCLUDE;
		}
		
		// equal takes two comma-separated names. It passes when both values are missing and the
		// names match, when the values are equal, or when one value equals the other name as text;
		// e.g. "status,open" passes when status resolves to "open".
		varName = getEqual();
		if(!isNull(varName) && varName.indexOf(",")!=-1){
			String[] varNames = varName.split(",");
			value = getValueByKey(varNames[0]);
			Object value2 = getValueByKey(varNames[1]);
			if(value == null && value2 == null && varNames[0].equals(varNames[1])) return EVAL_BODY_INCLUDE;
			if(value != null){
				if(value == value2) return EVAL_BODY_INCLUDE;
				if(value.equals(value2)) return EVAL_BODY_INCLUDE;
				if(value.equals(varNames[1]))return EVAL_BODY_INCLUDE;
			}
			if(value2!= null){
				if(value2 == value) return EVAL_BODY_INCLUDE;
				if(value2.equals(value)) return EVAL_BODY_INCLUDE;
				if(value2.equals(varNames[0]))return EVAL_BODY_INCLUDE;
			}
		}
		
		
		// notEqual passes when both values are missing and the names differ, or when at least one
		// value is non-null and the two values are not equal.
		varName = getNotEqual();
		if(!isNull(varName) && varName.indexOf(",")!=-1){
			String[] varNames = varName.split(",");
			value = getValueByKey(varNames[0]);
			Object value2 = getValueByKey(varNames[1]);
			if(value == null && value2 == null && !varNames[0].equals(varNames[1])) return EVAL_BODY_INCLUDE;
			if(value != null || value2 != null){
				Object nullObject = value == null?value:value2;
				Object notNullObject = value == null?value2:value;
				if(!notNullObject.equals(nullObject)) return EVAL_BODY_INCLUDE;
			}
		}
		
		
		
		return SKIP_BODY;
	}

	private String notEqual;
	
	private String equal;
	
	private String isNull;
	
	private String notNull;
	
	public String getEqual() {
		return equal;
	}

	public void setEqual(String equal) {
		this.equal = equal;
	}

	public String getIsNull() {
		return isNull;
	}

	public void setIsNull(String isNull) {
		this.isNull = isNull;
	}

	public String getNotNull() {
		return notNull;
	}

	public void setNotNull(String notNull) {
		this.notNull = notNull;
	}


	public String getNotEqual() {
		return notEqual;
	}

	public void setNotEqual(String notEqual) {
		this.notEqual = notEqual;
	}
	
	private String condition; // expression evaluated before the other checks
	

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

}
