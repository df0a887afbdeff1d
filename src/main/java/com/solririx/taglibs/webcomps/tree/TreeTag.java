/*
 * JSP tag that renders a tree or, when isTable is set, a tree table. Its attributes name context
 * objects holding the node data and the preselected nodes. doEndTag resolves each one through
 * getTreeNodeList, which maps arbitrary source objects to TreeNodeBean using the property names in
 * a TreeNodeMapBean and, for tables, the column properties registered by a nested TreeTableTag.
 * The end tag then picks TreeGenerator or OriginalTreeGenerator, clears its working lists and
 * writes the generated output. In async mode an id from tool.getRandomUUID is made at the start
 * tag, and the plain tree's bean is kept in the session under that id. Default icons are read once
 * from a properties file and shared by all tags that lack custom icons.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseTag;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

import tools.tool;

/**
 * 组织结构图标签控件
 * <p>
 * 用于在页面中输出树形控件，较灵活，可以用于组织结构图，多选，带图标，分层显示树
 * 等。其有默认的图标，如果有需求，也可以自定义图标<br>
 * 未定义图标时，从默认的配置文件（tree-webcomps-config.properties）中读取图标。
 * </p>
 * 
 */
public class TreeTag extends BaseTag {

	/**
	 * 树形控件的名字
	 */
	private String treeName;

	public String getTreeName() {
		return treeName;
	}

	/**
	 * 是否是异步，默认情况下是否，当是异步的情况下，树的数据保存到会话中
	 */
	private String isAsync = "false";

	/**
	 * 异步的时候，返回数据的接口实现类
	 */
	private String asyncDataLodaerClass = "";

	/**
	 * Overwritten by getTreeNodeList with the map bean's getMap value whenever a map bean is
	 * present.
	 */
	private String asyncDataMapDefined = "";

	/**
	 * Set from tool.getRandomUUID in doStartTag when async, and used as the session attribute name
	 * for the stored tree bean.
	 */
	private String asyncTreeBeanId = "";

	public String getAsyncTreeBeanId() {
		return asyncTreeBeanId;
	}

	public void setAsyncTreeBeanId(String asyncTreeBeanId) {
		this.asyncTreeBeanId = asyncTreeBeanId;
	}

	/**
	 * Only "true" in any case, or exactly "1", counts, with no trimming. " true", "yes" and null
	 * all give false, unlike isUseTable, which trims.
	 */
	public boolean isAsync() {

		if (getIsAsync() == null) {
			return false;
		}
		if ("true".equalsIgnoreCase(getIsAsync())
				|| "1".equalsIgnoreCase(getIsAsync())) {
			return true;
		}

		return false;

	}

	public String getAsyncDataMapDefined() {
		return asyncDataMapDefined;
	}

	public void setAsyncDataMapDefined(String asyncDataMapDefined) {
		this.asyncDataMapDefined = asyncDataMapDefined;
	}

	public String getAsyncDataLodaerClass() {
		return asyncDataLodaerClass;
	}

	public void setAsyncDataLodaerClass(String asyncDataLodaerClass) {
		this.asyncDataLodaerClass = asyncDataLodaerClass;
	}

	public String getIsAsync() {
		return isAsync;
	}

	public void setIsAsync(String isAsync) {
		this.isAsync = isAsync;
	}

	public void setTreeName(String treeName) {
		this.treeName = treeName;
	}

	/**
	 * 在选择树形节点的时候传递的数据集合中要获得节点的ID，该ID是唯一标识
	 */
	private String treeNodeId;

	public String getTreeNodeId() {
		return treeNodeId;
	}

	public void setTreeNodeId(String treeNodeId) {
		this.treeNodeId = treeNodeId;
	}

	/**
	 * 默认选中的树形结构数据（列表）
	 */
	private String checkedTreeList;

	public String getCheckedTreeList() {
		return checkedTreeList;
	}

