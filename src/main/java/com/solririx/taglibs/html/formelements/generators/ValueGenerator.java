/*
 * Writes a text value from the tag bean into the page, optionally merged with the tag body, cut to
 * a length and with a keyword wrapped in a span. genValue runs at the end tag and passes the value
 * through valueReplace (regex substitution) and substr (cut between markers) before choosing how
 * to combine it with the body. Truncation appends omitFlag, and wrapKeyword is the last step on
 * whatever text is written. Every step reads its settings from the ValueBean, so generateEndTag
 * returns early when that bean is missing.
 */
package com.solririx.taglibs.html.formelements.generators;

import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.formelements.beans.ValueBean;

import tools.tool;

public class ValueGenerator extends BaseHtmlGenerator {
	public ValueGenerator() {
		super();
	}
	
	public ValueBean getValueBean() {
		if (this.getTagBean() != null && this.getTagBean() instanceof ValueBean) {
			return (ValueBean) this.getTagBean();
		}
		return null;
	}
	
	public void generate() {
		super.generate();
	}
	
	public void generateBody() {	
		super.generateBody();
	}
	
	public void generateEndTag() {		
		ValueBean valueBean = this.getValueBean();
		if (valueBean == null) {
			return;
		}
		
		this.genValue();
	}
	
	public void generateStartTag() {		
		super.generateStartTag();
	}

	/**
	 * Applies String.replaceAll only when both regex and replacement are set; if the pattern or
	 * replacement is invalid, or the value is null, the exception is caught and the value is
	 * returned unchanged.
	 */
	public String valueReplace(String value) {
		ValueBean valueBean = this.getValueBean();
		String regex = valueBean.getReplaceRegex();
		String rvalue = valueBean.getReplaceValue();
		if (isNull(regex) || isNull(rvalue)) {//不需要替换
			return value;
		}
		
		try {
			value = value.replaceAll(regex, rvalue);
		} catch (Exception ex) {						
			return value;
		}
		return value;		
	}
	
	public void genValue() {
		ValueBean valueBean = this.getValueBean();
		String body = valueBean.getValueBodyContent();
		String value = null;
		if(null!=valueBean.getValue())
			value = valueBean.getValue().toString();
		String length = valueBean.getLength();
		String omitFlag = valueBean.getOmitFlag();
		//默认-1，及无限长
		int len = length == null || "".equals(length.trim()) ? - 1 : tool.toInt(length);
		value = this.valueReplace(value);
		value = substr(value);
		
		// Cases in order: with no body the value is written alone; with a body but no value the
		// body is written; before/after flags put the value around the body; the replace flag puts
		// the value into {$...$} markers; otherwise the value is prefixed to the body.
		if (body == null || "".equals(body.trim())) {
			if (value != null && !"".equals(value.trim())) {
				// Truncation keeps len characters and then appends omitFlag, so the output can be
				// longer than len: len 5, value "abcdefgh" and omitFlag "..." give "abcde...".
				if (value != null && len != -1 && len < value.length()) {
					value = value.substring(0, len) + omitFlag;
				}
				value = this.wrapKeyword(value);
				this.getHtmlBuilder().append(value);
			} else {
				return;
			}
		} else {
			if (value == null || "".equals(value.trim())) {
				if (len != -1 && len < body.length()) {
					body = body.substring(0, len) + omitFlag;
				}
				body = this.wrapKeyword(body);
				this.getHtmlBuilder().append(body);
				return;
			}
			
			//处理before和after输出标志
			String before = valueBean.getBefore();
			String after = valueBean.getAfter();
			// Setting either flag at all selects this branch, even to "false"; with both false
			// only the body is written.
			if (!isNull(before) || !isNull(after)) {
				StringBuffer buffer = new StringBuffer();
				if (before != null && "true".equalsIgnoreCase(before.trim())) {					
					buffer.append(value);
				}
				
				buffer.append(body);
				
				if (after != null && "true".equalsIgnoreCase(after.trim())) {				
					buffer.append(value);
				}
				
				body = buffer.toString();
				if (len != -1 && len < body.length()) {
					body = body.substring(0, len) + omitFlag;
				}
				body = this.wrapKeyword(body);
				this.getHtmlBuilder().append(body);
				return;
			}
			
			//处理replace标志
			String replace = valueBean.getReplace();
			if (replace != null && !"".equals(replace.trim())) {
				// Each pass replaces the first "{$" through the first "$}" with the value and then
				// searches again, so "a{$x$}b" with value "kkk" gives "akkkb"; the loop stops when
				// either marker is gone or the first "$}" comes before the first "{$".
				int startIndex = body.indexOf("{$");
				int endIndex = body.indexOf("$}");
				while (startIndex != -1 && endIndex != -1 && startIndex < endIndex) {
					body = body.substring(0, startIndex) + value + body.substring(endIndex + 2, body.length());
					startIndex = body.indexOf("{$");
					endIndex = body.indexOf("$}");
				}
				if (len != -1 && len < body.length()) {
					body = body.substring(0, len) + omitFlag;
				}
				body = this.wrapKeyword(body);
				this.getHtmlBuilder().append(body);
				return;
			} else {
				
				body = value + body;
				if (len != -1 && len < body.length()) {
					body = body.substring(0, len) + omitFlag;
				}
				body = this.wrapKeyword(body);
				this.getHtmlBuilder().append(body);
			}
		}
	}
	
