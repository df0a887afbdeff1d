/*
 * Default AjaxApi handler that writes one fixed line of text to the response, then flushes and
 * closes the writer. It walks the request parameter names and fetches each one's values. If the
 * writer cannot be obtained, it prints the stack trace and returns without output.
 */
package com.solririx.taglibs.webcomps.ajax;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DefaultAjax  implements AjaxApi {
	
	public void doBusiness(HttpServletRequest request,HttpServletResponse response){
		
		PrintWriter out = null;
		try {
			out = response.getWriter();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		
		Enumeration e = request.getParameterNames();
		String[] values = null;
		while(e.hasMoreElements()){
			Object name = e.nextElement();
			if(name == null) continue;
			values = request.getParameterValues(name.toString());
		}
		
		out.write("You have invoke DefaultAjax! But nothing this servlet do!\n");
		out.flush();
		out.close();
		out = null;
	}

}
