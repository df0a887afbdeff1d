/*
 * Exposes the upload widget's settings as attributes of a JSP tag and hands them to an enclosing
 * UploadTag. On doStartTag it looks for the UploadTag, first as the direct parent and otherwise by
 * searching further up. It then copies its own attribute values into a new UploadSettingBean with
 * tool.copyProperties and passes that bean on through setSettingBean. The tag's getters return the
 * raw attribute values, null when an attribute was not given, so defaults come only from the
 * bean's getters after the copy. The body is never evaluated, and the rest of the page always
 * continues.
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

/**
 * Declares the same property names as UploadSettingBean, with one field, getter and setter per
 * setting; keep both classes in step when adding a setting, since the copy in doStartTag goes from
 * this tag's properties to the bean's.
 */
public class UploadSettingTag extends BaseTag {
	/**
	 * 文件存储实现类的全路径
	 */
	private String fileStroeImplClass;
	/**
	 * 上传插件实例的名称
	 */
	private String uploader;
	/**
	 * 页面中显示上传文件列表的DIV容器id
	 */
	private String showFileListElementId;
	/**
	 * 异步方式提交表单时，是否显示隐藏表单元素的列表
	 */
	private String isShowInfoList;
	/**
	 * 是否显示提示：离开当前页面时，所上传的文件可能被清除
	 */
	private String isLeaveWarn;
	/**
	 * 离开当前页面时显示的提示信息
	 */
	private String promptMessage;
	/**
	 * 上传文件的URL地址
	 */
	private String uploadUrl;

	/**
	 * 上传文件时在POST中所携带的名称（这是服务器端读取到的名字）
	 */
	private String filePostName;

	/**
	 * 通过POST提交参数。格式为“key1=value1&key2=value2”
	 */
	private String postParams;

	/**
	 * 指示是否可以将在浏览器的查询字符串发送到上传脚本
	 */
	private String userQueryString;

	/**
	 * 上传失败时的处理，true：当上传失败时将文件重新放回上传队列 false ：上传失败当作不可撤销的取消处理
	 */
	private String requeueOnError;

	/**
	 * 指定成功上传的状态码比如 200 或者 202（array）
	 */
	private String httpSuccess;

	/**
	 * 指定文件对话框可以选择的文件类型格式为“*.jpg;*.jpeg;*.gif;*.png;”。
	 */
	private String fileTypes;

	/**
	 * 描述文件上传对话框中显示的文件类型信息 格式为“JPG Images (*.jpg)”
	 */
	private String fileTypesDescription;

	/**
	 * 单个上传文件的大小限制，格式如“1000MB”
	 */
	private String fileSizeLimit;

	/**
	 * 允许上传的文件个数上限
	 */
	private String fileUploadLimit;

	/**
	 * 当前队列中允许的文件数量值
	 */
	private String fileQueueLimit;

	/**
	 * Flash 影片（myuploder.swf）的路径
	 */
	private String flashUrl;

	/**
	 * Flash 影片的宽度
	 */
	private String flashWidth;

	/**
	 * Flash 影片的高度
	 */
	private String flashHeight;
	/**
	 * 设置影片背景的十六进制颜色（比如“#000000”）
	 */
	private String flashColor;

	/**
	 * 是否在影片URL后附加随机数以防止缓存 SWF
	 */
	private String preventSwfCaching;

	/**
	 * 设置 Flash 影片为 debug 模式
	 */
	private String debug;

	/**
	 * 将被替换为上传按钮的 DOM 元素的 id
	 */
	private String buttonPlaceHolderId;

	/**
	 * 按钮背景图片所在的URL
	 */
	private String buttonImageUrl;

	/**
	 * 按钮的宽度
	 */
	private String buttonWidth;

	/**
	 * 按钮的高度
	 */
	private String buttonHeight;

	/**
	 * 按钮文字
	 */
	private String buttonText;

	/**
	 * 按钮文字的样式
	 */
	private String buttonTextStyle;

	/**
	 * 按钮文字的上边距
	 */
	private String buttonTextTopPadding;

	/**
	 * 按钮文字的左边距
	 */
	private String buttonTextLeftPadding;

	/**
	 * 按钮动作，如 SWFUpload.BUTTON_ACTION.SELECT_FILE、SELECT_FILES 或 START_UPLOAD
	 */
	private String buttonAction;

	/**
	 * 是否禁用上传按钮
	 */
	private String buttonDisabled;

	/**
	 * 按钮光标，“hand”（手）或“arrow”（箭头）
	 */
	private String buttonCursor;

