/*
 * Renders an upload widget as HTML plus an inline script when the tag closes. generateEndTag calls
 * generateBox, which writes a styled div holding a placeholder span and optional submit and cancel
 * buttons, then an optional file-list div, then the script. generateScript opens a JavaScript
 * object named after the uploader and fills it through generateSetting (which splices in
 * generatePostParams and generateCustomSetting) and generateHandler. It then builds MyUploader and
 * UploadOperation from that object and registers the instance in __uploaderCache. All methods read
 * one UploadBean, cached from the tag bean on first use, and append to the builder from
 * getHtmlBuilder, so the call order fixes the output order.
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.base.BaseGenerator;

import java.util.List;

/**
 * Of the BaseGenerator hooks, only generateEndTag produces output here.
 */
public class UploadGenerator extends BaseGenerator
{
    /**
     * Cached view of the tag bean as an UploadBean. It is null until getUploadBean finds one and
     * stays set for the life of this generator.
     */
    private UploadBean uploadBean;
    public UploadGenerator()
    {
	super();
    }

    /**
     * @return New or existed UploadBean instance of current tag instance
     */
    public UploadBean getUploadBean()
    {
	// Resolves lazily. The cast happens only when nothing is cached and the tag bean is an
	// UploadBean, so a tag bean of another type leaves the field null and every caller stops
	// early.
	if (uploadBean == null && getTagBean() != null && getTagBean() instanceof UploadBean)
	{
	    this.uploadBean = (UploadBean) getTagBean();
	}
	if (uploadBean == null)
	{
	    // A failed lookup is only printed to standard output, on every call. No exception is
	    // thrown, and the null return makes the rendering methods write nothing.
	    System.out.println("this.uploadBean==null");
	}
	return uploadBean;
    }

    /**
     * Writes nothing, as do the start-tag and body hooks below; the whole widget comes from
     * generateEndTag.
     */
    @Override
    public void generate()
    {

    }

    @Override
    public void generateStartTag()
    {

    }

    @Override
    public void generateBody()
    {

    }

    /**
     * Rendering happens only here, at the end tag, by delegating to generateBox.
     */
    @Override
    public void generateEndTag()
    {
	generateBox();
    }

    public void generateBox()
    {
	UploadBean uploadBean = this.getUploadBean();
	if (uploadBean == null)
	    return;

	UploadSettingBean settingBean = uploadBean.getSettingBean();
	if (settingBean == null)
	    return;

	// The style attribute is written unconditionally, while class is added only when isNull
	// rejects the class value.
	getHtmlBuilder().append("\n<div style=\"").append(uploadBean.getBoxStyle()).append("\" ");
	if (!isNull(uploadBean.getBoxStyleClass()))
	{
	    getHtmlBuilder().append(" class=\"").append(uploadBean.getBoxStyleClass()).append("\" ");
	}
	getHtmlBuilder().append(">");

	// Order inside the div is placeholder span, then submit button, then cancel button. Each
	// button can drop itself through its show flag.
	generatePlaceHolder();
	generateSubmitButton();
	generateCancelButton();
	this.getHtmlBuilder().append("</div>\n");

	// The fallback list container is written only when no external element id is set and
	// show_info_list is exactly the string "true". Its id is the one generateSetting uses for
	// show_element_id under the same condition. Example: uploader up1 gives id
	// up1_fileListElementId.
	if (isNull(settingBean.getShowFileListElementId()) && "true".equals(settingBean.getIsShowInfoList()))
	{
	    this.getHtmlBuilder().append("<div id=\"").append(settingBean.getUploader()).
		    append("_fileListElementId\"></div>\n");
	}
	// The script is written after the markup, so the span and div come before it in the page.
	generateScript();
    }

