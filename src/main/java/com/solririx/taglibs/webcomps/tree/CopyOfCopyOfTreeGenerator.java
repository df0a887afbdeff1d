/*
 * Turns a flat list of tree nodes held by a TreeBean into a list of HTML and JavaScript fragments
 * that draw a collapsible, optionally checkable tree. generateTree indexes the nodes by id, finds
 * the roots and groups children by parent id into shared maps. It then emits a script block
 * describing icons, constants and every node, followed by HTML for each root and, through the
 * recursive generateNode, its descendants. The helper methods read those shared maps, so they only
 * give meaningful answers while generateTree is running. generateTree ends by calling clear, which
 * empties the maps so the same generator can build another tree.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseGenerator;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings( { "rawtypes", "unchecked" })
public class CopyOfCopyOfTreeGenerator extends BaseGenerator {
	// Cached from the tree bean the first time getIconsBean finds it null; clear does not reset
	// it, so a reused generator keeps the first icon set.
	private TreeIconsBean iconsBean = null;
	private TreeBean treeBean = null;
	// Roots in input order. A node is a root when no node in the input has its parent id as a tree
	// id.
	private List<TreeNodeBean> rootNodes = new ArrayList<TreeNodeBean>();
	// Parent id to its children, in input order. Only parents with at least one child get a key,
	// and hasChild, getNodeType and isLastSibling rely on that.
	private Map<String, List<TreeNodeBean>> childNodesMap = new HashMap<String, List<TreeNodeBean>>();
	// Every node by tree id; a later node with the same id replaces an earlier one.
	private Map<String, TreeNodeBean> treeNodesMap = new HashMap<String, TreeNodeBean>();
	private Map<String, TreeNodeBean> rootNodesMap = new HashMap<String, TreeNodeBean>();
	// Ids from the tree bean's checked list, filled during generateTree and read by
	// getNodeCheckStatus.
	private Map<String, TreeNodeBean> checkedNodesMap = new HashMap<String, TreeNodeBean>();
	private List<TreeOperationBean> operationsList = null;
	// The four selection styles; the chosen one is written to the script as BSS, and all four as
	// ASS, DSS, USS and NSS.
	public static String ALL_Style = "all";
	public static String DOWN_Style = "down";
	public static String UP_Style = "up";
	public static String NOR_Style = "nor";

	// Empties every per-run map and list and resets the cached open flag, so the next generateTree
	// starts from nothing. treeBean and iconsBean are left as they are.
	public void clear() {
		treeNodesMap.clear();
		treeNodesMap = null;
		treeNodesMap = new HashMap<String, TreeNodeBean>();

		rootNodesMap.clear();
		rootNodesMap = null;
		rootNodesMap = new HashMap<String, TreeNodeBean>();
		if (operationsList != null) {
			operationsList.clear();
			operationsList = null;
		}
		rootNodes.clear();
		rootNodes = null;
		rootNodes = new ArrayList<TreeNodeBean>();
		// Each child list is emptied before the map itself is cleared.
		Set<String> set = childNodesMap.keySet();
		Iterator<String> it = set.iterator();
		List<TreeNodeBean> temp = null;
		while (it.hasNext()) {
			temp = childNodesMap.get(it.next());
			if (temp != null) {
				temp.clear();
				temp = null;
			}
		}
		childNodesMap.clear();
		childNodesMap = null;
		childNodesMap = new HashMap<String, List<TreeNodeBean>>();
		isOpenSet = false;
		checkedNodesMap.clear();
		checkedNodesMap = null;
		checkedNodesMap = new HashMap<String, TreeNodeBean>();
	}

	// Prefixes put before a tree id to build element ids. Six of them are also sent to the script
	// (DPX, JPX, IPX, BPX, BVPX) so client code can find the same elements.
	private static String OPERA_PRIFIX = "_A_";
	private static String CHECKBOX_PRIFIX = "_B_";
	private static String CHECKBOX_VALUE_PRIFIX = "_C_";
	private static String ICON_PRIFIX = "_D_";
	private static String DIV_PRIFIX = "_E_";
	private static String JOIN_PRIFIX = "_F_";
	// Node kinds returned by getNodeType and compared only inside this class.
	private int ROOT_NODE = 1;
	private int MIDDLE_NODE = 3;
	private int LEAF_NODE = 5;
	// Check states. Their numbers appear in the script as CHECK, UNCHECK and SIMCHECK and as the
	// value of each hidden checkbox input, so changing them needs matching client code.
	private int CHECKED = 1;
	private int UNCHECKED = 3;
	private int SIMCHECKED = 5;

	// Lazily takes the list from the tree bean; a list set through the setter is returned
	// unchanged.
	public List<TreeOperationBean> getOperationsList() {
		if (operationsList == null && getTreeBean() != null) {
			operationsList = getTreeBean().getOperationsList();
		}
		return operationsList;
	}

	public void setOperationsList(List<TreeOperationBean> operationsList) {
		this.operationsList = operationsList;
	}

	// Lazily takes the icons from the tree bean when none was set, and returns null when neither
	// source has them.
	public TreeIconsBean getIconsBean() {
		if (iconsBean == null && getTreeBean() != null) {
			iconsBean = getTreeBean().getIconsBean();
		}
		return iconsBean;
	}

	public void setIconsBean(TreeIconsBean iconsBean) {
		this.iconsBean = iconsBean;
	}

	// Uses the tag bean only when it is a TreeBean, caching it; otherwise it logs to standard
	// output and returns null.
	public TreeBean getTreeBean() {
		if (treeBean == null && getTagBean() != null
				&& getTagBean() instanceof TreeBean) {
			treeBean = (TreeBean) getTagBean();
		}
		if (treeBean == null) {
			System.out.println("this.treeBean==null");
		}
		return treeBean;
	}

	// Needs a TreeBean as tag bean and a non-null icons bean, since both are dereferenced without
	// checks. Returns null when the node list is null, otherwise a list of String fragments meant
	// to be written out in order.
	public List generateTree() {
		List<TreeNodeBean> treeNodesList = getTreeBean().getTreeNodesList();
		if (treeNodesList == null) {
			return null;
		}

		TreeNodeBean treeNodeBean = null;
		int size = treeNodesList.size();
		// The id index must be complete before the second pass, because a node's parent may appear
		// later in the input.
		for (int i = 0; i < size; i++) {
			treeNodeBean = treeNodesList.get(i);
			treeNodesMap.put(treeNodeBean.getTreeId(), treeNodeBean);
		}

		TreeNodeBean tempBean = null;
		List<TreeNodeBean> tempNodesList = null;
		// Places each node as a root or under its parent. For input A(parent X) and B(parent A), X
		// is not an id, so A becomes a root and childNodesMap maps A to [B].
		for (int i = 0; i < size; i++) {
			treeNodeBean = treeNodesList.get(i);
			tempBean = treeNodesMap.get(treeNodeBean.getParentId());
			if (tempBean == null) {
				// Guards against adding the same root id twice when ids repeat.
				if (rootNodesMap.get(treeNodeBean.getTreeId()) == null) {
					rootNodes.add(treeNodeBean);
					rootNodesMap.put(treeNodeBean.getTreeId(), treeNodeBean);
				}
			} else {
				tempNodesList = childNodesMap.get(treeNodeBean.getParentId());
				if (tempNodesList == null) {
					tempNodesList = new ArrayList<TreeNodeBean>();
					childNodesMap
							.put(treeNodeBean.getParentId(), tempNodesList);
				}
				tempNodesList.add(treeNodeBean);
			}

		}
		StringBuffer buffer = new StringBuffer();
		List bufferList = new ArrayList();
		bufferList
				.add("<script type=\"text/javascript\" src=\"" + getBasePath() + "resources/tree/etree.js\"></script>\n"
						+ "<script>");
		bufferList.add(new StringBuilder().append("\nvar ").append(
				getTreeBean().getTreeName()).append(" = new ETree();\n")
				.toString());
		// Every icon value is copied unescaped into a double-quoted JavaScript string.
		TreeIconsBean iconsBean = getIconsBean();
		buffer = new StringBuffer();

		buffer.append(new StringBuilder().append(
				getTreeBean().getTreeName()).append(".treeIcons={")
				.toString());
		buffer.append("bottomCloseJoin:\"").append(
				iconsBean.getBottomCloseJoinStatusIcons()).append("\",");
		buffer.append("bottom:\"").append(iconsBean.getBottomIcons()).append(
				"\",");
		buffer.append("bottomJoinLine:\"").append(
				iconsBean.getBottomJoinLineIcons()).append("\",");
		buffer.append("bottomOpenJoin:\"").append(
				iconsBean.getBottomOpenJoinStatusIcons()).append("\",");
		buffer.append("closeJoin:\"")
				.append(iconsBean.getCloseJoinStatusIcons()).append("\",");
		buffer.append("empty:\"").append(iconsBean.getEmptyIcons()).append(
				"\",");
		buffer.append("joinLine:\"").append(iconsBean.getJoinLineIcons())
				.append("\",");
		buffer.append("leaf:\"").append(iconsBean.getLeafIcons()).append("\",");
		buffer.append("line:\"").append(iconsBean.getLineIcons()).append("\",");
		buffer.append("node:\"").append(iconsBean.getNodeIcons()).append("\",");
		buffer.append("openJoin:\"").append(iconsBean.getOpenJoinStatusIcons())
				.append("\",");
		buffer.append("root:\"").append(iconsBean.getRootIcons()).append("\",");
		buffer.append("checked:\"").append(iconsBean.getCheckedIcons()).append(
				"\",");
		buffer.append("unchecked:\"").append(iconsBean.getUncheckedIcons())
				.append("\",");
		buffer.append("simchecked:\"").append(iconsBean.getSimcheckedIcons())
				.append("\"");
		buffer.append("};\n");
		bufferList.add(buffer.toString());
		buffer = new StringBuffer();
		// Emits the check codes and id prefixes as properties of the script object named by the
		// tree name.
		buffer.append(getTreeBean().getTreeName()).append(".CHECK='").append(
				CHECKED).append("';\n");
		buffer.append(getTreeBean().getTreeName()).append(".UNCHECK='").append(
				UNCHECKED).append("';");
		buffer.append(getTreeBean().getTreeName()).append(".SIMCHECK='")
				.append(SIMCHECKED).append("';");

		buffer.append(getTreeBean().getTreeName()).append(".DPX='").append(DIV_PRIFIX).append("';");
		buffer.append(getTreeBean().getTreeName()).append(".JPX='").append(JOIN_PRIFIX).append("';");
		buffer.append(getTreeBean().getTreeName()).append(".IPX='").append(ICON_PRIFIX).append("';");
		buffer.append(getTreeBean().getTreeName()).append(".BPX='").append(CHECKBOX_PRIFIX).append("';");
		buffer.append(getTreeBean().getTreeName()).append(".BVPX='").append(CHECKBOX_VALUE_PRIFIX).append("';\n");

		// Null, blank or unknown styles fall back to "all". A known style is kept trimmed but with
		// its case, so " DOWN " becomes "DOWN".
		String chooseStyle = getTreeBean().getChooseStyle();
		chooseStyle = (chooseStyle == null || "".equals(chooseStyle.trim())) ? ALL_Style
				: chooseStyle.trim();
		if (!ALL_Style.equalsIgnoreCase(chooseStyle)
				&& !DOWN_Style.equalsIgnoreCase(chooseStyle)
				&& !UP_Style.equalsIgnoreCase(chooseStyle)
				&& !NOR_Style.equalsIgnoreCase(chooseStyle)) {
			chooseStyle = ALL_Style;
		}
		buffer.append(getTreeBean().getTreeName()).append(".BSS='").append(
				chooseStyle).append("';");

		buffer.append(getTreeBean().getTreeName()).append(".ASS='").append(
				ALL_Style).append("';");
		buffer.append(getTreeBean().getTreeName()).append(".DSS='").append(
				DOWN_Style).append("';");
		buffer.append(getTreeBean().getTreeName()).append(".USS='").append(
				UP_Style).append("';");
		buffer.append(getTreeBean().getTreeName()).append(".NSS='").append(
				NOR_Style).append("';\n");

		bufferList.add(buffer.toString());

		// A null checked list leaves every node unchecked.
		tempNodesList = getTreeBean().getCheckedTreeNodesList();
		if (tempNodesList != null) {
			int csize = tempNodesList.size();
			for (int i = 0; i < csize; i++) {
				tempBean = tempNodesList.get(i);
				checkedNodesMap.put(tempBean.getTreeId(), tempBean);
			}
		}
		int xsize = 0;

		List checkedBufferList = new ArrayList();

		bufferList.add(new StringBuilder().append(
				getTreeBean().getTreeName()).append(".treeNodes=[").toString());
		List<TreeNodeBean> temp2NodesList = null;
		// One object per node in input order. For a root A with child B the entry reads
		// {nid:"A",pid:"X",rt:true,cs:3,hc:true,chr:["B"]}, where cs 3 is UNCHECKED.
		for (int i = 0; i < size; i++) {
			treeNodeBean = treeNodesList.get(i);
			String treeId = treeNodeBean.getTreeId();
			buffer = new StringBuffer();
			buffer.append("{");
			buffer.append("nid:\"").append(escapeJs(treeId)).append("\",");
			buffer.append("pid:\"").append(escapeJs(treeNodeBean.getParentId())).append(
					"\",");
			buffer.append("rt:").append(isRoot(treeId)).append(",");
			buffer.append("cs:").append(getNodeCheckStatus(treeId)).append(",");
			buffer.append("hc:").append(hasChild(treeId)).append(",");
			buffer.append("chr:[");

			if (childNodesMap.get(treeId) != null) {
				temp2NodesList = childNodesMap.get(treeId);
				xsize = temp2NodesList.size();
				for (int x = 0; x < xsize; x++) {
					buffer.append("\"").append(
							escapeJs(temp2NodesList.get(x).getTreeId())).append("\"");
					if (x != xsize - 1) {
						buffer.append(",");
					}
				}
			}
			buffer.append("]");
			buffer.append("}");

			// The checked copy is taken before the separating comma is added, so the checkedNodes
			// array gets its own commas below.
			if (checkedNodesMap.get(treeId) != null) {
				checkedBufferList.add(buffer.toString());
			}

			if (i != size - 1) {
				buffer.append(",");
			}
			bufferList.add(buffer.toString());
			buffer = null;
		}
		bufferList.add("];\n");
		int checkedSize = checkedBufferList.size();
		// Writes the checked node objects as a second array, joined with commas.
		if (checkedSize >= 0) {
			bufferList.add(new StringBuilder().append(
					getTreeBean().getTreeName())
					.append(".checkedNodes=[").toString());
			for (int x = 0; x < checkedSize; x++) {
				bufferList.add(checkedBufferList.get(x).toString());
				if (x != checkedSize - 1) {
					bufferList.add(",");
				}
			}
			bufferList.add("]\n");
			checkedBufferList.clear();
			checkedBufferList = null;
		}
		bufferList.add("</script>");

		// Root rows come after the script: optional checkbox, link and icon, the escaped name,
		// operations, a line break, then the subtree.
		List<Integer> recursedNodes = null;
		int isize = rootNodes.size();
		for (int i = 0; i < isize; i++) {
			treeNodeBean = rootNodes.get(i);

			if ("1".equals(getTreeBean().getUseCheckBox())
					|| "true".equalsIgnoreCase(getTreeBean().getUseCheckBox())) {
				bufferList.add(generateNodeCheckBox(treeNodeBean));
			}
			if ("1".equals(getTreeBean().getUseLink())
					|| "true".equalsIgnoreCase(getTreeBean().getUseLink())) {
				bufferList.add(generateNodeLinkBegin(treeNodeBean));
			}
			if ("1".equals(getTreeBean().getUseNodeImage())
					|| "true".equalsIgnoreCase(getTreeBean().getUseNodeImage())) {
				bufferList.add(generateNodeIcon(treeNodeBean));
			}
			bufferList.add(escapeHtml(treeNodeBean.getName()));
			if ("1".equals(getTreeBean().getUseLink())
					|| "true".equalsIgnoreCase(getTreeBean().getUseLink())) {
				bufferList.add(generateNodeLinkEnd(treeNodeBean));
			}
			if (getTreeBean().getOperationsList() != null
					&& getTreeBean().getOperationsList().size() > 0) {
				bufferList.add(generateNodeOperation(treeNodeBean));
			}
			bufferList.add("\n<br/>");
			// A fresh ancestor record for each root, so its children start with no leading line
			// icons.
			recursedNodes = new ArrayList<Integer>();
			generateNode(bufferList, treeNodeBean.getTreeId(), recursedNodes);
			recursedNodes.clear();
			recursedNodes = null;
		}
		// Clears shared state before returning; the helper methods give root and child answers
		// only until this point.
		clear();
		return bufferList;
	}

	/**
	 * 计算节点类型
	 */
	public int getNodeType(String treeNodeId) {
		// Roots win over the middle kind, so a root with children is still ROOT_NODE; nodes with
		// no child list are leaves.
		if (rootNodesMap.get(treeNodeId) != null) {
			return ROOT_NODE;
		}
		if (childNodesMap.get(treeNodeId) != null) {
			return MIDDLE_NODE;
		}
		return LEAF_NODE;
	}

	// A node not in the checked set is always UNCHECKED. A checked node in "nor" style or without
	// children is CHECKED. A checked parent is judged by its direct children: none checked gives
	// UNCHECKED, all gives CHECKED, otherwise SIMCHECKED. The style here is the raw, untrimmed
	// value from the tree bean.
	public int getNodeCheckStatus(String treeNodeId) {
		if (checkedNodesMap.get(treeNodeId) == null) {
			return UNCHECKED;
		}
		if ("nor".equalsIgnoreCase(getTreeBean().getChooseStyle())) {
			return (checkedNodesMap.get(treeNodeId) == null) ? UNCHECKED
					: CHECKED;
		}
		List<TreeNodeBean> list = childNodesMap.get(treeNodeId);
		if (list == null) {
			return (checkedNodesMap.get(treeNodeId) == null) ? UNCHECKED
					: CHECKED;
		}
		int size = list.size();
		if (size == 0) {
			return (checkedNodesMap.get(treeNodeId) == null) ? UNCHECKED
					: CHECKED;
		}
		TreeNodeBean nodeBean = null;
		int checkedCount = 0;
		for (int i = 0; i < size; i++) {
			nodeBean = list.get(i);
			if (checkedNodesMap.get(nodeBean.getTreeId()) != null) {
				checkedCount = checkedCount + 1;
			}
		}
		if (checkedCount == 0) {
			return UNCHECKED;
		}
		if (checkedCount == size) {
			return CHECKED;
		}
		return SIMCHECKED;
	}

	// True only when childNodesMap holds a list for the id.
	public boolean hasChild(String treeId) {
		if (childNodesMap.get(treeId) != null) {
			return true;
		}
		return false;
	}

	// Compares with the last child in the parent's list; a parent without a list answers true.
	// With duplicate ids, an earlier node sharing the last one's id also answers true.
	public boolean isLastSibling(String treeId, String parentId) {
		List<TreeNodeBean> treeNodesList = childNodesMap.get(parentId);
		if (treeNodesList == null) {
			return true;
		}
		TreeNodeBean bean = treeNodesList.get(treeNodesList.size() - 1);
		return bean.getTreeId().equals(treeId);
	}

	public boolean isRoot(String treeId) {
		if (rootNodesMap.get(treeId) != null) {
			return true;
		}
		return false;
	}

	// One open flag for the whole tree, computed once from the tree bean's expand setting and
	// reset by clear.
	private boolean isOpenSet = false;
	private boolean treeOpen = false;

	// The id is ignored; every node gets the same answer.
	public boolean isOpen(String treeId) {
		if (isOpenSet) {
			return treeOpen;
		}
		if (!getTreeBean().isExpand()) {
			treeOpen = false;
		} else {
			treeOpen = true;
		}
		isOpenSet = true;
		return treeOpen;
	}

	// True only for "true" in any case or "1", after trimming.
	public boolean isUseTable() {
		if (getTreeBean() == null) {
			return false;
		}
		if (getTreeBean().getIsTable() == null) {
			return false;
		}
		if (!"true".equalsIgnoreCase(getTreeBean().getIsTable().trim())
				&& !"1".equals(getTreeBean().getIsTable().trim())) {
			return false;
		}
		return true;
	}

	// Draws one indent column: the empty icon below an ancestor that was a last sibling, otherwise
	// the vertical line icon. A null icon falls back to the node icon, and the alt text is the
	// node's escaped alert.
	public String generateLineIcon(boolean isEmpty, TreeNodeBean treeNodeBean) {
		TreeIconsBean iconsBean = getIconsBean();
		if (iconsBean == null) {
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		String nodeIcons = null;
		if (isEmpty) {
			nodeIcons = iconsBean.getEmptyIcons();
		} else {
			nodeIcons = iconsBean.getLineIcons();
		}
		nodeIcons = (nodeIcons == null) ? iconsBean.getNodeIcons() : nodeIcons;
		buffer.append("\n<img border=\"0\" src=\"").append(nodeIcons).append(
				"\" align=\"absbottom\" alt=\"").append(
				escapeHtml(treeNodeBean.getAlert())).append("\"/>");
		return buffer.toString();
	}

	// Draws the connector left of a node. Nodes with children get a clickable image with id
	// JOIN_PRIFIX plus the id, which calls openOrClose with 1 for a last sibling and 0 otherwise.
	// The image is one of four open or closed variants, picked by last-sibling and open state.
	public String generateJoinIcon(boolean isLastSibling, boolean hasChild,
			boolean isOpen, TreeNodeBean treeNodeBean) {
		TreeIconsBean iconsBean = getIconsBean();
		if (iconsBean == null) {
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		// The id is escaped for JavaScript first and then for HTML, because it sits inside a
		// quoted script string within an attribute.
		if (hasChild) {
			buffer.append("\n<a href=\"javascript: ").append(
					getTreeBean().getTreeName()).append(".openOrClose('")
					.append(escapeHtml(escapeJs(treeNodeBean.getTreeId()))).append("',").append(
							isLastSibling ? 1 : 0).append(
							");\"><img border=\"0\" id=\"").append(JOIN_PRIFIX)
					.append(escapeHtml(treeNodeBean.getTreeId())).append("\" src=\"");
			if (isLastSibling) {
				if (isOpen) {
					buffer.append(iconsBean.getBottomOpenJoinStatusIcons())
							.append("\" alt=\"收藏结点\"");
				} else {
					buffer.append(iconsBean.getBottomCloseJoinStatusIcons())
							.append("\" alt=\"展开结点\"");
				}
			} else {
				if (isOpen) {
					buffer.append(iconsBean.getOpenJoinStatusIcons()).append(
							"\" alt=\"收藏结点\"");
				} else {
					buffer.append(iconsBean.getCloseJoinStatusIcons()).append(
							"\" alt=\"展开结点\"");
				}
			}
			buffer.append(" align=\"absbottom\"/></a>");
		} else {
			if (isLastSibling) {
				buffer.append("<img border=\"0\" src=\"").append(
						iconsBean.getBottomJoinLineIcons());
			} else {
				buffer.append("<img border=\"0\" src=\"").append(
						iconsBean.getJoinLineIcons());
			}
			buffer.append("\" align=\"absbottom\"/>");
		}
		return buffer.toString();
	}

	public List<TreeNodeBean> getTreeNodesByParentId(String treeId) {
		return childNodesMap.get(treeId);
	}

	// Writes every child of the given id depth first, keeping recursedNodes as a stack with one
	// entry per ancestor level below the root. Each child pushes 0 when it is the last sibling and
	// 1 otherwise, and pops that entry after its own subtree.
	public void generateNode(List bufferList, String treeId,
			List<Integer> recursedNodes) {
		TreeNodeBean treeNodeBean = null;
		List<TreeNodeBean> treeNodesList = getTreeNodesByParentId(treeId);
		if (treeNodesList == null) {
			return;
		}
		boolean isLastSibling = false;
		boolean hasChild = false;
		boolean isOpen = false;
		boolean isEmpty = false;
		int recursedNodesSize = 0;
		for (int n = 0, nsize = treeNodesList.size(); n < nsize; n++) {
			treeNodeBean = treeNodesList.get(n);
			treeId = treeNodeBean.getTreeId();
			isLastSibling = isLastSibling(treeId, treeNodeBean.getParentId());
			hasChild = hasChild(treeId);
			isOpen = isOpen(treeId);
			recursedNodesSize = recursedNodes.size();
			// For a child two levels under a root whose parent was not the last sibling, the stack
			// is [1], so one line icon is drawn; with [0] an empty icon is drawn instead.
			for (int i = 0; i < recursedNodesSize; i++) {
				isEmpty = recursedNodes.get(i) == 0;
				bufferList.add(generateLineIcon(isEmpty, treeNodeBean));
			}
			// The push comes after the line icons so the node's own entry affects only its
			// descendants.
			if (isLastSibling) {
				recursedNodes.add(Integer.valueOf(0));
			} else {
				recursedNodes.add(Integer.valueOf(1));
			}
			bufferList.add(generateJoinIcon(isLastSibling, hasChild, isOpen,
					treeNodeBean));

			if ("1".equals(getTreeBean().getUseCheckBox())
					|| "true".equalsIgnoreCase(getTreeBean().getUseCheckBox())) {
				bufferList.add(generateNodeCheckBox(treeNodeBean));
			}
			if ("1".equals(getTreeBean().getUseLink())
					|| "true".equalsIgnoreCase(getTreeBean().getUseLink())) {
				bufferList.add(generateNodeLinkBegin(treeNodeBean));
			}
			if ("1".equals(getTreeBean().getUseNodeImage())
					|| "true".equalsIgnoreCase(getTreeBean().getUseNodeImage())) {
				bufferList.add(generateNodeIcon(treeNodeBean));
			}
			bufferList.add(escapeHtml(treeNodeBean.getName()));
			if ("1".equals(getTreeBean().getUseLink())
					|| "true".equalsIgnoreCase(getTreeBean().getUseLink())) {
				bufferList.add(generateNodeLinkEnd(treeNodeBean));
			}
			if (getTreeBean().getOperationsList() != null
					&& getTreeBean().getOperationsList().size() > 0) {
				bufferList.add(generateNodeOperation(treeNodeBean));
			}
			bufferList.add("<br/>");
			// Children sit in a div with id DIV_PRIFIX plus the id, hidden when the tree starts
			// closed, so client code can show or hide it.
			if (hasChild) {
				bufferList.add(new StringBuilder().append("<div id=\"").append("").append(DIV_PRIFIX)
						.append(escapeHtml(treeId)).append("\"").toString());
				if (!isOpen) {
					bufferList.add(" style=\"display: none;\"");
				}
				bufferList.add(">");
				generateNode(bufferList, treeId, recursedNodes);
				bufferList.add("</div>");
			}
			// Pops this node's entry so the next sibling sees the same ancestor stack.
			recursedNodesSize = recursedNodes.size();
			if (recursedNodesSize > 0) {
				recursedNodes.remove(recursedNodesSize - 1);
			}
		}
	}

	// Builds OPERA_PRIFIX plus the raw tree id.
	public String getOperationId(TreeNodeBean treeNodeBean) {
		return new StringBuilder().append(OPERA_PRIFIX).append(
				treeNodeBean.getTreeId()).toString();
	}

	// Builds CHECKBOX_PRIFIX plus the raw tree id; callers escape it.
	public String getCheckBoxId(TreeNodeBean treeNodeBean) {
		return new StringBuilder().append(CHECKBOX_PRIFIX).append(
				treeNodeBean.getTreeId()).toString();
	}

	// Appends the node id as a query parameter: "edit" becomes "edit?treeNodeId=7", and "edit?a=1"
	// becomes "edit?a=1&treeNodeId=7". A null operation gives an empty string.
	public String getOperationHref(TreeOperationBean operationBean,
			TreeNodeBean treeNodeBean) {
		if (operationBean == null) {
			return "";
		}
		String href = operationBean.getHref();
		if (href.indexOf("?") != -1) {
			href = new StringBuilder().append(href).append("&").toString();
		} else {
			href = new StringBuilder().append(href).append("?").toString();
		}
		href = new StringBuilder().append(href).append("treeNodeId=").append(
				treeNodeBean.getTreeId()).toString();
		return href;
	}

	// Emits a clickable image whose icon follows getNodeCheckStatus and which calls COB with the
	// id, plus a hidden input (CHECKBOX_VALUE_PRIFIX plus id) carrying the numeric state. The
	// three branches differ only in icon and value.
	public String generateNodeCheckBox(TreeNodeBean treeNodeBean) {
		TreeIconsBean iconsBean = getIconsBean();
		if (iconsBean == null) {
			return "";
		}
		int checkStatusValue = getNodeCheckStatus(treeNodeBean.getTreeId());
		StringBuffer buffer = new StringBuffer();
		if (checkStatusValue == CHECKED) {
			buffer.append("<img border=\"0\" id=\"").append(
					escapeHtml(getCheckBoxId(treeNodeBean))).append("\" src=\"").append(
					iconsBean.getCheckedIcons()).append("\" onclick=\"").append(
							getTreeBean().getTreeName()).append(
					".COB('").append(escapeHtml(escapeJs(treeNodeBean.getTreeId()))).append("');\"/>");
			buffer.append("<input type=\"hidden\" id=\"").append(CHECKBOX_VALUE_PRIFIX)
					.append(escapeHtml(treeNodeBean.getTreeId())).append("\" value=\"")
					.append(CHECKED).append("\"/>");
		}
		if (checkStatusValue == UNCHECKED) {
			buffer.append("<img border=\"0\" id=\"").append(
					escapeHtml(getCheckBoxId(treeNodeBean))).append("\" src=\"").append(
					iconsBean.getUncheckedIcons()).append("\" onclick=\"")
					.append(getTreeBean().getTreeName()).append(".COB('").append(
					escapeHtml(escapeJs(treeNodeBean.getTreeId()))).append("');\"/>");
			buffer.append("<input type=\"hidden\" id=\"").append(CHECKBOX_VALUE_PRIFIX)
					.append(escapeHtml(treeNodeBean.getTreeId())).append("\" value=\"")
					.append(UNCHECKED).append("\"/>");
		}
		if (checkStatusValue == SIMCHECKED) {
			buffer.append("<img border=\"0\" id=\"").append(
					escapeHtml(getCheckBoxId(treeNodeBean))).append("\" src=\"").append(
					iconsBean.getSimcheckedIcons()).append("\" onclick=\"")
					.append(getTreeBean().getTreeName()).append(".COB('").append(
					escapeHtml(escapeJs(treeNodeBean.getTreeId()))).append("');\"/>");
			buffer.append("<input type=\"hidden\" id=\"").append(CHECKBOX_VALUE_PRIFIX)
					.append(escapeHtml(treeNodeBean.getTreeId())).append("\" value=\"")
					.append(SIMCHECKED).append("\"/>");
		}
		return buffer.toString();
	}

	// Returns null when no operations list is found, otherwise one link per operation, each
	// preceded by a non-breaking space.
	public String generateNodeOperation(TreeNodeBean treeNodeBean) {
		List<TreeOperationBean> operationsList = getOperationsList();
		if (operationsList == null) {
			return null;
		}
		TreeOperationBean operationBean = null;
		StringBuffer buffer = new StringBuffer();
		String operationId = null;
		for (int i = 0, size = operationsList.size(); i < size; i++) {
			operationBean = operationsList.get(i);
			// The element id uses the operation's own prefix, not OPERA_PRIFIX.
			operationId = new StringBuilder().append(
					operationBean.getIdPrefix()).append(
					treeNodeBean.getTreeId()).toString();
			buffer.append("&nbsp;");
			String name = operationBean.getName();
			String target = operationBean.getTarget();
			// A null or blank target falls back to "_blank".
			target = (target == null || "".equals(target.trim())) ? "_blank"
					: target;
			String event = operationBean.getEvent();
			buffer.append("<a id='").append(escapeHtml(operationId)).append("' name='")
					.append(escapeHtml(operationId)).append("' href='").append(
							escapeHtml(getOperationHref(operationBean, treeNodeBean)))
					.append("' target='").append(target);
			// The onclick attribute is added only for a non-blank event.
			if (event != null && !"".equals(event.trim())) {
				buffer.append("' onclick='").append(event);
			}
			buffer.append("'>");
			buffer.append(name);
			buffer.append("</a>");
		}
		return buffer.toString();
	}

	// Picks the root, node or leaf icon from getNodeType, falling back to the node icon when the
	// chosen one is null, and gives the image id ICON_PRIFIX plus the id.
	public String generateNodeIcon(TreeNodeBean treeNodeBean) {
		TreeIconsBean iconsBean = getIconsBean();
		if (iconsBean == null) {
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		String nodeIcons = null;
		int nodeType = getNodeType(treeNodeBean.getTreeId());
		if (nodeType == ROOT_NODE) {
			nodeIcons = iconsBean.getRootIcons();
		}
		if (nodeType == MIDDLE_NODE) {
			nodeIcons = iconsBean.getNodeIcons();
		}
		if (nodeType == LEAF_NODE) {
			nodeIcons = iconsBean.getLeafIcons();
		}
		nodeIcons = (nodeIcons == null) ? iconsBean.getNodeIcons() : nodeIcons;
		buffer.append("<img border=\"0\" id=\"").append(
		ICON_PRIFIX).append(escapeHtml(treeNodeBean.getTreeId()))
				.append("\" src=\"").append(nodeIcons).append(
						"\" align=\"absbottom\" alt=\"").append(
						escapeHtml(treeNodeBean.getAlert())).append("\" />");
		return buffer.toString();
	}

	// Opens a link to the node's HTML-escaped URL; generateNodeLinkEnd closes it.
	public String generateNodeLinkBegin(TreeNodeBean treeNodeBean) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<a href=\"").append(escapeHtml(treeNodeBean.getUrl())).append("\">");
		return buffer.toString();
	}

	public String generateNodeLinkEnd(TreeNodeBean treeNodeBean) {
		return "</a>";
	}

	public String generateJavaScriptArray() {
		return null;
	}

	// Replaces the five HTML-special characters with entities, so a<b becomes a&lt;b; null stays
	// null.
	private static String escapeHtml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private static String escapeJs(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>'
					|| c == '&' || c < 0x20 || c == 0x2028 || c == 0x2029) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	// Builds a sample tree with 10000 nodes and three operations, times generateTree, then times
	// writing the fragments to a file.
	public static void main(String[] args) {
		TreeBean treeBean = new TreeBean();
		treeBean.setTreeName("treeName");
		treeBean.setUseCheckBox("1");
		treeBean.setUseLink("1");
		treeBean.setUseNodeImage("1");

		List<TreeNodeBean> treeNodesList = new ArrayList<TreeNodeBean>();
		TreeNodeBean nodeBean = new TreeNodeBean();
		nodeBean = new TreeNodeBean();
		nodeBean.setTreeId("001");
		nodeBean.setParentId("000");
		nodeBean.setName("001");
		nodeBean.setOrder("-1");
		nodeBean.setAlert("00-1");
		nodeBean.setUrl("www.baidu.com");
		treeNodesList.add(nodeBean);
		// Node i gets id "00"+(i+1) and parent "00"+(i%10). For i=1 the id is "002" and the parent
		// "001". Every tenth node has parent "000", which is not an id, so it becomes a root.
		for (int i = 1; i < 10000; i++) {
			nodeBean = new TreeNodeBean();
			nodeBean.setTreeId(new StringBuilder().append("00").append(i + 1)
					.toString());
			nodeBean.setParentId(new StringBuilder().append("00")
					.append(i % 10).toString());
			nodeBean.setName(new StringBuilder().append("00").append(i)
					.toString());
			nodeBean.setOrder(new StringBuilder().append(i).toString());
			nodeBean.setAlert(new StringBuilder().append("00").append(i)
					.toString());
			nodeBean.setUrl("www.baidu.com");
			treeNodesList.add(nodeBean);
		}
		treeBean.setTreeNodesList(treeNodesList);
		TreeOperationBean opBean = null;
		List<TreeOperationBean> operationsList = new ArrayList<TreeOperationBean>();
		opBean = new TreeOperationBean();
		opBean.setName("add");
		opBean.setHref("www.add.com");
		opBean.setTarget("_blank");
		opBean.setEvent("confirm('add')");
		operationsList.add(opBean);

		opBean = new TreeOperationBean();
		opBean.setName("del");
		opBean.setHref("www.del.com");
		opBean.setTarget("_blank");
		opBean.setEvent("confirm('del')");
		operationsList.add(opBean);

		opBean = new TreeOperationBean();
		opBean.setName("modify");
		opBean.setHref("www.modify.com");
		opBean.setTarget("_blank");
		opBean.setEvent("confirm('modify')");
		operationsList.add(opBean);

		treeBean.setOperationsList(operationsList);
		CopyOfCopyOfTreeGenerator gen = new CopyOfCopyOfTreeGenerator();
		gen.setTagBean(treeBean);
		TreeIconsBean iconsBean = new TreeIconsBean();
		iconsBean
				.setBottomCloseJoinStatusIcons("http://localhost:8080/taglibs/resources/tree/images/plusbottom.gif");
		iconsBean
				.setBottomIcons("http://localhost:8080/taglibs/resources/tree/images/plusbottom.gif");
		iconsBean
				.setBottomJoinLineIcons("http://localhost:8080/taglibs/resources/tree/images/joinbottom.gif");
		iconsBean
				.setBottomOpenJoinStatusIcons("http://localhost:8080/taglibs/resources/tree/images/minusbottom.gif");
		iconsBean
				.setCloseJoinStatusIcons("http://localhost:8080/taglibs/resources/tree/images/plus.gif");
		iconsBean
				.setEmptyIcons("http://localhost:8080/taglibs/resources/tree/images/empty.gif");
		iconsBean
				.setJoinLineIcons("http://localhost:8080/taglibs/resources/tree/images/join.gif");
		iconsBean
				.setLeafIcons("http://localhost:8080/taglibs/resources/tree/images/leaf.gif");
		iconsBean
				.setLineIcons("http://localhost:8080/taglibs/resources/tree/images/line.gif");
		iconsBean
				.setNodeIcons("http://localhost:8080/taglibs/resources/tree/images/closedNode.gif");
		iconsBean
				.setOpenJoinStatusIcons("http://localhost:8080/taglibs/resources/tree/images/minus.gif");
		iconsBean
				.setRootIcons("http://localhost:8080/taglibs/resources/tree/images/root.gif");
		iconsBean
				.setCheckedIcons("http://localhost:8080/taglibs/resources/tree/images/checked.png");
		iconsBean
				.setUncheckedIcons("http://localhost:8080/taglibs/resources/tree/images/unchecked.png");
		iconsBean
				.setSimcheckedIcons("http://localhost:8080/taglibs/resources/tree/images/simchecked.png");
		treeBean.setIconsBean(iconsBean);
		long statrtTime = System.currentTimeMillis();
		List bufferList = gen.generateTree();
		System.out.println(new StringBuilder().append("out:generateTreeTime=")
				.append(System.currentTimeMillis() - statrtTime).toString());
		statrtTime = System.currentTimeMillis();
		showList(bufferList);
		System.out.println(new StringBuilder().append("out:userTime=")
				.append(System.currentTimeMillis() - statrtTime).toString());
	}

	// Writes each String element to a fixed file and recurses into nested Lists; other element
	// types are skipped.
	public static void showList(List bufferList) {
		Object temp = null;
		int size = bufferList.size();
		for (int i = 0; i < size; i++) {
			temp = bufferList.get(i);
			if (temp instanceof String) {
				appendMethodB("d:/test.html", (String) temp);
			} else if (temp instanceof List) {
				showList((List) temp);
			}
		}
	}

	// Opens the file in append mode for every call, so repeated runs keep adding to the same file.
	// IO errors are printed and not rethrown.
	public static void appendMethodB(String fileName, String content) {
		try {
			// 打开一个写文件器，构造函数中的第二个参数true表示以追加形式写文件
			FileWriter writer = new FileWriter(fileName, true);
			writer.write(content);
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
