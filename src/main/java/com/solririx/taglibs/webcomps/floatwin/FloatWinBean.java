/*
 * Holds the floating-window tag's attribute values as strings for the generator to read. The
 * window name is the only value it fills in itself: when isNull reports it missing, it is replaced
 * with tool.getRandomUUID(64).
 */
package com.solririx.taglibs.webcomps.floatwin;

import com.solririx.taglibs.base.BaseBean;

import tools.tool;

public class FloatWinBean extends BaseBean {
	private String winName;// 窗口名称
	private String winTop;// y坐标
	private String winLeft;// x坐标
	private String step;// 步数
	private String delay;// 延迟

	public static void main(String[] args) {

	}

	public String getWinName() {
		// The generated name is stored back, so later calls return the same name. The generator
		// needs this because it reads the name for the div id and for every script line.
		winName = isNull(winName) ? tool.getRandomUUID(64) : winName;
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
