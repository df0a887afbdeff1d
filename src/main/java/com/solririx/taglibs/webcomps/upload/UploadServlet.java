/*
 * The servlet entry point for upload requests. POST is routed through doGet, so both methods share
 * one path. doGet reads the operation, taking the request parameter first, then the request
 * attribute, and finally "" when both are absent. The isSimpleUpload parameter then chooses
 * SimpleUpload or FileUploader to handle the request.
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.webcomps.simpleupload.SimpleUpload;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UploadServlet extends HttpServlet{
	private static final long serialVersionUID = 8051941429098347140L;

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		System.out.println("Enter UploadServlet......");
		String implClass=request.getParameter("fileStroeImplClass");			
		String operation=request.getParameter("operation");
		// The parameter wins over the attribute. The attribute lets code that forwards the request
		// supply the operation.
		operation=operation==null?(String)request.getAttribute("operation"):operation;
		operation=operation==null?"":operation.trim();
		System.out.println("111111111111111111 operation="+operation+",implClass="+implClass);
		String isSimpleUpload=request.getParameter("isSimpleUpload");
		// A trimmed, case-insensitive "true" or "1", such as " TRUE ", selects SimpleUpload. Any
		// other value, including none, goes to FileUploader.
		if(isSimpleUpload!=null&&("true".equalsIgnoreCase(isSimpleUpload.trim())||"1".equalsIgnoreCase(isSimpleUpload.trim()))){
			SimpleUpload upload=new SimpleUpload(request,response);
			upload.upload();
		}else{
			com.solririx.taglibs.webcomps.upload.FileUploader fileUploader=new com.solririx.taglibs.webcomps.upload.FileUploader(request,response);
			fileUploader.doBusiness();
		}
	}
	
	@Override
	protected void doPost(HttpServletRequest request,HttpServletResponse response)
			throws ServletException, IOException {
		// POST is handed to doGet so both request methods take the same path.
		doGet(request,response);
	}


}
