/*
 * Turns one node's loaded children into a script fragment that expands an asynchronous tree in the
 * page. AsyncLoader first parses a "field:property;" mapping string with getTreeNodeMapBean and
 * converts the raw records with getTreeNodeList. It then calls generateTree, which registers each
 * child in the named tree's treeNodes array and attaches the children to the current node through
 * addNodeChild. Finally it fills the current node's div with the markup that generateNode
 * collects, and generateNode reads its display flags from the inherited getTreeBean.
 */
package com.solririx.taglibs.webcomps.tree;

import java.util.ArrayList;
import java.util.List;

import tools.tool;

/**
 * 异步树数据生成类
 */
public class AsyncGenerator extends OriginalTreeGenerator {

	public AsyncGenerator() {
	}

	/**
	 * 组装某节点的下的所有子节点(一层一层的)
	 */
	public String generateTree(String treeName, String currentNodeId, int nodeLevel, List<TreeNodeBean> treeNodesList, String useCheckbox) {
		// A null list produces null, which AsyncLoader.out treats as nothing to write.
		if (treeNodesList == null) {
			System.out.println("treeNodesList==null");
			return null;
		}
		// The tree name is spliced unquoted into script as an object path, so it is reduced to
		// identifier characters first.
		treeName = jsIdentifier(treeName);
		TreeNodeBean treeNodeBean = null;
		int size = treeNodesList.size();
		StringBuffer buffer = new StringBuffer();
		StringBuffer treeNodesBuffer = new StringBuffer();
		treeNodesBuffer.append("<script>");
		
		List<String> childNodesList = new ArrayList<String>();
		StringBuffer childBuffer = new StringBuffer();
		
		String nodeName = null;
		String treeId = null;
		List<TreeNodeBean> temp2NodesList = null;
		String tempTreeId = null;
		
		// Children sit one level below the expanded node, so for nodeLevel 2 each child gets nl
		// "3".
		int nextLevel = nodeLevel + 1;
		//生成树节点的子节点集合
		childBuffer.append("treeNodeChilds=[");
		for (int i = 0; i < size; i++) {
			treeNodeBean = treeNodesList.get(i);
			treeId = treeNodeBean.getTreeId();
			nodeName = treeNodeBean.getName();
			
			
			buffer = new StringBuffer();
			// Indexing by the current length appends each child to the end of the tree's node
			// array.
			buffer.append(treeName).append(".treeNodes[").append(treeName).append(".treeNodes.length]={");
			
			//节点id:nid
			buffer.append("nid:\"").append(treeId).append("\",");
			//节点名称:nn
			buffer.append("nn:\"").append(nodeName).append("\",");
			//节点父id:pid
			buffer.append("pid:\"").append(treeNodeBean.getParentId()).append("\",");
			//节点是否是根节点:rt
			buffer.append("rt:false,");
			//节点是否checked:cs
			buffer.append("cs:").append(UNCHECKED).append(",");
			//节点深度，从0开始:nl
			buffer.append("nl:\"").append(nextLevel).append("\",");
			//子节点是否加载完毕:hc
			buffer.append("hc:true,");
			//子节点ID集合:chr
			buffer.append("chr:[]");
			
			buffer.append("};\n");
			treeNodesBuffer.append(buffer.toString());
			buffer = null;
			
			childBuffer.append("{cid:\"").append(treeId).append("\",chc:true}");
			// A comma is written between entries but not after the last one, and an empty list
			// yields "treeNodeChilds=[];".
			if(i != size - 1){
				childBuffer.append(",");
			}
		}
		childBuffer.append("];");

		/*
		 * 设置currentNodeId节点的子节点：treeNodeChilds。
		 * 格式:treeNodeChilds=[{cid:"100201",chc:true},{cid:"100601",chc:true}];
		 * cid:子节点id
		 * chc:子节点是否加载完毕
		 */
		buffer = new StringBuffer();
		buffer.append(childBuffer);
		buffer.append(treeName).append(".addNodeChild('").append(escapeJs(currentNodeId)).append("',treeNodeChilds);\n");
		treeNodesBuffer.append(buffer.toString());
		buffer = null;

		//生成currentNodeId节点的div标签代码
		List<Integer> recursedNodes = new ArrayList<Integer>();
		List contentList= new ArrayList();
		// The current level, not nextLevel, is passed here, so each child is drawn after as many
		// line icons as the expanded node's depth.
		generateNode(treeNodesList, nodeLevel, contentList, currentNodeId, recursedNodes, useCheckbox);
		buffer = new StringBuffer();
		buffer.append("\n var currentNodeDivContent=''; \n");
		String temp = null;
		int isize = contentList.size();
		for(int i=0;i<isize;i++){
			temp = contentList.get(i).toString();
			// Every piece goes inside a single-quoted script string, so quotes become
			// backslash-quote; for example COB('0081') becomes COB(\'0081\'), as main shows.
			temp = temp.replaceAll("'", "\\\\'");
			// Newlines are removed so that each string literal stays on one script line.
			temp = temp.replaceAll("\n", "");
			buffer.append("currentNodeDivContent=currentNodeDivContent+'").append(temp).append("';\n");
		}
		// The target div is the hidden placeholder that generateNode emitted with DIV_PRIFIX plus
		// this node's id when the node itself was rendered.
		buffer.append("document.getElementById('").append(DIV_PRIFIX).append(escapeJs(currentNodeId)).append("').innerHTML=currentNodeDivContent;");
		
		treeNodesBuffer.append(buffer);
		treeNodesBuffer.append("</script>");
		
		return treeNodesBuffer.toString();
	}

