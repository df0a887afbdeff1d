/*
 * Holds the pagination tag's attribute values: the PageCtl that renders the page links, the form
 * id, and optional overrides for path, template and cached request parameters. PaginationGenerator
 * reads these and copies each override that isNull reports as set onto the PageCtl before
 * rendering.
 */
package com.solririx.taglibs.webcomps.pagination;

import com.solririx.taglibs.html.BaseHtmlBean;
import com.solririx.utils.PageCtl;

public class PaginationBean extends BaseHtmlBean{
	/**
	 * The generator dereferences this without a null check, so it must be set before rendering.
	 */
	private PageCtl pageCtl;
	private String pageCtlName;// 页控制名称，对应PageCtl类 <webcomp:pagination pageCtl="${pageCtl1}" />
	private String formId;//分页表单ID
	/**
	 * relativePath, templName and cacheParams are optional overrides that replace the PageCtl's
	 * own values only when set.
	 */
	private String relativePath;
	private String templName;
	public PageCtl getPageCtl() {
		return pageCtl;
	}
	public void setPageCtl(PageCtl pageCtl) {
		this.pageCtl = pageCtl;
	}
	public String getPageCtlName() {
		return pageCtlName;
	}
	public void setPageCtlName(String pageCtlName) {
		this.pageCtlName = pageCtlName;
	}
	public String getFormId() {
		return formId;
	}
	public void setFormId(String formId) {
		this.formId = formId;
	}
	/**
	 * @return the relativePath
	 */
	public String getRelativePath() {
		return relativePath;
	}
	/**
	 * @param relativePath the relativePath to set
	 */
	public void setRelativePath(String relativePath) {
		this.relativePath = relativePath;
	}
	/**
	 * @return the templName
	 */
	public String getTemplName() {
		return templName;
	}
	/**
	 * @param templName the templName to set
	 */
	public void setTemplName(String templName) {
		this.templName = templName;
	}
	public String getCacheParams() {
		return cacheParams;
	}
	public void setCacheParams(String cacheParams) {
		this.cacheParams = cacheParams;
	}

	/**
	 * 待缓存页面的其他请求参数，一般是search.do？findProductByName=5月份&catalogId=30里的参数部分：findProductByName=5月份&catalogId=30
	 */
	private String cacheParams = "";
}
