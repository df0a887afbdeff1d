/*
 * Carries nine string settings for an uploaded file: name, id, size, format, access path, disk
 * path, creation time, modification time and cache scope. Each getter returns a fixed fallback
 * when isNull reports its field empty. For example, getFileName gives "uploadFileName". Unlike
 * UploadLoaderBean, the fallback is only returned and never stored, so the field stays empty after
 * the read.
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.base.BaseBean;

public class UploadReferenceBean extends BaseBean{
	private String fileName;
	private String fileId;
	private String fileSize;
	private String fileFormat;
	private String accessPath;
	private String diskPath;
	private String createTime;
	private String modifyTime;
	private String cacheScope;
	
	public String getFileName() {
		if(isNull(fileName)){
			return "uploadFileName";
		}
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getFileSize() {
		if(isNull(fileSize)){
			return "uploadFileSize";
		}
		return fileSize;
	}
	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}
	public String getFileFormat() {
		if(isNull(fileFormat)){
			return "uploadFileFormat";
		}
		return fileFormat;
	}
	public void setFileFormat(String fileFormat) {
		this.fileFormat = fileFormat;
	}
	public String getAccessPath() {
		if(isNull(accessPath)){
			return "uploadFileAccessPath";
		}
		return accessPath;
	}
	public void setAccessPath(String accessPath) {
		this.accessPath = accessPath;
	}
	public String getDiskPath() {
		if(isNull(diskPath)){
			return "uploadFileDiskPath";
		}
		return diskPath;
	}
	public void setDiskPath(String diskPath) {
		this.diskPath = diskPath;
	}
	public String getCreateTime() {
		if(isNull(createTime)){
			return "uploadFileCreateTime";
		}
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getModifyTime() {
		if(isNull(modifyTime)){
			return "uploadFileModifyTime";
		}
		return modifyTime;
	}
	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}
	public String getFileId() {
		if(isNull(fileId)){
			return "uploadFileId";
		}
		return fileId;
	}
	public void setFileId(String fileId) {
		this.fileId = fileId;
	}
	/**
	 * cacheScope falls back to "session", the only default not starting with "uploadFile".
	 */
	public String getCacheScope() {
		if(isNull(cacheScope)){
			return "session";
		}
		return cacheScope;
	}
	public void setCacheScope(String cacheScope) {
		this.cacheScope = cacheScope;
	}
}
