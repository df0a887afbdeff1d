/*
 * Serves the asynchronous select request. doBusiness reads five request parameters and returns
 * without writing anything if any is missing or blank, if dataSetName is not a plain dotted name,
 * or if asyncClass is not a SelectAsyncDatasLoader. It then creates the loader, calls load with
 * selectValue, and turns the list into a script block assigning an array to dataSetName. out
 * writes that block as the response. The request and response passed to doBusiness are used
 * directly: the accessors return null and the setters ignore their argument.
 */
package com.solririx.taglibs.html.formelements.tags;

import com.solririx.taglibs.common.servlet.CommonServletBusinessApi;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import tools.tool;

/**
 * 异步下拉框的ajax请求业务实现，从request中获取请求参数
 */
public class SelectAsyncLoader implements CommonServletBusinessApi{
	
	private HttpServletRequest request;
	private HttpServletResponse response;
	
	public static void main(String[] args) {
		
	}

	public void doBusiness() {
		
	}

	public void doBusiness(HttpServletRequest request,HttpServletResponse response) {
		String selectValue=request.getParameter("selectValue");
		if(selectValue==null||"".equals(selectValue.trim())) {
			return;
		}
		String asyncClass=request.getParameter("asyncClass");
		if(asyncClass==null||"".equals(asyncClass.trim())) {
			return;
		}
		String asyncLabel=request.getParameter("asyncLabel");
		if(asyncLabel==null||"".equals(asyncLabel.trim())) {
			return;
		}
		int intNodeLevel=tool.toInt(asyncLabel);
		intNodeLevel=intNodeLevel<1?0:intNodeLevel;
		String asyncValue=request.getParameter("asyncValue");
		if(asyncValue==null||"".equals(asyncValue.trim())) {
			return;
		}
		String dataSetName=request.getParameter("dataSetName");
		if(dataSetName==null||"".equals(dataSetName.trim())) {
			return;
		}
		// Trimmed before the check so surrounding spaces neither fail it nor reach the generated
		// script.
		dataSetName=dataSetName.trim();
		// dataSetName is written into the script without escaping, so only identifier characters
		// and dots may pass. For example, "form.cityList" is accepted and "a;b" is rejected.
		if(!isScriptName(dataSetName)) {
			return;
		}
		
		// The type is checked before createInstance, so a named class that does not implement the
		// interface is never instantiated.
		if(!isDatasLoaderClass(asyncClass)) {
			System.out.println("asyncClass==null");
			return;
		}
		Object obj=tool.createInstance(asyncClass);
		// Checked again after creation because createInstance may give null.
		if(obj==null||!(obj instanceof SelectAsyncDatasLoader)) {
			System.out.println("asyncClass==null");
			return;
		}
		SelectAsyncDatasLoader asyncDatasLoader=(SelectAsyncDatasLoader)obj;
		List selectList=asyncDatasLoader.load(selectValue, request, response);
		// A null or empty loader result makes generator return null, which out then ignores,
		// leaving the response body empty.
		String nodesContent=generator(selectList,dataSetName,selectValue,asyncLabel, asyncValue);
		out(nodesContent,response);
		
	}
	/**
	 * 将列表数据生成为给dataSetName赋值的脚本
	 * @param selectList
	 * @return
	 */
	public String generator(List selectList,String dataSetName,String selectValue,String asyncLabel,String asyncValue){
		if(selectList==null||selectList.isEmpty()) {
			System.out.println("selectList==null||selectList.isEmpty()");
			return null;
		}
		StringBuffer buffer=new StringBuffer();
		buffer.append("<script>");
		buffer.append(dataSetName).append("=[");
		Object objInstance=null;
		Object dataLabel=null;
		Object dataValue=null;
	    int size=selectList.size();
	    int count=0;
	    for(int i=0;i<size;i++){
	    	objInstance=selectList.get(i);
	    	dataLabel=tool.getBeanPropertyValue(objInstance, asyncLabel);
	    	dataValue=tool.getBeanPropertyValue(objInstance, asyncValue);
	    	if(dataLabel==null||dataValue==null) {
	    		continue;
	    	}
	    	if(count>0) {
	    		buffer.append(",");
	    	}
	    	count++;
	    	buffer.append("{");
	    	buffer.append("label:\"").append(escapeScriptString(dataLabel)).append("\",");
	    	buffer.append("value:\"").append(escapeScriptString(dataValue)).append("\",");
	    	buffer.append("cascale:\"").append(escapeScriptString(selectValue)).append("\"}");
	    }
	    buffer.append("];");
	    buffer.append("</script>");
		return buffer.toString();
	}
	/**
	 * 转义脚本中双引号字符串里的特殊字符
	 */
	private static boolean isDatasLoaderClass(String className) {
		try {
			// The context loader is tried first so classes visible to the web application are
			// found. The class's own loader is the fallback when none is set.
			ClassLoader loader=Thread.currentThread().getContextClassLoader();
			if(loader==null) {
				loader=SelectAsyncLoader.class.getClassLoader();
			}
			// Passing false loads the class without running its static initializers, so only the
			// type check happens here.
			Class<?> type=Class.forName(className, false, loader);
			return SelectAsyncDatasLoader.class.isAssignableFrom(type);
		} catch (ClassNotFoundException e) {
			return false;
		} catch (LinkageError e) {
			return false;
		}
	}
	/**
	 * 判断是否为可用作脚本变量名的文本（标识符字符与点号）
	 */
	private static boolean isScriptName(String name) {
		// The empty string would pass this loop; doBusiness rejects blank names before calling it.
		for(int i=0;i<name.length();i++) {
			char c=name.charAt(i);
			if(c!='.'&&!Character.isJavaIdentifierPart(c)) {
				return false;
			}
		}
		return true;
	}
	private static String escapeScriptString(Object value) {
		String text=String.valueOf(value);
		// Backslashes are replaced first so the backslashes added by the later replacements are
		// not doubled. '<' becomes \x3c so data cannot end the script element.
		return text.replace("\\","\\\\").replace("\"","\\\"").replace("<","\\x3c")
				.replace("\r","\\r").replace("\n","\\n");
	}

	public HttpServletRequest getRequest() {
		return null;
	}

	public HttpServletResponse getResponse() {
		return null;
	}

	public void setRequest(HttpServletRequest request) {
		
	}

	public void setResponse(HttpServletResponse response) {
		
	}

	public void out(String message,HttpServletResponse response) {
		// A null or blank message writes nothing at all, not even headers.
		if(message==null||"".equals(message.trim())) {
			return;
		}
		PrintWriter out=null;
		try {
			// Content type and encoding are set before getWriter, because under the Servlet API a
			// character encoding set after the writer is obtained has no effect.
			response.setContentType("text/html; charset=utf-8");
			response.setCharacterEncoding("utf-8");
			out=response.getWriter();
			out.write(message);
			out.flush();
			out.close();
			out=null;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
