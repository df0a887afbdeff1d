/*
 * Plain business record used as sample tree data. It has a tree ID, parent ID, name and order,
 * plus display fields such as url and title, and it has no logic. A TreeNodeMapBean mapping can
 * name these property names to turn each record into tree-node values.
 */
package com.solririx.taglibs.webcomps.tree;

/**
 * 用于测试的业务数据Bean，AsyncDataTester生成
 */
public class TestBean {

	private String treeId;

	private String parentId;

	private String name;

	private String order;

	private String alert;

	private String url;

	private String link;

	private String sex;

	private String title;

	/**
	 * A public no-argument constructor lets the object be created and then filled through its
	 * setters.
	 */
	public TestBean() {

	}

	public String getTreeId() {
		return treeId;
	}

	public void setTreeId(String treeId) {
		this.treeId = treeId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getAlert() {
		return alert;
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
