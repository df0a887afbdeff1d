/*
 * Renders one status button of a switch group as HTML plus a small script, all from
 * generateStartTag; generateEndTag writes nothing. generateBox writes an outer div holding an
 * empty label box and a button box, both hidden, then a script that hands both box ids and the
 * status values to the page's switch object via addStatus. Every box id, the link id and the
 * script arguments are built from getButtonId, which fixes the id in the bean on first use. The
 * script variable name comes from SwitchButtonGenerator.jsName, so it matches the variable the
 * enclosing switch declared.
 */
package com.solririx.taglibs.webcomps.switchbutton;

import com.solririx.taglibs.html.BaseHtmlBean;
import com.solririx.taglibs.html.BaseHtmlGenerator;

import tools.tool;

public class StatusButtonGenerator extends BaseHtmlGenerator {
	/**
	 * Read once per class load from the BUTTON_CSS_CONFILE_FILE property; a null or blank value
	 * falls back to buttons-css-config.properties. value() and style() look up per-type entries in
	 * this file.
	 */
	private static String button_css_config_file;
	static {
		button_css_config_file = tool.getProperty("BUTTON_CSS_CONFILE_FILE");
		button_css_config_file = (button_css_config_file == null || ""
				.equals(button_css_config_file.trim())) ? "buttons-css-config.properties"
				: button_css_config_file;
	}
	/**
	 * 在生成文本内容的时候，不缺筐图片右边是否需要增加链接<a>标签，默认是true为产生<a>
	 * 
	 * @return
	 */
	public boolean isHref() {
		return true;
	}
	/**
	 * Returns null when there is no tag bean or it is another bean type; most render methods then
	 * do nothing.
	 */
	public StatusButtonBean getStatusButtonBean() {
		if (this.getTagBean() == null
				|| !(this.getTagBean() instanceof StatusButtonBean)) {
			return null;
		}
		return (StatusButtonBean) this.getTagBean();
	}

	public void generate() {
		super.generate();
	}

	public void generateBody() {
		super.generateBody();
	}

	public void generateEndTag() {
	}

	public void generateStartTag() {
		generateBox();
	}

	/**
	 * Writes nothing unless the bean has a non-blank typeId. Otherwise it opens the anchor, opens
	 * the input, appends its attributes, closes it with end(), then closes the anchor.
	 */
	public void generateButton() {
		StatusButtonBean bean = this.getStatusButtonBean();
		if (bean == null || this.isNull(bean.getTypeId())) {
			return;
		}

		this.href().button().style().id().name().value().styleClass().title()
				.append();
		this.disabled().dir().lang();
		this.accesskey().tabindex().onfocus().onblur().onselect().onchange()
				.onclick().ondblclick();
		this.onmousedown().onmouseup().onmousemove().onmouseover().onmouseout();
		this.onkeydown().onkeypress().onkeyup().end();
		this.hrefEnd();
	}

	public void generateBox() {
		// outer box holding the label box and the button box, then the registration script
		this.generateBoxStart();
		this.generateLabelBoxStart();
		this.generateBoxEnd();
		this.generateButtonBoxStart();
		this.generateButton();
		this.generateBoxEnd();
		this.generateBoxEnd();
		this.generateScript();
	}

	public void generateBoxStart() {
		this.getHtmlBuilder().append(
				"<div style=\"float:left;display:inline;\">");

	}

	public void generateBoxEnd() {
		this.getHtmlBuilder().append("</div>");
	}

	/**
	 * The id is the button id plus "_btnbox", e.g. "s1" gives "s1_btnbox"; href() and
	 * generateScript build the same string, so it must not change here alone.
	 */
	public void generateButtonBoxStart() {
		String buttonBoxId = this.getButtonId() + "_btnbox";
		this.getHtmlBuilder().append("<div id=\"").append(buttonBoxId).append(
				"\" style=\"float:left;display:none;").append("\">");
	}

