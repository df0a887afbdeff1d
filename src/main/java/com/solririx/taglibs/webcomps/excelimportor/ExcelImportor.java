/*
 * Runs an Excel import for one HTTP request. The importer name keys the session attributes that
 * hold the sheet mappings and the clean list, and these configure an ExcelReader. A second
 * parameter points indirectly to the file name. After readExcel, a fixed success text is written
 * as UTF-8 text/xml.
 */
package com.solririx.taglibs.webcomps.excelimportor;

import com.solririx.taglibs.common.servlet.CommonServletBusinessApi;
import com.solririx.utils.RequestHelper;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExcelImportor implements CommonServletBusinessApi {
	public static void main(String[] args) {}

	/**
	 * 不带参数的业务接口
	 * 
	 */
	public void doBusiness() {
	}

	private HttpServletRequest request;
	private HttpServletResponse response;

	/**
	 * 带参数的业务接口
	 * 
	 */
	public void doBusiness(HttpServletRequest request, HttpServletResponse response) {
		// Without a request or a response, the method returns before storing them or writing
		// anything.
		if (request == null) {
			return;
		}
		if (response == null) {
			return;
		}
		this.setRequest(request);
		this.setResponse(response);
		RequestHelper rh = new RequestHelper(request);
		String importorName = rh.getParameter("importorName");
		String importFileName = rh.getParameter("importFileName");
		// Both parameters must be present and non-blank; otherwise no file is read.
		if (importorName == null || importFileName == null || "".equals(importorName.trim()) || "".equals(importFileName.trim())) {
			System.out.println("importorName==null||importFileName==null");
			return;
		}
		System.out.println("importFileName=" + importFileName);
		// importFileName 参数的值是存放实际文件名的参数名
		importFileName = rh.getParameter(importFileName);
		// For example, importFileName=f with f=data.xls resolves to data.xls. A missing or blank f
		// stops here.
		if (importFileName == null || "".equals(importFileName.trim())) {
			System.out.println("importFileName==null");
			return;
		}
		System.out.println("importFileName=" + importFileName);
		// 是否DEBUG的参数
		String debug = rh.getParameter("debug");
		// Debug is on only for "true" in any case or for "1", after trimming; a missing parameter
		// means false.
		boolean Debug = (debug != null
				&& ("true".equalsIgnoreCase(debug.trim()) || "1".equalsIgnoreCase(debug.trim())));
		@SuppressWarnings("unchecked")
		List<SheetMapBean> sheetMapList = (List<SheetMapBean>) request.getSession().getAttribute(importorName);
		// The clean list is stored under the importer name plus "_cleanList". A missing attribute
		// yields null, which is passed to the reader as it is.
		@SuppressWarnings("unchecked")
		List<CleanBean> cleanList = (List<CleanBean>) request.getSession().getAttribute(importorName + "_cleanList");
		ExcelReader reader = new ExcelReader();
		reader.setJustDebug(Debug);
		reader.setCleanList(cleanList);
		reader.setSheetsMap(sheetMapList);
		reader.readExcel(importFileName);

		// Content type and encoding are set before getWriter, because the servlet API applies the
		// encoding only to a writer obtained afterwards.
		response.setContentType("text/xml");
		response.setHeader("Cache-Control", "no-cache");
		response.setCharacterEncoding("UTF-8");
		PrintWriter out = null;
		try {
			out = response.getWriter();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		// The message is written whenever readExcel returns without throwing.
		out.write("导入成功!");
		out.flush();
		out.close();
		out = null;
	}

    /**
     * @return request
     */
    public HttpServletRequest getRequest() {
        return request;
    }

    /**
     * @return response
     */
    public HttpServletResponse getResponse() {
        return response;
    }

    /**
     * @param request
     */
    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }

    /**
     * @param response
     */
    public void setResponse(HttpServletResponse response) {
        this.response = response;
    }

}