    /**
     * Function:generate the javascript function
     */
    public void generateScript()
    {
	UploadBean uploadBean = this.getUploadBean();
	if (uploadBean == null)
	    return;

	UploadSettingBean settingBean = uploadBean.getSettingBean();
	if (settingBean == null)
	    return;

	// The uploader name is inserted unescaped as a JavaScript identifier for several names:
	// uploader_settings, the instance itself and uploader.uploadOperation.
	String uploader = settingBean.getUploader();

	this.getHtmlBuilder().append("<script type=\"text/javascript\"> \n");
	this.getHtmlBuilder().append("var  ").append(uploader).append("_settings ={\n");
	// Settings come first and handlers after, and the brace below closes the literal. Any change
	// to either method must keep the joined object syntactically valid.
	generateSetting();
	generateHandler();
	this.getHtmlBuilder().append("};  \n");
	this.getHtmlBuilder().append("var  ").append(uploader).append(" = new MyUploader(").
		append(uploader).append("_settings);  \n");
	this.getHtmlBuilder().append(uploader).append(".uploadOperation = new UploadOperation(").append(uploader).append("_settings);  \n");

	UploadLoaderBean uploadLoaderBean = uploadBean.getUploadLoaderBean();
	// File ids are preloaded only when a loader bean exists and its list is non-empty.
	// getFileIdList must not return null when the loader bean is present, because size is called
	// on it directly.
	if (uploadLoaderBean != null && uploadLoaderBean.getFileIdList().size() > 0)
	{
	    //init loadFileIds value
	    List<String> fileIdList = uploadLoaderBean.getFileIdList();
	    StringBuffer databuffer = new StringBuffer();
	    databuffer.append(uploader).append(".loadFileIds = [ \n");
	    int size = fileIdList.size();
	    // A comma is written before every entry after the first, and each id is escaped and
	    // quoted. Example: ids a and b give up1.loadFileIds = [ "a" ,"b" ], followed by a load
	    // call on that array.
	    for (int i = 0; i < size; i++)
	    {
		if (i > 0)
		{
		    databuffer.append(",");
		}
		databuffer.append("\"").append(escapeJs(fileIdList.get(i))).append("\" \n");
	    }
	    databuffer.append("], \n");
	    this.getHtmlBuilder().append(databuffer.toString());	
	    //call  load function to init the default file list
	    this.getHtmlBuilder().append(uploader).append(".uploadOperation.load(").
	    append(uploader).append(".loadFileIds)\n");
	}

	// Each rendered uploader is appended to the page-global __uploaderCache array, so several tags
	// on one page collect there.
	this.getHtmlBuilder().append("__uploaderCache[__uploaderCache.length]=").append(uploader).append(";\n");
	//is or not prompt for user
	this.getHtmlBuilder().append("__isWarn=").append(settingBean.getIsLeaveWarn()).append(";\n");
	// __isWarn receives the raw getIsLeaveWarn text as a JavaScript expression, and Warn() runs
	// only when it is truthy in the browser. The prompt message, unlike it, is escaped and quoted.
	this.getHtmlBuilder().append("if(__isWarn){\tWarn();}\n");
	this.getHtmlBuilder().append("__promptMessage=\"").append(escapeJs(settingBean.getPromptMessage())).append("\";\n");
	this.getHtmlBuilder().append("</script>  \n");
    }

