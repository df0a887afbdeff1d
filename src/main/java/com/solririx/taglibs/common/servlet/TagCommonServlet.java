/*
 * Handles ajax calls made by tags. The servlet reads the businessImplClass parameter, confirms
 * that the class implements CommonServletBusinessApi, builds it with tool.createInstance and
 * passes it the request and response. Afterwards the isForward flag decides whether the request is
 * forwarded to its own URI. POST is handled exactly like GET.
 */
package com.solririx.taglibs.common.servlet;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import tools.tool;

/**
 * @类说明：tag标签的servlet,用于ajax方式调用写的的tag标签
 */
public class TagCommonServlet extends HttpServlet
{
	
	
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException
	{
		System.out.println("Enter TagCommonServlet......");
		String businessImplClass = request.getParameter("businessImplClass");
		
		System.out.println("businessImplClass......"+businessImplClass);
		
		// If the class name is missing or blank, nothing after the log lines runs, so neither
		// doBusiness nor a forward happens.
		if(businessImplClass!=null && !"".equals(businessImplClass.trim()))
		{
			String url = request.getRequestURI();
			System.out.println("request.getRequestURL:"+request.getRequestURL());
			
			// The class is checked before it is instantiated, so a name such as java.lang.String
			// yields null: doBusiness is skipped, but the forward check below still runs.
			Object obj = isBusinessApiClass(businessImplClass) ? tool.createInstance(businessImplClass) : null;
			if(obj!=null && obj instanceof CommonServletBusinessApi)
			{
				CommonServletBusinessApi businessApi=(CommonServletBusinessApi)obj;
				businessApi.doBusiness(request, response);
			}
			
			System.out.println("Out TagCommonServlet......");
			String isForward = request.getParameter("isForward");
			if(isForward==null)
			{
				// This is read after doBusiness, so the business object can request a forward by
				// setting this attribute. A request parameter, even "false", takes precedence over
				// it.
				isForward = (String)request.getAttribute("isForward");
			}
			
			if(isForward!=null && isForward.equalsIgnoreCase("true"))
			{
				//转向
				forward(request, response,url);
			}

			
		}
	}
	
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException
	{
		doGet(request, response);
	}
	
	private static boolean isBusinessApiClass(String className)
	{
		try
		{
			// Passing initialize=false loads the class without running its static initializers, so
			// a rejected class is never initialised by this check.
			Class<?> cls = Class.forName(className, false, TagCommonServlet.class.getClassLoader());
			return CommonServletBusinessApi.class.isAssignableFrom(cls);
		}
		catch (ClassNotFoundException e)
		{
			return false;
		}
		catch (LinkageError e)
		{
			return false;
		}
	}
	
	/**
	 * Tries a server-side forward first. If that throws anything, it falls back to a client
	 * redirect to the same URL, and a failing redirect is only logged.
	 */
	protected void forward(HttpServletRequest request,HttpServletResponse response,String url)
	{
		String forwardUrl = url;
		RequestDispatcher rd = request.getRequestDispatcher(forwardUrl);
		try
		{
			System.out.println("forward to:"+forwardUrl);
			rd.forward(request, response);
		}
		catch (Exception e)
		{
			try
			{
				System.out.println("redirect to:"+forwardUrl);
				response.sendRedirect(forwardUrl);
			}
			catch (IOException e1)
			{
				System.out.println("forward to:"+"response.sendRedirect("+forwardUrl+"),occur IOException");
			}
		}
	}
}
