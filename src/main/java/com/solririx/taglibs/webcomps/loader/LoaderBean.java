/*
 * Carries one string per loadable page component for a loader tag, each set through a setter and
 * read back through a getter with no checks or conversion. Every getter returns its field as
 * stored except getComps, which returns an empty string in place of null. Fields that are never
 * set stay null.
 */
package com.solririx.taglibs.webcomps.loader;

import com.solririx.taglibs.base.BaseBean;

/**
 * Accessors are not in field declaration order; softkey, for example, is the third field, but its
 * accessors follow ajax. Match a field to its accessors by name, not by position.
 */
public class LoaderBean extends BaseBean {
	private String simpleUpload;// 上传控件加载编号
	private String comps;// 控件加载编号
	private String softkey;// 软键盘
	private String player;// 音频播放器
	private String tree;// 树形控件
	private String popMenu;// 弹出菜单控件
	private String validator;// 表单验证
	private String vmlBar;// 柱状图
	private String vmlCurve;// 折线图
	private String vmlPie;// 饼状图
	private String fusionCharts;// 图表 FusionCharts
	private String flvPlayer;// flv视频播放器
	private String swfPlayer;// swf播放器
	private String mediaPlayer;// 微软自带mp3,wma等格式播放器
	private String skitter;// 动画效果 skitter
	private String uploader;// 进度条显示上传组件链接
	private String datePicker;// 日期选择框
	private String base64;// base64
	private String md5;// md5
	private String ajax;// ajax
	private String binder;// binder
	private String zoom;// zoom
	private String checkall;// checkall
	private String lorbox;// lorbox
	private String myWin;// 模态窗口
	private String asyncSelect;//异步下拉框
	private String funMenu;//灵动菜单
	private String js;//进阶控件_js
	private String css;//进阶控件_css
	private String switchbox;//大框换内容
	private String channelMenu;//频道菜单
	private String floatWind;//悬浮窗口
	private String fckeditor;//编辑器
	private String simplendar;//日期控件
	private String switchButton;//开关按钮
	

	public String getSimpleUpload() {
		return simpleUpload;
	}

	public void setSimpleUpload(String simpleUpload) {
		this.simpleUpload = simpleUpload;
	}

	/**
	 * Only this getter maps null to ""; a tag that never sets comps gets "" here, while
	 * getSimpleUpload in the same case returns null, so callers of the other getters must test for
	 * null themselves.
	 */
	public String getComps() {
		return comps == null ? "" : comps;
	}

	public void setComps(String comps) {
		this.comps = comps;
	}

	public String getPlayer() {
		return player;
	}

	public void setPlayer(String player) {
		this.player = player;
	}

	public String getTree() {
		return tree;
	}

	public void setTree(String tree) {
		this.tree = tree;
	}

	public String getPopMenu() {
		return popMenu;
	}

	public void setPopMenu(String popMenu) {
		this.popMenu = popMenu;
	}

	public String getValidator() {
		return validator;
	}

	public void setValidator(String validator) {
		this.validator = validator;
	}

	public String getVmlBar() {
		return vmlBar;
	}

	public void setVmlBar(String vmlBar) {
		this.vmlBar = vmlBar;
	}

	public String getVmlCurve() {
		return vmlCurve;
	}

	public void setVmlCurve(String vmlCurve) {
		this.vmlCurve = vmlCurve;
	}

	public String getVmlPie() {
		return vmlPie;
	}

	public void setVmlPie(String vmlPie) {
		this.vmlPie = vmlPie;
	}

	public String getFusionCharts() {
		return fusionCharts;
	}

	public void setFusionCharts(String fusionCharts) {
		this.fusionCharts = fusionCharts;
	}

	public String getFlvPlayer() {
		return flvPlayer;
	}

	public void setFlvPlayer(String flvPlayer) {
		this.flvPlayer = flvPlayer;
	}

	public String getSwfPlayer() {
		return swfPlayer;
	}

	public void setSwfPlayer(String swfPlayer) {
		this.swfPlayer = swfPlayer;
	}

	public String getMediaPlayer() {
		return mediaPlayer;
	}

	public void setMediaPlayer(String mediaPlayer) {
		this.mediaPlayer = mediaPlayer;
	}

	public String getSkitter() {
		return skitter;
	}

	public void setSkitter(String skitter) {
		this.skitter = skitter;
	}

	public String getUploader() {
		return uploader;
	}

	public void setUploader(String uploader) {
		this.uploader = uploader;
	}

	public String getDatePicker() {
		return datePicker;
	}

	public void setDatePicker(String datePicker) {
		this.datePicker = datePicker;
	}

	public String getBase64() {
		return base64;
	}

	public void setBase64(String base64) {
		this.base64 = base64;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getAjax() {
		return ajax;
	}

	public void setAjax(String ajax) {
		this.ajax = ajax;
	}

	public String getSoftkey() {
		return softkey;
	}

	public void setSoftkey(String softkey) {
		this.softkey = softkey;
	}

	public String getAsyncSelect() {
		return asyncSelect;
	}

	public void setAsyncSelect(String asyncSelect) {
		this.asyncSelect = asyncSelect;
	}

	public String getMyWin() {
		return myWin;
	}

	public void setMyWin(String myWin) {
		this.myWin = myWin;
	}

	public String getLorbox() {
		return lorbox;
	}

	public void setLorbox(String lorbox) {
		this.lorbox = lorbox;
	}

	/**
	 * From here on, the accessors mostly run opposite to the field declarations, ending with
	 * binder.
	 */
	public String getSwitchButton() {
		return switchButton;
	}

	public void setSwitchButton(String switchButton) {
		this.switchButton = switchButton;
	}

	public String getSimplendar() {
		return simplendar;
	}

	public void setSimplendar(String simplendar) {
		this.simplendar = simplendar;
	}

	public String getFckeditor() {
		return fckeditor;
	}

	public void setFckeditor(String fckeditor) {
		this.fckeditor = fckeditor;
	}

	public String getFloatWind() {
		return floatWind;
	}

	public void setFloatWind(String floatWind) {
		this.floatWind = floatWind;
	}

	public String getChannelMenu() {
		return channelMenu;
	}

	public void setChannelMenu(String channelMenu) {
		this.channelMenu = channelMenu;
	}

	public String getSwitchbox() {
		return switchbox;
	}

	public void setSwitchbox(String switchbox) {
		this.switchbox = switchbox;
	}

	public String getJs() {
		return js;
	}

	public void setJs(String js) {
		this.js = js;
	}

	public String getCss() {
		return css;
	}

	public void setCss(String css) {
		this.css = css;
	}

	public String getFunMenu() {
		return funMenu;
	}

	public void setFunMenu(String funMenu) {
		this.funMenu = funMenu;
	}

	public String getCheckall() {
		return checkall;
	}

	public void setCheckall(String checkall) {
		this.checkall = checkall;
	}

	public String getZoom() {
		return zoom;
	}

	public void setZoom(String zoom) {
		this.zoom = zoom;
	}

	public String getBinder() {
		return binder;
	}

	/**
	 * Like every setter here, this stores the value exactly as given, null and empty strings
	 * included, with no trimming or validation.
	 */
	public void setBinder(String binder) {
		this.binder = binder;
	}
}
