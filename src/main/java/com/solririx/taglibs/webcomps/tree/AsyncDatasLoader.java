/*
 * Defines how the async tree obtains the children of one node. An implementation holds a request,
 * a response and a node id, and load returns the child records for the stored id. The
 * three-argument load receives the id and the HTTP objects directly instead.
 */
package com.solririx.taglibs.webcomps.tree;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 异步树数据加载器类
 * 实现该接口，在子类中实现按照指定的treeNodeId加载树节点的子节点数据集，结果通过list方式返回。
 */
public interface AsyncDatasLoader {

	public HttpServletRequest getRequest();

	public void setRequest(HttpServletRequest request);

	public HttpServletResponse getResponse();

	public void setResponse(HttpServletResponse response);

	void setTreeNodeId(String treeId);

	public String getTreeNodeId();

	/**
	 * 根据setTreeNodeId设置的treeNodeId值，加载树的子节点集合。
	 * 结果通过list方式返回、
	 */
	public List load();

	/**
	 * 加载指定treeNodeId
	 * @param treeId	树节点id
	 * @param request	HTTP请求对象
	 * @param response	HTTP应答对象
	 */
	public List load(String treeId, HttpServletRequest request, HttpServletResponse response);
}
