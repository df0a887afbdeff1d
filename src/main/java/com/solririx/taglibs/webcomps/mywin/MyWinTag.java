/*
 * JSP tag whose attributes configure a window and whose buffered body becomes the window's
 * content. doStartTag first resolves variables in every attribute, then asks for the body to be
 * buffered. doEndTag sets up the bean and generator, copies the body text into the bean's content
 * and writes the window output. The attribute fields match MyWinBean's properties one for one,
 * apart from content, which comes only from the body.
 */
package com.solririx.taglibs.webcomps.mywin;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;

/**
 * 窗口标签：标签体作为窗口内容，结束标签时生成窗口脚本
 */
public class MyWinTag extends BaseTag {
	private String winId;// 窗口ID
	private String left;// x坐标
	private String top;// y坐标
	private String width;// 宽度
	private String height;// 高度
	private String isResize;// 是否可改变大小
	private String isFullScreen;// 是否全屏
	private String bindId;// 绑定打开窗口事件的元素ID
	private String bindEvent;// 绑定的事件

	public int doStartTag() throws JspException {
		filtProperyNameVar();
		// Buffering makes the body text available to getBody in doEndTag.
		return EVAL_BODY_BUFFERED;
	}

	public int doEndTag() throws JspException {
		init(MyWinBean.class.getName(), MyWinGenerator.class.getName());
		((MyWinBean) getTagBean()).setContent(getBody());
		// Runs after the content is set, so the generated output includes the body text.
		generateStartTag();
		// The buffered body is dropped once it has been copied into the bean.
		setBody(null);
		return EVAL_PAGE;
	}

	@Override
	public void filtProperyNameVar() {
		super.filtProperyNameVar();
		setWinId(fillVars(winId));
		setLeft(fillVars(left));
		setTop(fillVars(top));
		setWidth(fillVars(width));
		setHeight(fillVars(height));
		setIsResize(fillVars(isResize));
		setIsFullScreen(fillVars(isFullScreen));
		setBindId(fillVars(bindId));
		setBindEvent(fillVars(bindEvent));
	}

	public String getWinId() {
		return winId;
	}

	public void setWinId(String winId) {
		this.winId = winId;
	}

	public String getLeft() {
		return left;
	}

	public void setLeft(String left) {
		this.left = left;
	}

	public String getTop() {
		return top;
	}

	public void setTop(String top) {
		this.top = top;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getIsResize() {
		return isResize;
	}

	public void setIsResize(String isResize) {
		this.isResize = isResize;
	}

	public String getIsFullScreen() {
		return isFullScreen;
	}

	public void setIsFullScreen(String isFullScreen) {
		this.isFullScreen = isFullScreen;
	}

	public String getBindId() {
		return bindId;
	}

	public void setBindId(String bindId) {
		this.bindId = bindId;
	}

	public String getBindEvent() {
		return bindEvent;
	}

	public void setBindEvent(String bindEvent) {
		this.bindEvent = bindEvent;
	}
}
