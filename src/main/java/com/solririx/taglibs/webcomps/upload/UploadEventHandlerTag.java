/*
 * Collects event-handler attributes from a page tag nested in an UploadTag and passes them on as
 * an UploadEventHandlerBean. When the tag starts, it looks for the enclosing UploadTag, first as
 * the direct parent and then further up the tag tree. It then copies its own properties into a
 * fresh bean and hands that bean over through setHandlerBean. If there is no enclosing UploadTag,
 * the attributes are silently dropped.
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

public class UploadEventHandlerTag extends BaseTag{

	/**
	 * The container sets each field from the matching tag attribute before doStartTag runs. An
	 * attribute left off the page stays null and reaches the bean as null.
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
	
	private String debug;
	
	@Override
	public int doStartTag() throws JspException {
		// Runs before the parent lookup and the property copy, so anything it changes on this tag
		// is already in place when the values are copied.
		this.filtProperyNameVar();
		Tag parent = this.getParent();
		UploadTag uploadTag = null;
		// An UploadTag as the immediate parent is the common case; any other parent triggers a
		// search further up the tag tree.
		if (parent != null && parent instanceof UploadTag) {
			// 正常获取父标签的方式
			uploadTag = (UploadTag) parent;
		} else {
			// 特殊环境中获取父标签方式
			parent = this.findAncestorWithClass(this.getParent(),UploadTag.class);
			if (parent != null) {
				uploadTag = (UploadTag) parent;
			}
		}
		// Without an enclosing UploadTag there is nowhere to deliver the bean, so the method
		// returns before building one.
		if(uploadTag == null){
			return EVAL_PAGE;
		}
		// The copy is taken at start time, so only attribute values set before doStartTag reach
		// the bean, and nothing in the tag body can change them afterwards.
		UploadEventHandlerBean bean = new UploadEventHandlerBean();
		tool.copyProperties(this, bean);
		uploadTag.setHandlerBean(bean);
		return EVAL_PAGE;
	}

	/**
	 * Ending the tag does no further work and lets the rest of the page be evaluated.
	 */
	@Override
	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}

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
