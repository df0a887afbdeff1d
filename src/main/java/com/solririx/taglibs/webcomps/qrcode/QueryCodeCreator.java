/*
 * Servlet business handler that serves a QR code image. It reads url, width, height, saveDir,
 * charSet and format from the request, base64-decodes the url and passes everything to
 * CreateQueryCode.createCode, which writes the image to the response. QueryCodeGenerator builds
 * the img URL carrying these parameters.
 */
package com.solririx.taglibs.webcomps.qrcode;

import com.solririx.taglibs.common.servlet.CommonServletBusinessApi;
import com.solririx.utils.RequestHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import tools.tool;

public class QueryCodeCreator implements CommonServletBusinessApi{

	private HttpServletRequest request;
	private HttpServletResponse response;
	

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	public void setResponse(HttpServletResponse response) {
		this.response = response;
	}

	public static void main( String args[] )
	{
		
	}

	/**
	 * The no-argument form does nothing; only the request/response form serves an image.
	 */
	public void doBusiness() {		
		
	}

	
	public void doBusiness( HttpServletRequest request , HttpServletResponse response) {
		// A null request or response returns without writing anything.
		if( request == null || response == null )
			return;
		
		setRequest( request );
		setResponse( response );

		RequestHelper helper = new RequestHelper( request );
		
		String url = helper.getParameter( "url" );
		// QueryCodeGenerator base64-encodes the url parameter, so it is decoded here before being
		// put into the QR code.
		url = tool.base64Decode(url);
		System.out.println("\n\n\n\n QueryCodeCreator url:"+url);
		// The remaining parameters pass through raw, and CreateQueryCode supplies defaults for
		// blank or "null" values.
		String codeWidth = helper.getParameter( "width" );
		String codeHeight = helper.getParameter( "height" );
		String fileDir = helper.getParameter("saveDir");
		String charSet = helper.getParameter("charSet");
		String fileFormat = helper.getParameter("format");
		CreateQueryCode cpCode = new CreateQueryCode();
		cpCode.createCode( response ,url,codeWidth,codeHeight,fileDir,charSet,fileFormat);
	}	
	

}