	public void setCheckedTreeList(String checkedTreeList) {
		this.checkedTreeList = checkedTreeList;
	}

	/**
	 * 树形结构数据源（列表）
	 */
	private String treeList;

	public String getTreeList() {
		return treeList;
	}

	public void setTreeList(String treeList) {
		this.treeList = treeList;
	}

	/**
	 * 树的图标Bean
	 */
	private TreeIconsBean iconsBean = null;

	public TreeIconsBean getIconsBean() {
		return iconsBean;
	}

	public void setIconsBean(TreeIconsBean iconsBean) {
		this.iconsBean = iconsBean;
	}

	/**
	 * 树形节点的操作列表
	 */
	private List<TreeOperationBean> operationsList = new ArrayList<TreeOperationBean>();

	public List<TreeOperationBean> getOperationsList() {
		return operationsList;
	}

	public void setOperationsList(List<TreeOperationBean> operationsList) {

	}

	/**
	 * 设置树形节点的操作Bean
	 * 
	 * @param operationBean
	 */
	public void setOperationsBean(TreeOperationBean operationBean) {

		// Skips a bean that isEqual matches against one already in the list, so adding the same
		// operation twice keeps one entry. The scan is linear in the list size.
		int size = operationsList.size();
		for (int i = 0; i < size; i++) {
			if (operationsList.get(i).isEqual(operationBean)) {
				return;
			}
		}
		operationsList.add(operationBean);
	}

	/**
	 * 树形节点的映射实体Bean
	 */
	private TreeNodeMapBean mapBean = null;

	/**
	 * 树的节点列表数据源
	 */
	private List<TreeNodeBean> treeNodesList;

	public List<TreeNodeBean> getTreeNodesList() {
		return treeNodesList;
	}

	public void setTreeNodesList(List<TreeNodeBean> treeNodesList) {
		this.treeNodesList = treeNodesList;
	}

	/**
	 * 默认选中的树形节点的列表数据源
	 */
	private List<TreeNodeBean> checkedTreeNodesList;

	public List<TreeNodeBean> getCheckedTreeNodesList() {
		return checkedTreeNodesList;
	}

	public void setCheckedTreeNodesList(List<TreeNodeBean> checkedTreeNodesList) {
		this.checkedTreeNodesList = checkedTreeNodesList;
	}

	public TreeNodeMapBean getMapBean() {
		return mapBean;
	}

	public void setMapBean(TreeNodeMapBean mapBean) {
		this.mapBean = mapBean;
	}