	/**
	 * 生成某节点的子节点序列(一层一层的)
	 * @param treeNodesList
	 * @param nodeLevel
	 * @param bufferList
	 * @param parentTreeId
	 * @param recursedNodes
	 * @param useCheckbox
	 */
	public void generateNode(List<TreeNodeBean> treeNodesList, int nodeLevel, List bufferList, String parentTreeId, List<Integer> recursedNodes, String useCheckbox) {
		TreeNodeBean treeNodeBean = null;
		if (treeNodesList == null) {
			return;
		}
		String treeId = null;
		boolean isLastSibling = false;
		boolean hasChild = true;
		boolean isOpen = false;
		boolean isEmpty = false;

		int nsize = treeNodesList.size();
		for (int n = 0; n < nsize; n++) {
			treeNodeBean = treeNodesList.get(n);
			treeId = treeNodeBean.getTreeId();
			// Only the final element of the list counts as the last sibling, which selects the end
			// connector and a 0 in recursedNodes.
			isLastSibling = (nsize - 1 == n);
			// For example, at nodeLevel 0 no line icons are written, and at level 2 two are
			// written before every child.
			for (int i = 0; i < nodeLevel; i++) {
				// 生成树节点之前的竖线图标
				bufferList.add(this.generateLineIcon(isEmpty, treeNodeBean));
			}

			if (isLastSibling) {
				// 最后一个兄弟
				recursedNodes.add(Integer.valueOf(0));
			} else {
				recursedNodes.add(Integer.valueOf(1));
			}
			
			//节点连接符图标
			bufferList.add(this.generateJoinIcon(isLastSibling, hasChild, isOpen, treeNodeBean));
			
			//生成树节点的checkbox
			if("1".equals(this.getTreeBean().getUseCheckBox()) || "true".equalsIgnoreCase(this.getTreeBean().getUseCheckBox()) || "true".equalsIgnoreCase(useCheckbox)){
				bufferList.add(this.generateNodeCheckBox(treeNodeBean));
			}
			
			//生成链接(开始标签)
			if("1".equals(this.getTreeBean().getUseLink()) || "true".equalsIgnoreCase(this.getTreeBean().getUseLink())){
				bufferList.add(this.generateNodeLinkBegin(treeNodeBean));
			}

			// 生成nodeIcon
			if("1".equals(this.getTreeBean().getUseNodeImage()) || "true".equalsIgnoreCase(this.getTreeBean().getUseNodeImage())){
				bufferList.add(this.generateNodeIcon(treeNodeBean));
			}
			
			// 生成节点名称
			bufferList.add(treeNodeBean.getName());
			
			//生成链接(结束标签)
			if("1".equals(this.getTreeBean().getUseLink()) || "true".equalsIgnoreCase(this.getTreeBean().getUseLink())){
				bufferList.add(this.generateNodeLinkEnd(treeNodeBean));
			}
			
			//生成节点的相关操作图标
			if (this.getTreeBean().getOperationsList() != null && this.getTreeBean().getOperationsList().size() > 0) {
				bufferList.add(this.generateNodeOperation(treeNodeBean));
			}

			bufferList.add("<br/>");
			
			//生成treeid子节点的div标签
			if (hasChild) {
				// Every child is drawn closed with an empty hidden div, because hasChild is always
				// true; a later expansion fills this div.
				bufferList.add("<div id=\"" + DIV_PRIFIX + treeId + "\" style=\"display: none;\"></div>");
			}
		}
	}

