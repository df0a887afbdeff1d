/*
 * Holds iframe attributes as plain text on top of the inherited HTML properties, with accessors
 * only.
 */
package com.solririx.taglibs.html.layout.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

/**
 * iframe标签的属性；vSpace、hSpace保持getvSpace/gethSpace的写法，与IFrameTag一致
 */
public class IFrameBean extends BaseHtmlBean {

	/**
	 * isRandom is text. With the getter getIsRandom, standard introspection names the bean
	 * property isRandom.
	 */
	private String isRandom;
	private String frameBorder;
	private String marginHeight;
	private String marginWidth;
	private String scrolling;
	/**
	 * src is stored as given; no path is resolved here.
	 */
	private String src;
	private String allowTransparency;
	/**
	 * Introspector keeps a suffix that starts in lowercase as it is, so getvSpace yields the
	 * property vSpace. getVSpace would yield VSpace, because two leading capitals are kept.
	 */
	private String vSpace;
	private String hSpace;

	public String getIsRandom() {
		return isRandom;
	}

	public void setIsRandom(String isRandom) {
		this.isRandom = isRandom;
	}

	public String getFrameBorder() {
		return frameBorder;
	}

	public void setFrameBorder(String frameBorder) {
		this.frameBorder = frameBorder;
	}

	public String getMarginHeight() {
		return marginHeight;
	}

	public void setMarginHeight(String marginHeight) {
		this.marginHeight = marginHeight;
	}

	public String getMarginWidth() {
		return marginWidth;
	}

	public void setMarginWidth(String marginWidth) {
		this.marginWidth = marginWidth;
	}

	public String getScrolling() {
		return scrolling;
	}

	public void setScrolling(String scrolling) {
		this.scrolling = scrolling;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getAllowTransparency() {
		return allowTransparency;
	}

	public void setAllowTransparency(String allowTransparency) {
		this.allowTransparency = allowTransparency;
	}

	public String getvSpace() {
		return vSpace;
	}

	public void setvSpace(String vSpace) {
		this.vSpace = vSpace;
	}

	public String gethSpace() {
		return hSpace;
	}

	public void sethSpace(String hSpace) {
		this.hSpace = hSpace;
	}

}
