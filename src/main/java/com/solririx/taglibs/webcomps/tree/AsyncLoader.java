/*
 * Handles one asynchronous tree-expansion request. It reads the mapping string, node id, level,
 * tree name, loader class and session key from request parameters, and returns without output if
 * any of them is blank. It then fetches the TreeBean stored in the session under that key and
 * instantiates the named AsyncDatasLoader. Finally it loads the node's children, maps them and
 * turns them into script with AsyncGenerator, and writes the result to the response. The request
 * and response travel as doBusiness arguments; the accessor methods return null and ignore their
 * arguments.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.common.servlet.CommonServletBusinessApi;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import tools.tool;

/**
 * 异步加载树类
 */
public class AsyncLoader implements CommonServletBusinessApi {

	public AsyncLoader() {

	}

	public static void main(String[] args) {

	}

	/**
	 * HTTP请求对象,该成员变量改造为doBusiness(HttpServletRequest request, HttpServletResponse response)方法的参数
	 */
	private HttpServletRequest request;

	/**
	 * HTTP应答对象,该成员变量改造为doBusiness(HttpServletRequest request, HttpServletResponse response)方法的参数
	 */
	private HttpServletResponse response;

	/**
	 * 无参处理方法，不做任何处理，请使用doBusiness(HttpServletRequest request, HttpServletResponse response)
	 */
	public void doBusiness() {
	}

	/**
	 * 异步加载树数据的主处理方法
	 * 由指定的dataLodaerClass参数类加载树数据，其中包括树及其子树
	 * @param request	HTTP请求对象
	 * @param response	HTTP应答对象
	 */
	public void doBusiness(HttpServletRequest request, HttpServletResponse response) {
		// 树节点映射字段数据,格式：nodeId:arcNo;name:arcNo;.........;showOperation:"yes";
		String dataMapDefined = request.getParameter("dataMapDefined");
		System.out.println("dataMapDefined==" + dataMapDefined);
		if (dataMapDefined == null || "".equals(dataMapDefined.trim())) {
			return;
		}

		// 当前节点ID
		String treeNodeId = request.getParameter("treeNodeId");
		System.out.println("treeNodeId==" + treeNodeId);
		if (treeNodeId == null || "".equals(treeNodeId.trim())) {
			return;
		}
		// 当前节点深度值，以0为首个深度点
		String nodeLevel = request.getParameter("nodeLevel");
		System.out.println("nodeLevel==" + nodeLevel);
		if (nodeLevel == null || "".equals(nodeLevel.trim())) {
			return;
		}
		
		int intNodeLevel = tool.toInt(nodeLevel);
		// Values below 1 are clamped to 0, so "-3" becomes 0 while "2" stays 2.
		intNodeLevel = intNodeLevel < 1 ? 0 : intNodeLevel;

		// 树名称，每一棵树必须指定树名称，不能重复
		String treeName = request.getParameter("treeName");
		System.out.println("treeName==" + treeName);
		if (treeName == null || "".equals(treeName.trim())) {
			return;
		}

		// 是否使用checkbox，如果该属性赋值，则优先于该树在配置文件中的配置
		String useCheckbox = request.getParameter("useCheckbox");
		System.out.println("useCheckbox==" + useCheckbox);

		// 树配置文件中，指定的树数据加载器
		String dataLodaerClass = request.getParameter("dataLodaerClass");
		System.out.println("dataLodaerClass==" + dataLodaerClass);
		if (dataLodaerClass == null || "".equals(dataLodaerClass.trim())) {
			return;
		}

		String asyncTreeBeanId = request.getParameter("asyncTreeBeanId");
		System.out.println("asyncTreeBeanId==" + asyncTreeBeanId);
		if (asyncTreeBeanId == null || "".equals(asyncTreeBeanId.trim())) {
			return;
		}

		// The session attribute must be a TreeBean, since the cast throws ClassCastException for
		// any other type.
		TreeBean treeBean = (TreeBean) request.getSession().getAttribute(asyncTreeBeanId);
		System.out.println("treeBean==" + treeBean);
		if (treeBean == null) {
			return;
		}

		AsyncGenerator asyncGenerator = new AsyncGenerator();
		asyncGenerator.setTagBean(treeBean);

		// A mapping without both ';' and ':' stops processing here with no output.
		TreeNodeMapBean treeMapBean = asyncGenerator.getTreeNodeMapBean(dataMapDefined);
		if (treeMapBean == null) {
			return;
		}
		request.getRequestURI();
		System.out.println("request.getRequestURL:" + request.getRequestURL());
		// The class is checked before it is created, so only AsyncDatasLoader implementations are
		// instantiated; otherwise a message is logged and nothing is written.
		Object obj = isLoaderClass(dataLodaerClass) ? tool.createInstance(dataLodaerClass) : null;
		if (obj == null || !(obj instanceof AsyncDatasLoader)) {
			System.out.println("dataLodaerClass==null");
		} else {
			AsyncDatasLoader asyncDatasLoader = (AsyncDatasLoader) obj;
			List treeDataList = asyncDatasLoader.load(treeNodeId, request, response);
			List<TreeNodeBean> treeNodesList = asyncGenerator.getTreeNodeList(treeDataList, treeMapBean);
			
			// The expanded node's own level is passed; generateTree adds one for the children.
			String nodesContent = asyncGenerator.generateTree(treeName, treeNodeId, intNodeLevel, treeNodesList, useCheckbox);
			out(nodesContent, response);
		}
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

	/**
	 * Resolves the class without running static initializers, first through the context class
	 * loader and then through this class's loader. A missing class or a linkage failure returns
	 * false.
	 */
	private static boolean isLoaderClass(String className) {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = AsyncLoader.class.getClassLoader();
		}
		try {
			Class<?> cls = Class.forName(className.trim(), false, loader);
			return AsyncDatasLoader.class.isAssignableFrom(cls);
		} catch (ClassNotFoundException e) {
			return false;
		} catch (LinkageError e) {
			return false;
		}
	}

	public void out(String message, HttpServletResponse response) {
		// A blank message writes nothing, which leaves the response body empty.
		if (message == null || "".equals(message.trim())) {
			return;
		}
		PrintWriter out = null;
		try {
			// The encoding is set before getWriter so that the writer encodes in UTF-8; an
			// IOException is printed and not rethrown.
			response.setContentType("text/html; charset=utf-8");
			response.setCharacterEncoding("utf-8");
			out = response.getWriter();
			out.write(message);
			out.flush();
			out.close();
			out = null;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
