/*
 * Serializable record of one uploaded file, exposed through FileBeanApi. It holds the file's name
 * and format, where it is stored on disk, size, ID, access count, type, creator, a validity flag
 * and creation time. Fields are set and read only through plain accessors, with no checks.
 * fileSize is a primitive long, so an unset record reports 0, while accessCount is an Integer and
 * stays null until it is set.
 */
package com.solririx.taglibs.webcomps.upload;

import java.io.Serializable;

/**
 * 上传文件记录
 */
public class FileBean implements FileBeanApi, Serializable {

	/**
	 * 序列化标识
	 */
	private static final long serialVersionUID = 5402983116745923842L;

	private String fileName;

	private String fileFormat;

	private String diskPath;

	/**
	 * A long rather than an int, so sizes beyond the int range still fit.
	 */
	private long fileSize;

	private String fileId;

	/**
	 * An Integer, so null can mark a count that was never recorded, unlike fileSize, which
	 * defaults to 0.
	 */
	private Integer accessCount;

	private String fileType;

	private String creator;

	private String isValidate;

	/**
	 * Kept as text in whatever form the caller stores.
	 */
	private String createTime;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileFormat() {
		return fileFormat;
	}

	public void setFileFormat(String fileFormat) {
		this.fileFormat = fileFormat;
	}

	public String getDiskPath() {
		return diskPath;
	}

	public void setDiskPath(String diskPath) {
		this.diskPath = diskPath;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public Integer getAccessCount() {
		return accessCount;
	}

	public void setAccessCount(Integer accessCount) {
		this.accessCount = accessCount;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getIsValidate() {
		return isValidate;
	}

	public void setIsValidate(String isValidate) {
		this.isValidate = isValidate;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
