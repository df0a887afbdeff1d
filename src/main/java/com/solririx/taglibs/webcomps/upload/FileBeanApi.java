/*
 * Declares getter and setter pairs for the record of one stored file, from its name and disk path
 * to its creator and creation time. Size is a primitive long and the access count is a boxed
 * Integer, so of the two only the count can be null.
 */
package com.solririx.taglibs.webcomps.upload;

public interface FileBeanApi {
	public String getFileName();
	public void setFileName(String fileName);
	public String getFileFormat();
	public void setFileFormat(String fileFormat);
	public String getDiskPath();
	public void setDiskPath(String diskPath);
	public long getFileSize();
	public void setFileSize(long fileSize);
	public String getFileId();
	public void setFileId(String fileId);
	public Integer getAccessCount();
	public void setAccessCount(Integer accessCount);
	public String getFileType();
	public void setFileType(String fileType);
	public String getCreator();
	public void setCreator(String creator);
	public String getIsValidate();
	public void setIsValidate(String isValidate);
	public String getCreateTime();
	public void setCreateTime(String createTime);
}
