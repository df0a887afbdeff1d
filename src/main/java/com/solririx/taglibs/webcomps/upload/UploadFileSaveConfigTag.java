/*
 * Gathers file-save settings from a page tag nested in an UploadTag and hands them on as an
 * UploadFileSaveConfigBean. At start it looks for the enclosing UploadTag, directly or further up
 * the tag tree. It copies its path and user id properties into a new bean and passes that bean to
 * setFileSaveConfigBean. With no enclosing UploadTag the attributes are dropped. Unlike the
 * handler and custom-setting tags, it does not override doEndTag, so its end-of-tag behaviour
 * comes from BaseTag.
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

public class UploadFileSaveConfigTag extends BaseTag{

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
	
	@Override
	public int doStartTag() throws JspException {
		// Runs before the copy, so the new bean sees whatever this call sets on the tag.
		this.filtProperyNameVar();
		Tag parent = this.getParent();
		UploadTag uploadTag = null;
		// The direct parent is checked first; any other parent triggers a search further up for an
		// UploadTag.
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
		// With no UploadTag above this one, the method returns before building a bean, so no error
		// is raised and the settings are lost.
		if(uploadTag == null){
			return EVAL_PAGE;
		}
		// Built on each start, so the bean reflects the attribute values present at that moment.
		UploadFileSaveConfigBean bean = new UploadFileSaveConfigBean();
		tool.copyProperties(this, bean);
		uploadTag.setFileSaveConfigBean(bean);
		return EVAL_PAGE;
	}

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