	/**
	 * 根据TreeNodeMapBean对象中的字段与数据源中数据字段的映射关系（需配置），将数据源的字段的数据填充到TreeNodeBean对象中
	 * @param treeDataList
	 * @param treeMapBean
	 * @return
	 */
	public List<TreeNodeBean> getTreeNodeList(List treeDataList, TreeNodeMapBean treeMapBean) {
		// A null or empty source list yields null instead of an empty list.
		int size = treeDataList == null ? 0 : treeDataList.size();
		if (size == 0) {
			return null;
		}
		
		if(treeMapBean == null){
			// Without a mapping, the first element decides whether the list is passed through
			// as-is or rejected.
			if (treeDataList.get(0) instanceof TreeNodeBean) {
				return treeDataList;
			}else{
				return null;
			}
		}
		
		String nodeId = treeMapBean.getNodeId();
		// An unset mapping becomes "", and getBeanPropertyValue then returns "" for that field.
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

		// The path is read from the same url mapping, so path and url receive the same value.
		String path = treeMapBean.getUrl();
		path = path == null ? "" : path.trim();

		String treeNodeId = treeMapBean.getTreeNodeId();
		treeNodeId = treeNodeId == null ? "" : treeNodeId.trim();

		String openType = treeMapBean.getOpenType();
		openType = openType == null ? "" : openType.trim();

		String alert = treeMapBean.getAlert();
		alert = alert == null ? "" : alert.trim();

		Object bean = null;
		String value = null;
		TreeNodeBean nodeBean = null;
		List<TreeNodeBean> nodesList = new ArrayList();
		// One TreeNodeBean is built per record, in source order.
		for (int i = 0; i < size; i++) {
			bean = treeDataList.get(i);
			nodeBean = new TreeNodeBean();
			nodeBean.setTreeId(getBeanPropertyValue(bean, nodeId));
			value = getBeanPropertyValue(bean, name);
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
			nodesList.add(nodeBean);
		}
		return nodesList;
	}

	
	/**
	 * 设置TreeNodeBean对象中的字段与数据源中数据字段的映射关系（需配置）
	 * @param treeNodeMap
	 * @return
	 */
	public TreeNodeMapBean getTreeNodeMapBean(String treeNodeMap) {
		if (treeNodeMap == null || "".equals(treeNodeMap)) {
			return null;
		}
		
		// Both separators must be present, so a single "nodeId:arcNo" with no ';' yields null.
		if (treeNodeMap.indexOf(";") == -1 || treeNodeMap.indexOf(":") == -1) {
			return null;
		}
		TreeNodeMapBean treeMapBean = new TreeNodeMapBean();

		String[] nodesMaps = treeNodeMap.split(";");
		String[] nodeMap = null;
		for (int i = 0; i < nodesMaps.length; i++) {
			// Only pairs with exactly one colon are kept, so "a:b:c" is skipped, and split drops
			// the empty piece after a trailing ';'.
			nodeMap = nodesMaps[i].split(":");
			if (nodeMap.length == 2) {
				treeMapBean.setMap(nodeMap[0], nodeMap[1]);
			}
		}
		return treeMapBean;
	}
	
	/**
	 * An empty property name yields "". When tool.getBeanPropertyValue returns null, the mapping
	 * text itself becomes the value.
	 */
	public String getBeanPropertyValue(Object bean,String propery){
		if("".equals(propery)){
			return "";
		}
		Object ovalue = tool.getBeanPropertyValue(bean, propery);
		ovalue = ovalue == null ? propery : ovalue;
		return ovalue.toString();
	}

	/**
	 * Removes everything except word characters, '$' and '.', with (?U) keeping non-Latin letters;
	 * for example "my-tree;x" becomes "mytreex", and null stays null.
	 */
	private static String jsIdentifier(String s) {
		return s == null ? null : s.replaceAll("(?U)[^\\w$.]", "");
	}


	
	/**
	 * Prints the quote escaping that generateTree applies, using a sample checkbox tag.
	 */
	public static void main(String[] args) {
		String temp = "<img id=\"_B_0081\" src=\"resources/tree/images/unchecked.png\" onclick=\"testTree.COB('0081');\">";
		temp = temp.replaceAll("'", "\\\\'");
		System.out.println(temp);
	}
}
