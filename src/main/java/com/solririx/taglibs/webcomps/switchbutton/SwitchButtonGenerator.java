/*
 * Renders the container for a switch group. generateStartTag writes a script that creates a
 * SwitchButton object in a variable named after the switch, configures it with setting(...) and an
 * optional url. It then opens a div with the same name. The status buttons rendered in the tag
 * body add their states to that variable. generateEndTag closes the div and calls load(), so load
 * runs after every addStatus script in the body.
 */
package com.solririx.taglibs.webcomps.switchbutton;

import com.solririx.taglibs.base.BaseGenerator;

public class SwitchButtonGenerator extends BaseGenerator {
	public SwitchButtonBean getSwitchButtonBean() {
		if (this.getTagBean() == null
				|| !(this.getTagBean() instanceof SwitchButtonBean)) {
			return null;
		}
		return (SwitchButtonBean) this.getTagBean();
	}

	/**
	 * Empty, like generateBody: all output comes from the start and end tags.
	 */
	public void generate() {
	}

	public void generateBody() {
	}

	/**
	 * Closes the div opened in generateStartTag and then calls NAME.load(), which follows the
	 * body's addStatus calls.
	 */
	public void generateEndTag() {
		SwitchButtonBean bean = this.getSwitchButtonBean();
		if (bean == null) {
			return;
		}
		this.getHtmlBuilder().append("\n </div>");
		this.getHtmlBuilder().append("\n <script>").append(jsName(bean.getSwitchName()))
				.append(".load();</script> \n");
	}

	/**
	 * The div is written even when switchbox skips its script because of missing fields.
	 */
	public void generateStartTag() {
		super.generateStartTag();
		SwitchButtonBean bean = this.getSwitchButtonBean();
		if (bean == null) {
			return;
		}
		this.switchbox();
		this.getHtmlBuilder().append("\n <div id=\"").append(jsName(bean.getSwitchName()))
				.append("\">");
	}

	/**
	 * Defaults: operation becomes updateSinglePropertyById and statusValue becomes "". isSave is
	 * "false" when blank, otherwise "true" only if its trimmed text is "true" in any case, so "
	 * TRUE " gives true and "yes" gives false. A blank table name, idName, idValue or statusName
	 * prints a message and emits no script.
	 */
	private SwitchButtonGenerator switchbox() {
		SwitchButtonBean bean = this.getSwitchButtonBean();
		if (bean == null) {
			System.out.println("bean==null,return this");
			return this;
		}
		String operation = bean.getOperation();
		String tableName = bean.getTalbeName();
		String idName = bean.getIdName();
		String idValue = bean.getIdValue();
		String statusName = bean.getStatusName();
		String statusValue = bean.getStatusValue();
		String isSave = bean.getIsSave();
		
		operation = this.isNull(operation) ? "updateSinglePropertyById" : operation.trim();		
		statusValue = this.isNull(statusValue) ? "" : statusValue ;
		isSave = this.isNull(isSave) ? "false" : (new StringBuilder()).append("true".equalsIgnoreCase(isSave.trim())).toString();
		if (this.isNull(operation)||this.isNull(tableName)||this.isNull(idName)||this.isNull(idValue)
				||this.isNull(statusName) ) {
			System.out.println("this.isNull(operation)||this.isNull(tableName)||this.isNull(idName)||this.isNull(idValue)||this.isNull(statusName)||this.isNull(statusValue)");
			return this;
		}		
		this.getHtmlBuilder().append("<script>\n var ").append(jsName(bean.getSwitchName()))
				.append("=new SwitchButton(); \n");
		// The setting arguments in order are: operation, table name, idName, idValue, statusName,
		// statusValue, isSave. Each is escaped except isSave, which is already "true" or "false".
		this.getHtmlBuilder().append(jsName(bean.getSwitchName())).append(".setting(\"").
				append(escapeJsString(operation)).append("\",");
		this.getHtmlBuilder().append("\"").append(escapeJsString(tableName)).append("\",");
		this.getHtmlBuilder().append("\"").append(escapeJsString(idName)).append("\",");
		this.getHtmlBuilder().append("\"").append(escapeJsString(idValue)).append("\",");
		this.getHtmlBuilder().append("\"").append(escapeJsString(statusName)).append("\",");
		this.getHtmlBuilder().append("\"").append(escapeJsString(statusValue)).append("\",");
		this.getHtmlBuilder().append("\"").append(isSave).append("\");");
		// The url property is assigned only when an ajaxUrl is given.
		if (!this.isNull(bean.getAjaxUrl())) {
			this.getHtmlBuilder().append("\n ").append(jsName(bean.getSwitchName())).append(".url=\"")
					.append(escapeJsString(bean.getAjaxUrl())).append("\";");
		}
		this.getHtmlBuilder().append("\n </script>");
		return this;
	}

	// The name is a script variable (also in StatusButtonGenerator) and the div id: characters
	// that cannot stand in a variable name become "_", e.g. sw'1 gives sw_1.
	static String jsName(String name) {
		// (?U) makes \w match Unicode letters and digits, so a name such as "né" is kept. A null
		// name stays null.
		return name == null ? null : name.replaceAll("(?U)[^\\w$]", "_");
	}

	/**
	 * Same escaping as in StatusButtonGenerator: quotes, backslash, line breaks, U+2028/U+2029 and
	 * <, >, & are escaped, so a value cannot close the string or the script element. Null returns
	 * null.
	 */
	private static String escapeJsString(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '"': sb.append("\\\""); break;
			case '\'': sb.append("\\'"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '<': sb.append("\\u003c"); break;
			case '>': sb.append("\\u003e"); break;
			case '&': sb.append("\\u0026"); break;
			case '\u2028': sb.append("\\u2028"); break;
			case '\u2029': sb.append("\\u2029"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public static void main(String[] args) {

	}

}