	/**
	 * 根据原始的业务实体数据来获取相应的节点集合数据
	 * 
	 * @param beanName
	 * @return
	 */
	public List<TreeNodeBean> getTreeNodeList(String beanName) {
		// Builds node beans from a context object named by beanName. Null comes back for a blank
		// name, an unresolved value, a value that is neither a list nor an array, or an empty
		// collection, so the result is never an empty list. Arrays are first copied into a new
		// list.
		if (beanName == null || "".equals(beanName.trim())) {
			return null;
		}

		Object obj = getValueFromContext(beanName);
		if (obj == null) {
			return null;
		}
		if (!(obj instanceof List) && !(obj instanceof Object[])) {
			return null;
		}

		List tempList = null;
		if (obj instanceof Object[]) {
			tempList = new ArrayList();
			Object[] objArray = (Object[]) obj;
			for (int i = 0; i < objArray.length; i++) {
				tempList.add(objArray[i]);
			}
		} else {
			tempList = (List) obj;
		}

		int size = tempList.size();
		if (size == 0) {
			return null;
		}
		TreeNodeMapBean treeMapBean = getMapBean();
		if (treeMapBean == null) {
			// Without a map bean the data is taken as ready-made nodes, judged by the first
			// element only. The list is copied, so clearing it later in doEndTag leaves the source
			// untouched.
			if (tempList.get(0) instanceof TreeNodeBean) {
				return new ArrayList<TreeNodeBean>(tempList);
			}
			return null;
		}
		setAsyncDataMapDefined(treeMapBean.getMap());
		// Each mapping name is trimmed, and a null name becomes an empty string, before it is used
		// as a property name on every source object.
		String nodeId = treeMapBean.getNodeId();
		nodeId = nodeId == null ? "" : nodeId.trim();
		String name = treeMapBean.getName();
		name = name == null ? "" : name.trim();
		String parentId = treeMapBean.getParentId();
		parentId = parentId == null ? "" : parentId.trim();
		String icon = treeMapBean.getIcon();
		icon = icon == null ? "" : icon.trim();
		String order = treeMapBean.getOrder();
		order = order == null ? "" : order.trim();
		String remark = treeMapBean.getRemark();
		remark = remark == null ? "" : remark.trim();
		String url = treeMapBean.getUrl();
		url = url == null ? "" : url.trim();
		String userDefine = treeMapBean.getUserDefine();
		userDefine = userDefine == null ? "" : userDefine.trim();
		String level = treeMapBean.getLevel();
		level = level == null ? "" : level.trim();
		String showOperation = treeMapBean.getShowOperation();
		showOperation = showOperation == null ? "" : showOperation.trim();
		String path = treeMapBean.getUrl();
		path = path == null ? "" : path.trim();
		String treeNodeId = treeMapBean.getTreeNodeId();
		treeNodeId = treeNodeId == null ? "" : treeNodeId.trim();
		String openType = treeMapBean.getOpenType();
		openType = openType == null ? "" : openType.trim();
		String alert = treeMapBean.getAlert();
		alert = alert == null ? "" : alert.trim();

		// Column properties are fetched once, before the loop. They exist only in table mode,
		// after a nested TreeTableTag has registered its bean.
		boolean isUseTable = isUseTable();
		String[] propsNames = null;
		if (isUseTable && getTreeTableBean() != null) {
			propsNames = getTreeTableBean().getColProps();
		}

		Object bean = null;
		Object ovalue = null;
		String value = null;
		TreeNodeBean nodeBean = null;
		List<TreeNodeBean> nodesList = new ArrayList<TreeNodeBean>();

		for (int i = 0; i < size; i++) {
			bean = tempList.get(i);
			nodeBean = new TreeNodeBean();
			nodeBean.setTreeId(getBeanPropertyValue(bean, nodeId));
			value = getBeanPropertyValue(bean, name);

			// Only the display name goes through tool.fillLocation before it is stored.
			value = tool.fillLocation(value);
			nodeBean.setName(value);
			nodeBean.setParentId(getBeanPropertyValue(bean, parentId));
			nodeBean.setDescription(getBeanPropertyValue(bean, remark));
			nodeBean.setOpenType(getBeanPropertyValue(bean, openType));
			nodeBean.setOrder(getBeanPropertyValue(bean, order));
			nodeBean.setAlert(getBeanPropertyValue(bean, alert));
			nodeBean.setIcon(getBeanPropertyValue(bean, icon));
			nodeBean.setUrl(getBeanPropertyValue(bean, url));

			nodeBean.setTreeNodeId(getBeanPropertyValue(bean, treeNodeId));
			nodeBean.setPath(getBeanPropertyValue(bean, path));
			nodeBean.setUserDefine(getBeanPropertyValue(bean, userDefine));

			nodeBean.setLevel(getBeanPropertyValue(bean, level));
			nodeBean.setShowOperation(getBeanPropertyValue(bean, showOperation));

			// Columns bound to "tree" or "operation" are not copied, and every other column's
			// value is stored under its property name. For columns {"tree", "dept", "operation"},
			// only dept is read from the source object.
			if (isUseTable && propsNames != null) {
				for (int j = 0; j < propsNames.length; j++) {
					if (!"tree".equals(propsNames[j])) {
						if (!"operation".equals(propsNames[j])) {
							nodeBean.setProperty(propsNames[j],
									getBeanPropertyValue(bean, propsNames[j]));
						}

					}
				}
			}
			nodesList.add(nodeBean);
		}
		// Node order follows the source order, and no sorting by the order field happens here.
		return nodesList;

	}