	/**
	 * Usually the first call to getButtonId while rendering, so this call fixes the id that the
	 * later button, link and script all share.
	 */
	public void generateLabelBoxStart() {
		StatusButtonBean bean = this.getStatusButtonBean();
		if (bean == null) {
			return;
		}
		String lableBoxId = this.getButtonId() + "_labelbox";
		this.getHtmlBuilder().append("<div id=\"").append(lableBoxId).append(
				"\" style=\"float:left;display:none;").append("\">");
	}

	/**
	 * Emits NAME.addStatus("id_btnbox","id_labelbox",value,next value,label,order,"true" or
	 * "false"). The bean values are escaped and the box ids are not. The privilege flag is printed
	 * as a quoted "true" or "false".
	 */
	public void generateScript() {
		StatusButtonBean bean = this.getStatusButtonBean();
		if (bean == null) {
			return;
		}
		this.getHtmlBuilder().append("<script>")
				.append(SwitchButtonGenerator.jsName(bean.getSwitchName())).append(".addStatus(");
		String buttonBoxId = this.getButtonId() + "_btnbox";
		this.getHtmlBuilder().append("\"").append(buttonBoxId).append("\",");
		String lableBoxId = this.getButtonId() + "_labelbox";
		this.getHtmlBuilder().append("\"").append(lableBoxId).append("\",");
		this.getHtmlBuilder().append("\"").append(escapeJsString(bean.getStatusValue()))
				.append("\",");
		this.getHtmlBuilder().append("\"").append(escapeJsString(bean.getNextStatusValue()))
				.append("\",");
		this.getHtmlBuilder().append("\"").append(escapeJsString(bean.getStatusLabel()))
				.append("\",");
		this.getHtmlBuilder().append("\"").append(escapeJsString(bean.getStatusOrder()))
				.append("\",");
		this.getHtmlBuilder().append("\"").append(bean.isPrivilege())
				.append("\");");
		this.getHtmlBuilder().append("</script>");
	}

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

	/**
	 * Writes an onclick attribute only when the bean has a non-blank onclick; with none, nothing
	 * is written whether or not isHref holds.
	 */
	public StatusButtonGenerator onclick() {
		BaseHtmlBean htmlBean = this.getBaseHtmlBean();
		if (htmlBean == null || this.isNull(htmlBean.getOnclick())) {
			if (this.isHref()) {
				return this;
			}
			return this;
		}
		String onclick = htmlBean.getOnclick();
		this.getHtmlBuilder().append(" onclick=\"").append(onclick).append("\"").append(" ");
		return this;
	}

	/**
	 * Opens an anchor whose href is javascript:NAME.doSwitch('id_btnbox'); with id "id_link" and
	 * no border or underline. The bean is read without a null check; generateButton checks it
	 * before calling.
	 */
	public StatusButtonGenerator href() {
		if (!this.isHref()) {
			return this;
		}
		StatusButtonBean bean = this.getStatusButtonBean();
		String buttonBoxId = this.getButtonId() + "_btnbox";
		String href = "javascript:" + SwitchButtonGenerator.jsName(bean.getSwitchName()) + ".doSwitch('"
				+ buttonBoxId + "');";
		String id = this.getButtonId();
		this.getHtmlBuilder().a(href).append(" id=\"").append(id + "_link")
				.append("\"")
				.append(
						" style=\"border:0;text-decoration:none;"
								+ "\"").close();
		return this;
	}

	public StatusButtonGenerator hrefEnd() {
		if (!this.isHref()) {
			return this;
		}
		this.getHtmlBuilder().aEnd();
		return this;
	}

	/**
	 * Uses the id, falling back to the name. If both are blank or the text "null",
	 * tool.getRandomUUID(64) supplies the id, kept in the bean so that every call returns it.
	 */
	public String getButtonId() {
		StatusButtonBean bean = this.getStatusButtonBean();
		if (bean == null) {
			return null;
		}
		String id = bean.getId();
		if (this.isNull(id)) {
			id = bean.getName();
		}
		id = id == null || "".equals(id.trim()) || "null".equalsIgnoreCase(id.trim()) ? tool
				.getRandomUUID(64)
				: id;
		bean.setId(id);
		return id;
	}