    /**
     * Returns the post_params entry as text rather than appending it, because generateSetting
     * splices it into its own buffer. uploader and fileStroeImplClass are always written first,
     * which lets every later entry start with a comma. The output ends with "}, \n", so it cannot
     * be the last entry of the settings object.
     */
    public String generatePostParams()
    {
	UploadBean uploadBean = this.getUploadBean();
	if (uploadBean == null)
	    return "";

	UploadSettingBean settingBean = uploadBean.getSettingBean();
	if (settingBean == null)
	    return "";
	List<UploadPostParamsBean> postParamsBeans = uploadBean.getPostParamsBeans();

	StringBuffer buffer = new StringBuffer();
	buffer.append("post_params: {");

	String uploader = settingBean.getUploader();
	// The uploader and the impl class are not passed through escapeJs, unlike the optional values
	// below.
	buffer.append("\n uploader:\"").append(uploader).append("\"");

	String implClass = settingBean.getFileStroeImplClass();
	buffer.append("\n ,fileStroeImplClass:\"").append(implClass).append("\"");

	/** 设置post的参数 **/
	if (postParamsBeans != null && postParamsBeans.size() > 0)
	{
	    UploadPostParamsBean paramBean = null;
	    int size = postParamsBeans.size();
	    for (int i = 0; i < size; i++)
	    {
		paramBean = postParamsBeans.get(i);
		String name = paramBean.getName();
		String value = escapeJs(paramBean.getValue());
		// Entries with a missing name or value are dropped, and names are written unescaped as
		// object keys. Example: name folder with value a"b gives ,folder:"a\"b".
		if (isNull(name) || isNull(value))
		    continue;
		buffer.append("\n ,").append(name).append(":\"").append(value).append("\"");
	    }
	}

	UploadReferenceBean referenceBean = uploadBean.getReferenceBean();
	// Reference bean fields are written in a fixed order under fixed key names, each only when its
	// escaped value passes isNull.
	if (referenceBean != null)
	{
	    String name = "fileId";
	    String value = escapeJs(referenceBean.getFileId());
	    if (!isNull(value))
	    {
		buffer.append("\n ,").append(name).append(":\"").append(value).append("\"");
	    }

	    name = "fileName";
	    value = escapeJs(referenceBean.getFileName());
	    if (!isNull(value))
	    {
		buffer.append("\n ,").append(name).append(":\"").append(value).append("\"");
	    }

	    name = "fileFormat";
	    value = escapeJs(referenceBean.getFileFormat());
	    if (!isNull(value))
	    {
		buffer.append("\n ,").append(name).append(":\"").append(value).append("\"");
	    }

	    name = "fileSize";
	    value = escapeJs(referenceBean.getFileSize());
	    if (!isNull(value))
	    {
		buffer.append("\n ,").append(name).append(":\"").append(value).append("\"");
	    }

	    name = "diskPath";
	    value = escapeJs(referenceBean.getDiskPath());
	    if (!isNull(value))
	    {
		buffer.append("\n ,").append(name).append(":\"").append(value).append("\"");
	    }

	    name = "accessPath";
	    value = escapeJs(referenceBean.getAccessPath());
	    if (!isNull(value))
	    {
		buffer.append("\n ,").append(name).append(":\"").append(value).append("\"");
	    }

	    name = "createTime";
	    value = escapeJs(referenceBean.getCreateTime());
	    if (!isNull(value))
	    {
		buffer.append("\n ,").append(name).append(":\"").append(value).append("\"");
	    }

	    name = "modifyTime";
	    value = escapeJs(referenceBean.getModifyTime());
	    if (!isNull(value))
	    {
		buffer.append("\n ,").append(name).append(":\"").append(value).append("\"");
	    }

	    name = "cacheScope";
	    value = escapeJs(referenceBean.getCacheScope());
	    if (!isNull(value))
	    {
		buffer.append("\n ,").append(name).append(":\"").append(value).append("\"");
	    }
	}

	UploadFileSaveConfigBean fileSaveConfigBean = uploadBean.getFileSaveConfigBean();
	// The file save configuration follows the same pattern with six optional keys; none are
	// written when the bean is absent.
	if (fileSaveConfigBean != null)
	{
	    String name = "diskRootPath";
	    String value = escapeJs(fileSaveConfigBean.getDiskRootPath());
	    if (!isNull(value))
	    {
		buffer.append("\n ,").append(name).append(":\"").append(value).append("\"");
	    }

	    name = "diskRelativePath";
	    value = escapeJs(fileSaveConfigBean.getDiskRelativePath());
	    if (!isNull(value))
	    {
		buffer.append("\n ,").append(name).append(":\"").append(value).append("\"");
	    }

	    name = "accessDomainPath";
	    value = escapeJs(fileSaveConfigBean.getAccessDomainPath());
	    if (!isNull(value))
	    {
		buffer.append("\n ,").append(name).append(":\"").append(value).append("\"");
	    }

	    name = "accessDiskPath";
	    value = escapeJs(fileSaveConfigBean.getAccessDiskPath());
	    if (!isNull(value))
	    {
		buffer.append("\n ,").append(name).append(":\"").append(value).append("\"");
	    }

	    name = "accessRelativePath";
	    value = escapeJs(fileSaveConfigBean.getAccessRelativePath());
	    if (!isNull(value))
	    {
		buffer.append("\n ,").append(name).append(":\"").append(value).append("\"");
	    }

	    name = "userId";
	    value = escapeJs(fileSaveConfigBean.getUserId());
	    if (!isNull(value))
	    {
		buffer.append("\n ,").append(name).append(":\"").append(value).append("\"");
	    }
	}

	buffer.append("}, \n");

	return buffer.toString();
    }

