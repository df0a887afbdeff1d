/*
 * Contract for custom sheet data loaders. ExcelExportDataLoader creates the class by name, sets
 * the request and response, and calls loadData(). When that returns null or an empty list, it
 * falls back to loadData(request, response).
 */
package com.solririx.taglibs.webcomps.excelexport;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 导出取值接口规范<br>
 */
public interface ExportDataLoaderApi {
	
	public HttpServletRequest getRequest();
	
	public void setRequest(HttpServletRequest request);
	
	public HttpServletResponse getResponse();
	
	public void setResponse(HttpServletResponse response);

	/**
	 * 加载数据的实现方法，从参数中取请求及响应对象<br>
	 * @param request
	 * @param response
	 * @return
	 */
	public List loadData(HttpServletRequest request,HttpServletResponse response);
	
	/**
	 * 加载数据的实现方法，不带参数，使用已设置的请求及响应对象<br>
	 * @return
	 */
	public List loadData();
}
