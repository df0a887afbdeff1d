/*
 * Handles $[name] and $[name:default] placeholders in conditions, listing their names or stripping
 * the markers.
 */
package com.solririx.utils;

import tools.tool;

/**
 * 条件表达式中$[name]参数的解析
 */
public class ParamsParser {

	/**
	 * 条件中的参数名（去掉":默认值"），没有时返回null
	 */
	public static String[] parseParams(String cond) {
		String[] params = tool.parseParams(cond);
		if (params == null) {
			return null;
		}
		for (int i = 0; i < params.length; i++) {
			params[i] = params[i].split(":", 2)[0];
		}
		return params;
	}

	/**
	 * 把$[name]换成name，使条件成为脚本
	 */
	public static String filtParams(String cond) {
		if (cond == null) {
			return null;
		}
		// "$[age:18] > 10" becomes "age > 10"; the default is dropped.
		return cond.replaceAll("\\$\\[([^\\]:]*)(:[^\\]]*)?\\]", "$1");
	}
}
