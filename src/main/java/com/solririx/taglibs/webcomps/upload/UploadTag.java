/*
 * Collects settings for an upload component and renders it when the tag closes. doStartTag
 * includes the body unbuffered, so setter calls made while the body runs are in place before
 * doEndTag. doEndTag then names UploadBean and UploadGenerator to the base class and generates the
 * end markup. Single beans are replaced by their setters, while post-parameter and custom-setting
 * beans accumulate in lists that doEndTag resets to null after generating. The remaining fields
 * are plain attribute strings that this class passes through unchanged.
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.base.BaseTag;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

/**
 * 文件上传容器标签
 * @功能：文件上传功能
 */
public class UploadTag extends BaseTag {

	/**
	 * Returning EVAL_BODY_INCLUDE makes the container evaluate the body straight into the page
	 * output and then call doEndTag; nothing is generated at this point.
	 */
	@Override
	public int doStartTag() throws JspException {
		filtProperyNameVar();
		return EVAL_BODY_INCLUDE;
	}
	
	@Override
	public int doEndTag() throws JspException {
		
		// Generation happens here rather than in doStartTag so that values set while the body ran
		// are included; the lists are reset only after generateEndTag returns.
		super.init(UploadBean.class.getName(), UploadGenerator.class.getName());
		generateEndTag();
		// Beans added by nested tags belong to this render only; a reused instance starts empty.
		postParamsBeans = null;
		customBeans = null;
		return EVAL_PAGE;
	}
	
	//ReferenceBean
	private UploadReferenceBean referenceBean;

	public UploadReferenceBean getReferenceBean() {
		return referenceBean;
	}

	public void setReferenceBean(UploadReferenceBean referenceBean) {
		// A null argument is ignored, so an earlier reference bean stays in place; unlike
		// setFileSaveConfigBean, this setter can never clear the field.
		if(referenceBean == null){
			return;
		}
		this.referenceBean = referenceBean;
	}

	//UploadFileSaveConfigBean
	private UploadFileSaveConfigBean fileSaveConfigBean;

	public UploadFileSaveConfigBean getFileSaveConfigBean() {
		return fileSaveConfigBean;
	}

	public void setFileSaveConfigBean(UploadFileSaveConfigBean fileSaveConfigBean) {
		this.fileSaveConfigBean = fileSaveConfigBean;
	}
	
	//UploadSettingBean
	private UploadSettingBean settingBean;
	
	public UploadSettingBean getSettingBean() {
		return settingBean;
	}

	public void setSettingBean(UploadSettingBean settingBean) {

		// Same null rule as setReferenceBean: null keeps the previous setting bean, and doEndTag
		// does not reset this field, so a value stays until a non-null bean replaces it.
		if(settingBean == null){
			return;
		}
		
		this.settingBean = settingBean;
	}
	
	//UploadEventHandlerBean
	private UploadEventHandlerBean handlerBean;

	public UploadEventHandlerBean getHandlerBean() {
		return handlerBean;
	}

	/**
	 * Unlike the reference and setting beans, the handler, status, loader and file-save beans
	 * accept null, so passing null clears them.
	 */
	public void setHandlerBean(UploadEventHandlerBean handlerBean) {
		this.handlerBean = handlerBean;
	}

	//UploadStatusBean
	private UploadStatusBean statusBean;

	public UploadStatusBean getStatusBean() {
		return statusBean;
	}

	public void setStatusBean(UploadStatusBean statusBean) {
		this.statusBean = statusBean;
	}

	//UploadLoaderBean
    private UploadLoaderBean uploadLoaderBean;
    
	public UploadLoaderBean getUploadLoaderBean() {
		return uploadLoaderBean;
	}

	public void setUploadLoaderBean(UploadLoaderBean uploadLoaderBean) {
		this.uploadLoaderBean = uploadLoaderBean;
	}

