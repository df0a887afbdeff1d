/*
 * JSP tag that holds one string attribute per loadable web component, plus a comps list and
 * free-form js and css paths, and renders loading tags when the start tag is reached. doStartTag
 * first expands variables in js and css. It then initializes with the LoaderBean and
 * LoaderGenerator class names, runs start-tag generation and skips the tag body. Attribute values
 * are stored as given; which ones switch a component on is decided outside this class.
 */
package com.solririx.taglibs.webcomps.loader;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;

/**
 * 功能: 界面载入指定的组件<br>
 */
public class LoaderTag extends BaseTag {
	/**
	 * Each field backs the same-named tag attribute; the JSP container sets it through the
	 * matching setter before doStartTag runs.
	 */
	private String simpleUpload;
	/**
	 * LoaderGenerator reads a comps value from LoaderBean, lower-cases it and switches on every
	 * component whose key appears inside it.
	 */
	private String comps;
	private String softkey;
	private String player;
	private String tree;
	private String popMenu;
	private String validator;
	private String vmlBar;
	private String vmlCurve;
	private String vmlPie;
	private String fusionCharts;
	private String flvPlayer;
	private String swfPlayer;
	private String mediaPlayer;
	private String skitter;
	private String uploader;
	private String datePicker;
	private String base64;
	private String md5;
	private String ajax;
	private String binder;
	private String zoom;
	private String checkall;
	private String lorbox;
	private String myWin;
	private String funMenu;
	/**
	 * Script path or comma-separated paths; filtProperyNameVar replaces it with the result of
	 * fillVars before generation.
	 */
	private String js;
	/**
	 * Stylesheet counterpart of js, rewritten through fillVars in the same way.
	 */
	private String css;
	private String switchbox;
	private String channelMenu;
	private String floatWind;
	private String simplendar;
	private String asyncSelect;
	private String fckeditor;
	private String switchButton;

	/**
	 * Plain accessors with no validation or conversion of the attribute text.
	 */
	public String getSimpleUpload() {
		return simpleUpload;
	}

	public void setSimpleUpload(String simpleUpload) {
		this.simpleUpload = simpleUpload;
	}

	public String getComps() {
		return comps;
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

	public String getAsyncSelect() {
		return asyncSelect;
	}

	public void setAsyncSelect(String asyncSelect) {
		this.asyncSelect = asyncSelect;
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

	public void setBinder(String binder) {
		this.binder = binder;
	}

	public String getSwitchButton() {
		return switchButton;
	}

	public void setSwitchButton(String switchButton) {
		this.switchButton = switchButton;
	}

	/**
	 * Order matters here: js and css are filled before init and generation run, so the expanded
	 * values are already in place for both steps.
	 */
	@Override
	public int doStartTag() throws JspException {
		this.filtProperyNameVar();
		this.init(LoaderBean.class.getName(), LoaderGenerator.class.getName());
		this.generateStartTag();
		// SKIP_BODY tells the container not to evaluate the tag body; all output comes from the
		// start tag.
		return SKIP_BODY;
	}

	/**
	 * Runs the base filtering first, then passes js and css through fillVars and stores the
	 * results with the setters; the other attributes get only the base treatment.
	 */
	@Override
	public void filtProperyNameVar() {
		super.filtProperyNameVar();
		String tempVars = fillVars(js);
		setJs(tempVars);
		tempVars = fillVars(css);
		setCss(tempVars);
	}

	
}
