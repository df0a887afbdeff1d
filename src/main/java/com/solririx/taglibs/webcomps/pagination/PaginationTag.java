/*
 * JSP tag for pagination. On start it resolves which PageCtl to use, then init creates the bean
 * and generator by class name and generateStartTag renders the links. The body is included, and
 * the end tag delegates to generateEndTag.
 */
package com.solririx.taglibs.webcomps.pagination;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.utils.PageCtl;

import javax.servlet.jsp.JspException;

public class PaginationTag extends BaseHtmlTag
{
	private PageCtl pageCtl;
	private String pageCtlName;// 页控制名称，对应PageCtl类 <webcomp:pagination pageCtl="${pageCtl1}" />
	private String formId;//分页表单ID
	private String relativePath;
	private String templName;	
	
	public int doStartTag() throws JspException {
		filtProperyNameVar();
		// Called for its side effect of setting the pageCtl field before init and rendering; the
		// return value is ignored.
		getPageCtl();
		init( PaginationBean.class.getName(), PaginationGenerator.class.getName() );				
		generateStartTag();		
		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException {
		generateEndTag();		
		return EVAL_PAGE;
	}
	

	
	/**
	 * @return the pageCtl
	 */
	public PageCtl getPageCtl() {
		// A null or blank name keeps an explicitly set pageCtl or creates an empty one. A name is
		// looked up in the context, and the result is used only if it is a PageCtl; otherwise a
		// new PageCtl replaces any set value. For example, "pageCtl1" bound to a PageCtl yields
		// that object, so this getter can change the field on every call.
		String ctlName = getPageCtlName();
		if( ctlName == null || "".equals( ctlName.trim() ) ) {
			if( pageCtl == null )
				pageCtl = new PageCtl();
		} else {
 			Object obj = getValueFromContext( ctlName );
			if( obj != null && obj instanceof PageCtl )
				pageCtl = (PageCtl)obj;
			else
				pageCtl = new PageCtl();
		}
		return pageCtl;
	}
	/**
	 * @param pageCtl the pageCtl to set
	 */
	public void setPageCtl(PageCtl pageCtl) {
		this.pageCtl = pageCtl;
	}
	/**
	 * @return the pageCtlName
	 */
	public String getPageCtlName() {
		return pageCtlName;
	}
	/**
	 * @param pageCtlName the pageCtlName to set
	 */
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

	private String cacheParams = "";
}