	/**
	 * 按钮背景的窗口模式，如 SWFUpload.WINDOW_MODE.WINDOW、TRANSPARENT 或 OPAQUE
	 */
	private String buttonWindowMode;

	/**
	 * 自定义设置
	 */
	private String customSettings;

	/**
	 * Returns the attribute as given, null when absent; the fallback class name is supplied only
	 * by UploadSettingBean.getFileStroeImplClass.
	 */
	public String getFileStroeImplClass() {
		return fileStroeImplClass;
	}

	public void setFileStroeImplClass(String fileStroeImplClass) {
		this.fileStroeImplClass = fileStroeImplClass;
	}

	/**
	 * Does all of the tag's work here, before any body; if no UploadTag encloses this tag, the
	 * attributes are dropped without error.
	 */
	@Override
	public int doStartTag() throws JspException {
		// Called before the lookup and the copy, so whatever it adjusts on this tag is already in
		// place when the properties are copied into the bean.
		this.filtProperyNameVar();

		UploadTag uploadTag = null;
		// Checking the direct parent first avoids the ancestor search when the setting tag sits
		// immediately inside UploadTag.
		Tag tag = this.getParent();
		if (tag != null && tag instanceof UploadTag) {
			uploadTag = (UploadTag) tag;
		} else {
			// Otherwise the ancestor search walks up from the parent and returns the nearest
			// enclosing UploadTag, or null if there is none, which covers setting tags nested
			// inside other tags within the UploadTag.
			tag = this.findAncestorWithClass(getParent(), UploadTag.class);
			if (tag != null) {
				uploadTag = (UploadTag) tag;
			}
		}

		// With no enclosing UploadTag there is nothing to hand the settings to, so the method
		// returns without building a bean and the tag writes nothing.
		if (uploadTag == null) {
			return Tag.SKIP_BODY;
		}

		// 将标签属性复制到设置对象并交给外层上传标签
		UploadSettingBean settingBean = new UploadSettingBean();
		// Copying happens only after an UploadTag was found; attributes left unset on the tag
		// leave the matching bean fields null, which is what lets the bean's getters supply their
		// defaults.
		tool.copyProperties(this, settingBean);
		// A fresh bean is built on every evaluation, so the UploadTag receives the settings from
		// this evaluation only and no bean is shared between tags.
		uploadTag.setSettingBean(settingBean);
		// SKIP_BODY is returned on both paths, so any content placed between the start and end
		// tags is ignored.
		return Tag.SKIP_BODY;
	}

	/**
	 * Always lets the rest of the JSP page continue; the end tag does no work of its own.
	 */
	@Override
	public int doEndTag() throws JspException {
		return Tag.EVAL_PAGE;
	}

	/**
	 * Returns the raw attribute, unlike the bean's getIsLeaveWarn, which turns anything other than
	 * "false" into "true".
	 */
	public String getIsLeaveWarn() {
		return isLeaveWarn;
	}

	public void setIsLeaveWarn(String isLeaveWarn) {
		this.isLeaveWarn = isLeaveWarn;
	}

	public String getPromptMessage() {
		return promptMessage;
	}

	public void setPromptMessage(String promptMessage) {
		this.promptMessage = promptMessage;
	}

	public String getIsShowInfoList() {
		return isShowInfoList;
	}

	public void setIsShowInfoList(String isShowInfoList) {
		this.isShowInfoList = isShowInfoList;
	}

	public String getShowFileListElementId() {
		return showFileListElementId;
	}

	public void setShowFileListElementId(String showFileListElementId) {
		this.showFileListElementId = showFileListElementId;
	}

	public String getUploader() {
		return uploader;
	}

	public void setUploader(String uploader) {
		this.uploader = uploader;
	}