	/**
	 * Stays null until the single-bean overload appends one or the list setter assigns one, so
	 * readers must handle null as well as an empty list.
	 */
	private List<UploadPostParamsBean> postParamsBeans;

	/**
	 * Returns the field itself rather than a copy, so changes made by the caller change what this
	 * tag holds.
	 */
	public List<UploadPostParamsBean> getPostParamsBeans() {
		return postParamsBeans;
	}

	/**
	 * Replaces the whole list, including with null, and drops anything appended through the
	 * single-bean overload.
	 */
	public void setPostParamsBeans(List<UploadPostParamsBean> postParamsBeans) {
		this.postParamsBeans = postParamsBeans;
	}
	
	/**
	 * Overload under the same name that appends instead of replacing: calling it with beans A then
	 * B yields the list [A, B], and a null bean leaves the list untouched.
	 */
	public void setPostParamsBeans(UploadPostParamsBean postParamsBean) {
		
		if(postParamsBean == null){
			return;
		}
		
		// The list is created on first use, so the first non-null bean both allocates it and
		// becomes element 0.
		if(postParamsBeans == null){
			postParamsBeans = new ArrayList<UploadPostParamsBean>();
		}
		postParamsBeans.add(postParamsBean);
	}
	
	/**
	 * Built the same way as postParamsBeans: setCustomBean appends, setCustomBeans replaces, and
	 * the field is null until one of them assigns it.
	 */
	private List<UploadCustomSettingBean> customBeans;

	public List<UploadCustomSettingBean> getCustomBeans() {
		return customBeans;
	}

	/**
	 * The singular name appends, and duplicates are not checked: passing bean A twice gives the
	 * list [A, A].
	 */
	public void setCustomBean(UploadCustomSettingBean customBean) {

		if(customBean == null){
			return;
		}
		
		if(customBeans == null){
			customBeans = new ArrayList<UploadCustomSettingBean>();
		}
		customBeans.add(customBean);
	}
	
	public void setCustomBeans(List<UploadCustomSettingBean> customBeans) {
		this.customBeans = customBeans;
	}
	
	/**
	 * Display switches such as this one are stored as raw strings; nothing in this class parses or
	 * checks them.
	 */
	private String showSubmit;
	
	public String getShowSubmit() {
		return showSubmit;
	}

	/**
	 * Setter names define the tag's bean properties, which the JSP container matches against
	 * attribute names, so renaming a setter changes the attribute a page must write.
	 */
	public void setShowSubmit(String showSubmit) {
		this.showSubmit = showSubmit;
	}



	private String showCancel;
	
	public String getShowCancel() {
		return showCancel;
	}

	public void setShowCancel(String showCancel) {
		this.showCancel = showCancel;
	}

	private String showProgress;

	public String getShowProgress() {
		return showProgress;
	}

	public void setShowProgress(String showProgress) {
		this.showProgress = showProgress;
	}

	private String showInfoBox;
	
	public String getShowInfoBox() {
		return showInfoBox;
	}

	public void setShowInfoBox(String showInfoBox) {
		this.showInfoBox = showInfoBox;
	}
	
	/**
	 * The box, button, progress-container and info-box fields below follow the same pattern: one
	 * string attribute with a getter and a setter, and no defaults applied here.
	 */
	private String boxStyleClass;
	
	public String getBoxStyleClass() {
		return boxStyleClass;
	}

	public void setBoxStyleClass(String boxStyleClass) {
		this.boxStyleClass = boxStyleClass;
	}

	private String boxStyle;

	public String getBoxStyle() {
		return boxStyle;
	}

	public void setBoxStyle(String boxStyle) {
		this.boxStyle = boxStyle;
	}

	private String boxId;

	public String getBoxId() {
		return boxId;
	}

	public void setBoxId(String boxId) {
		this.boxId = boxId;
	}

	private String submitButtonId;

	public String getSubmitButtonId() {
		return submitButtonId;
	}

