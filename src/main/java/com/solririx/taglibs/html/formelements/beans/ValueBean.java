/*
 * Holds the settings for a value tag as strings. These cover how the text is cut (length, omit
 * marker, start and end markers) and what surrounds it (before, after). They also cover regex
 * replacement (flag, pattern, replacement, direction), a default, body content, and a keyword with
 * its class, style and event settings. Only getOmitFlag applies a fallback and directory starts as
 * "start"; every other field is null until set.
 */
package com.solririx.taglibs.html.formelements.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

/**
 * value组件  Javabean <br>
 * 
 */
public class ValueBean extends BaseHtmlBean {
	private String length;     // 长度。当使用generate方法时，此属性保存了值的长度. Number类型
	private String before;     // 值的前面的字符
	private String after;     // 值的后面的字符
	private String replace;    // 值是否使用正则表达式进行替换
	private String omitFlag;     // 省略标志，未设置时为"..."
	private String defaultValue;   // 默认值
	
	private String valueBodyContent; //值的HTML标签包含置文本内容.
	
	private String keyword;      //关键字
	private String keyClass;
	private String keyStyle;
	private String keyEventName;
	private String keyEventFunc;
	
	

	public String getBefore() {
		return before;
	}
	public void setBefore(String before) {
		this.before = before;
	}
	public String getAfter() {
		return after;
	}
	public void setAfter(String after) {
		this.after = after;
	}
	public String getReplace() {
		return replace;
	}
	public void setReplace(String replace) {
		this.replace = replace;
	}
	public String getLength() {
		return length;
	}
	public void setLength(String length) {
		// The length is not parsed here; whatever string is set comes back unchanged.
		this.length = length;
	}
	public String getOmitFlag() {
		// Returns the flag trimmed, or "..." when it is null, empty or only spaces; for example "
		// >> " reads back as ">>".
		return (omitFlag != null && !"".equals(omitFlag.trim())) ? omitFlag.trim() : "...";
	}
	public void setOmitFlag(String omitFlag) {
		// Stores the raw argument; trimming and the "..." fallback happen on each read, so setting
		// "" later makes the getter return "..." again.
		this.omitFlag = omitFlag;
	}

	//正则表达式字符串的开始标志，默认为start;还可以为end,即从后向前替换正则表达式
	public String directory = "start";  
	//正则表达式
	private String replaceRegex;
	//替换成想替换的内容
	private String replaceValue;
	
	//正则表达式
	public String getReplaceRegex() {
		return replaceRegex;
	}
	//正则表达式
	public void setReplaceRegex(String replaceRegex) {
		this.replaceRegex = replaceRegex;
	}
	//替换成想替换的内容
	public String getReplaceValue() {
		return replaceValue;
	}
	//替换成想替换的内容
	public void setReplaceValue(String replaceValue) {
		this.replaceValue = replaceValue;
	}
	
	//字符串截取的开始位置
	public String subStartFlag;
	//字符串截取的结束标识
	public String subEndFlag;
	//字符串截取的开始位置
	public String getSubStartFlag() {
		return subStartFlag;
	}
	//字符串截取的开始位置
	public void setSubStartFlag(String subStartFlag) {
		this.subStartFlag = subStartFlag;
	}
	//字符串截取的结束标识
	public String getSubEndFlag() {
		return subEndFlag;
	}
	//字符串截取的结束标识
	public void setSubEndFlag(String subEndFlag) {
		this.subEndFlag = subEndFlag;
	}
	//正则表达式字符串的开始标志，默认为start;还可以为end,即从后向前替换正则表达式
	public String getDirectory() {
		return directory;
	}
	//正则表达式字符串的开始标志，默认为start;还可以为end,即从后向前替换正则表达式
	public void setDirectory(String directory) {
		// No check is made, so any string, including null, replaces the "start" default.
		this.directory = directory;
	}
	public String getKeyEventName() {
		return keyEventName;
	}
	public void setKeyEventName(String keyEventName) {
		this.keyEventName = keyEventName;
	}
	public String getKeyEventFunc() {
		return keyEventFunc;
	}
	public void setKeyEventFunc(String keyEventFunc) {
		this.keyEventFunc = keyEventFunc;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getKeyClass() {
		return keyClass;
	}
	public void setKeyClass(String keyClass) {
		this.keyClass = keyClass;
	}
	public String getKeyStyle() {
		return keyStyle;
	}
	public void setKeyStyle(String keyStyle) {
		this.keyStyle = keyStyle;
	}
	public String getValueBodyContent() {
		return valueBodyContent;
	}
	public void setValueBodyContent(String valueBodyContent) {
		this.valueBodyContent = valueBodyContent;
	}
	public String getDefaultValue() {
		return defaultValue;
	}
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
