/*
 * Carries the upload widget's settings from SimpleUploadTag to SimpleUploadGenerator as plain
 * string properties. Flags such as isImage and onlyView stay strings and are interpreted by the
 * generator. Some getters supply defaults when the stored value is empty: the upload URL becomes
 * "uploader" and image width and height become "32". All other getters return exactly what was
 * set.
 */
package com.solririx.taglibs.webcomps.simpleupload;

import com.solririx.taglibs.base.BaseBean;

public class SimpleUploadBean extends BaseBean{

	private String isImage;
	private String sortDir;
	private String fileId;
	private String uploadUrl;
	private String diskPath;
	private String viewPath;
	private String fileName;
	private String onlyView; 
	private String imgWidth; 
	private String imgHeight; 
	private String reName;
	
	public String getIsImage() {
		return isImage;
	}

	public void setIsImage(String isImage) {
		this.isImage = isImage;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getUploadUrl() {
		// The generator appends this after getBasePath() in the upload button's handler, so an
		// unset URL posts to "uploader" under the base path.
		if(isNull(this.uploadUrl))return "uploader";
		return uploadUrl;
	}

	public void setUploadUrl(String uploadUrl) {
		
		this.uploadUrl = uploadUrl;
	}

	public String getSortDir() {
		return sortDir;
	}

	public void setSortDir(String sortDir) {
		this.sortDir = sortDir;
	}

	public String getOnlyView() {
		return onlyView;
	}

	public void setOnlyView(String onlyView) {
		this.onlyView = onlyView;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getViewPath() {
		return viewPath;
	}

	public void setViewPath(String viewPath) {
		this.viewPath = viewPath;
	}

	public void setDiskPath(String diskPath) {
		this.diskPath = diskPath;
	}

	public String getDiskPath() {
		return diskPath;
	}

	public String getImgWidth() {
		// "32" is written straight into the img width attribute when isImage is on; set values are
		// passed through unchecked.
		return (isNull(this.imgWidth))?"32":this.imgWidth;
	}

	public void setImgWidth(String imgWidth) {
		this.imgWidth = imgWidth;
	}

	public String getImgHeight() {
		return (isNull(this.imgHeight))?"32":this.imgHeight;
	}

	public void setImgHeight(String imgHeight) {
		this.imgHeight = imgHeight;
	}

	public String getReName() {
		return reName;
	}

	public void setReName(String reName) {
		this.reName = reName;
	}

	public static void main(String[] args) {
	
	}

}