	/**
	 * 树的节点中的复选框是否禁用
	 */
	private String checkBoxDisable;

	public String getCheckBoxDisable() {
		return checkBoxDisable;
	}

	public void setCheckBoxDisable(String checkBoxDisable) {
		this.checkBoxDisable = checkBoxDisable;
	}

	/**
	 * 树节点是否使用复选框
	 */
	private String useCheckBox;

	public void setUseCheckBox(String useCheckBox) {
		this.useCheckBox = useCheckBox;
	}

	public String getUseCheckBox() {
		return useCheckBox;
	}

	/**
	 * 树节点的选中风格
	 */
	private String chooseStyle;

	public String getChooseStyle() {
		return chooseStyle;
	}

	public void setChooseStyle(String chooseStyle) {
		this.chooseStyle = chooseStyle;
	}

	/**
	 * 树节点点击是否可用，<a>标签
	 */
	private String useLink;

	public String getUseLink() {
		return useLink;
	}

	public void setUseLink(String useLink) {
		this.useLink = useLink;
	}

	/**
	 * 树节点是否显示图标
	 */
	private String useNodeImage;

	public String getUseNodeImage() {
		return useNodeImage;
	}

	public void setUseNodeImage(String useNodeImage) {
		this.useNodeImage = useNodeImage;
	}

	/**
	 * 是否附加节点编辑操作功能
	 */
	private String appendNodeOperation;

	public String getAppendNodeOperation() {
		return appendNodeOperation;
	}

	public void setAppendNodeOperation(String appendNodeOperation) {
		this.appendNodeOperation = appendNodeOperation;
	}

	/**
	 * 缓存中的树形控件中的数据的缓存名字，默认为treeIds
	 */
	private String cacheElementName;

	public String getCacheElementName() {
		return cacheElementName;
	}

	public void setCacheElementName(String cacheElementName) {
		// A value that isNull accepts becomes "treeIds", and any other value is trimmed. The
		// getter returns null until this setter runs.
		this.cacheElementName = isNull(cacheElementName) ? "treeIds"
				: cacheElementName.trim();

	}

	/**
	 * 缓存中保存的树数据的后缀，默认为_SNS
	 */
	private String cahceElementIdSuffix;

	public String getCahceElementIdSuffix() {
		return cahceElementIdSuffix;
	}

	public void setCahceElementIdSuffix(String cahceElementIdSuffix) {

		// Same rule as setCacheElementName, with "_SNS" as the fallback.
		this.cahceElementIdSuffix = isNull(cahceElementIdSuffix) ? "_SNS"
				: cahceElementIdSuffix.trim();
	}

	/**
	 * 树形表格Bean
	 */
	private TreeTableBean treeTableBean = null;

	/**
	 * Null unless a nested TreeTableTag found this tag and registered its bean during body
	 * processing.
	 */
	public TreeTableBean getTreeTableBean() {
		return treeTableBean;
	}

	public void setTreeTableBean(TreeTableBean treeTableBean) {
		this.treeTableBean = treeTableBean;
	}

	public boolean isUseTable() {

		// Trims before testing, so " TRUE " and "1" enable table mode, while null or any other
		// value disables it.
		if (getIsTable() == null) {
			return false;
		}

		if ("true".equalsIgnoreCase(getIsTable().trim())
				|| "1".equals(getIsTable().trim())) {
			return true;
		}

		return false;
	}

	private String expandAll;

	public String getExpandAll() {
		return expandAll;
	}

	public void setExpandAll(String expandAll) {
		this.expandAll = expandAll;
	}

