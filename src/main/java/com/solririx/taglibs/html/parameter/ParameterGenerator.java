/*
 * Turns a ParameterBean into a hidden input element appended to the HTML builder. Only the type
 * hidden, in any letter case, produces output, and the end tag writes nothing.
 */
package com.solririx.taglibs.html.parameter;

import com.solririx.taglibs.html.BaseHtmlGenerator;

/**
 * 参数生成类
 */
public class ParameterGenerator extends BaseHtmlGenerator {
	
	private ParameterBean paramBean = null;
	
	/**
	 * Returns the tag bean only when it is a ParameterBean and null otherwise, so each generate
	 * path returns without output for a missing or mismatched bean.
	 */
	public ParameterBean getParameterBean() {
		if (getTagBean() != null && getTagBean() instanceof ParameterBean) {
			return (ParameterBean) getTagBean();
		}
		return null;
	}

	
	public void generateEndTag() {
		if(getParameterBean()==null){
			return;
		}
	}
	
	public void generateStartTag() {
		if(getParameterBean()==null){
			return;
		}
		generateParams();
	}
	
	/**
	 * 生成参数标签公共方法
	 */
	public void generateParams(){
		ParameterBean paramBean = getParameterBean();
		if(paramBean == null){
			return ;
		}
		
		String type = paramBean.getType();
		// A null type or any other type produces no markup.
		if("hidden".equalsIgnoreCase(type)){
			generateHiddenParam();
		}
	}
	
	
	private void generateHiddenParam(){
		ParameterBean paramBean = getParameterBean();
		
		String name = paramBean.getName();
		
		// A null or blank name yields no element, since the name fills both the id and the name
		// attributes.
		if(name == null || "".equals(name.trim())){
			return ;
		}
		
		Object value = paramBean.getValue();
		
		StringBuffer sb = new StringBuffer();
		sb.append("<input type=\"hidden\"");
		sb.append(" id=\"").append(escapeAttribute(name)).append("\"");
		sb.append(" name=\"").append(escapeAttribute(name)).append("\"");
		// String.valueOf turns a null value into the text null, so the attribute reads
		// value="null" and escapeAttribute never receives null.
		sb.append(" value=\"").append(escapeAttribute(String.valueOf(value))).append("\"");
		sb.append("/>");
		
		getHtmlBuilder().append(sb.toString());
		
	}
	
	/**
	 * Replaces the five HTML-special characters so the text stays inside a quoted attribute, e.g.
	 * a"b becomes a&quot;b. The text must not be null.
	 */
	private static String escapeAttribute(String text) {
		StringBuffer out = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}
	

}
