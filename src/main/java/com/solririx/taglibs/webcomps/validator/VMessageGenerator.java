/*
 * Turns one VMessageBean into a __vmessage(id, type, level, content) script call and hands it to
 * the HTML builder. Only generateEndTag produces output, and it does nothing when the tag bean is
 * not a VMessageBean.
 */
package com.solririx.taglibs.webcomps.validator;

import com.solririx.taglibs.base.BaseGenerator;

public class VMessageGenerator extends BaseGenerator {
	
	VMessageBean messageBean=null;
	
	public VMessageBean getVMessageBean()
	{
		if(getTagBean()!=null && getTagBean() instanceof VMessageBean)
		{
			return (VMessageBean)getTagBean();
		}
		return null;
	}

	public void generate() {

	}

	public void generateBody() {

	}

	public void generateEndTag() {
		// message() reads this field, so it must run after this assignment.
		messageBean = getVMessageBean();
		if(messageBean==null){
			return;
		}
		
		message();
	}

	public void generateStartTag() {

	}
	
	
	public void message()
	{
		StringBuffer script = new StringBuffer();
		
		script.append("__vmessage(\"").append(escapeScript(messageBean.getId())).append("\",\"").append(escapeScript(messageBean.getType())).append("\",\"").append(escapeScript(messageBean.getLevel())).append("\",\"").append(escapeScript(messageBean.getContent())).append("\");");
		getHtmlBuilder().script(script.toString());
		
		
	}
	
	/**
	 * Escapes a value for a double-quoted JavaScript string: backslash, quote, CR, LF and the two
	 * Unicode line and paragraph separators. A null value becomes "null". For example, say "hi"
	 * becomes say \"hi\".
	 */
	public static String escapeScript(Object value)
	{
		String s = String.valueOf(value);
		StringBuilder out = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '\\': out.append("\\\\"); break;
				case '"': out.append("\\\""); break;
				case '\n': out.append("\\n"); break;
				case '\r': out.append("\\r"); break;
				case '\u2028': out.append("\\u2028"); break;
				case '\u2029': out.append("\\u2029"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}
	
}