    /**
     * Function:Generate custom_settings
     * @return String 
     */
    public String generateCustomSetting()
    {
	UploadBean uploadBean = this.getUploadBean();
	if (uploadBean == null)
	    return "";
	UploadSettingBean settingBean = uploadBean.getSettingBean();
	if (settingBean == null)
	    return "";
	List<UploadCustomSettingBean> customBeans = uploadBean.getCustomBeans();
	StringBuffer buffer = new StringBuffer();
	buffer.append("custom_settings: {");
	if (customBeans != null && customBeans.size() > 0)
	{
	    UploadCustomSettingBean customBean = null;
	    int size = customBeans.size();
	    for (int i = 0; i < size; i++)
	    {
		customBean = customBeans.get(i);
		String name = customBean.getName();
		String value = escapeJs(customBean.getValue());
		if (isNull(name) || isNull(value))
		    continue;
		buffer.append(name).append(":\"").append(value).append("\"");
		if (i == size - 1)
		{
		    buffer.append("\n");
		} else
		{
		    buffer.append(", \n");
		}
	    }
	}
	buffer.append("}, \n");
	return buffer.toString();
    }

    /**
     * Function:Generate settings
     */
    public void generateSetting()
    {
	UploadBean uploadBean = this.getUploadBean();
	if (uploadBean == null)
	    return;
	UploadSettingBean settingBean = uploadBean.getSettingBean();
	if (settingBean == null)
	    return;

	String uploader = settingBean.getUploader();
	StringBuffer buffer = new StringBuffer();
	buffer.append("uploader: \"").append(uploader).append("\", \n");

	String value = settingBean.getUploadUrl();
	// upload_url, flash_url and button_image_url are the only settings prefixed with
	// getBasePath(); the others are written as given.
	buffer.append("upload_url: \"").append(getBasePath()).append(value).append("\", \n");

	value = settingBean.getFilePostName();
	buffer.append("file_post_name: \"").append(value).append("\", \n");

	value = settingBean.getIsShowInfoList();
	buffer.append("show_info_list: ").append(value).append(", \n");

	// show_element_id is written only when show_info_list is exactly "true". Without an explicit
	// element id, it falls back to the div id that generateBox creates under the same condition.
	if ("true".equals(value))
	{
	    value = settingBean.getShowFileListElementId();
	    if (isNull(value))
	    {
		buffer.append("show_element_id: \"").append(uploader).append("_fileListElementId\", \n");
	    } else
	    {
		buffer.append("show_element_id: \"").append(value).append("\", \n");
	    }
	}

	UploadLoaderBean uploadLoaderBean = uploadBean.getUploadLoaderBean();
	// loadSettings is a nested object whose values, apart from the quoted loaderView, are inserted
	// raw. Its closing "}," supplies the comma before post_params.
	if (uploadLoaderBean != null)
	{
	    StringBuffer databuffer = new StringBuffer();
	    databuffer.append("{\n");

	    value = uploadLoaderBean.getLoaderView();
	    databuffer.append("loaderView : \"").append(value).append("\", \n");

	    value = uploadLoaderBean.getIsDelete();
	    databuffer.append("isDelete : ").append(value).append(", \n");

	    value = uploadLoaderBean.getIsDownload();
	    databuffer.append("isDownload : ").append(value).append(", \n");

	    value = uploadLoaderBean.getIsView();
	    databuffer.append("isView : ").append(value).append(", \n");

	    value = uploadLoaderBean.getShowName();
	    databuffer.append("showName : ").append(value).append(", \n");

	    value = uploadLoaderBean.getShowFormat();
	    databuffer.append("showFormat : ").append(value).append(", \n");

	    value = uploadLoaderBean.getShowSize();
	    databuffer.append("showSize : ").append(value).append(", \n");

	    value = uploadLoaderBean.getShowOperation();
	    databuffer.append("showOperation : ").append(value).append(", \n");

	    value = uploadLoaderBean.getElementWidth();
	    databuffer.append("elementWidth : ").append(value).append(", \n");

	    value = uploadLoaderBean.getElementHeight();
	    databuffer.append("elementHeight : ").append(value).append("\n },");

	    buffer.append("loadSettings : ").append(databuffer).append(" \n");
	}

	buffer.append(generatePostParams());

	value = settingBean.getUserQueryString();
	// use_query_string is always present and becomes true only for "true" in any case after
	// trimming. Example: " TRUE " gives true and "yes" gives false. The value is trimmed without a
	// null check, so getUserQueryString must not return null.
	buffer.append("use_query_string: ").append("true".equalsIgnoreCase(value.trim())).append(", \n");

	value = settingBean.getRequeueOnError();
	// requeue_on_error uses the same true-or-false conversion but is left out when unset.
	// http_success, when set, is inserted raw.
	if (!isNull(value))
	{
	    buffer.append("requeue_on_error: ").append("true".equalsIgnoreCase(value.trim())).append(", \n");
	}

	value = settingBean.getHttpSuccess();
	if (!isNull(value))
	{
	    buffer.append("http_success: ").append(value).append(", \n");
	}

	value = settingBean.getFileTypes();
	buffer.append("file_types: \"").append(value).append("\", \n");

	value = settingBean.getFileTypesDescription();
	buffer.append("file_types_description: \"").append(value).append("\", \n");

	value = settingBean.getFileSizeLimit();
	buffer.append("file_size_limit: \"").append(value).append("\", \n");

	value = settingBean.getFileUploadLimit();
	buffer.append("file_upload_limit: \"").append(value).append("\", \n");

	value = settingBean.getFileQueueLimit();
	buffer.append("file_queue_limit: \"").append(value).append("\", \n");

	value = settingBean.getFlashUrl();
	buffer.append("flash_url: \"").append(getBasePath()).append(value).append("\", \n");

	value = settingBean.getFlashWidth();
	buffer.append("flash_width: \"").append(value).append("\", \n");

	value = settingBean.getFlashHeight();
	buffer.append("flash_height: \"").append(value).append("\", \n");

	value = settingBean.getFlashColor();
	buffer.append("flash_color: \"").append(value).append("\", \n");

	value = settingBean.getButtonPlaceHolderId();
	buffer.append("button_placeholder_id: \"").append(value).append("\", \n");

	value = settingBean.getButtonImageUrl();
	buffer.append("button_image_url: \"").append(getBasePath()).append(value).append("\", \n");

	value = settingBean.getButtonWidth();
	buffer.append("button_width: \"").append(value).append("\", \n");

	value = settingBean.getButtonHeight();
	buffer.append("button_height: \"").append(value).append("\", \n");

	value = settingBean.getButtonText();
	buffer.append("button_text: \"").append(value).append("\", \n");

	value = settingBean.getButtonTextStyle();
	buffer.append("button_text_style: \"").append(value).append("\", \n");

	value = settingBean.getButtonTextTopPadding();
	buffer.append("button_text_top_padding: \"").append(value).append("\", \n");

	value = settingBean.getButtonTextLeftPadding();
	buffer.append("button_text_left_padding: \"").append(value).append("\", \n");

	value = settingBean.getButtonAction();
	// button_action maps trimmed, lowercased text to a MyUploader constant: file gives
	// SELECT_FILE, upload gives START_UPLOAD, and anything else gives SELECT_FILES. When unset,
	// the key is left out. Example: " Upload " becomes upload and yields
	// MyUploader.BUTTON_ACTION.START_UPLOAD.
	if (!isNull(value))
	{
	    value = value.trim().toLowerCase();
	    String action = "BUTTON_ACTION.SELECT_FILES";
	    if ("file".equals(value))
	    {
		action = "BUTTON_ACTION.SELECT_FILE";
	    }
	    if ("upload".equals(value))
	    {
		action = "BUTTON_ACTION.START_UPLOAD";
	    }
	    buffer.append("button_action: MyUploader.").append(action).append(", \n");
	}

	value = settingBean.getButtonDisabled();
	buffer.append("button_disabled: ").append(value).append(", \n");

	value = settingBean.getButtonCursor();
	// button_cursor is always written: hand maps to CURSOR.HAND, and any other value or no value
	// maps to CURSOR.ARROW.
	if (!isNull(value))
	{
	    value = value.trim().toLowerCase();
	    if ("hand".equals(value))
	    {
		value = "CURSOR.HAND";
	    } else
	    {
		value = "CURSOR.ARROW";
	    }
	} else
	{
	    value = "CURSOR.ARROW";
	}
	buffer.append("button_cursor: MyUploader.").append(value).append(", \n");

	value = settingBean.getButtonWindowMode();
	// Window mode defaults to WINDOW_MODE.WINDOW when unset and maps window, transparent and
	// opaque to their constants. Any other text is appended after MyUploader. in its trimmed
	// lowercase form.
	if (!isNull(value))
	{
	    value = value.trim().toLowerCase();
	    if ("window".equals(value))
	    {
		value = "WINDOW_MODE.WINDOW";
	    }
	    if ("transparent".equals(value))
	    {
		value = "WINDOW_MODE.TRANSPARENT";
	    }
	    if ("opaque".equals(value))
	    {
		value = "WINDOW_MODE.OPAQUE";
	    }
	} else
	{
	    value = "WINDOW_MODE.WINDOW";
	}
	buffer.append("button_window_mode: MyUploader.").append(value).append(", \n");

	// custom_settings comes right before debug, and its own "}, \n" ending supplies the comma in
	// front of it.
	buffer.append(generateCustomSetting());

	value = settingBean.getDebug();
	// debug is written last with no trailing comma; generateHandler puts a comma before any
	// handler entries it adds to the settings object literal that generateScript opens.
	buffer.append("debug: ").append(value);

	this.getHtmlBuilder().append(buffer.toString());
    }

