/*
 * Builds an HTML fragment by appending to one StringBuilder through chained calls that each return
 * the same builder. Tag-opening methods write "<tag" without the closing ">", so the attribute
 * calls that follow land inside the start tag until close() or end() appends ">". Text and
 * attribute values are written exactly as given, with no escaping, and attribute() drops null or
 * blank values. The table methods start each tag on a new tab-indented line, and toString returns
 * everything appended so far.
 */
package com.solririx.utils;

/**
 * HTML拼装器：开始标签不带"&gt;"，由close()或end()结束；属性值为空时不输出；不做转义
 */
public class HtmlBuilder {
	/**
	 * The one buffer every method writes to; it is never reset, so a builder yields a single
	 * growing fragment.
	 */
	private StringBuilder html = new StringBuilder();

	public HtmlBuilder append(Object text) {
		// String.valueOf turns a null argument into the text "null" rather than failing.
		html.append(String.valueOf(text));
		return this;
	}

	public HtmlBuilder attribute(String name, String value) {
		// Trimming is only for the blank test, so the value is written with its own spaces;
		// attribute("id", "  ") writes nothing, while attribute("id", "a") writes a space, then
		// id="a".
		if (value != null && !"".equals(value.trim())) {
			html.append(" ").append(name).append("=\"").append(value).append("\"");
		}
		return this;
	}

	/**
	 * Leaves the start tag open so attributes can follow; the caller must finish it with close()
	 * or end().
	 */
	private HtmlBuilder open(String tag) {
		html.append("<").append(tag);
		return this;
	}

	private HtmlBuilder closeTag(String tag) {
		html.append("</").append(tag).append(">");
		return this;
	}

	public HtmlBuilder id(String value) {
		return attribute("id", value);
	}

	public HtmlBuilder name(String value) {
		return attribute("name", value);
	}

	public HtmlBuilder value(String value) {
		return attribute("value", value);
	}

	public HtmlBuilder style(String value) {
		return attribute("style", value);
	}

	public HtmlBuilder styleClass(String value) {
		return attribute("class", value);
	}

	public HtmlBuilder title(String value) {
		return attribute("title", value);
	}

	public HtmlBuilder width(String value) {
		return attribute("width", value);
	}

	public HtmlBuilder height(String value) {
		return attribute("height", value);
	}

	public HtmlBuilder align(String value) {
		return attribute("align", value);
	}

	public HtmlBuilder valign(String value) {
		return attribute("valign", value);
	}

	public HtmlBuilder border(String value) {
		return attribute("border", value);
	}

	public HtmlBuilder alt(String value) {
		return attribute("alt", value);
	}

	public HtmlBuilder target(String value) {
		return attribute("target", value);
	}

	public HtmlBuilder action(String value) {
		return attribute("action", value);
	}

	public HtmlBuilder method(String value) {
		return attribute("method", value);
	}

	public HtmlBuilder size(String value) {
		return attribute("size", value);
	}

	public HtmlBuilder maxlength(String value) {
		return attribute("maxlength", value);
	}

	public HtmlBuilder cols(String value) {
		return attribute("cols", value);
	}

	public HtmlBuilder rows(String value) {
		return attribute("rows", value);
	}

	public HtmlBuilder onclick(String value) {
		return attribute("onclick", value);
	}

	public HtmlBuilder disabled() {
		// Unlike attribute(), these flag attributes are written unconditionally and must come
		// before close().
		return append(" disabled=\"disabled\"");
	}

	public HtmlBuilder checked() {
		return append(" checked=\"checked\"");
	}

	public HtmlBuilder readonly() {
		return append(" readonly=\"readonly\"");
	}

	public HtmlBuilder input(String type) {
		// The type goes through attribute(), so a null or blank type leaves a bare "<input" with
		// no type attribute.
		return open("input").attribute("type", type);
	}

	public HtmlBuilder image(String src) {
		// The src attribute is always written, even when empty: a null src becomes src="".
		return open("img").append(" src=\"" + (src == null ? "" : src) + "\"");
	}

	public HtmlBuilder a(String href) {
		return open("a").append(" href=\"" + (href == null ? "" : href) + "\"");
	}

	public HtmlBuilder aEnd() {
		return closeTag("a");
	}

	public HtmlBuilder form() {
		return open("form");
	}

	public HtmlBuilder formEnd() {
		return closeTag("form");
	}

	public HtmlBuilder select() {
		return open("select");
	}

	public HtmlBuilder selectEnd() {
		return closeTag("select");
	}

	public HtmlBuilder option() {
		return open("option");
	}

	public HtmlBuilder optionEnd() {
		return closeTag("option");
	}

	public HtmlBuilder textarea() {
		return open("textarea");
	}

	public HtmlBuilder textareaEnd() {
		return closeTag("textarea");
	}

	public HtmlBuilder div() {
		return open("div");
	}

	public HtmlBuilder divEnd() {
		return closeTag("div");
	}

	public HtmlBuilder span() {
		return open("span");
	}

	public HtmlBuilder spanEnd() {
		return closeTag("span");
	}

	private HtmlBuilder indent(int level) {
		// A new line and then one tab per level; a level of zero or less gives only the line
		// break.
		html.append("\n");
		for (int i = 0; i < level; i++) {
			html.append("\t");
		}
		return this;
	}

	public HtmlBuilder table(int level) {
		return indent(level).open("table");
	}

	public HtmlBuilder tableEnd(int level) {
		return indent(level).closeTag("table");
	}

	public HtmlBuilder tr(int level) {
		return indent(level).open("tr");
	}

	public HtmlBuilder trEnd(int level) {
		return indent(level).closeTag("tr");
	}

	public HtmlBuilder td(int level) {
		return indent(level).open("td");
	}

	public HtmlBuilder th(int level) {
		return indent(level).open("th");
	}

	public HtmlBuilder tdEnd() {
		// Cell ends are not indented, so td(3), close(), "x", tdEnd() gives a line break, three
		// tabs and then <td>x</td> on one line.
		return closeTag("td");
	}

	public HtmlBuilder thEnd() {
		return closeTag("th");
	}

	public HtmlBuilder br() {
		return append("<br/>");
	}

	public HtmlBuilder script(String js) {
		// The script text is placed between the tags as given.
		return append("<script type=\"text/javascript\">").append(js).append("</script>");
	}

	public HtmlBuilder close() {
		// close() and end() write the same ">"; either one finishes the open start tag.
		return append(">");
	}

	public HtmlBuilder end() {
		return append(">");
	}

	public String toString() {
		return html.toString();
	}
}
