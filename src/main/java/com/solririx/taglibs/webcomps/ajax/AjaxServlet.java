/*
 * Dispatches ajax requests to a handler class named by the ajaxImplClass request parameter. GET
 * and POST both run doGet, which returns with an empty response when the name is blank or does not
 * resolve to an AjaxApi type; otherwise it creates an instance and calls its doBusiness.
 */
package com.solririx.taglibs.webcomps.ajax;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import tools.tool;

public class AjaxServlet  extends HttpServlet {

	protected void doGet(HttpServletRequest request, HttpServletResponse res)
	throws ServletException,IOException {	
		System.out.println("Enter AjaxServlet......");
		String implClass = request.getParameter("ajaxImplClass");
		System.out.println("implClass......"+implClass);
		if(implClass==null || "".equals(implClass.trim())){
			return;
		}
		
		request.getRequestURL();
		
		if(!isAjaxApiClass(implClass.trim())){
			return;
		}
		
		Object obj = tool.createInstance(implClass);
		if(obj!=null && obj instanceof AjaxApi){
			AjaxApi ajaxApi = (AjaxApi)obj;
			ajaxApi.doBusiness(request,res);
		}			
		System.out.println("Out AjaxServlet......");
	}
	
	protected void doPost(HttpServletRequest req, HttpServletResponse res)
	throws ServletException,IOException {	
		doGet(req,res);
	}
	
	private boolean isAjaxApiClass(String className) {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if(loader == null){
			loader = AjaxServlet.class.getClassLoader();
		}
		try {
			// Passing false loads the class without running its static initialisers, so checking a
			// name runs none of its code; classes that are missing or fail to link count as not
			// matching.
			Class<?> cls = Class.forName(className, false, loader);
			return AjaxApi.class.isAssignableFrom(cls);
		} catch (ClassNotFoundException e) {
			return false;
		} catch (LinkageError e) {
			return false;
		}
	}
	
}
