/*
 * JSP tag handler for the upload widget. doStartTag expands variables in its attributes through
 * the overridden filtProperyNameVar. doEndTag resolves a "$[...]" fileId, has init build the
 * SimpleUploadBean bound to SimpleUploadGenerator, stores the resolved view and disk paths on it,
 * and triggers end-tag generation. The fileName and viewPath getters also rewrite their fields.
 * getDiskPath keeps a given path only when sepcifyDiskPath is "true" and otherwise uses the
 * server's real path for "/".
 */
package com.solririx.taglibs.webcomps.simpleupload;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;

public class SimpleUploadTag extends BaseTag {

	private String sortDir; 
	/**
	 * Only passed through fillVars in filtProperyNameVar; nothing else shown here reads it.
	 */
	private String relativePath; 
	//服务器端路径
	private String diskPath; 
	//访问路径
	private String viewPath; 
	//文件名称
	private String fileName; 
	//只显示传过来的文件，不可进行上传操作
	private String onlyView; 
	//指定磁盘路径,true为是
	private String sepcifyDiskPath; 
	//是否为图片类型 true为是
	private String isImage;
	//表单fileId
	private String fileId;
	//表单提交路由
	private String uploadUrl;
	//图片宽度
	private String imgWidth; 
	//图片高度
	private String imgHeight; 
	/**
	 * Ends up in the generator's "_ReName" hidden field.
	 */
	private String reName;
	
	
	public int doStartTag() throws JspException {
		
		filtProperyNameVar();
		System.out.println("\n\n\n ------------->reName:"+getReName());
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * fileId is resolved before init runs, and viewPath and diskPath are then set on the bean
	 * through their resolving getters.
	 */
	public int doEndTag() throws JspException {

		setFileId();
		init(SimpleUploadBean.class.getName(), SimpleUploadGenerator.class
				.getName());
		((SimpleUploadBean) getTagBean()).setViewPath(getViewPath());
		((SimpleUploadBean) getTagBean()).setDiskPath(getDiskPath());
		generateEndTag();
		return EVAL_PAGE;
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

	public String getRelativePath() {
		return relativePath;
	}

	public void setRelativePath(String relativePath) {
		this.relativePath = relativePath;
	}

	public String getSepcifyDiskPath() {
		return sepcifyDiskPath;
	}

	public void setSepcifyDiskPath(String sepcifyDiskPath) {
		this.sepcifyDiskPath = sepcifyDiskPath;
	}

	/**
	 * The lookup result replaces the field, so a later call looks up the new value: "k" resolving
	 * to "report.pdf" makes the next call look up "report.pdf".
	 */
	public String getFileName() {
		if(!isNull(fileName)){
			String svalue = (String)getValueByKey(fileName);
			fileName = (isNull(svalue))?fileName:svalue;
		} 
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Same rewrite as getFileName: a successful key lookup replaces the stored view path for all
	 * later calls.
	 */
	public String getViewPath() {
		if(!isNull(viewPath)){
			String svalue = (String)getValueByKey(viewPath);
			viewPath = (isNull(svalue))?viewPath:svalue;
		} 
		return viewPath;
	}

	public void setViewPath(String viewPath) {
		this.viewPath = viewPath;
	}

	public void setDiskPath(String diskPath) {
		this.diskPath = diskPath;
	}

	/**
	 * The attribute is resolved by key only when it is non-empty and sepcifyDiskPath trims to
	 * "true" in any case; otherwise the field is overwritten with the real path of "/", discarding
	 * any given value.
	 */
	public String getDiskPath() {
		if(!isNull(diskPath) && getSepcifyDiskPath()!=null && "true".equalsIgnoreCase(getSepcifyDiskPath().trim())){
			String svalue = (String)getValueByKey(diskPath);
			diskPath = (isNull(svalue))?diskPath:svalue;
		}else{
			diskPath = getRequest().getRealPath("/");
		}
		return diskPath;
	}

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

	/**
	 * "$[rowId]" is stripped to "rowId", looked up in the context first and then by key; if both
	 * come back empty the id becomes "rowId" without the wrapper, and ids without the wrapper are
	 * left as they are.
	 */
	public void setFileId() {
		String id = getFileId();
		if(isNull(id))return;
		if(id.startsWith("$[") && id.endsWith("]")){
			id = id.substring(2, id.length()-1);
			String temp = (String)getValueFromContext(id);
			if(!isNull(temp))id = temp;
			else {
				temp = (String)getValueByKey(id);
				if(!isNull(temp))id = temp;
			}
			setFileId(id); 
		}
	}

	public String getUploadUrl() {
		return uploadUrl;
	}

	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}

	public String getImgWidth() {
		return imgWidth;
	}

	public void setImgWidth(String imgWidth) {
		this.imgWidth = imgWidth;
	}

	public String getImgHeight() {
		return imgHeight;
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

	/**
	 * Runs the base class's substitution first, then fillVars on each of this tag's own attributes
	 * except onlyView, which is left as given. Fields are read directly rather than through
	 * getFileName or getViewPath, so no key lookup happens at this stage.
	 */
	@Override
	public void filtProperyNameVar() {
		super.filtProperyNameVar();
		String tempVars = fillVars(this.reName);
		setReName(tempVars);
		tempVars = fillVars(this.sortDir);
		setSortDir(tempVars);
		tempVars = fillVars(this.relativePath);
		setRelativePath(tempVars);
		tempVars = fillVars(this.diskPath);
		setDiskPath(tempVars);
		tempVars = fillVars(this.sepcifyDiskPath);
		setSepcifyDiskPath(tempVars);
		tempVars = fillVars(this.uploadUrl);
		setUploadUrl(tempVars);
		tempVars = fillVars(this.viewPath);
		setViewPath(tempVars);
		tempVars = fillVars(this.fileId);
		setFileId(tempVars);
		tempVars = fillVars(this.fileName);
		setFileName(tempVars);
		tempVars = fillVars(this.isImage);
		setIsImage(tempVars);
		tempVars = fillVars(this.imgWidth);
		setImgWidth(tempVars);
		tempVars = fillVars(this.imgHeight);
		setImgHeight(tempVars);
	}

	
	public static void main(String[] args) {

	}

}
