/*
 * Base for tag attribute beans: plain properties shared by every HTML bean, plus isNull as the
 * blank test for strings.
 */
package com.solririx.taglibs.base;

import java.io.Serializable;

/**
 * 标签bean的基类，保存生成器读取的公共属性
 */
public class BaseBean implements Serializable {
	/**
	 * A fixed version number keeps serialized instances readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	/**
	 * Unlike the other properties, value is an Object, so it can hold non-string data.
	 */
	private Object value;
	private String style;
	private String styleClass;
	private String title;
	private String append;
	private String basePath;

	public boolean isNull(String value) {
		// Null, "" and whitespace-only text such as "  " all count as empty; " a " does not.
		return value == null || "".equals(value.trim());
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getStyleClass() {
		return styleClass;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAppend() {
		return append;
	}

	public void setAppend(String append) {
		this.append = append;
	}

	public String getBasePath() {
		return basePath;
	}

	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}
}
