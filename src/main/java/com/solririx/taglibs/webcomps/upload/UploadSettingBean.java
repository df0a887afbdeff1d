/*
 * Holds the settings of one upload widget as strings and resolves defaults at read time. Setters
 * store values as given; most getters substitute a fixed default when isNull reports the field
 * unset, so a caller reading through the getters sees either the supplied value or that default.
 * The two boolean-like flags isShowInfoList and isLeaveWarn are normalized to exactly "true" or
 * "false". Two getters write their default back into the field, so later reads return the same
 * value. Several getters have no default and return the stored field, which can be null.
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.base.BaseBean;

import tools.tool;

/**
 * 上传插件设置类
 */
public class UploadSettingBean extends BaseBean {
	/**
	 * 上传插件实例的名称，未设置时自动生成
	 */
	private String uploader;
	/**
	 * 异步方式提交表单时，是否显示隐藏表单元素的列表
	 */
	private String isShowInfoList;
	/**
	 * 文件存储实现类的全路径
	 */
	private String fileStroeImplClass;
	/**
	 * 页面中显示上传文件列表的DIV容器id
	 */
	private String showFileListElementId;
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
	 * Unlike most getters here, this one stores the default class name into the field on first
	 * read, so from then on the field itself holds it and the isNull check no longer applies; a
	 * later setter call still overrides it.
	 */
	public String getFileStroeImplClass() {
		if (isNull(this.fileStroeImplClass)) {
			this.fileStroeImplClass = "com.solririx.plugins.filestore.FileStroeBusiness";
		}
		return this.fileStroeImplClass;
	}

	public void setFileStroeImplClass(String fileStroeImplClass) {
		this.fileStroeImplClass = fileStroeImplClass;
	}

	/**
	 * Normalizes the flag: only a value that equals "false" after trimming and ignoring case
	 * yields "false", and anything else, including an unset value, yields "true". For example "
	 * FALSE " returns "false", while "no" or "0" returns "true".
	 */
	public String getIsShowInfoList() {
		if (isNull(this.isShowInfoList)) {
			return "true";
		} else if (this.isShowInfoList.trim().equalsIgnoreCase("false")) {
			return "false";
		}
		return "true";
	}

	public void setIsShowInfoList(String isShowInfoList) {
		this.isShowInfoList = isShowInfoList;
	}

	/**
	 * Same rule as getIsShowInfoList: the warning stays on unless the trimmed value is "false" in
	 * any letter case, so "False" turns it off while "yes" or an unset value leaves it on.
	 */
	public String getIsLeaveWarn() {
		if (isNull(this.isLeaveWarn)) {
			return "true";
		}
		if ("false".equalsIgnoreCase(this.isLeaveWarn.trim())) {
			return "false";
		}
		return "true";
	}

	public void setIsLeaveWarn(String isLeaveWarn) {
		this.isLeaveWarn = isLeaveWarn;
	}

	public String getPromptMessage() {
		if (this.isNull(this.promptMessage)) {
			return "注意：您离开当前页面时，所上传的文件可能被清除。";
		} else {
			return promptMessage;
		}
	}

	public void setPromptMessage(String promptMessage) {
		this.promptMessage = promptMessage;
	}

	public String getShowFileListElementId() {
		return showFileListElementId;
	}

	public void setShowFileListElementId(String showFileListElementId) {
		this.showFileListElementId = showFileListElementId;
	}

	/**
	 * Generates the instance name lazily and stores it, so every later call on the same bean
	 * returns the same name; without the store, each call would yield a fresh random name.
	 */
	public String getUploader() {
		if (this.isNull(this.uploader)) {
			// The generated name wraps the value of tool.getRandomUUID(8) in a fixed prefix and
			// suffix; a name passed to setUploader is kept as given and never wrapped this way.
			this.uploader = "MyUploader_" + tool.getRandomUUID(8) + "_Instance";
		}

		return this.uploader;
	}

	public void setUploader(String uploader) {
		this.uploader = uploader;
	}