	/**
	 * Replaces every literal occurrence of the keyword (not a regex) with a span using keyClass
	 * (default "keyword") and keyStyle (default empty), plus one event attribute when both the
	 * event name and function are set; keyword "java" becomes <span class="keyword"
	 * style="">java</span>.
	 */
	public String wrapKeyword(String value) {
		ValueBean valueBean = this.getValueBean();
		String keyword = valueBean.getKeyword();
		if (isNull(keyword)) {
			return value;
		}
		
		if (isNull(value)) {
			return value;
		}
		
		String keyStyle = valueBean.getKeyStyle();
		keyStyle = isNull(keyStyle) ? "" : keyStyle;
		
		String keyCalss = valueBean.getKeyClass();
		keyCalss = isNull(keyCalss) ? "keyword" : keyCalss;
		
		
		
		String eventName = valueBean.getKeyEventName();
		String eventFunt = valueBean.getKeyEventFunc();
		
		String wrapKeyword = "";
    	if(!isNull(eventName) && !isNull(eventFunt)) {
    		eventName = eventName + "=\"" + eventFunt + "\" ";
    		wrapKeyword = "<span class=\"" + keyCalss + "\" style=\"" + keyStyle + "\" " + eventName + ">" + keyword + "</span>";
    	} else {
    		wrapKeyword = "<span class=\"" + keyCalss + "\" style=\"" + keyStyle + "\">" + keyword + "</span>";
    	}	
		try {
			value = value.replace(keyword, wrapKeyword);
		} catch (Exception ex) {
			
			return value;
		}
		return value;
	}
	
	/**
	 * directory "start" searches with indexOf and any other value, null included, with
	 * lastIndexOf. The cut starts just after the start marker, or at 0 when it is unset or not
	 * found; an end marker that is not found, sits at index 0 or is not after the start falls back
	 * to the string end. Example: "a[b]c" with flags "[" and "]" gives "b".
	 */
	public String substr(String value) {
		if (isNull(value)) {
			return value;
		}
		
		ValueBean valueBean = this.getValueBean();
		String startFlag = valueBean.getSubStartFlag();
		String endFlag = valueBean.getSubEndFlag();
		
		if (isNull(startFlag) && isNull(endFlag)) {
			return value;
		}
		
		
		String directory = valueBean.getDirectory();
		
		int startIndex = isNull(startFlag) ? 0 : 
			"start".equalsIgnoreCase(directory)
			? value.indexOf(startFlag) : value.lastIndexOf(startFlag);
		startIndex = startIndex >= 0 && !isNull(startFlag) ? startIndex + startFlag.length() : 0;
		
		int endIndex = isNull(endFlag) ? value.length() :
			"start".equalsIgnoreCase(directory)
			? value.indexOf(endFlag) : value.lastIndexOf(endFlag);
		endIndex = endIndex > 0 ? endIndex : value.length();
		
		endIndex = endIndex > startIndex ? endIndex : value.length();
		return value.substring(startIndex, endIndex);
	}
	
	/**
	 * Demonstrates the marker loop from genValue: the given body prints "<html>kkk <div>kkk$}
	 * <table>", because the nested marker is cut at its first "$}" and the left-over "$}" has no
	 * "{$" before it.
	 */
	public static void main(String[] args) {
		String body = "<html>{$repalce$} <div>{${$$}$} <table>";
		String value = "kkk";
		
		int startIndex = body.indexOf("{$");
		int endIndex = body.indexOf("$}");
		while (startIndex != -1 && endIndex != -1 && startIndex < endIndex) {
			body = body.substring(0, startIndex) + value + body.substring(endIndex + 2, body.length());
			startIndex = body.indexOf("{$");
			endIndex = body.indexOf("$}");
		}
		
		System.out.println(body);
	}
	
}
