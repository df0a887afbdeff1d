/*
 * Holds the window tag's attributes and supplies the values the window script is built from, each
 * getter replacing an empty attribute with a default. winId is the only getter that writes back:
 * it generates a random ID once and stores it, so repeated reads return the same ID. isResize and
 * isFullScreen always come out as the literal "true" or "false", whatever text was set.
 */
package com.solririx.taglibs.webcomps.mywin;

import com.solririx.taglibs.base.BaseBean;

import tools.tool;

/**
 * 窗口(myWin)的数据bean，数值和布尔值不加引号写入脚本，为空时取默认值
 */
public class MyWinBean extends BaseBean {
	private String winId;// 窗口ID
	private String content;// 窗口内容
	private String left;// x坐标
	private String top;// y坐标
	private String width;// 宽度
	private String height;// 高度
	private String isResize;// 是否可改变大小
	private String isFullScreen;// 是否全屏
	private String bindId;// 绑定打开窗口事件的元素ID
	private String bindEvent;// 绑定的事件

	public String getWinId() {
		// Storing the generated ID keeps every later call consistent, so the script and anything
		// that refers to the window see one ID.
		winId = isNull(winId) ? tool.getRandomUUID(32) : winId;
		return winId;
	}

	public void setWinId(String winId) {
		this.winId = winId;
	}

	public String getContent() {
		return content == null ? "" : content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLeft() {
		return isNull(left) ? "100" : left;
	}

	public void setLeft(String left) {
		this.left = left;
	}

	public String getTop() {
		return isNull(top) ? "100" : top;
	}

	public void setTop(String top) {
		this.top = top;
	}

	public String getWidth() {
		return isNull(width) ? "400" : width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return isNull(height) ? "300" : height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getIsResize() {
		// Only an explicit "false" in any case turns resizing off; null, empty or other text gives
		// "true", e.g. "FALSE" gives "false" and "no" gives "true".
		return "false".equalsIgnoreCase(isResize) ? "false" : "true";
	}

	public void setIsResize(String isResize) {
		this.isResize = isResize;
	}

	public String getIsFullScreen() {
		// The reverse of isResize: only "true" in any case enables full screen; null or anything
		// else gives "false".
		return "true".equalsIgnoreCase(isFullScreen) ? "true" : "false";
	}

	public void setIsFullScreen(String isFullScreen) {
		this.isFullScreen = isFullScreen;
	}

	public String getBindId() {
		// No default is applied here, so this can return null.
		return bindId;
	}

	public void setBindId(String bindId) {
		this.bindId = bindId;
	}

	public String getBindEvent() {
		return isNull(bindEvent) ? "onclick" : bindEvent;
	}

	public void setBindEvent(String bindEvent) {
		this.bindEvent = bindEvent;
	}
}
