/*
 * Gives tag subclasses two ways to judge a condition string against values looked up by name.
 * evaluateCondition substitutes $[name] parameters through changeExpression and runs the result in
 * an expression library. test binds named values as strings in a JavaScript engine and evaluates
 * the condition as script. Both print the stack trace and return false when evaluation throws.
 */
package com.solririx.taglibs.logic.tags;

import com.solririx.taglibs.base.BaseTag;
import com.solririx.utils.ParamsParser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import neu.sxc.expression.Expression;
import neu.sxc.expression.ExpressionFactory;
import neu.sxc.expression.tokens.Valuable;

import tools.tool;

public class LogicTag extends BaseTag{

	private static final long serialVersionUID = -5578319453933077678L;
	
	public LogicTag(){
		
	}
	
	public void getConditionExpressionVars(String condition){
			
	}
	/**
	 * Evaluates the condition with the expression engine after substituting
	 * its $[name] parameters; an empty condition counts as true.
	 */
	public boolean evaluateCondition(String condition){
		if(isNull(condition)){
			return true;
		}
		try {
			ExpressionFactory factory =  ExpressionFactory.getInstance();
			// The ';' is appended before substitution, so the parameter cache is keyed on the
			// terminated text.
			condition = changeExpression(condition+";");
			Expression exp = factory.getExpression(condition);
			exp.lexicalAnalysis();
			
			Valuable result = exp.evaluate();
			
			return result.getBooleanValue();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Holds the parameter names parsed from each expression string, so repeated evaluations skip
	 * parsing; an expression with no parse result is not stored.
	 */
	private Map<String,String[]> expParams = new HashMap<String,String[]> ();
	/**
	 * Replaces each $[name] or $[name:default] in the expression with the
	 * value looked up for name, or the default when there is none.
	 */
	public String changeExpression(String expression){
		String[] params = expParams.get(expression);
		if(params == null){
			params = tool.parseParams(expression);
			if(params == null){
				return expression;
			}else{
				expParams.put(expression, params);
			}
		}
		String param = null;
		Object paramValue = null;
		String tempExpression = expression;
		String paramName = null;
		String[] tempParams = null;
		String defValue = null;
		for(int i=0;i<params.length;i++){
			param = params[i];
			defValue = "";
			// Only the first two parts of a colon split are used, and a parameter without a
			// default falls back to an empty string; e.g. $[age:18] becomes 18 when age is not
			// found.
			if(param.indexOf(":") != -1){
				tempParams = param.split(":");
				paramName = tempParams[0];
				defValue = tempParams[1];
			}else{
				paramName = param;
			}
			paramValue = this.getValueByKey(paramName);
			paramValue = paramValue == null?defValue:paramValue;
			// quoteReplacement keeps any '$' or '\' in the value literal in the result.
			tempExpression = tempExpression.replaceAll("\\$\\["+param+"\\]",Matcher.quoteReplacement(paramValue.toString()));
		}
		
		return tempExpression;
	}

	public static void main(String[] args) {
		System.out.println(("hello:yiyi:where:you:are?").replaceAll(":", "-"));
		System.out.println(("aaa.aaa").replaceAll("\\.", "_"));
		
	}
	
	
	/**
	 * A blank condition is false, and so is any result that is not a Boolean. Missing values are
	 * bound as empty strings, and a new engine manager is created on each call.
	 */
	public boolean test(String cond) {
		if (cond == null || "".equals(cond.trim()))return false;
		
		String[] params = ParamsParser.parseParams(cond);
		ScriptEngineManager manager = new ScriptEngineManager(); 
		ScriptEngine engine = manager.getEngineByName("js"); 
		if(params != null && params.length > 0){
			String name = null;
			String value = null;
			Object obj = null;
			for(int i=0;i<params.length;i++){
				name = params[i];
				
				obj = getValueByKey(name);
				value = obj ==null?"":obj.toString();
				// dotted names are not valid script variables, so they are renamed
				if(!isNull(name) &&name.indexOf(".")!=-1){
					String tempName = name.replaceAll("\\.", "_");
					cond = cond.replaceAll(name, tempName);
					engine.put(tempName, value);
				}else{
					engine.put(name, value);
				}
				
			}
		}
		try {
			cond = ParamsParser.filtParams(cond);
			Object result = engine.eval(cond);
			if(result != null && (result instanceof Boolean)){
				return ((Boolean)result).booleanValue();
			}else{
				return false;
			}
	
		} catch (ScriptException e) {
			e.printStackTrace();
			return false;
		} 
	}
}
