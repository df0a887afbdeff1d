/*
 * Holds where an uploaded file is saved on disk and how it is addressed afterwards, as plain path
 * strings plus a user id. Values arrive from UploadFileSaveConfigTag, which copies its same-named
 * properties into a new instance. Nothing here joins the paths, checks them or fills in defaults.
 * UploadBean returns null instead of an empty instance of this class when none was set.
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.base.BaseBean;

public class UploadFileSaveConfigBean extends BaseBean{

	/**
	 * 序列化标识
	 */
	private static final long serialVersionUID = -8752472992365116349L;
	
	// 指定文件保存磁盘物理根目录
	private String diskRootPath;
	
	// 指定文件保存磁盘物理上绝对路径目录（此路径参照diskRootPath）
	private String diskRelativePath;
	
	// 指定文件访问根路径
	private String accessDomainPath;
	
	// 指定文件访问磁盘路径（上传到磁盘上显示的路径）
	private String accessDiskPath;
	
	// 指定文件访问相对路径（配合web server 发布后访问地址后面的路径）
	private String accessRelativePath;
	
	// 自定义保存文件的子路径
	private String userId;

	public String getDiskRootPath() {
		return diskRootPath;
	}

	public void setDiskRootPath(String diskRootPath) {
		this.diskRootPath = diskRootPath;
	}

	public String getDiskRelativePath() {
		return diskRelativePath;
	}

	public void setDiskRelativePath(String diskRelativePath) {
		this.diskRelativePath = diskRelativePath;
	}

	public String getAccessDomainPath() {
		return accessDomainPath;
	}

	public void setAccessDomainPath(String accessDomainPath) {
		this.accessDomainPath = accessDomainPath;
	}

	public String getAccessDiskPath() {
		return accessDiskPath;
	}

	public void setAccessDiskPath(String accessDiskPath) {
		this.accessDiskPath = accessDiskPath;
	}

	public String getAccessRelativePath() {
		return accessRelativePath;
	}

	public void setAccessRelativePath(String accessRelativePath) {
		this.accessRelativePath = accessRelativePath;
	}
	
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
