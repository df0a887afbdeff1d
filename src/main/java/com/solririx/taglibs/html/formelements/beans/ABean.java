/*
 * Holds link tag attributes as plain text: target, href, length and showTitle, alongside the
 * inherited HTML properties.
 */
package com.solririx.taglibs.html.formelements.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

/**
 * 链接标签属性
 */
public class ABean extends BaseHtmlBean {
	private String target;
	private String href;
	/**
	 * length is kept as text; nothing here parses it into a number.
	 */
	private String length;
	private String showTitle;

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getShowTitle() {
		return showTitle;
	}

	public void setShowTitle(String showTitle) {
		this.showTitle = showTitle;
	}
}
