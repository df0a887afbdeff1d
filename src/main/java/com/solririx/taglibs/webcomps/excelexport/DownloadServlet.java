/*
 * Servlet that hands each GET request to a new ExcelExporter together with the request and
 * response. The boolean outcome is only printed to standard output. POST is handled exactly like
 * GET.
 */
package com.solririx.taglibs.webcomps.excelexport;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 文件导出组件，Servlet<br>
 */
public class DownloadServlet extends HttpServlet {
	
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		ExcelExporter exporter=new ExcelExporter();
		boolean result=exporter.export(request, response);
		if(result){
			System.out.println("导出成功.");
		}else{
			System.out.println("导出失败.");
		}
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doGet(request,response);
	}

}
