/*
 * Builds the HTML markup of a tag's start element from a tag bean. The tag hands it the bean and
 * base path, then calls generateStartTag, which casts the bean and chains id, name, value,
 * styleClass, style, title and append into one HtmlBuilder. Each chained step writes only a
 * non-blank bean value and returns this. The other generate methods are empty, so a plain instance
 * writes nothing for them. The caller reads the builder and sets it to null, and getHtmlBuilder
 * then creates a fresh one for the next tag.
 */
package com.solririx.taglibs.base;

import com.solririx.utils.HtmlBuilder;

import java.util.List;

import tools.tool;

public class BaseGenerator implements GeneratorApi {
	private HtmlBuilder htmlBuilder = new HtmlBuilder();
	private Object tagBean = null;
	private BaseBean baseBean = null;
	private GeneratorApi parentGenerator = null;

	/**
	 * Static, so one value is shared by every generator; the first non-null value read from a tag
	 * bean stays until setBasePath replaces it.
	 */
	private static String basePath = null;

	public String getBasePath() {
		if (basePath == null) {
			if (tagBean == null) {
				return null;
			}

			// getTagBean returns null unless the stored object is a BaseBean.
			basePath = getTagBean().getBasePath();
		}
		return basePath;
	}

	public void setBasePath(String basePath) {
		BaseGenerator.basePath = basePath;
	}

	public void generate() {

	}

	public void generateBody() {

	}

	public void generateEndTag() {

	}

	public String getRandom() {
		return tool.getRandomUUID(16);
	}

	public String getRandom(int len) {
		// A length below 1 falls back to 4, so getRandom(0) and getRandom(-3) both ask for a
		// 4-character id.
		len = len < 1 ? 4 : len;
		return tool.getRandomUUID(len);
	}

	public void generateStartTag() {
		if (tagBean == null) {
			return;
		}
		// The stored bean must be a BaseBean, or this cast throws ClassCastException.
		baseBean = (BaseBean) tagBean;
		this.id().name().value().styleClass().style().title().append();
	}

	public List<GeneratorApi> getChildGenerators() {
		return null;
	}

	public HtmlBuilder getHtmlBuilder() {
		// Recreates the builder after a caller has set it to null, which BaseTag does after
		// reading each tag's output.
		if (htmlBuilder == null) {
			htmlBuilder = new HtmlBuilder();
		}
		return htmlBuilder;
	}

	public GeneratorApi getParentGenerator() {

		return parentGenerator;
	}

	public BaseBean getTagBean() {

		if (tagBean != null && tagBean instanceof BaseBean) {
			return (BaseBean) tagBean;
		}
		return null;
	}

	public Object getValue(String name) {

		return null;
	}

	public void setChildGenerator(GeneratorApi childGenerator) {

	}

	public void setHtmlBuilder(HtmlBuilder htmlBuilder) {
		this.htmlBuilder = htmlBuilder;
	}

	public void setParentGenerator(GeneratorApi parentGenerator) {
		this.parentGenerator = parentGenerator;
	}

	public void setTagBean(Object tagBean) {
		this.tagBean = tagBean;
	}

	public HtmlBuilder append(Object append) {
		return getHtmlBuilder().append(append);
	}

	public boolean isNull(String value) {
		// Only null or whitespace-only text counts as empty here; unlike BaseTag.isNull, the text
		// "null" is written out.
		if (value == null || "".equals(value.trim())) {
			return true;
		}
		return false;
	}

	public BaseGenerator id() {
		BaseBean baseBean = getTagBean();
		if (baseBean != null) {
			if (!isNull(baseBean.getId())) {
				getHtmlBuilder().id(baseBean.getId());
			}
		}
		return this;
	}

	public BaseGenerator name() {
		BaseBean baseBean = getTagBean();
		if (baseBean != null) {
			if (!isNull(baseBean.getName())) {
				getHtmlBuilder().name(baseBean.getName());
			}
		}
		return this;
	}

	public BaseGenerator style() {
		BaseBean baseBean = getTagBean();
		if (baseBean != null) {
			if (!isNull(baseBean.getStyle())) {
				getHtmlBuilder().style(baseBean.getStyle());
			}
		}
		return this;
	}

	public BaseGenerator styleClass() {
		BaseBean baseBean = getTagBean();
		if (baseBean != null) {
			if (!isNull(baseBean.getStyleClass())) {
				getHtmlBuilder().styleClass(baseBean.getStyleClass());
			}
		}
		return this;
	}

	public BaseGenerator title() {
		BaseBean baseBean = getTagBean();
		if (baseBean != null) {
			if (!isNull(baseBean.getTitle())) {
				getHtmlBuilder().title(baseBean.getTitle());
			}
		}
		return this;
	}

	public BaseGenerator append() {
		BaseBean baseBean = getTagBean();
		if (baseBean != null) {
			if (!isNull(baseBean.getAppend())) {
				getHtmlBuilder().append(baseBean.getAppend());
			}
		}
		return this;
	}

	/**
	 * Writes the bean value as raw text through the builder's append, while value() writes it
	 * through the builder's value method.
	 */
	public BaseGenerator appendValue() {
		BaseBean baseBean = getTagBean();
		Object value = baseBean == null ? null : baseBean.getValue();
		if (baseBean != null) {
			if (value != null && !isNull(value.toString())) {
				getHtmlBuilder().append(value.toString());
			}
		}
		return this;
	}

	public BaseGenerator close() {
		getHtmlBuilder().close();
		return this;
	}
	
	public BaseGenerator value() {
		BaseBean baseBean = getTagBean();
		Object value = baseBean == null ? null : baseBean.getValue();
		if (value != null && baseBean != null) {
			if (!isNull(value.toString())) {
				getHtmlBuilder().value(value.toString());
			}
		}
		return this;
	}
	
	public Object getDefaultValue() {
		return null;
	}

	public BaseGenerator end() {
		getHtmlBuilder().end();
		return this;
	}
}
