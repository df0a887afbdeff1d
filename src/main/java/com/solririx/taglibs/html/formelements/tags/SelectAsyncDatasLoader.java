package com.solririx.taglibs.html.formelements.tags;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Contract for supplying option data to an asynchronous select: SelectAsyncLoader creates an
 * implementation from a class name and calls the three-argument load, reading label and value
 * properties from each returned element.
 */
public interface SelectAsyncDatasLoader{
	
	public HttpServletRequest getRequest();

	public void setRequest(HttpServletRequest request);

	public HttpServletResponse getResponse();

	public void setResponse(HttpServletResponse response);

	public void setSelectId(String selectId);

	public String getSelectId();

	public List load();

	public List load(String target,HttpServletRequest request,HttpServletResponse response);
	
}
