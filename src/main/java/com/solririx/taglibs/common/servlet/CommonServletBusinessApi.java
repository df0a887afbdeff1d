/*
 * Contract for business objects that the tag servlet loads by class name; the servlet shown only
 * calls the two-argument doBusiness, passing in its own request and response.
 */
package com.solririx.taglibs.common.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @类说明：tag被servlet调用的接口
 */
public interface CommonServletBusinessApi
{
	public HttpServletRequest getRequest();
	
	public void setRequest(HttpServletRequest request);
	
	public HttpServletResponse getResponse();
	
	public void setResponse(HttpServletResponse response);
	
	
	/**
	 * @类说明：tag被servlet调用的方法
	 */
	public void doBusiness();

	/**
	 * @类说明：tag被servlet调用的方法,当前上下文的request,response通过传递的参数得到
	 */
	public void doBusiness(HttpServletRequest request,HttpServletResponse response);

}