	/**
	 * Falls back to the relative path "uploader"; a supplied URL is returned without checking or
	 * trimming.
	 */
	public String getUploadUrl() {
		if (this.isNull(this.uploadUrl))
			return "uploader";
		return uploadUrl;
	}

	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}

	public String getFilePostName() {
		if (this.isNull(this.filePostName))
			return "fileData";
		return filePostName;
	}

	public void setFilePostName(String filePostName) {
		this.filePostName = filePostName;
	}

	/**
	 * No default here: returns null when postParams was never set, so callers must handle a
	 * missing value.
	 */
	public String getPostParams() {
		return postParams;
	}

	public void setPostParams(String postParams) {
		this.postParams = postParams;
	}

	/**
	 * Defaults to "true", but unlike isShowInfoList and isLeaveWarn a supplied value is returned
	 * verbatim, so "FALSE" or " false " is passed on as written rather than normalized.
	 */
	public String getUserQueryString() {
		if (this.isNull(userQueryString))
			return "true";
		return userQueryString;
	}

	public void setUserQueryString(String userQueryString) {
		this.userQueryString = userQueryString;
	}

	/**
	 * Returns the raw field with no default, as do getHttpSuccess, getPreventSwfCaching,
	 * getButtonAction, getButtonCursor and getButtonWindowMode; each can return null.
	 */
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

	/**
	 * With no filter set, "*.*" is returned alongside the default description from
	 * getFileTypesDescription; setting only one of the two leaves the other at its default, so the
	 * pair can disagree.
	 */
	public String getFileTypes() {
		if (this.isNull(this.fileTypes))
			return "*.*";
		return fileTypes;
	}

	public void setFileTypes(String fileTypes) {
		this.fileTypes = fileTypes;
	}

	public String getFileTypesDescription() {
		if (this.isNull(this.fileTypesDescription))
			return "所有类型";
		return fileTypesDescription;
	}

	public void setFileTypesDescription(String fileTypesDescription) {
		this.fileTypesDescription = fileTypesDescription;
	}

	/**
	 * The default "1000MB" also appears literally in the default button text, so changing this
	 * limit does not update that label.
	 */
	public String getFileSizeLimit() {
		if (this.isNull(this.fileSizeLimit))
			return "1000MB";
		return fileSizeLimit;
	}

	public void setFileSizeLimit(String fileSizeLimit) {
		this.fileSizeLimit = fileSizeLimit;
	}

	/**
	 * Default is "0"; the value stays a string and is never parsed here, so a non-numeric value
	 * passes through unchanged.
	 */
	public String getFileUploadLimit() {
		if (this.isNull(this.fileUploadLimit))
			return "0";
		return fileUploadLimit;
	}

	public void setFileUploadLimit(String fileUploadLimit) {
		this.fileUploadLimit = fileUploadLimit;
	}

	public String getFileQueueLimit() {
		if (this.isNull(this.fileQueueLimit))
			return "0";
		return fileQueueLimit;
	}

	public void setFileQueueLimit(String fileQueueLimit) {
		this.fileQueueLimit = fileQueueLimit;
	}

	/**
	 * Default is a relative path under resources/uploader; no random suffix is added here,
	 * whatever preventSwfCaching holds.
	 */
	public String getFlashUrl() {
		if (this.isNull(this.flashUrl)) {
			return "resources/uploader/js/myuploder.swf";
		}
		return flashUrl;
	}

	public void setFlashUrl(String flashUrl) {
		this.flashUrl = flashUrl;
	}

	/**
	 * Width and height both default to "1"; like the button sizes, they are plain strings with no
	 * unit and no range check.
	 */
	public String getFlashWidth() {
		if (this.isNull(this.flashWidth)) {
			return "1";
		}
		return flashWidth;
	}

	public void setFlashWidth(String flashWidth) {
		this.flashWidth = flashWidth;
	}

	public String getFlashHeight() {
		if (this.isNull(this.flashHeight)) {
			return "1";
		}
		return flashHeight;
	}

	public void setFlashHeight(String flashHeight) {
		this.flashHeight = flashHeight;
	}

	public String getFlashColor() {
		if (this.isNull(this.flashColor))
			return "#FFFFFF";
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
		if (this.isNull(this.debug))
			return "false";
		return debug;
	}

	public void setDebug(String debug) {
		this.debug = debug;
	}

	/**
	 * When no placeholder id is given, the fixed id "defaultButtonPlaceHolderId" is used, so two
	 * widgets on one page that both rely on the default share the same id.
	 */
	public String getButtonPlaceHolderId() {
		if (this.isNull(this.buttonPlaceHolderId))
			return "defaultButtonPlaceHolderId";
		return buttonPlaceHolderId;
	}

	public void setButtonPlaceHolderId(String buttonPlaceHolderId) {
		this.buttonPlaceHolderId = buttonPlaceHolderId;
	}

	public String getButtonImageUrl() {
		if (this.isNull(this.buttonImageUrl))
			return "resources/uploader/images/SmallSpyGlassWithTransperancy_17x18.png";
		return buttonImageUrl;
	}

	public void setButtonImageUrl(String buttonImageUrl) {
		this.buttonImageUrl = buttonImageUrl;
	}

	public String getButtonWidth() {
		if (this.isNull(this.buttonWidth))
			return "250";
		return buttonWidth;
	}

	public void setButtonWidth(String buttonWidth) {
		this.buttonWidth = buttonWidth;
	}

	public String getButtonHeight() {
		if (this.isNull(this.buttonHeight))
			return "20";
		return buttonHeight;
	}

	public void setButtonHeight(String buttonHeight) {
		this.buttonHeight = buttonHeight;
	}

	/**
	 * The default markup uses the classes button and buttonSmall, which the default from
	 * getButtonTextStyle defines; replacing only one of the two leaves markup and styles out of
	 * step.
	 */
	public String getButtonText() {
		if (this.isNull(this.buttonText))
			return "<span class='button'>选择文件 <span class='buttonSmall'>(1000MB Max)</span></span>";
		return buttonText;
	}

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}

	public String getButtonTextStyle() {
		if (this.isNull(this.buttonTextStyle))
			return ".button { font-family: Helvetica, Arial, sans-serif; font-size: 12pt; } .buttonSmall { font-size: 10pt; }";
		return buttonTextStyle;
	}

	public void setButtonTextStyle(String buttonTextStyle) {
		this.buttonTextStyle = buttonTextStyle;
	}

	public String getButtonTextTopPadding() {
		if (this.isNull(this.buttonTextTopPadding))
			return "0";
		return buttonTextTopPadding;
	}

	public void setButtonTextTopPadding(String buttonTextTopPadding) {
		this.buttonTextTopPadding = buttonTextTopPadding;
	}

	/**
	 * Padding defaults are "0" on top and "18" on the left, returned as unitless strings.
	 */
	public String getButtonTextLeftPadding() {
		if (this.isNull(this.buttonTextLeftPadding))
			return "18";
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

	/**
	 * Defaults to "false", but as with every string flag other than isShowInfoList and
	 * isLeaveWarn, a supplied value is not normalized.
	 */
	public String getButtonDisabled() {
		if (this.isNull(buttonDisabled))
			return "false";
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
	 * Returned exactly as stored and null when unset; the class gives this free-form string no
	 * structure or default.
	 */
	public String getCustomSettings() {
		return customSettings;
	}

	public void setCustomSettings(String customSettings) {
		this.customSettings = customSettings;
	}

}
