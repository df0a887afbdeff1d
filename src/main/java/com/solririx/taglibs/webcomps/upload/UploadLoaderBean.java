/*
 * Holds the display options for a list of already uploaded files, plus the file ids to show. The
 * getters fill in defaults when isNull reports a field empty. They write that default back into
 * the field, so later reads return it without a setter call. UploadLoaderTag fills a new instance
 * from its own attributes and hands it to the enclosing UploadTag.
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class UploadLoaderBean extends BaseBean {
	private static final long serialVersionUID = -1967751014333556065L;
	private String loaderFile;
	private String loaderView;
	private String isDelete;
	private String isDownload;
	private String isView;
	private String elementWidth;
	private String elementHeight;

	public String getLoaderFile() {
		return loaderFile;
	}

	public void setLoaderFile(String loaderFile) {
		this.loaderFile = loaderFile;
	}

	public String getLoaderView() {
		// An empty view mode becomes "list", and the field keeps that value from then on.
		if(isNull(loaderView)){
			loaderView="list";
		}
		return loaderView;
	}

	public void setLoaderView(String loaderView) {
		this.loaderView = loaderView;
	}

	public String getIsDelete() {
		if(isNull(isDelete)){
			isDelete="true";
		}
		// This normalizes the flag. Only a case-insensitive "false" yields "false"; any other
		// text, such as "FALSE" → "false" but "no" → "true", yields "true".
		return "false".equalsIgnoreCase(isDelete)?"false":"true";
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public String getIsDownload() {
		if(isNull(isDownload)){
			isDownload="true";
		}
		return "false".equalsIgnoreCase(isDownload)?"false":"true";
	}

	public void setIsDownload(String isDownload) {
		this.isDownload = isDownload;
	}

	public String getIsView() {
		if(isNull(isView)){
			isView="true";
		}
		return "false".equalsIgnoreCase(isView)?"false":"true";
	}

	public void setIsView(String isView) {
		this.isView = isView;
	}

	public String getElementWidth() {
		if(isNull(elementWidth)){
			// The default keeps its double quote characters, so the returned text is "auto" in
			// quotes. A value set to 100 is returned unchanged, without quotes.
			elementWidth="\"auto\"";
		}
		return elementWidth;
	}

	public void setElementWidth(String elementWidth) {
		this.elementWidth = elementWidth;
	}

	public String getElementHeight() {
		if(isNull(elementHeight)){
			elementHeight="\"auto\"";
		}
		return elementHeight;
	}

	public void setElementHeight(String elementHeight) {
		this.elementHeight = elementHeight;
	}
	
	/**
	 * Starts as an empty list. setFileIdList replaces the reference held here.
	 */
	private List<String> fileIdList=new ArrayList<String>();
	private String showName;
	private String showFormat;
	private String showSize;
	private String showOperation;
	
	public void setFileIdList(List<String> fileIdList){
		this.fileIdList=fileIdList;
	}
	
	public List<String> getFileIdList(){
		return fileIdList;
	}

	public String getShowName() {
		// The show* getters default to "true" like the permission flags. Unlike them, they return
		// any other set value as given, without normalizing it.
		if(isNull(showName)){
			showName="true";
		}
		return showName;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}

	public String getShowFormat() {
		if(isNull(showFormat)){
			showFormat="true";
		}
		return showFormat;
	}

	public void setShowFormat(String showFormat) {
		this.showFormat = showFormat;
	}

	public String getShowSize() {
		if(isNull(showSize)){
			showSize="true";
		}
		return showSize;
	}

	public void setShowSize(String showSize) {
		this.showSize = showSize;
	}

	public String getShowOperation() {
		if(isNull(showOperation)){
			showOperation="true";
		}
		return showOperation;
	}

	public void setShowOperation(String showOperation) {
		this.showOperation = showOperation;
	}

	public static void main(String[] args) {

	}

}
