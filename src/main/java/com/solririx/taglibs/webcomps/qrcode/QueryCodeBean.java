/*
 * Data holder for the QR code component: the URL to encode, the image size, and the settings used
 * to generate and store the image. width and height start at -1, so a bean whose size is never set
 * keeps that below-zero marker rather than 0.
 */
package com.solririx.taglibs.webcomps.qrcode;

import com.solririx.taglibs.base.BaseBean;

/**
 * 二维码组件的bean，宽高小于0时使用默认值
 */
public class QueryCodeBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	private String url;
	/**
	 * -1 is below 0, so an unset width is treated as unset rather than as a zero-pixel image.
	 */
	private int width = -1;
	private int height = -1;
	private String implClass;
	private String servlet;
	private String saveDir;
	private String charSet;
	private String format;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getImplClass() {
		return implClass;
	}

	public void setImplClass(String implClass) {
		this.implClass = implClass;
	}

	public String getServlet() {
		return servlet;
	}

	public void setServlet(String servlet) {
		this.servlet = servlet;
	}

	public String getSaveDir() {
		return saveDir;
	}

	public void setSaveDir(String saveDir) {
		this.saveDir = saveDir;
	}

	public String getCharSet() {
		return charSet;
	}

	public void setCharSet(String charSet) {
		this.charSet = charSet;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}
}