	public String getUploadUrl() {
		return uploadUrl;
	}

	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}

	public String getFilePostName() {
		return filePostName;
	}

	public void setFilePostName(String filePostName) {
		this.filePostName = filePostName;
	}

	public String getPostParams() {
		return postParams;
	}

	public void setPostParams(String postParams) {
		this.postParams = postParams;
	}

	/**
	 * The tag keeps the attribute as written; "true" is filled in only when the bean's getter
	 * finds it unset.
	 */
	public String getUserQueryString() {
		return userQueryString;
	}

	public void setUserQueryString(String userQueryString) {
		this.userQueryString = userQueryString;
	}

	public String getRequeueOnError() {
		return requeueOnError;
	}

	public void setRequeueOnError(String requeueOnError) {
		this.requeueOnError = requeueOnError;
	}

	public String getHttpSuccess() {
		return httpSuccess;
	}

	public void setHttpSuccess(String httpSuccess) {
		this.httpSuccess = httpSuccess;
	}

	public String getFileTypes() {
		return fileTypes;
	}

	public void setFileTypes(String fileTypes) {
		this.fileTypes = fileTypes;
	}

	public String getFileTypesDescription() {
		return fileTypesDescription;
	}

	public void setFileTypesDescription(String fileTypesDescription) {
		this.fileTypesDescription = fileTypesDescription;
	}

	public String getFileSizeLimit() {
		return fileSizeLimit;
	}

	public void setFileSizeLimit(String fileSizeLimit) {
		this.fileSizeLimit = fileSizeLimit;
	}

	public String getFileUploadLimit() {
		return fileUploadLimit;
	}

	public void setFileUploadLimit(String fileUploadLimit) {
		this.fileUploadLimit = fileUploadLimit;
	}

	public String getFileQueueLimit() {
		return fileQueueLimit;
	}

	public void setFileQueueLimit(String fileQueueLimit) {
		this.fileQueueLimit = fileQueueLimit;
	}

	public String getFlashUrl() {
		return flashUrl;
	}

	public void setFlashUrl(String flashUrl) {
		this.flashUrl = flashUrl;
	}

	public String getFlashWidth() {
		return flashWidth;
	}

	public void setFlashWidth(String flashWidth) {
		this.flashWidth = flashWidth;
	}

	public String getFlashHeight() {
		return flashHeight;
	}

	public void setFlashHeight(String flashHeight) {
		this.flashHeight = flashHeight;
	}

	public String getFlashColor() {
		return flashColor;
	}

	public void setFlashColor(String flashColor) {
		this.flashColor = flashColor;
	}

	public String getPreventSwfCaching() {
		return preventSwfCaching;
	}

	public void setPreventSwfCaching(String preventSwfCaching) {
		this.preventSwfCaching = preventSwfCaching;
	}

	public String getDebug() {
		return debug;
	}

	public void setDebug(String debug) {
		this.debug = debug;
	}

	public String getButtonPlaceHolderId() {
		return buttonPlaceHolderId;
	}

	public void setButtonPlaceHolderId(String buttonPlaceHolderId) {
		this.buttonPlaceHolderId = buttonPlaceHolderId;
	}

	public String getButtonImageUrl() {
		return buttonImageUrl;
	}

	public void setButtonImageUrl(String buttonImageUrl) {
		this.buttonImageUrl = buttonImageUrl;
	}

	public String getButtonWidth() {
		return buttonWidth;
	}

	public void setButtonWidth(String buttonWidth) {
		this.buttonWidth = buttonWidth;
	}

	public String getButtonHeight() {
		return buttonHeight;
	}

	public void setButtonHeight(String buttonHeight) {
		this.buttonHeight = buttonHeight;
	}

	public String getButtonText() {
		return buttonText;
	}

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}

	public String getButtonTextStyle() {
		return buttonTextStyle;
	}

	public void setButtonTextStyle(String buttonTextStyle) {
		this.buttonTextStyle = buttonTextStyle;
	}

	public String getButtonTextTopPadding() {
		return buttonTextTopPadding;
	}

	public void setButtonTextTopPadding(String buttonTextTopPadding) {
		this.buttonTextTopPadding = buttonTextTopPadding;
	}

	public String getButtonTextLeftPadding() {
		return buttonTextLeftPadding;
	}

	public void setButtonTextLeftPadding(String buttonTextLeftPadding) {
		this.buttonTextLeftPadding = buttonTextLeftPadding;
	}

	public String getButtonAction() {
		return buttonAction;
	}

	public void setButtonAction(String buttonAction) {
		this.buttonAction = buttonAction;
	}

	public String getButtonDisabled() {
		return buttonDisabled;
	}

	public void setButtonDisabled(String buttonDisabled) {
		this.buttonDisabled = buttonDisabled;
	}

	public String getButtonCursor() {
		return buttonCursor;
	}

	public void setButtonCursor(String buttonCursor) {
		this.buttonCursor = buttonCursor;
	}

	public String getButtonWindowMode() {
		return buttonWindowMode;
	}

	public void setButtonWindowMode(String buttonWindowMode) {
		this.buttonWindowMode = buttonWindowMode;
	}

	/**
	 * This value has no default on either class, so an omitted attribute stays null all the way
	 * into the bean.
	 */
	public String getCustomSettings() {
		return customSettings;
	}

	public void setCustomSettings(String customSettings) {
		this.customSettings = customSettings;
	}

}
