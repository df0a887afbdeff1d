/*
 * Declares a hook that keeps the current servlet request and response through paired accessors,
 * and turns one exported value into another through replace.
 */
package com.solririx.taglibs.webcomps.excelexport;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 对导出的数据进行处理后返回新的值
 */
public interface ExportDataReplaceApi {

	public HttpServletRequest getRequest ();
	
	public void setRequest (HttpServletRequest request);
	
	public HttpServletResponse getResponse ();
	
	public void setResponse (HttpServletResponse response);
	
	public Object replace (Object o);
}