	public void setSubmitButtonId(String submitButtonId) {
		this.submitButtonId = submitButtonId;
	}

	private String submitButtonLabel;

	public String getSubmitButtonLabel() {
		return submitButtonLabel;
	}

	public void setSubmitButtonLabel(String submitButtonLabel) {
		this.submitButtonLabel = submitButtonLabel;
	}
	
	private String submitButtonStyle;

	public String getSubmitButtonStyle() {
		return submitButtonStyle;
	}

	public void setSubmitButtonStyle(String submitButtonStyle) {
		this.submitButtonStyle = submitButtonStyle;
	}

	private String submitButtonStyleClass;

	public String getSubmitButtonStyleClass() {
		return submitButtonStyleClass;
	}

	public void setSubmitButtonStyleClass(String submitButtonStyleClass) {
		this.submitButtonStyleClass = submitButtonStyleClass;
	}

	private String submitButtonOnClik;

	public String getSubmitButtonOnClik() {
		return submitButtonOnClik;
	}

	public void setSubmitButtonOnClik(String submitButtonOnClik) {
		this.submitButtonOnClik = submitButtonOnClik;
	}

	private String submitButtononMouseUp;
	
	public String getSubmitButtononMouseUp() {
		return submitButtononMouseUp;
	}

	public void setSubmitButtononMouseUp(String submitButtononMouseUp) {
		this.submitButtononMouseUp = submitButtononMouseUp;
	}
	
	private String submitButtononMouseDown;
	
	public String getSubmitButtononMouseDown() {
		return submitButtononMouseDown;
	}

	public void setSubmitButtononMouseDown(String submitButtononMouseDown) {
		this.submitButtononMouseDown = submitButtononMouseDown;
	}
	
	private String submitButtonOnMouseOver;
	
	public String getSubmitButtonOnMouseOver() {
		return submitButtonOnMouseOver;
	}

	public void setSubmitButtonOnMouseOver(String submitButtonOnMouseOver) {
		this.submitButtonOnMouseOver = submitButtonOnMouseOver;
	}

	private String submitButtonOnMouseMove;
	
	public String getSubmitButtonOnMouseMove() {
		return submitButtonOnMouseMove;
	}

	public void setSubmitButtonOnMouseMove(String submitButtonOnMouseMove) {
		this.submitButtonOnMouseMove = submitButtonOnMouseMove;
	}

	private String submitButtonOnMouseOut;
	
	public String getSubmitButtonOnMouseOut() {
		return submitButtonOnMouseOut;
	}

	public void setSubmitButtonOnMouseOut(String submitButtonOnMouseOut) {
		this.submitButtonOnMouseOut = submitButtonOnMouseOut;
	}
	
	/**
	 * The cancel-button fields mirror the submit-button set one for one, including the same
	 * property name spellings.
	 */
	private String cancelButtonId;

	public String getCancelButtonId() {
		return cancelButtonId;
	}

	public void setCancelButtonId(String cancelButtonId) {
		this.cancelButtonId = cancelButtonId;
	}
	
	private String cancelButtonLabel;
	
	public String getCancelButtonLabel() {
		return cancelButtonLabel;
	}

	public void setCancelButtonLabel(String cancelButtonLabel) {
		this.cancelButtonLabel = cancelButtonLabel;
	}
	
	private String cancelButtonStyle;

	public String getCancelButtonStyle() {
		return cancelButtonStyle;
	}

	public void setCancelButtonStyle(String cancelButtonStyle) {
		this.cancelButtonStyle = cancelButtonStyle;
	}

	private String cancelButtonStyleClass;

	public String getCancelButtonStyleClass() {
		return cancelButtonStyleClass;
	}

	public void setCancelButtonStyleClass(String cancelButtonStyleClass) {
		this.cancelButtonStyleClass = cancelButtonStyleClass;
	}
	
	private String cancelButtonOnClik;
	
	public String getCancelButtonOnClik() {
		return cancelButtonOnClik;
	}

