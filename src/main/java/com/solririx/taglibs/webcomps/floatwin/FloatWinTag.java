/*
 * A JSP tag for the floating window that takes the window attributes through setters. In
 * doStartTag it filters the attribute values, initializes with FloatWinBean and FloatWinGenerator
 * as the bean and generator classes, and writes the opening markup. The body is then included in
 * place, and doEndTag writes the closing markup and script.
 */
package com.solririx.taglibs.webcomps.floatwin;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;

public class FloatWinTag extends BaseTag{
	private String winName;// 窗口名称
	private String winTop;// y坐标
	private String winLeft;// x坐标
	private String step;// 步数
	private String delay;// 延迟

	public int doStartTag() throws JspException {
		filtProperyNameVar(); // 过滤属性值中的变量和变量引用
		init(FloatWinBean.class.getName(), FloatWinGenerator.class.getName()); // 验证并初始化bean
		// Runs after init, which by its comment validates and initializes the bean that the
		// generator reads.
		generateStartTag();
		// EVAL_BODY_INCLUDE sends the tag body straight to the page output, between the opening
		// and closing markup.
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		generateEndTag();
		return EVAL_PAGE;
	}

	public String getWinName() {
		return winName;
	}

	public void setWinName(String winName) {
		this.winName = winName;
	}

	public String getWinTop() {
		return winTop;
	}

	public void setWinTop(String winTop) {
		this.winTop = winTop;
	}

	public String getWinLeft() {
		return winLeft;
	}

	public void setWinLeft(String winLeft) {
		this.winLeft = winLeft;
	}

	public String getDelay() {
		return delay;
	}

	public void setDelay(String delay) {
		this.delay = delay;
	}

	public String getStep() {
		return step;
	}

	public void setStep(String step) {
		this.step = step;
	}	

}