	/**
	 * 树是否是在表格中使用
	 */
	private String isTable = null;

	public String getIsTable() {
		return isTable;
	}

	public void setIsTable(String isTable) {
		this.isTable = isTable;
	}

	/**
	 * 主方法，用于调试程序
	 * 
	 * @param args
	 */
	public static void main(String args[]) {
		// Triggers the first load of the shared default icons, which reads the properties file.
		System.out.println(getDefaultIconsBean());
	}

	/**
	 * 标签开始标记处理方法
	 */
	public int doStartTag() throws JspException {
		// The async id is made before the body runs. The body is included, so nested TreeTableTag
		// end tags complete before doEndTag.
		filtProperyNameVar();
		if (isAsync()) {
			setAsyncTreeBeanId(tool.getRandomUUID(64));
		}

		return EVAL_BODY_INCLUDE;

	}

	/**
	 * 标签结束标记处理方法，在此将进行相关业务逻辑处理
	 */
	public int doEndTag() throws JspException {

		// 获取树形节点的原数据源
		treeNodesList = getTreeNodeList(getTreeList());
		// Either list may be null when its attribute is blank or its data is empty or unusable.
		checkedTreeNodesList = getTreeNodeList(getCheckedTreeList());

		// 未自定义图标时使用默认图标
		if (getIconsBean() == null) {
			// Assigns the shared static instance, so changing icons on this bean would affect
			// every tree that uses the defaults.
			setIconsBean(getDefaultIconsBean());
		}

		List bufferList = null;
		// Table mode uses TreeGenerator and never stores a session bean, even when async. Only the
		// plain-tree branch below handles async.
		if (isUseTable()) {
			// 得到树表的基本属性值
			init(TreeBean.class.getName(), TreeGenerator.class.getName());
			TreeGenerator treeGenerator = (TreeGenerator) getGenerator();
			// 得到树表的属性（javabean）
			tool.copyProperties(this, getTagBean());
			treeGenerator.setTagBean(getTagBean());
			bufferList = treeGenerator.generateTree();
		} else {

			// 得到树的基本属性值
			init(TreeBean.class.getName(), OriginalTreeGenerator.class.getName());
			OriginalTreeGenerator treeGenerator = (OriginalTreeGenerator) getGenerator();
			// 得到树的属性（javabean）
			tool.copyProperties(this, getTagBean());
			treeGenerator.setTagBean(getTagBean());
			bufferList = treeGenerator.generateTree();
			if (isAsync()) {
				// The node list is detached from the bean and the tag's list is passed to
				// tool.clear before the bean goes into the session under the id from doStartTag.
				// The session copy therefore holds no node list.
				TreeBean treeBean = (TreeBean) treeGenerator.getTagBean();
				treeBean.setTreeNodesList(null);
				tool.clear(treeNodesList);
				getRequest().getSession().setAttribute(getAsyncTreeBeanId(),
						treeBean);
			}
		}
		// Operations are kept in async mode. Otherwise they are cleared, so a reused handler does
		// not carry them, or setOperationsBean's duplicate check against them, into its next use.
		if (getOperationsList() != null && !isAsync()) {
			getOperationsList().clear();
		}
		// Clearing leaves page data intact, because getTreeNodeList returns only lists it created
		// itself, never the source list.
		if (getCheckedTreeNodesList() != null) {
			getCheckedTreeNodesList().clear();
		}
		if (getTreeNodesList() != null) {
			getTreeNodesList().clear();
		}
		// Output is written only after generation and all cleanup are done.
		showList(bufferList);
		clear(bufferList);
		bufferList = null;
		return EVAL_PAGE;

	}

	/**
	 * Built once by getDefaultIconsBean and never reset, so later changes to the properties file
	 * are not picked up.
	 */
	private static TreeIconsBean defaultIconsBean = null;

	private static String treeConfigFileName = "tree-webcomps-config.properties";

