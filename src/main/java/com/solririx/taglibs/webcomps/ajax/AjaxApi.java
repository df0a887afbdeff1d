/*
 * Contract for ajax handlers, which AjaxServlet creates by class name and hands each request.
 */
package com.solririx.taglibs.webcomps.ajax;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * function:ajax的具体业务类必要继承AjaxApi
 */
public interface AjaxApi {
	
	public void doBusiness(HttpServletRequest request, HttpServletResponse response);

}
