/*
 * One node of a tree control: its ID, parent ID, label, link settings, depth and display data,
 * plus a map of extra column values for tree tables. getPropertyValue looks up a column: an entry
 * in the properties map wins, and otherwise the node's own bean property of that name is read
 * reflectively. So a column named "name" shows getName() unless setProperty("name", …) has stored
 * a value. Parent links are kept only as IDs; the node holds no references to other nodes.
 */
package com.solririx.taglibs.webcomps.tree;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import tools.tool;

/**
 * 树节点Bean
 * 树形控件中每一个节点的数据
 */
public class TreeNodeBean implements Serializable {

	private static final long serialVersionUID = 1L;

	//节点ID
	private String treeId;

	//节点名称
	private String name;

	//父节点ID
	private String parentId;

	//节点链接
	private String url;

	//链接的打开方式(target)
	private String openType;

	//链接中传递节点ID的参数名
	private String treeNodeId;

	//节点深度
	private String level;

	//节点提示
	private String alert;

	//节点顺序
	private String order;

	//节点描述
	private String description;

	//节点图标
	private String icon;

	//节点路径
	private String path;

	//自定义数据
	private String userDefine;

	//是否显示操作
	private String showOperation;

	//树表中其他列的值
	private Map<String, String> properties = new HashMap<String, String>();

	/**
	 * No-argument constructor, so nodes can be created first and filled through their setters.
	 */
	public TreeNodeBean() {

	}

	public String getTreeId() {
		return treeId;
	}

	public void setTreeId(String treeId) {
		this.treeId = treeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getOpenType() {
		return openType;
	}

	public void setOpenType(String openType) {
		this.openType = openType;
	}

	public String getTreeNodeId() {
		return treeNodeId;
	}

	public void setTreeNodeId(String treeNodeId) {
		this.treeNodeId = treeNodeId;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getAlert() {
		return alert;
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getUserDefine() {
		return userDefine;
	}

	public void setUserDefine(String userDefine) {
		this.userDefine = userDefine;
	}

	public String getShowOperation() {
		return showOperation;
	}

	public void setShowOperation(String showOperation) {
		this.showOperation = showOperation;
	}

	/**
	 * 设置树表中某列的值
	 * @param name 列属性名
	 * @param value 值
	 */
	public void setProperty(String name, String value) {
		// The stored entry overrides the same-named bean property in getPropertyValue; setting the
		// key again replaces the old value.
		properties.put(name, value);
	}

	/**
	 * 获取树表中某列的值，未设置时取节点的同名属性
	 * @param name 列属性名
	 * @return 值
	 */
	public String getPropertyValue(String name) {
		// containsKey rather than a null check: a key stored with a null value returns null here
		// and does not fall back to the bean property.
		if (properties.containsKey(name)) {
			return properties.get(name);
		}
		// Fallback reads the node's own property of that name, e.g. "level" reads getLevel(); the
		// result is turned into text with toString, and null stays null.
		Object value = tool.getBeanPropertyValue(this, name);
		return value == null ? null : value.toString();
	}
}
