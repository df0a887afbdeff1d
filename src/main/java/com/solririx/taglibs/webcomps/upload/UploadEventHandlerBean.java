/*
 * Carries the event-handler strings for an upload component, one field per event plus a debug
 * value. An instance is either built by UploadEventHandlerTag, which copies its same-named
 * properties into a fresh bean, or created empty by UploadBean.getHandlerBean, in which case every
 * field is null. The class applies no defaults or checks, so any attribute the page omits stays
 * null here.
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.base.BaseBean;

public class UploadEventHandlerBean extends BaseBean{

	/**
	 * 序列化标识
	 */
	private static final long serialVersionUID = 2987048914687430151L;

	/**
	 * These field names match those of UploadEventHandlerTag, whose doStartTag copies its
	 * properties into a new instance of this class. Renaming a field on only one side breaks that
	 * correspondence.
	 */
	private String flashReady;

	private String swfUploadLoaded;

	private String fileDialogStart;

	private String fileQueued;

	private String fileQueueError;

	private String fileDialogComplete;

	private String uploadStart;

	private String uploadProgress;

	private String uploadError;

	private String uploadSuccess;

	private String uploadComplete;

	/**
	 * debug is held as a string like the handlers rather than as a boolean, and this class does
	 * not parse it.
	 */
	private String debug;

	public String getFlashReady() {
		return flashReady;
	}

	public void setFlashReady(String flashReady) {
		this.flashReady = flashReady;
	}

	public String getSwfUploadLoaded() {
		return swfUploadLoaded;
	}

	public void setSwfUploadLoaded(String swfUploadLoaded) {
		this.swfUploadLoaded = swfUploadLoaded;
	}

	public String getFileDialogStart() {
		return fileDialogStart;
	}

	public void setFileDialogStart(String fileDialogStart) {
		this.fileDialogStart = fileDialogStart;
	}

	public String getFileQueued() {
		return fileQueued;
	}

	public void setFileQueued(String fileQueued) {
		this.fileQueued = fileQueued;
	}

	public String getFileQueueError() {
		return fileQueueError;
	}

	public void setFileQueueError(String fileQueueError) {
		this.fileQueueError = fileQueueError;
	}

	public String getFileDialogComplete() {
		return fileDialogComplete;
	}

	public void setFileDialogComplete(String fileDialogComplete) {
		this.fileDialogComplete = fileDialogComplete;
	}

	public String getUploadStart() {
		return uploadStart;
	}

	public void setUploadStart(String uploadStart) {
		this.uploadStart = uploadStart;
	}

	public String getUploadProgress() {
		return uploadProgress;
	}

	public void setUploadProgress(String uploadProgress) {
		this.uploadProgress = uploadProgress;
	}

	public String getUploadError() {
		return uploadError;
	}

	public void setUploadError(String uploadError) {
		this.uploadError = uploadError;
	}

	public String getUploadSuccess() {
		return uploadSuccess;
	}

	public void setUploadSuccess(String uploadSuccess) {
		this.uploadSuccess = uploadSuccess;
	}

	public String getUploadComplete() {
		return uploadComplete;
	}

	public void setUploadComplete(String uploadComplete) {
		this.uploadComplete = uploadComplete;
	}

	public String getDebug() {
		return debug;
	}

	public void setDebug(String debug) {
		this.debug = debug;
	}
}