	public void setCancelButtonOnClik(String cancelButtonOnClik) {
		this.cancelButtonOnClik = cancelButtonOnClik;
	}
	
	private String cancelButtononMouseUp;
	
	public String getCancelButtononMouseUp() {
		return cancelButtononMouseUp;
	}

	public void setCancelButtononMouseUp(String cancelButtononMouseUp) {
		this.cancelButtononMouseUp = cancelButtononMouseUp;
	}

	private String cancelButtononMouseDown;
	

	public String getCancelButtononMouseDown() {
		return cancelButtononMouseDown;
	}

	public void setCancelButtononMouseDown(String cancelButtononMouseDown) {
		this.cancelButtononMouseDown = cancelButtononMouseDown;
	}
	
	private String cancelButtonOnMouseOver;
	
	public String getCancelButtonOnMouseOver() {
		return cancelButtonOnMouseOver;
	}

	public void setCancelButtonOnMouseOver(String cancelButtonOnMouseOver) {
		this.cancelButtonOnMouseOver = cancelButtonOnMouseOver;
	}

	private String cancelButtonOnMouseMove;
	
	public String getCancelButtonOnMouseMove() {
		return cancelButtonOnMouseMove;
	}

	public void setCancelButtonOnMouseMove(String cancelButtonOnMouseMove) {
		this.cancelButtonOnMouseMove = cancelButtonOnMouseMove;
	}

	private String cancelButtonOnMouseOut;
	
	public String getCancelButtonOnMouseOut() {
		return cancelButtonOnMouseOut;
	}

	public void setCancelButtonOnMouseOut(String cancelButtonOnMouseOut) {
		this.cancelButtonOnMouseOut = cancelButtonOnMouseOut;
	}
	
	/**
	 * The progress-container settings are independent of showProgress here; this class does not
	 * link the two.
	 */
	private String progressContainerId;

	public String getProgressContainerId() {
		return progressContainerId;
	}

	public void setProgressContainerId(String progressContainerId) {
		this.progressContainerId = progressContainerId;
	}
	
	private String progressContainerStyle;

	public String getProgressContainerStyle() {
		return progressContainerStyle;
	}

	public void setProgressContainerStyle(String progressContainerStyle) {
		this.progressContainerStyle = progressContainerStyle;
	}

	private String progressContainerStyleClass;
	
	public String getProgressContainerStyleClass() {
		return progressContainerStyleClass;
	}

	public void setProgressContainerStyleClass(String progressContainerStyleClass) {
		this.progressContainerStyleClass = progressContainerStyleClass;
	}
	
	/**
	 * infoBoxWidth and infoBoxBorder are strings too, so numbers or units pass through without
	 * conversion.
	 */
	private String infoBoxId;

	public String getInfoBoxId() {
		return infoBoxId;
	}

	public void setInfoBoxId(String infoBoxId) {
		this.infoBoxId = infoBoxId;
	}

	private String infoBoxWidth;
	
	public String getInfoBoxWidth() {
		return infoBoxWidth;
	}

	public void setInfoBoxWidth(String infoBoxWidth) {
		this.infoBoxWidth = infoBoxWidth;
	}

	private String infoBoxBorder;

	public String getInfoBoxBorder() {
		return infoBoxBorder;
	}

	public void setInfoBoxBorder(String infoBoxBorder) {
		this.infoBoxBorder = infoBoxBorder;
	}

	private String infoBoxStyle;

	public String getInfoBoxStyle() {
		return infoBoxStyle;
	}

	public void setInfoBoxStyle(String infoBoxStyle) {
		this.infoBoxStyle = infoBoxStyle;
	}
	
	private String infoBoxStyleClass;

	public String getInfoBoxStyleClass() {
		return infoBoxStyleClass;
	}

	public void setInfoBoxStyleClass(String infoBoxStyleClass) {
		this.infoBoxStyleClass = infoBoxStyleClass;
	}
}