    /**
     * Function:Generate handler event process functions
     */
    public void generateHandler()
    {

	UploadBean uploadBean = this.getUploadBean();
	if (uploadBean == null)
	    return;

	UploadEventHandlerBean handlerBean = uploadBean.getHandlerBean();
	if (handlerBean == null)
	    return;

	StringBuffer buffer = new StringBuffer();

	String value = handlerBean.getFlashReady();
	if (!isNull(value))
	    buffer.append("swfupload_loaded_handler: ").append(value).append(", \n");

	value = handlerBean.getFileDialogStart();
	if (!isNull(value))
	    buffer.append("file_dialog_start_handler: ").append(value).append(", \n");

	value = handlerBean.getFileQueued();
	if (!isNull(value))
	    buffer.append("file_queued_handler: ").append(value).append(", \n");

	value = handlerBean.getFileQueueError();
	if (!isNull(value))
	    buffer.append("file_queue_error_handler: ").append(value).append(", \n");

	value = handlerBean.getFileDialogComplete();
	if (!isNull(value))
	    buffer.append("file_dialog_complete_handler: ").append(value).append(", \n");

	value = handlerBean.getUploadStart();
	if (!isNull(value))
	    buffer.append("upload_start_handler: ").append(value).append(", \n");

	value = handlerBean.getUploadProgress();
	if (!isNull(value))
	    buffer.append("upload_progress_handler: ").append(value).append(", \n");

	value = handlerBean.getUploadError();
	if (!isNull(value))
	    buffer.append("upload_error_handler: ").append(value).append(", \n");

	value = handlerBean.getUploadSuccess();
	if (!isNull(value))
	    buffer.append("upload_success_handler: ").append(value).append(", \n");

	value = handlerBean.getUploadComplete();
	if (!isNull(value))
	    buffer.append("upload_complete_handler: ").append(value).append(", \n");

	value = handlerBean.getDebug();
	if (!isNull(value))
	    buffer.append("debug_handler: ").append(value).append(", \n");
	this.getHtmlBuilder().append(buffer.length() > 0 ? ", \n" + buffer : "");
    }