	/**
	 * 获取默认树形图标实体Bean
	 * 
	 * @return
	 */
	public static synchronized TreeIconsBean getDefaultIconsBean() {

		// The method is synchronized and is the only reader of the field. So no thread sees the
		// bean half-filled, even though it is assigned before its fifteen icon values are set.
		if (defaultIconsBean == null) {

			defaultIconsBean = new TreeIconsBean();

			// Each value is stored as tool.getProperty returns it, with no null or blank check.
			String bottomCloseJoinStatusIcons = tool.getProperty(
					treeConfigFileName,
					"webcomops.tree.icons.bottomCloseJoinStatusIcons");
			defaultIconsBean
					.setBottomCloseJoinStatusIcons(bottomCloseJoinStatusIcons);

			String bottomIcons = tool.getProperty(treeConfigFileName,
					"webcomops.tree.icons.bottomIcons");
			defaultIconsBean.setBottomIcons(bottomIcons);

			String bottomJoinLineIcons = tool.getProperty(treeConfigFileName,
					"webcomops.tree.icons.bottomJoinLineIcons");
			defaultIconsBean.setBottomJoinLineIcons(bottomJoinLineIcons);

			String bottomOpenJoinStatusIcons = tool.getProperty(
					treeConfigFileName,
					"webcomops.tree.icons.bottomOpenJoinStatusIcons");
			defaultIconsBean
					.setBottomOpenJoinStatusIcons(bottomOpenJoinStatusIcons);

			String checkedIcons = tool.getProperty(treeConfigFileName,
					"webcomops.tree.icons.checkedIcons");
			defaultIconsBean.setCheckedIcons(checkedIcons);

			String closeJoinStatusIcons = tool.getProperty(treeConfigFileName,
					"webcomops.tree.icons.closeJoinStatusIcons");
			defaultIconsBean.setCloseJoinStatusIcons(closeJoinStatusIcons);

			String emptyIcons = tool.getProperty(treeConfigFileName,
					"webcomops.tree.icons.emptyIcons");
			defaultIconsBean.setEmptyIcons(emptyIcons);

			String joinLineIcons = tool.getProperty(treeConfigFileName,
					"webcomops.tree.icons.joinLineIcons");
			defaultIconsBean.setJoinLineIcons(joinLineIcons);

			String leafIcons = tool.getProperty(treeConfigFileName,
					"webcomops.tree.icons.leafIcons");
			defaultIconsBean.setLeafIcons(leafIcons);

			String lineIcons = tool.getProperty(treeConfigFileName,
					"webcomops.tree.icons.lineIcons");
			defaultIconsBean.setLineIcons(lineIcons);

			String nodeIcons = tool.getProperty(treeConfigFileName,
					"webcomops.tree.icons.nodeIcons");
			defaultIconsBean.setNodeIcons(nodeIcons);

			String openJoinStatusIcons = tool.getProperty(treeConfigFileName,
					"webcomops.tree.icons.openJoinStatusIcons");
			defaultIconsBean.setOpenJoinStatusIcons(openJoinStatusIcons);

			String rootIcons = tool.getProperty(treeConfigFileName,
					"webcomops.tree.icons.rootIcons");
			defaultIconsBean.setRootIcons(rootIcons);

			String simcheckedIcons = tool.getProperty(treeConfigFileName,
					"webcomops.tree.icons.simcheckedIcons");
			defaultIconsBean.setSimcheckedIcons(simcheckedIcons);

			String uncheckedIcons = tool.getProperty(treeConfigFileName,
					"webcomops.tree.icons.uncheckedIcons");
			defaultIconsBean.setUncheckedIcons(uncheckedIcons);

		}
		return defaultIconsBean;
	}

	/**
	 * 树形标签是否指定了树形节点
	 */
	private String specify = "false";

	public String getSpecify() {
		return specify;
	}

	public void setSpecify(String specify) {
		this.specify = specify;
	}

}
