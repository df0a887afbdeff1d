/*
 * Turns a PaginationBean into pagination markup. It copies any set relative path, template name
 * and cache parameters onto the bean's PageCtl, then appends the HTML that PageCtl builds for the
 * form id. The end tag outputs nothing.
 */
package com.solririx.taglibs.webcomps.pagination;

import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.utils.PageCtl;

public class PaginationGenerator extends BaseHtmlGenerator{
	/**
	 * @return the paginationBean
	 */
	public PaginationBean getPaginationBean()
	{
		if( getTagBean() != null && getTagBean() instanceof PaginationBean )
			return (PaginationBean)getTagBean();
		return null;
	}

	@Override
	public void generateEndTag() {		
	}

	@Override
	public void generateStartTag() {
		if( getPaginationBean() == null )
			return;
		PaginationBean pageBean = getPaginationBean();
		PageCtl pageCtl = pageBean.getPageCtl();
		String value = pageBean.getRelativePath();
		// Each override is applied to the PageCtl in place and only when set, so otherwise the
		// control keeps its existing values.
		if( !isNull( value ) ) {
			pageCtl.setRelativePath( value );
		}
		
		value = pageBean.getTemplName();
		if( !isNull( value ) ) {
			pageCtl.setTemplName( value );
		}
		value = pageBean.getCacheParams();
		if( !isNull( value ) ) {
			pageCtl.setCacheParams( value );
		}
		
		value = pageBean.getFormId();	
		String pageHtml = pageCtl.getPaginationHtml( value );
		getHtmlBuilder().append( pageHtml );
		
	}

}
