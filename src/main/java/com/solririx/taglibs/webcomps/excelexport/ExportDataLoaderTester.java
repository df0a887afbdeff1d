/*
 * Implements ExportDataLoaderApi with no behavior. getRequest, getResponse and both loadData
 * overloads return null, and setRequest and setResponse ignore their argument, so a caller gets no
 * rows and no stored servlet objects.
 */
package com.solririx.taglibs.webcomps.excelexport;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExportDataLoaderTester implements ExportDataLoaderApi {

	@Override
	public HttpServletRequest getRequest() {
		return null;
	}

	@Override
	public HttpServletResponse getResponse() {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List loadData(HttpServletRequest request,
			HttpServletResponse response) {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List loadData() {
		return null;
	}

	@Override
	public void setRequest(HttpServletRequest request) {
		
	}

	@Override
	public void setResponse(HttpServletResponse response) {
		
	}

}
