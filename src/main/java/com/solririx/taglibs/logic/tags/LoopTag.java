/*
 * Holds seven private string fields, with no methods beyond an empty constructor.
 */
package com.solririx.taglibs.logic.tags;

public class LoopTag {
	public LoopTag(){
		
	}
	
	private String collections;
	
	private String beanName;
	
	private String leftValue;
	
	private String rightValue;
	
	private String operator;
	
	private String stop;
	
	private String step;
	
	
}
