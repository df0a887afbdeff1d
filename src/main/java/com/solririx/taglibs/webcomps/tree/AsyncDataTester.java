/*
 * Serves fixed sample data through the AsyncDatasLoader contract. load builds 199 TestBean nodes
 * in memory and returns only those whose parent id equals the stored tree node id. The
 * three-argument load stores the id through setTreeNodeId and then delegates to load, so the
 * request and response passed to it are not used there.
 */
package com.solririx.taglibs.webcomps.tree;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 用于测试的异步数据处理类
 */
public class AsyncDataTester implements AsyncDatasLoader {

	public AsyncDataTester(){
		
	}
	
	public static void main(String[] args) {
		
	}

	/** HTTP请求对象 */
	private HttpServletRequest request;

	/** HTTP应答对象 */
	private HttpServletResponse response;
	
	private String treeNodeId;

	public HttpServletRequest getRequest() {
		return request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	public String getTreeNodeId() {
		return treeNodeId;
	}

	public List load() {
		// With no node id set, this returns null rather than an empty list.
		if(getTreeNodeId() == null){
			return null;
		}
		TestBean nodeBean = new TestBean();
		List<TestBean> treeNodesList = new ArrayList<TestBean>();
		List<TestBean> checkedNodesList = new ArrayList<TestBean>();
		// Each id in this string ends with a comma, and the lookup below appends a comma to the
		// candidate id before searching.
		String checkedIds = "001,002,003,004,005,006,007,008,009,0010,0020,0030,0040,0050,0060,0070,0080,0090,00100,00110,00120,00130,00140,00150,00160,00170,00180,00190,";
		for(int i=1;i<200;i++){
			nodeBean = new TestBean();
			nodeBean.setTreeId("00" + i);
			// Concatenation happens after the modulus, so parents cycle through "000" to "009";
			// for example i=1 gives "000" and i=12 gives "001", so the id "001" has the 20
			// children i=2, 12, …, 192.
			nodeBean.setParentId("00" + (i - 1) % 10);
			nodeBean.setName("00" + i);
			nodeBean.setOrder(i + "");
			nodeBean.setAlert("00" + i);
			nodeBean.setUrl("www.baidu.com");
			nodeBean.setLink("链接-" + i);
			nodeBean.setSex("性别-" + i);
			nodeBean.setTitle("标题-" + i);
			treeNodesList.add(nodeBean);
			
			if(checkedIds.indexOf(nodeBean.getTreeId() + ",") != -1){
				// Matched ids get a second, separate bean whose parent cycles through five values
				// instead of ten.
				nodeBean = new TestBean();
				nodeBean.setTreeId("00" + i);
				nodeBean.setParentId("00" + (i - 1) % 5);
				nodeBean.setName("00" + i);
				nodeBean.setOrder(i + "");
				nodeBean.setAlert("00" + i);
				nodeBean.setUrl("www.baidu.com");
				nodeBean.setLink("链接-" + i);
				nodeBean.setSex("性别-" + i);
				nodeBean.setTitle("标题-" + i);
				checkedNodesList.add(nodeBean);
			}
		}
		
		String parentId = getTreeNodeId();
		List<TestBean> tempNodesList = new ArrayList<TestBean>();
		int size = treeNodesList.size();
		// This linear filter keeps generation order, so children come back sorted by i.
		for(int i=0;i<size;i++){
			nodeBean = treeNodesList.get(i);
			if(parentId.equals(nodeBean.getParentId())){
				tempNodesList.add(nodeBean);
			}
		}
		return tempNodesList;
	}

	public List load(String treeId, HttpServletRequest request, HttpServletResponse response) {
		setTreeNodeId(treeId);
		return load();
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public void setResponse(HttpServletResponse response) {
		this.response = response;
	}

	public void setTreeNodeId(String treeId) {
		this.treeNodeId = treeId;
	}

}