    /**
     * Writes nothing; generateBox does not call it, nor generateInfoTable below.
     */
    public void generateProgress()
    {

    }

    /**
     * Writes the empty span whose id is the same button placeholder id that generateSetting passes
     * as button_placeholder_id, which ties the markup to that setting.
     */
    public void generatePlaceHolder()
    {
	UploadBean uploadBean = this.getUploadBean();
	if (uploadBean == null)
	    return;
	UploadSettingBean settingBean = uploadBean.getSettingBean();
	if (settingBean == null)
	    return;

	StringBuffer buffer = new StringBuffer();

	String value = settingBean.getButtonPlaceHolderId();
	buffer.append("<span id=\"").append(value).append("\"></span>");

	this.getHtmlBuilder().append(buffer.toString());
    }

    /**
     * Writes the submit input unless showSubmit is "false" in any case; any other value, or none,
     * shows it. The custom onclick code goes before the uploader call in the same attribute, with
     * no separator added. Example: check(); with uploader up1 gives
     * onclick="check();up1.startUpload();".
     */
    public void generateSubmitButton()
    {
	UploadBean uploadBean = this.getUploadBean();
	if (uploadBean == null)
	    return;

	String showSubmit = uploadBean.getShowSubmit();
	if (!isNull(showSubmit) && "false".equalsIgnoreCase(showSubmit))
	    return;

	UploadSettingBean settingBean = uploadBean.getSettingBean();
	if (settingBean == null)
	    return;

	StringBuffer buffer = new StringBuffer();
	String value = uploadBean.getSubmitButtonId();
	buffer.append("<input id=\"").append(value).append("\" type=\"button\"");

	value = uploadBean.getSubmitButtonLabel();
	buffer.append(" value=\"").append(value).append("\" ");

	buffer.append(" onclick=\"");
	value = uploadBean.getSubmitButtonOnClik();
	if (!isNull(value))
	    buffer.append(value);
	buffer.append(settingBean.getUploader()).append(".startUpload();\" ");

	value = uploadBean.getSubmitButtonStyle();
	if (!isNull(value))
	    buffer.append(" style=\"").append(value).append("\" ");

	value = uploadBean.getSubmitButtonStyleClass();
	if (!isNull(value))
	    buffer.append(" class=\"").append(value).append("\" ");

	value = uploadBean.getSubmitButtononMouseUp();
	if (!isNull(value))
	    buffer.append(" onMouseUp=\"").append(value).append("\" ");

	value = uploadBean.getSubmitButtononMouseDown();
	if (!isNull(value))
	    buffer.append(" onmousedown=\"").append(value).append("\" ");

	value = uploadBean.getSubmitButtonOnMouseMove();
	if (!isNull(value))
	    buffer.append(" onmousemove=\"").append(value).append("\" ");

	value = uploadBean.getSubmitButtonOnMouseOver();
	if (!isNull(value))
	    buffer.append(" onMouseOver=\"").append(value).append("\" ");

	value = uploadBean.getSubmitButtonOnMouseOut();
	if (!isNull(value))
	    buffer.append(" onmouseout=\"").append(value).append("\" ");

	buffer.append("> \n");
	this.getHtmlBuilder().append(buffer.toString());

    }

