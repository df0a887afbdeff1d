/*
 * Declares a class holding eight private String fields, each set to null at construction and
 * labelled in Chinese with the page component it names.
 */
package com.solririx.taglibs.html.loader.tags;

public class WebcompwLoaderTag

{

	private String datePicker = null;								//日期选择器

	private String base64 = null;									//base64加密解密(Base64对象)

	private String md5 = null;										//加密信息摘要(MD5对象)

	private String vedioPlayer = null;								//视频播放

	private String swfPlayer = null;								//swf 播放

	private String flvPlayer = null;								//flv播放

	private String popMenu = null;									//右键菜单

	private String outlookMenu = null;								//outlook左侧影藏导航菜单

}