	/**
	 * Reads bean.getId() directly; by this point getButtonId has already stored its id in the
	 * bean, so the input id matches the box id prefix.
	 */
	public StatusButtonGenerator id() {
		StatusButtonBean bean = this.getStatusButtonBean();
		if (bean == null) {
			return this;
		}
		String id = bean.getId();
		if (this.isNull(id)) {
			id = bean.getName();
		}
		this.getHtmlBuilder().id(id);
		return this;
	}

	/**
	 * The name falls back to the id when the name is blank.
	 */
	public StatusButtonGenerator name() {
		StatusButtonBean bean = this.getStatusButtonBean();
		if (bean == null) {
			return this;
		}

		String temp = bean.getName();
		if (this.isNull(temp)) {
			temp = bean.getId();
		}
		this.getHtmlBuilder().name(temp);
		return this;
	}

	/**
	 * With no value, the label comes from the config key "button.<typeId lower-cased>.label", e.g.
	 * typeId "Save" reads button.save.label. A missing entry gives "", and a blank typeId leaves
	 * out the value attribute.
	 */
	public StatusButtonGenerator value() {
		StatusButtonBean bean = this.getStatusButtonBean();
		if (bean == null) {
			return this;
		}
		if (bean.getValue() == null || this.isNull(bean.getValue().toString())) {
			String temp = bean.getTypeId();
			if (this.isNull(temp)) {
				return this;
			}

			String tempValue = tool.getProperty(button_css_config_file, "button."
					+ temp.toLowerCase() + ".label");
			tempValue = this.isNull(tempValue) ? "" : tempValue;
			tempValue = tool.fillLocation(tempValue);
			this.getHtmlBuilder().value(tempValue);

			return this;
		}
		this.getHtmlBuilder().value(bean.getValue().toString());
		return this;
	}

	/**
	 * With no style, the key "button.<typeId lower-cased>.css" is read. If it is missing, the
	 * typeId itself becomes the style. Otherwise each {$basePath} is replaced, e.g.
	 * url({$basePath}/b.png) with base path /app gives url(/app/b.png).
	 */
	public StatusButtonGenerator style() {
		StatusButtonBean bean = this.getStatusButtonBean();
		if (bean == null) {
			return this;
		}
		if (bean.getStyle() == null || this.isNull(bean.getStyle())) {
			String temp = bean.getTypeId();
			if (this.isNull(temp)) {
				return this;
			}
			String tempStyle = tool.getProperty(button_css_config_file, "button."
					+ temp.toLowerCase() + ".css");
			if (this.isNull(tempStyle)) {
				tempStyle = temp;
			} else {
				tempStyle = tempStyle.replaceAll("\\{\\$basePath\\}", this
						.getBasePath());
			}

			this.getHtmlBuilder().style(tempStyle);
			return this;
		}
		this.getHtmlBuilder().style(bean.getStyle());
		return this;
	}

	public StatusButtonGenerator button() {
		StatusButtonBean bean = this.getStatusButtonBean();
		if (bean == null) {
			return this;
		}
		this.getHtmlBuilder().input("button");
		return this;
	}

	/**
	 * Only "disabled", "true" or "1", in any case, add the attribute; "false", "yes" or a blank
	 * value add nothing.
	 */
	public StatusButtonGenerator disabled() {
		StatusButtonBean bean = this.getStatusButtonBean();
		if (bean == null) {
			return this;
		}
		if (this.isNull(bean.getDisabled())) {
			return this;
		}
		if (!"disabled".equalsIgnoreCase(bean.getDisabled())&&
				!"true".equalsIgnoreCase(bean.getDisabled())&&
				!"1".equalsIgnoreCase(bean.getDisabled())) {
			return this;
		}
		this.getHtmlBuilder().disabled();
		return this;
	}

	public static void main(String[] args) {

	}

}
