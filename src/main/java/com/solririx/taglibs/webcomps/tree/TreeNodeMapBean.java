/*
 * Records which business-data property feeds each tree-node attribute and turns that mapping into
 * a string. Each field is named after a tree-node attribute and holds the name of a business
 * property. setMap sets one field by its name, and getMap reads the fields in MAP_KEYS order.
 * Entries whose value is empty are left out of the string.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseBean;

import tools.tool;

/**
 * 树节点的映射Bean
 * 定义业务数据的属性名与树节点属性的对应关系，例如 nodeId:arcNo;name:arcName;
 */
public class TreeNodeMapBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 映射串中的属性名，顺序即输出顺序
	 */
	private static final String[] MAP_KEYS = { "nodeId", "name", "parentId", "icon", "order", "remark", "url",
			"userDefine", "level", "showOperation", "treeNodeId", "openType", "alert" };

	private String nodeId;

	private String parentId;

	private String icon;

	private String order;

	private String remark;

	private String url;

	private String userDefine;

	private String level;

	private String showOperation;

	private String treeNodeId;

	private String openType;

	private String alert;

	public TreeNodeMapBean() {

	}

	/**
	 * 映射串，格式：nodeId:arcNo;name:arcName;......;
	 * @return 映射串
	 */
	public String getMap() {
		// Example: with nodeId " arcNo " and parentId "upNo" set and all others empty, the result
		// is "nodeId:arcNo;parentId:upNo;".
		StringBuffer buffer = new StringBuffer();
		Object value = null;
		for (int i = 0; i < MAP_KEYS.length; i++) {
			// Each key is read reflectively by its MAP_KEYS name, so a key added there needs a
			// matching readable property before it can appear.
			value = tool.getBeanPropertyValue(this, MAP_KEYS[i]);
			// Null and values that isNull judges empty are skipped, so an unmapped attribute
			// leaves no "key:;" entry behind.
			if (value != null && !isNull(value.toString())) {
				// The value is trimmed, and every entry ends with ';', the last one included.
				buffer.append(MAP_KEYS[i]).append(":").append(value.toString().trim()).append(";");
			}
		}
		return buffer.toString();
	}

	/**
	 * 设置某个树节点属性的映射
	 * @param key 树节点属性名，如nodeId
	 * @param value 业务数据的属性名
	 */
	public void setMap(String key, String value) {
		// The key is trimmed, so " nodeId " still reaches setNodeId; a null key is passed on as
		// null. The value is stored as given, and getMap trims it on output.
		tool.setBeanPropertyValue(this, key == null ? null : key.trim(), value);
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUserDefine() {
		return userDefine;
	}

	public void setUserDefine(String userDefine) {
		this.userDefine = userDefine;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getShowOperation() {
		return showOperation;
	}

	public void setShowOperation(String showOperation) {
		this.showOperation = showOperation;
	}

	public String getTreeNodeId() {
		return treeNodeId;
	}

	public void setTreeNodeId(String treeNodeId) {
		this.treeNodeId = treeNodeId;
	}

	public String getOpenType() {
		return openType;
	}

	public void setOpenType(String openType) {
		this.openType = openType;
	}

	public String getAlert() {
		return alert;
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}
}
