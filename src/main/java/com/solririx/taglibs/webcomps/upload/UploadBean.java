/*
 * Holds the settings an upload component needs in order to render. These are grouped into nested
 * beans for loading, references, settings, event handlers, status and file saving, two lists of
 * custom settings and post parameters, and plain strings for the container, buttons, progress
 * counter and info box. The reference, setting, handler and status beans are created on first
 * read, so callers can set values on them without a null check. The loader, the file-save config
 * and both lists are returned as stored and may be null. A few string getters substitute defaults
 * when a field is unset, and only the cancel button id getter writes its default back into the
 * field.
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.base.BaseBean;

import java.util.List;

public class UploadBean extends BaseBean{

	/**
	 * 序列化标识
	 */
	private static final long serialVersionUID = -8604356777902235568L;
	/**
	 * This bean has no lazy default, unlike the reference, setting, handler and status beans, so
	 * getUploadLoaderBean returns null until the setter stores one.
	 */
	private UploadLoaderBean uploadLoaderBean;
	private UploadReferenceBean referenceBean;
	private UploadSettingBean settingBean;
	/**
	 * Both lists are held as given to their setters and no empty list is ever created, so readers
	 * must expect null when nothing was set.
	 */
	private List<UploadCustomSettingBean> customBeans;
	private List<UploadPostParamsBean> postParamsBeans;
	/**
	 * Has no lazy default, so getFileSaveConfigBean returns null until setFileSaveConfigBean is
	 * called.
	 */
	private UploadFileSaveConfigBean fileSaveConfigBean;
	private UploadEventHandlerBean handlerBean;
	private UploadStatusBean statusBean;
	/**
	 * The show flags are plain strings with no default, and this class does not interpret their
	 * values.
	 */
	private String showSubmit;
	private String showCancel;
	private String showProgress;
	private String showInfoBox;
	
	private String boxStyleClass;  // 上传控件容器 CSS
	private String boxStyle;  // 上传控件容器 style
	private String boxId;  // 上传控件容器 id
	
	private String submitButtonId;  // 上传按钮 id  
	private String submitButtonLabel;  // 上传按钮 标签
	private String submitButtonStyle;  // 上传按钮 style
	private String submitButtonStyleClass;  // 上传按钮 css
	
	// JS 方法占位
	private String submitButtonOnClik;  // 上传按钮 click
	/**
	 * The lowercase "on" in this name and in the mouse-down name is carried into the getter and
	 * setter names, so anything that addresses these properties must use the same spelling.
	 */
	private String submitButtononMouseUp;  // 上传按钮 mouseup
	private String submitButtononMouseDown;  // 上传按钮 mousedown
	private String submitButtonOnMouseOver;  // 上传按钮 mouseover
	private String submitButtonOnMouseMove;  // 上传按钮 mousemove
	private String submitButtonOnMouseOut;  // 上传按钮 mouseout
	
	private String cancelButtonId; // 取消按钮  id
	private String cancelButtonLabel;  // 取消按钮 标签
	private String cancelButtonStyle;  //取消按钮 style
	private String cancelButtonStyleClass;  // 取消按钮 CSS
	
	// JS 方法占位
	private String cancelButtonOnClik;  //取消按钮  click
	private String cancelButtononMouseUp;  //取消按钮  mouseup
	private String cancelButtononMouseDown;  //取消按钮  mousedown
	private String cancelButtonOnMouseOver;  //取消按钮  mouseover
	private String cancelButtonOnMouseMove;  //取消按钮  mousemove
	private String cancelButtonOnMouseOut;  //取消按钮  mouseout
	
	private String progressContainerId;  // 进度数字容器 id
	private String progressContainerStyle;  // 进度数字容器 style
	private String progressContainerStyleClass;  // 进度数字 CSS
	
	// JS 信息提示区配置
	private String infoBoxId;
	/**
	 * None of the info box fields has a default, unlike the button ids and labels.
	 */
	private String infoBoxWidth;
	private String infoBoxBorder;
	private String infoBoxStyle;
	private String infoBoxStyleClass;
	
	public UploadLoaderBean getUploadLoaderBean() {
		return uploadLoaderBean;
	}
	public void setUploadLoaderBean(UploadLoaderBean uploadLoaderBean) {
		this.uploadLoaderBean = uploadLoaderBean;
	}
	/**
	 * Creates an empty UploadReferenceBean on first read and keeps it, so later reads return the
	 * same instance and changes made through it persist. If null is passed to the setter, the next
	 * read creates a fresh instance.
	 */
	public UploadReferenceBean getReferenceBean() {
		if(referenceBean == null){
			referenceBean = new UploadReferenceBean();
		}
		return referenceBean;
	}
	public void setReferenceBean(UploadReferenceBean referenceBean) {
		this.referenceBean = referenceBean;
	}
	/**
	 * Uses the same create-on-first-read pattern as getReferenceBean, so the result is never null.
	 */
	public UploadSettingBean getSettingBean() {
		if(settingBean == null){
			settingBean = new UploadSettingBean();
		}
		return settingBean;
	}
	public void setSettingBean(UploadSettingBean settingBean) {
		this.settingBean = settingBean;
	}
	/**
	 * Never returns null: an empty handler bean, with every field null, is created and kept when
	 * none was set.
	 */
	public UploadEventHandlerBean getHandlerBean() {
		if(handlerBean == null){
			handlerBean = new UploadEventHandlerBean();
		}
		return handlerBean;
	}
	public void setHandlerBean(UploadEventHandlerBean handlerBean) {
		this.handlerBean = handlerBean;
	}
	/**
	 * Uses the same create-on-first-read pattern, so callers can update status fields directly on
	 * the returned instance.
	 */
	public UploadStatusBean getStatusBean() {
		if(statusBean == null){
			statusBean = new UploadStatusBean();
		}
		return statusBean;
	}
	public void setStatusBean(UploadStatusBean statusBean) {
		this.statusBean = statusBean;
	}
	/**
	 * Returns the stored bean or null, because nothing is created here.
	 */
	public UploadFileSaveConfigBean getFileSaveConfigBean() {
		return fileSaveConfigBean;
	}
	public void setFileSaveConfigBean(UploadFileSaveConfigBean fileSaveConfigBean) {
		this.fileSaveConfigBean = fileSaveConfigBean;
	}
	public List<UploadPostParamsBean> getPostParamsBeans() {
		return postParamsBeans;
	}
	public void setPostParamsBeans(List<UploadPostParamsBean> postParamsBeans) {
		this.postParamsBeans = postParamsBeans;
	}
	public List<UploadCustomSettingBean> getCustomBeans() {
		return customBeans;
	}
	public void setCustomBeans(List<UploadCustomSettingBean> customBeans) {
		this.customBeans = customBeans;
	}
	public String getShowSubmit() {
		return showSubmit;
	}
	public void setShowSubmit(String showSubmit) {
		this.showSubmit = showSubmit;
	}
	public String getShowCancel() {
		return showCancel;
	}
	public void setShowCancel(String showCancel) {
		this.showCancel = showCancel;
	}
	public String getShowProgress() {
		return showProgress;
	}
	public void setShowProgress(String showProgress) {
		this.showProgress = showProgress;
	}
	public String getShowInfoBox() {
		return showInfoBox;
	}
	public void setShowInfoBox(String showInfoBox) {
		this.showInfoBox = showInfoBox;
	}
	public String getBoxStyleClass() {
		return boxStyleClass;
	}
	public void setBoxStyleClass(String boxStyleClass) {
		this.boxStyleClass = boxStyleClass;
	}
	/**
	 * When the inherited isNull check reports the field unset, a fixed inline style is returned.
	 * The field itself is not changed, so the default is rebuilt on every read until a style is
	 * set.
	 */
	public String getBoxStyle() {
		if(isNull(this.boxStyle)){
			return "display: inline; border: solid 1px #7FAAFF; background-color: #C5D9FF; padding: 2px;";
		}
		return boxStyle;
	}
	public void setBoxStyle(String boxStyle) {
		this.boxStyle = boxStyle;
	}
	public String getBoxId() {
		return boxId;
	}
	public void setBoxId(String boxId) {
		this.boxId = boxId;
	}
	/**
	 * Returns the literal "submitButtonId" while the field is unset but does not store it, so
	 * every instance that leaves the id unset yields that same id.
	 */
	public String getSubmitButtonId() {
		if(isNull(submitButtonId)){
			return "submitButtonId";
		}
		return submitButtonId;
	}
	public void setSubmitButtonId(String submitButtonId) {
		this.submitButtonId = submitButtonId;
	}
	/**
	 * Falls back to the label "上传" (upload) when unset and leaves the field as it was.
	 */
	public String getSubmitButtonLabel() {
		if(isNull(submitButtonLabel)){
			return "上传";
		}
		return submitButtonLabel;
	}
	public void setSubmitButtonLabel(String submitButtonLabel) {
		this.submitButtonLabel = submitButtonLabel;
	}
	public String getSubmitButtonStyle() {
		return submitButtonStyle;
	}
	public void setSubmitButtonStyle(String submitButtonStyle) {
		this.submitButtonStyle = submitButtonStyle;
	}
	public String getSubmitButtonStyleClass() {
		return submitButtonStyleClass;
	}
	public void setSubmitButtonStyleClass(String submitButtonStyleClass) {
		this.submitButtonStyleClass = submitButtonStyleClass;
	}
	/**
	 * The property name keeps the spelling OnClik, as the cancel button's does, and callers must
	 * use it exactly.
	 */
	public String getSubmitButtonOnClik() {
		return submitButtonOnClik;
	}
	public void setSubmitButtonOnClik(String submitButtonOnClik) {
		this.submitButtonOnClik = submitButtonOnClik;
	}
	public String getSubmitButtononMouseUp() {
		return submitButtononMouseUp;
	}
	public void setSubmitButtononMouseUp(String submitButtononMouseUp) {
		this.submitButtononMouseUp = submitButtononMouseUp;
	}
	public String getSubmitButtonOnMouseOver() {
		return submitButtonOnMouseOver;
	}
	public void setSubmitButtonOnMouseOver(String submitButtonOnMouseOver) {
		this.submitButtonOnMouseOver = submitButtonOnMouseOver;
	}
	public String getSubmitButtonOnMouseMove() {
		return submitButtonOnMouseMove;
	}
	public void setSubmitButtonOnMouseMove(String submitButtonOnMouseMove) {
		this.submitButtonOnMouseMove = submitButtonOnMouseMove;
	}
	public String getSubmitButtonOnMouseOut() {
		return submitButtonOnMouseOut;
	}
	public void setSubmitButtonOnMouseOut(String submitButtonOnMouseOut) {
		this.submitButtonOnMouseOut = submitButtonOnMouseOut;
	}
	/**
	 * Unlike getSubmitButtonId, this stores the default in the field. After the first read the
	 * field holds "cancelButtonId", and a later isNull check on it no longer treats it as unset.
	 */
	public String getCancelButtonId() {
		if(isNull(cancelButtonId)){
			cancelButtonId = "cancelButtonId";
		}
		return cancelButtonId;
	}
	public void setCancelButtonId(String cancelButtonId) {
		this.cancelButtonId = cancelButtonId;
	}
	/**
	 * Falls back to "取消所有上传" (cancel all uploads) when unset, without storing it.
	 */
	public String getCancelButtonLabel() {
		if(isNull(cancelButtonLabel)){
			return "取消所有上传";
		}
		return cancelButtonLabel;
	}
	public void setCancelButtonLabel(String cancelButtonLabel) {
		this.cancelButtonLabel = cancelButtonLabel;
	}
	public String getCancelButtonStyle() {
		return cancelButtonStyle;
	}
	public void setCancelButtonStyle(String cancelButtonStyle) {
		this.cancelButtonStyle = cancelButtonStyle;
	}
	public String getCancelButtonStyleClass() {
		return cancelButtonStyleClass;
	}
	public void setCancelButtonStyleClass(String cancelButtonStyleClass) {
		this.cancelButtonStyleClass = cancelButtonStyleClass;
	}
	public String getCancelButtonOnClik() {
		return cancelButtonOnClik;
	}
	public void setCancelButtonOnClik(String cancelButtonOnClik) {
		this.cancelButtonOnClik = cancelButtonOnClik;
	}
	public String getCancelButtononMouseUp() {
		return cancelButtononMouseUp;
	}
	public void setCancelButtononMouseUp(String cancelButtononMouseUp) {
		this.cancelButtononMouseUp = cancelButtononMouseUp;
	}
	public String getCancelButtonOnMouseOver() {
		return cancelButtonOnMouseOver;
	}
	public void setCancelButtonOnMouseOver(String cancelButtonOnMouseOver) {
		this.cancelButtonOnMouseOver = cancelButtonOnMouseOver;
	}
	public String getCancelButtonOnMouseMove() {
		return cancelButtonOnMouseMove;
	}
	public void setCancelButtonOnMouseMove(String cancelButtonOnMouseMove) {
		this.cancelButtonOnMouseMove = cancelButtonOnMouseMove;
	}
	public String getCancelButtonOnMouseOut() {
		return cancelButtonOnMouseOut;
	}
	public void setCancelButtonOnMouseOut(String cancelButtonOnMouseOut) {
		this.cancelButtonOnMouseOut = cancelButtonOnMouseOut;
	}
	/**
	 * The progress container and info box accessors return their fields as stored, with no
	 * defaults.
	 */
	public String getProgressContainerId() {
		return progressContainerId;
	}
	public void setProgressContainerId(String progressContainerId) {
		this.progressContainerId = progressContainerId;
	}
	public String getProgressContainerStyle() {
		return progressContainerStyle;
	}
	public void setProgressContainerStyle(String progressContainerStyle) {
		this.progressContainerStyle = progressContainerStyle;
	}
	public String getProgressContainerStyleClass() {
		return progressContainerStyleClass;
	}
	public void setProgressContainerStyleClass(String progressContainerStyleClass) {
		this.progressContainerStyleClass = progressContainerStyleClass;
	}
	public String getInfoBoxId() {
		return infoBoxId;
	}
	public void setInfoBoxId(String infoBoxId) {
		this.infoBoxId = infoBoxId;
	}
	public String getInfoBoxWidth() {
		return infoBoxWidth;
	}
	public void setInfoBoxWidth(String infoBoxWidth) {
		this.infoBoxWidth = infoBoxWidth;
	}
	public String getInfoBoxBorder() {
		return infoBoxBorder;
	}
	public void setInfoBoxBorder(String infoBoxBorder) {
		this.infoBoxBorder = infoBoxBorder;
	}
	public String getInfoBoxStyle() {
		return infoBoxStyle;
	}
	public void setInfoBoxStyle(String infoBoxStyle) {
		this.infoBoxStyle = infoBoxStyle;
	}
	public String getInfoBoxStyleClass() {
		return infoBoxStyleClass;
	}
	public void setInfoBoxStyleClass(String infoBoxStyleClass) {
		this.infoBoxStyleClass = infoBoxStyleClass;
	}
	public String getSubmitButtononMouseDown() {
		return submitButtononMouseDown;
	}
	public void setSubmitButtononMouseDown(String submitButtononMouseDown) {
		this.submitButtononMouseDown = submitButtononMouseDown;
	}
	public String getCancelButtononMouseDown() {
		return cancelButtononMouseDown;
	}
	public void setCancelButtononMouseDown(String cancelButtononMouseDown) {
		this.cancelButtononMouseDown = cancelButtononMouseDown;
	}
}
