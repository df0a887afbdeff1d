/*
 * Renders the date-picker input when the tag closes. generateEndTag is the only generation hook
 * with a body. It reads the SimplendarBean from the base generator's tag bean and writes one
 * read-only text input through the HTML builder. That input's click handler is a JavaScript
 * Calendar call chosen from the bean's lang. Its value is the bean's value or, if that is empty
 * and defaultToday is "true", today's date.
 */
package com.solririx.taglibs.webcomps.simplendar;

import com.solririx.taglibs.base.BaseGenerator;

import tools.tool;

public class SimplendarGenerator extends BaseGenerator {

	/**
	 * Returns null when no tag bean is set or it is of another type, and generatorSimplendar then
	 * writes nothing.
	 */
	public SimplendarBean getSimplendarBean() {
		if (getTagBean() != null && getTagBean() instanceof SimplendarBean) {
			return (SimplendarBean) getTagBean();
		}
		return null;
	}

	public void generate() {
	}

	public void generateBody() {
	}

	public void generateEndTag() {
		generatorSimplendar();
	}

	public void generateStartTag() {
	}

	private void generatorSimplendar() {

		SimplendarBean simplendarBean = getSimplendarBean();
		if (simplendarBean == null)
			return;

		// Size and maxlength of 10 fit the yyyy-MM-dd form used for defaults, e.g. "yyyy-MM-dd" is
		// ten characters; readonly keeps the user from typing into the field directly.
		getHtmlBuilder().input("text").id(simplendarBean.getId())
				.name(simplendarBean.getName()).size("10").maxlength("10")
				.readonly().onclick(getCalendar()).style(simplendarBean.getStyle())
				.styleClass(simplendarBean.getStyleClass());
		// A non-empty value always wins over defaultToday, and defaultToday is matched
		// case-insensitively, so "TRUE" also fills today's date; any other setting leaves out the
		// value attribute.
		if(!isNull(simplendarBean.getValue())){
			getHtmlBuilder().value(simplendarBean.getValue());
		}else if("true".equalsIgnoreCase(simplendarBean.getDefaultToday())){
			getHtmlBuilder().value(tool.DateUtil.getFormatDate("yyyy-MM-dd"));
		}
		// The value attribute must be added before close ends the input element.
		getHtmlBuilder().close();
	}

	/**0:中文简体, 1:英文美国, 2:英文英国 3:中文台湾*/
	private String getCalendar() {
		// Called only from generatorSimplendar after its null check, so the bean is present here.
		SimplendarBean simplendarBean = getSimplendarBean();
		String lang = simplendarBean.getLang();
		if(isNull(lang)){
			return "new Calendar().show(this);";
		}
		// Normalising lets " EN_US " match "en_us" and yield the Calendar call with third argument
		// 1; codes that match nothing fall through to the plain no-argument call.
		lang=lang.toLowerCase().trim();
		if("0".equals(lang)||"zh_cn".equals(lang)){
			return "new Calendar().show(this);";
		}else if("1".equals(lang) || "en_us".equals(lang)){
			return "new Calendar(null, null, 1).show(this);";
		}else if("2".equals(lang) || "en_en".equals(lang)){
			return "new Calendar(null, null, 2).show(this);";
		}else if("3".equals(lang) || "zh_tw".equals(lang)){
			return "new Calendar(null, null, 3).show(this);";
		}
		return "new Calendar().show(this);";
	}

}