    /**
     * Mirrors generateSubmitButton for cancel: it is hidden when showCancel is "false", and its
     * onclick ends with the uploader's cancelUpload() call.
     */
    public void generateCancelButton()
    {

	UploadBean uploadBean = this.getUploadBean();
	if (uploadBean == null)
	    return;

	String showCanncel = uploadBean.getShowCancel();
	if (!isNull(showCanncel) && "false".equalsIgnoreCase(showCanncel))
	    return;
	UploadSettingBean settingBean = uploadBean.getSettingBean();
	if (settingBean == null)
	    return;

	StringBuffer buffer = new StringBuffer();
	String value = uploadBean.getCancelButtonId();
	buffer.append("<input id=\"").append(value).append("\" type=\"button\"");

	value = uploadBean.getCancelButtonLabel();
	buffer.append(" value=\"").append(value).append("\" ");

	buffer.append(" onclick=\"");
	value = uploadBean.getCancelButtonOnClik();
	if (!isNull(value))
	    buffer.append(value);
	buffer.append(settingBean.getUploader()).append(".cancelUpload();\" ");

	value = uploadBean.getCancelButtonStyle();
	if (!isNull(value))
	    buffer.append(" style=\"").append(value).append("\" ");

	value = uploadBean.getCancelButtonStyleClass();
	if (!isNull(value))
	    buffer.append(" class=\"").append(value).append("\" ");

	value = uploadBean.getCancelButtononMouseUp();
	if (!isNull(value))
	    buffer.append(" onMouseUp=\"").append(value).append("\" ");

	value = uploadBean.getCancelButtononMouseDown();
	if (!isNull(value))
	    buffer.append(" onmousedown=\"").append(value).append("\" ");

	value = uploadBean.getCancelButtonOnMouseMove();
	if (!isNull(value))
	    buffer.append(" onmousemove=\"").append(value).append("\" ");

	value = uploadBean.getCancelButtonOnMouseOver();
	if (!isNull(value))
	    buffer.append(" onMouseOver=\"").append(value).append("\" ");

	value = uploadBean.getCancelButtonOnMouseOut();
	if (!isNull(value))
	    buffer.append(" onmouseout=\"").append(value).append("\" ");

	buffer.append("> \n");
	this.getHtmlBuilder().append(buffer.toString());
    }

    public void generateInfoTable()
    {

    }

    static String escapeJs(String value)
    {
	if (value == null)
	    return null;
	StringBuilder sb = new StringBuilder(value.length());
	for (int i = 0; i < value.length(); i++)
	{
	    char c = value.charAt(i);
	    switch (c)
	    {
	    case '\\':
		sb.append("\\\\");
		break;
	    case '"':
		sb.append("\\\"");
		break;
	    case '\'':
		sb.append("\\'");
		break;
	    case '\n':
		sb.append("\\n");
		break;
	    case '\r':
		sb.append("\\r");
		break;
	    case '<':
	    case '>':
	    case '&':
		sb.append(String.format("\\u%04x", (int) c));
		break;
	    default:
		if (c < 0x20 || c == 0x2028 || c == 0x2029)
		{
		    sb.append(String.format("\\u%04x", (int) c));
		} else
		{
		    sb.append(c);
		}
	    }
	}
	return sb.toString();
    }

}
