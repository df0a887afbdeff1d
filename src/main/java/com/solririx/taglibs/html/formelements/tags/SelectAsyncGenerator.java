/*
 * Turns a list of beans into the text of a script array of objects with label, value and cascale
 * string fields. Label and value are read from each element by property name; the same selectValue
 * is written into every entry. Every value passes through escapeScript before it is put between
 * double quotes.
 */
package com.solririx.taglibs.html.formelements.tags;

import java.util.List;

import tools.tool;

public class SelectAsyncGenerator{
	/**
	 * 将列表数据生成为选项数组的脚本文本
	 * @param selectList
	 * @return
	 */
	public String generator(List selectList,String selectValue,String asyncLabel,String asyncValue){
		if(selectList==null||selectList.isEmpty()) {
			System.out.println("selectList==null||selectList.isEmpty()");
			return null;
		}
		StringBuffer buffer=new StringBuffer();
		buffer.append("[");
		Object objInstance=null;
		Object dataLabel=null;
		Object dataValue=null;
	    int size=selectList.size();
	    int count=0;
	    for(int i=0;i<size;i++){
	    	objInstance=selectList.get(i);
	    	dataLabel=tool.getBeanPropertyValue(objInstance, asyncLabel);
	    	dataValue=tool.getBeanPropertyValue(objInstance, asyncValue);
	    	if(dataLabel==null||dataValue==null) {
	    		continue;
	    	}
	    	if(count>0) {
	    		buffer.append(",");
	    	}
	    	count++;
	    	buffer.append("{");
	    	buffer.append("label:\"").append(escapeScript(dataLabel)).append("\",");
	    	buffer.append("value:\"").append(escapeScript(dataValue)).append("\",");
	    	buffer.append("cascale:\"").append(escapeScript(selectValue)).append("\"}");
	    }
	    buffer.append("];");
		return buffer.toString();
	}
	private static String escapeScript(Object obj){
		String s=String.valueOf(obj);
		StringBuffer out=new StringBuffer(s.length());
		for(int i=0;i<s.length();i++){
			char c=s.charAt(i);
			switch(c){
			case '\\': out.append("\\\\"); break;
			case '"': out.append("\\\""); break;
			case '\n': out.append("\\n"); break;
			case '\r': out.append("\\r"); break;
			case '<': out.append("\\u003c"); break;
			case '\u2028': out.append("\\u2028"); break;
			case '\u2029': out.append("\\u2029"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
	/**
	 * The replacement "\\\\'" is a regex replacement string meaning a literal backslash followed
	 * by a quote, so each single quote in the sample is printed with a backslash before it.
	 */
	public static void main(String[] args) {
		String temp="<img id=\"_B_0081\" src=\"resources/tree/images/unchecked.png\" onclick=\"testTree.COB('0081');\">";
		temp=temp.replaceAll("'", "\\\\'");
		System.out.println(temp);
	}
}
