package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.base.BaseBean;

/**
 * 上传插件状态类
 */
public class UploadStatusBean extends BaseBean {
	/**
	 * 正在上传的文件个数
	 */
	private String inProgress;
	/**
	 * 队列文件个数
	 */
	private String filesQueued;
	/**
	 * 上传成功文件个数
	 */
	private String successfulUploads;
	/**
	 * 上传失败文件个数
	 */
	private String uploadErrors;
	/**
	 * 上传被取消文件个数
	 */
	private String uploadCancelled;
	/**
	 * 加入队列出错的文件个数
	 */
	private String queueErrors;

}
