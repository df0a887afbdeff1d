/*
 * Turns a flat list of tree node beans, linked by parent ids, into a list of HTML and JavaScript
 * fragments that draw a collapsible tree with optional checkboxes, links, icons and per-node
 * operation links. generateTree indexes the nodes into the instance maps (id to node, parent id to
 * children, roots, checked ids), then writes a script block (icon paths, shared constants, node
 * data) and then either a table layout or a plain indented layout, recursing from each root.
 * During recursion a stack of 0/1 markers passed between the render methods records, for each
 * ancestor level, whether a vertical line or an empty gap must be drawn. Every render method reads
 * the maps, so they only give correct output after generateTree has filled them, and generateTree
 * calls clear() at the end to reset that state along with the cached open flag, table bean and
 * operation template.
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
import java.util.regex.Matcher;

/**
 * Keeps all per-render state in instance fields, so one instance should render one tree at a time;
 * the TreeBean comes from the tag bean set on the base generator.
 */
public class CopyOfTreeGenerator20130614 extends BaseGenerator{
	
	/**
	 * Taken lazily from the TreeBean by getIconsBean unless set directly; not reset by clear().
	 */
	private TreeIconsBean iconsBean = null;
	private TreeBean treeBean = null;
	/**
	 * Root nodes in input order; rootNodesMap guards against adding the same id twice.
	 */
	private List<TreeNodeBean> rootNodes = new ArrayList<TreeNodeBean>();
	/**
	 * Parent id to its children in input order. A key exists only once a child has been added, so
	 * key presence is what hasChild and getNodeType use to mean "has children", and the list order
	 * decides which child counts as the last sibling.
	 */
	private Map<String, List<TreeNodeBean>> childNodesMap = new HashMap<String, List<TreeNodeBean>>();
	/**
	 * Node id to node, filled before parents are resolved; if two nodes share an id the later one
	 * wins here.
	 */
	private Map<String, TreeNodeBean> treeNodesMap = new HashMap<String, TreeNodeBean>();
	private Map<String, TreeNodeBean> rootNodesMap = new HashMap<String, TreeNodeBean>();
	/**
	 * Ids from the TreeBean's checked list; only the ids are used, through lookups by id.
	 */
	private Map<String, TreeNodeBean> checkedNodesMap = new HashMap<String, TreeNodeBean>();
	
	/**
	 * Operation definitions, read lazily from the TreeBean by getOperationsList.
	 */
	private List<TreeOperationBean> operationsList = null;
	
	/**
	 * Accepted selection styles; generateGlobalVariable publishes all four and falls back to
	 * ALL_Style for anything else.
	 */
	public static String ALL_Style = "all";
	public static String DOWN_Style = "down";
	public static String UP_Style = "up";
	public static String NOR_Style = "nor";

	/**
	 * Returns the field if set, otherwise copies the TreeBean's list into it on first use; stays
	 * null when there is no TreeBean.
	 */
	public List<TreeOperationBean> getOperationsList() {
		if (operationsList==null &&  this.getTreeBean()!=null) {
			operationsList = this.getTreeBean().getOperationsList();
		}
		return operationsList;
	}

	public void setOperationsList(List<TreeOperationBean> operationsList) {
		this.operationsList = operationsList;
	}

	/**
	 * Resets every per-render structure after generateTree so a later render on the same instance
	 * starts from empty maps; each map is emptied and then replaced with a new instance.
	 */
	public void clear() {
		this.treeNodesMap.clear();
		this.treeNodesMap = null;
		this.treeNodesMap = new HashMap<String, TreeNodeBean>();
		this.rootNodesMap.clear();
		this.rootNodesMap = null;
		this.rootNodesMap = new HashMap<String, TreeNodeBean>();
		// The operations list is emptied and dropped, so the next getOperationsList call reads it
		// from the TreeBean again.
		if (this.operationsList!=null) {
			this.operationsList.clear();
			this.operationsList = null;
		}
		this.rootNodes.clear();
		this.rootNodes = null;
		this.rootNodes = new ArrayList<TreeNodeBean>();
		// Each child list is emptied before the map itself is cleared.
		Set<String> set = this.childNodesMap.keySet();
		Iterator<String> it = set.iterator();
		List<TreeNodeBean> temp = null;
		while(it.hasNext()) {
			temp = this.childNodesMap.get(it.next());
			if (temp!=null) {
				temp.clear();
				temp = null;
			}
		}
		this.childNodesMap.clear();
		this.childNodesMap=null;
		this.childNodesMap = new HashMap<String, List<TreeNodeBean>>();
		// Lets the next isOpen call read the expand flag again instead of the cached answer.
		this.isOpenSet = false;
		this.checkedNodesMap.clear();
		this.checkedNodesMap = null;
		this.checkedNodesMap = new HashMap<String, TreeNodeBean>();
		// The table bean is set again by isUseTable, so dropping it here is enough for the next
		// render.
		if (this.treeTableBean!=null) {
			if (this.treeTableBean.getColBeanList()!=null) {
				this.treeTableBean.getColBeanList().clear();
				this.treeTableBean.setColBeanList(null);
			}
			this.treeTableBean = null;
		}
		
		// The operation template depends on the operation list, so it must be rebuilt on the next
		// render.
		OPERATON_TEMPLATE = null;
	}

	/**
	 * Prefixes for element ids built from a node id; generateGlobalVariable writes the same
	 * prefixes into the script so the client code can rebuild an element id from a node id.
	 */
	private static String OPERA_PRIFIX = "_A_", CHECKBOX_PRIFIX="_B_", CHECKBOX_VALUE_PRIFIX="_C_", ICON_PRIFIX="_D_", DIV_PRIFIX="_E_", JOIN_PRIFIX="_F_";
	/**
	 * Octal literals with the values 1, 3 and 5; they are only compared for equality.
	 */
	private int ROOT_NODE=01, MIDDLE_NODE=03, LEAF_NODE=05;
	/**
	 * Check-state codes written both into the node data (cs) and into each checkbox's hidden input
	 * value.
	 */
	private int CHECKED=01, UNCHECKED=03, SIMCHECKED=05;

	/**
	 * Returns the set icons bean, or the TreeBean's on first use; can still be null, and the
	 * per-node render helpers return an empty string in that case.
	 */
	public TreeIconsBean getIconsBean() {
		if (this.iconsBean==null && this.getTreeBean()!=null) {
			this.iconsBean = this.getTreeBean().getIconsBean();
		}
		return iconsBean;
	}

	public void setIconsBean(TreeIconsBean iconsBean) {
		this.iconsBean = iconsBean;
	}

	/**
	 * Casts the tag bean when it is a TreeBean and caches it; otherwise prints a message and
	 * returns null, and most callers dereference the result directly.
	 */
	public TreeBean getTreeBean() {
		if (this.treeBean==null && this.getTagBean()!=null && this.getTagBean() instanceof TreeBean) {
			this.treeBean = (TreeBean) this.getTagBean();
		}
		if (this.treeBean==null) {
			System.out.println("this.treeBean==null");
		}
		return treeBean;
	}
	
	/**
	 * Declares the client tree object named after the tree name and assigns it a map of every icon
	 * path; this must be the first script fragment because the later ones assign properties on
	 * that object.
	 */
	public void generateIcons(List bufferList) {
		StringBuffer buffer = new StringBuffer();
		bufferList.add("\nvar "+this.getTreeBean().getTreeName() +" = new ETree();\n");
		// Unlike the per-node icon helpers, this method has no null check on the icons bean.
		TreeIconsBean iconsBean = this.getIconsBean();
		
		buffer.append(this.getTreeBean().getTreeName()).append(".treeIcons={");
		
		buffer.append("bottomCloseJoin:\"").append(iconsBean.getBottomCloseJoinStatusIcons()).append("\",");
		buffer.append("bottom:\"").append(iconsBean.getBottomIcons()).append("\",");
		buffer.append("bottomJoinLine:\"").append(iconsBean.getBottomJoinLineIcons()).append("\",");
		buffer.append("bottomOpenJoin:\"").append(iconsBean.getBottomOpenJoinStatusIcons()).append("\",");
		buffer.append("closeJoin:\"").append(iconsBean.getCloseJoinStatusIcons()).append("\",");
		buffer.append("empty:\"").append(iconsBean.getEmptyIcons()).append("\",");
		buffer.append("joinLine:\"").append(iconsBean.getJoinLineIcons()).append("\",");
		buffer.append("leaf:\"").append(iconsBean.getLeafIcons()).append("\",");
		buffer.append("line:\"").append(iconsBean.getLineIcons()).append("\",");
		buffer.append("node:\"").append(iconsBean.getNodeIcons()).append("\",");
		buffer.append("openJoin:\"").append(iconsBean.getOpenJoinStatusIcons()).append("\",");
		buffer.append("root:\"").append(iconsBean.getRootIcons()).append("\",");
		buffer.append("checked:\"").append(iconsBean.getCheckedIcons()).append("\",");
		buffer.append("unchecked:\"").append(iconsBean.getUncheckedIcons()).append("\",");
		buffer.append("simchecked:\"").append(iconsBean.getSimcheckedIcons()).append("\"");
		
		buffer.append("};\n");
		bufferList.add(buffer.toString());
	}

	/**
	 * Publishes the layout flag, the three check codes, the five id prefixes and the selection
	 * style to the client object so the script uses the same values as the generated markup.
	 */
	public void generateGlobalVariable(List bufferList) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(this.getTreeBean().getTreeName()).append(".isTable=").append(this.isUseTable()).append(";\n");
			
		buffer.append(this.getTreeBean().getTreeName()).append(".CHECK='").append(CHECKED).append("';\n");
		buffer.append(this.getTreeBean().getTreeName()).append(".UNCHECK='").append(UNCHECKED).append("';");
		buffer.append(this.getTreeBean().getTreeName()).append(".SIMCHECK='").append(SIMCHECKED).append("';");
		buffer.append(this.getTreeBean().getTreeName()).append(".DPX='").append(DIV_PRIFIX).append("';");
		buffer.append(this.getTreeBean().getTreeName()).append(".JPX='").append(JOIN_PRIFIX).append("';");
		buffer.append(this.getTreeBean().getTreeName()).append(".IPX='").append(ICON_PRIFIX).append("';");
		buffer.append(this.getTreeBean().getTreeName()).append(".BPX='").append(CHECKBOX_PRIFIX).append("';");
		buffer.append(this.getTreeBean().getTreeName()).append(".BVPX='").append(CHECKBOX_VALUE_PRIFIX).append("';\n");
		
		// Normalises the selection style: null or blank becomes ALL_Style, otherwise the trimmed
		// value is kept. For example " Down " becomes "Down" and is accepted because the
		// comparisons ignore case, while "side" becomes "all".
		String chooseStyle = this.getTreeBean().getChooseStyle(); 
		chooseStyle = (chooseStyle==null || "".equals(chooseStyle.trim())) ? ALL_Style: chooseStyle.trim();
		if (!ALL_Style.equalsIgnoreCase(chooseStyle) 
				&& !DOWN_Style.equalsIgnoreCase(chooseStyle)
				&& !UP_Style.equalsIgnoreCase(chooseStyle)
				&& !NOR_Style.equalsIgnoreCase(chooseStyle)) {
			chooseStyle = ALL_Style;
		}
		
		// The chosen style goes out as BSS and the four constants as ASS, DSS, USS and NSS so the
		// script can compare against them.
		buffer.append(this.getTreeBean().getTreeName()).append(".BSS='").append(chooseStyle).append("';");
		buffer.append(this.getTreeBean().getTreeName()).append(".ASS='").append(ALL_Style).append("';");
		buffer.append(this.getTreeBean().getTreeName()).append(".DSS='").append(DOWN_Style).append("';");
		buffer.append(this.getTreeBean().getTreeName()).append(".USS='").append(UP_Style).append("';");
		buffer.append(this.getTreeBean().getTreeName()).append(".NSS='").append(NOR_Style).append("';\n");
		
		bufferList.add(buffer.toString());
	}

	/**
	 * Writes the client node data: one object per input node in input order, with id, parent id,
	 * root flag, check code, child flag and a list of direct children (each with its own child
	 * flag), followed by a second array holding copies of the checked nodes' objects. Must run
	 * after generateTree has filled the maps.
	 */
	public void generateTreeNodes(List bufferList) {
		List checkedBufferList = new ArrayList();
		StringBuffer buffer = new StringBuffer();
		bufferList.add(this.getTreeBean().getTreeName()+".treeNodes=[");
		TreeNodeBean treeNodeBean = null;
		String treeId=null, tempTreeId=null;
		List<TreeNodeBean> treeNodesList = this.getTreeBean().getTreeNodesList();
		List<TreeNodeBean> temp2NodesList = null;
		
		int size = treeNodesList.size();
		for (int i = 0; i < size; i++) {
			treeNodeBean = treeNodesList.get(i);
			treeId = treeNodeBean.getTreeId();
			
			buffer = new StringBuffer();
			buffer.append("{");
			
			// Ids go through escapeJs because they sit inside double-quoted script strings.
			buffer.append("nid:\"").append(escapeJs(treeId)).append("\",");
			buffer.append("pid:\"").append(escapeJs(treeNodeBean.getParentId())).append("\",");
			buffer.append("rt:").append(this.isRoot(treeId)).append(",");
			
			// The check code is computed from the checked map and the children, as in
			// getNodeCheckStatus.
			buffer.append("cs:").append(this.getNodeCheckStatus(treeId)).append(",");
			
			buffer.append("hc:").append(this.hasChild(treeId)).append(",");
			buffer.append("chr:[");
			
			// Children come from childNodesMap, so their order matches the sibling order used by
			// the HTML layouts.
			if(this.childNodesMap.get(treeId)!=null){
				temp2NodesList = this.childNodesMap.get(treeId);
				int xsize = temp2NodesList.size();
				for (int x = 0; x < xsize; x++) {
					tempTreeId = temp2NodesList.get(x).getTreeId();
					buffer.append("{cid:\"").append(escapeJs(tempTreeId)).append("\",chc:").append(this.hasChild(tempTreeId)).append("}");
					// A comma goes between entries but not after the last one.
					if (x!=xsize-1) {
						buffer.append(",");
					}
				}
			}
			buffer.append("]");
			
			buffer.append("}");
			// The copy for the checked array is taken before the trailing comma is appended, so
			// that array gets its own separators below.
			if (this.checkedNodesMap.get(treeId)!=null) {
				checkedBufferList.add(buffer.toString());
			}
			// Comma after every node object except the last.
			if (i!=size-1) {
				buffer.append(",");
			}
			bufferList.add(buffer.toString());
			buffer = null;
		}
		bufferList.add("];\n");
		
		// Because a size is never negative, the checkedNodes array is always written, as an empty
		// pair of brackets when nothing is checked.
		int checkedSize = checkedBufferList.size();
		if (checkedSize>=0) {
			bufferList.add(this.getTreeBean().getTreeName()+".checkedNodes=[");
			for (int x = 0; x < checkedSize; x++) {
				bufferList.add(checkedBufferList.get(x).toString());
				if (x!=checkedSize-1) {
					bufferList.add(",");
				}
			}
			bufferList.add("]\n");
			checkedBufferList.clear();
			checkedBufferList=null;
		}
	}
	
	/**
	 * Wraps the three script generators in script tags after loading etree.js from the base path;
	 * the order matters because generateIcons creates the object that the later fragments extend.
	 */
	public void generateTreeScript(List bufferList) {
		bufferList.add("<script type=\"text/javascript\" src=\"" + getBasePath() + "resources/tree/etree.js\"></script>\n<script>");
		this.generateIcons(bufferList);
		this.generateGlobalVariable(bufferList);
		this.generateTreeNodes(bufferList);
		bufferList.add("</script>");
	}
	
	/**
	 * Entry point: returns the full list of fragments, or null when the TreeBean has no node list.
	 * The maps are filled first, because every generator called afterwards reads them.
	 */
	public List generateTree() {
		
		List<TreeNodeBean> treeNodesList = this.getTreeBean().getTreeNodesList();
		if(treeNodesList==null){
			return null;
		}
		
		TreeNodeBean treeNodeBean = null;
		
		// The first pass indexes every node by id, so the parent lookup in the second pass also
		// finds parents that appear later in the list than their children.
		int size = treeNodesList.size();
		for (int i = 0; i < size; i++) {
			treeNodeBean = treeNodesList.get(i);
			this.treeNodesMap.put(treeNodeBean.getTreeId(), treeNodeBean);
		}
		
		// nodes whose parent is not in the list become roots
		TreeNodeBean tempBean = null;
		List<TreeNodeBean> tempNodesList = null;
		for (int i = 0; i < size; i++) {
			treeNodeBean = treeNodesList.get(i);
			// The lookup is by parent id. In main, node "001" has parent "000", which is not in
			// the list, so "001" becomes a root; a node whose parent id is null also becomes a
			// root unless some node has a null id.
			tempBean = this.treeNodesMap.get(treeNodeBean.getParentId());
			if (tempBean==null) {
				// A second node with the id of an existing root is skipped, so each id appears at
				// most once in rootNodes.
				if(this.rootNodesMap.get(treeNodeBean.getTreeId())==null){
					this.rootNodes.add(treeNodeBean);
					this.rootNodesMap.put(treeNodeBean.getTreeId(), treeNodeBean);
				}
			}else{
				// Children are appended in input order; that order becomes sibling order and
				// decides the last sibling in isLastSibling.
				tempNodesList = this.childNodesMap.get(treeNodeBean.getParentId());
				if (tempNodesList==null) {
					tempNodesList = new ArrayList<TreeNodeBean>();
					this.childNodesMap.put(treeNodeBean.getParentId(), tempNodesList);
				}
				tempNodesList.add(treeNodeBean);
			}
		}
		
		// Only the ids of checked nodes matter; they are matched against node ids later.
		tempNodesList = this.getTreeBean().getCheckedTreeNodesList();
		if (tempNodesList!=null) {
			int csize = tempNodesList.size();
			for (int i = 0; i < csize; i++) {
				tempBean = tempNodesList.get(i);
				this.checkedNodesMap.put(tempBean.getTreeId(), tempBean);
			}
		}
		
		List bufferList = new ArrayList();
		
		this.generateTreeScript(bufferList);
		
		// isUseTable also stores the TreeTableBean in the field that generateTableTree reads, so
		// it must run before that method.
		if (this.isUseTable()) {
			this.generateTableTree(bufferList);
		}else{
			this.generateOriginalTree(bufferList);
		}
		
		// Resets the maps and caches; the returned list is a separate list built here, so clearing
		// does not empty it.
		this.clear();
		
		return bufferList;
	}

	/**
	 * Writes a table: a header row from the column beans, or two fixed header cells when there are
	 * none, then for each root a row followed by its descendants' rows from generateNode, each
	 * root with a fresh marker stack.
	 */
	public void generateTableTree(List bufferList) {
		TreeNodeBean treeNodeBean = null;
		
		List<TreeTableColBean> colBeans = null;
		TreeTableColBean colBean = null;
		
		StringBuffer buffer = null;
		
		buffer = new StringBuffer();
		TreeTableBean treeTableBean = this.getTreeTableBean();
		
		// Attribute values from the table bean are appended as given, without escaping.
		buffer.append("<table id=\"").append(treeTableBean.getId()).append("\" width=\"").append(treeTableBean.getWidth()).append("\" height=\"")
			  .append(treeTableBean.getHeight()).append("\" style=\"").append(treeTableBean.getStyle()).append("\" class=\"")
			  .append(treeTableBean.getStyleClass()).append("\" cellspacing=\"0\">");
		
		buffer.append("<tr height=\"").append(treeTableBean.getRowHeight()).append("\" style=\"").append(treeTableBean.getRowStyle())
			  .append("\" class=\"").append(treeTableBean.getRowClass()).append("\">");
		
		colBeans = treeTableBean.getColBeanList();
		
		if(colBeans!=null){
			
			int isize = colBeans.size();
			for (int i = 0; i < isize; i++) {
				colBean = colBeans.get(i);
				buffer.append("<td align=\"").append(treeTableBean.getHeaderAlign()).append("\" valign=\"").append(treeTableBean.getHeaderValign())
					  .append("\" style=\"").append(treeTableBean.getHeaderStyle()).append("\" class=\"")
					  .append(treeTableBean.getHeaderClass()).append("\">");
				buffer.append(colBean.getTitle());
				buffer.append("</td>");
			}
		}else{
			buffer.append("<td align=\"").append(treeTableBean.getHeaderAlign()).append("\" valign=\"").append(treeTableBean.getHeaderValign())
				  .append("\" style=\"").append(treeTableBean.getHeaderStyle()).append("\" class=\"")
				  .append(treeTableBean.getHeaderClass()).append("\">");
			// Fixed header titles used when no column beans are configured, matching the tree cell
			// and operation cell written for each row below.
			buffer.append("名称</td>");
			
			buffer.append("<td align=\"").append(treeTableBean.getHeaderAlign()).append("\" valign=\"").append(treeTableBean.getHeaderValign())
				  .append("\" style=\"").append(treeTableBean.getHeaderStyle()).append("\" class=\"")
				  .append(treeTableBean.getHeaderClass()).append("\">");
			buffer.append("操作</td>");
		}
		buffer.append("</tr>");
		bufferList.add(buffer.toString());
		buffer=null;
		
		List<Integer> recursedNodes = null;
		String property=null;
		int isize = rootNodes.size();
		for (int i = 0; i < isize; i++) {
			treeNodeBean = rootNodes.get(i);
			
			buffer = new StringBuffer();
			// Row id is "_TB_" plus the HTML-escaped node id.
			buffer.append("<tr id=\"_TB_").append(escapeHtml(treeNodeBean.getTreeId())).append("\" cd=\"\" heigh=\"").append(treeTableBean.getRowHeight())
				  .append("\" style=\"").append(treeTableBean.getRowStyle()).append("\" class=\"").append(treeTableBean.getRowClass())
				  .append("\">");
			bufferList.add(buffer.toString());
			buffer=null;
			
			if(colBeans!=null){
				int xsize = colBeans.size();
				for (int x = 0; x < xsize; x++) {
					colBean = colBeans.get(x);
					property = colBean.getProperty();
					buffer = new StringBuffer();
					buffer.append("<td align=\"").append(colBean.getAlign()).append("\" valign=\"").append(colBean.getValign())
						  .append("\" style=\"").append(colBean.getStyle()).append("\" class=\"").append(colBean.getStyleClass())
						  .append("\">");
					bufferList.add(buffer.toString());
					buffer = null;
					
					// The column property picks the cell content: "tree" (trimmed, any case)
					// writes the node label, "operation" the operation links, anything else the
					// bean property value of that name; a null property leaves the cell empty.
					if (property!=null) {
						if ("tree".equalsIgnoreCase(property.trim())) {
							this.generateTreeNode(bufferList, treeNodeBean);
						}else if("operation".equalsIgnoreCase(property.trim())){
							this.generateTreeNodeOperation(bufferList, treeNodeBean);
						}else{
							Object value = treeNodeBean.getPropertyValue(property);
							// String values are escaped; other objects go into the list unchanged,
							// and showList writes only Strings and nested Lists, skipping anything
							// else.
							bufferList.add(value instanceof String ? escapeHtml((String) value) : value);
						}
					}
					
					bufferList.add("</td>");
				}
			}else{
				// Without column beans each row has two left-aligned cells, label and operations,
				// styled with the header style and class.
				buffer = new StringBuffer();
				buffer.append("<td align=\"").append("left").append("\" valign=\"").append("center")
					  .append("\" style=\"").append(treeTableBean.getHeaderStyle()).append("\" class=\"").append(treeTableBean.getHeaderClass())
					  .append("\">");
				
				bufferList.add(buffer.toString());
				buffer = null;
				
				this.generateTreeNode(bufferList, treeNodeBean);
				
				buffer = new StringBuffer();
				buffer.append("</td><td align=\"").append("left").append("\" valign=\"").append("center")
					  .append("\" style=\"").append(treeTableBean.getHeaderStyle()).append("\" class=\"").append(treeTableBean.getHeaderClass())
					  .append("\">");
				bufferList.add(buffer.toString());
				
				this.generateTreeNodeOperation(bufferList, treeNodeBean);
				
				bufferList.add("</td>");
				buffer=null;
			}
			
			bufferList.add("</tr>");
			
			// A root draws no connector, so its children start with an empty stack and get no line
			// icons before their join icon.
			recursedNodes = new ArrayList<Integer>();
			this.generateNode(bufferList, treeNodeBean.getTreeId(), recursedNodes);
			recursedNodes.clear();
			recursedNodes = null;
		}
		
		bufferList.add("</table>");
	}
	
	/**
	 * Plain layout: for each root writes checkbox, link start, icon, escaped name, link end and
	 * operation links as switched on, then a line break, then its children through
	 * generateOriginalNode with a fresh marker stack.
	 */
	public void generateOriginalTree(List bufferList) {
		TreeNodeBean treeNodeBean = null;
		
		List<Integer> recursedNodes = null;
		int isize = rootNodes.size();
		for (int i = 0; i < isize; i++) {
			treeNodeBean = rootNodes.get(i);
			
			// A feature flag is on when it equals "1" or "true" in any case; unlike isTable it is
			// not trimmed, so " 1" counts as off.
			if("1".equals(this.getTreeBean().getUseCheckBox()) || "true".equalsIgnoreCase(this.getTreeBean().getUseCheckBox())){
				bufferList.add(this.generateNodeCheckBox(treeNodeBean));
			}
			
			if("1".equals(this.getTreeBean().getUseLink()) || "true".equalsIgnoreCase(this.getTreeBean().getUseLink())){
				bufferList.add(this.generateNodeLinkBegin(treeNodeBean));
			}
			
			if("1".equals(this.getTreeBean().getUseNodeImage()) || "true".equalsIgnoreCase(this.getTreeBean().getUseNodeImage())){
				bufferList.add(this.generateNodeIcon(treeNodeBean));
			}
			
			// A null name gives escapeHtml a null, and that null is added to the list.
			bufferList.add(escapeHtml(treeNodeBean.getName()));
			
			if("1".equals(this.getTreeBean().getUseLink()) || "true".equalsIgnoreCase(this.getTreeBean().getUseLink())){
				bufferList.add(this.generateNodeLinkEnd(treeNodeBean));
			}
			
			if(this.getTreeBean().getOperationsList()!=null && this.getTreeBean().getOperationsList().size()>0){
				bufferList.add(this.generateNodeOperation_Template(treeNodeBean));
			}
			
			bufferList.add("\n<br/>");
			
			recursedNodes = new ArrayList<Integer>();
			this.generateOriginalNode(bufferList, treeNodeBean.getTreeId(), recursedNodes);
			recursedNodes.clear();
			recursedNodes = null;
		}
	}

	/**
	 * Writes a root's label (checkbox, link, icon, name) for the tree cell of a table row; roots
	 * get no connector or line icons.
	 */
	public void generateTreeNode(List bufferList, TreeNodeBean treeNodeBean) {
		if("1".equals(this.getTreeBean().getUseCheckBox()) || "true".equalsIgnoreCase(this.getTreeBean().getUseCheckBox())){
			bufferList.add(this.generateNodeCheckBox(treeNodeBean));
		}
		
		if("1".equals(this.getTreeBean().getUseLink()) || "true".equalsIgnoreCase(this.getTreeBean().getUseLink())){
			bufferList.add(this.generateNodeLinkBegin(treeNodeBean));
		}
		
		if("1".equals(this.getTreeBean().getUseNodeImage()) || "true".equalsIgnoreCase(this.getTreeBean().getUseNodeImage())){
			bufferList.add(this.generateNodeIcon(treeNodeBean));
		}
		
		bufferList.add(escapeHtml(treeNodeBean.getName()));
		
		if("1".equals(this.getTreeBean().getUseLink()) || "true".equalsIgnoreCase(this.getTreeBean().getUseLink())){
			bufferList.add(this.generateNodeLinkEnd(treeNodeBean));
		}
		
	}
	
	/**
	 * Adds the operation links only when the TreeBean has at least one operation.
	 */
	public void generateTreeNodeOperation(List bufferList, TreeNodeBean treeNodeBean) {

		if(this.getTreeBean().getOperationsList()!=null && this.getTreeBean().getOperationsList().size()>0){
			bufferList.add(this.generateNodeOperation_Template(treeNodeBean));
		}
	}
	
	/**
	 * Writes a root in the plain style without the trailing line break and renders its children
	 * through generateNode with a fresh marker stack.
	 */
	public void generateRootTree(List bufferList, TreeNodeBean treeNodeBean) {
		
		List<Integer> recursedNodes = null;
		
		if("1".equals(this.getTreeBean().getUseCheckBox()) || "true".equalsIgnoreCase(this.getTreeBean().getUseCheckBox())){
			bufferList.add(this.generateNodeCheckBox(treeNodeBean));
		}
		
		if("1".equals(this.getTreeBean().getUseLink()) || "true".equalsIgnoreCase(this.getTreeBean().getUseLink())){
			bufferList.add(this.generateNodeLinkBegin(treeNodeBean));
		}
		
		if("1".equals(this.getTreeBean().getUseNodeImage()) || "true".equalsIgnoreCase(this.getTreeBean().getUseNodeImage())){
			bufferList.add(this.generateNodeIcon(treeNodeBean));
		}
		
		bufferList.add(escapeHtml(treeNodeBean.getName()));
		
		if("1".equals(this.getTreeBean().getUseLink()) || "true".equalsIgnoreCase(this.getTreeBean().getUseLink())){
			bufferList.add(this.generateNodeLinkEnd(treeNodeBean));
		}
		
		if(this.getTreeBean().getOperationsList()!=null && this.getTreeBean().getOperationsList().size()>0){
			bufferList.add(this.generateNodeOperation_Template(treeNodeBean));
		}
		
		recursedNodes = new ArrayList<Integer>();
		this.generateNode(bufferList, treeNodeBean.getTreeId(), recursedNodes);
		recursedNodes.clear();
		recursedNodes = null;
	}
	
	/**
	 * Root is checked first, so a root that has children is still ROOT_NODE; a non-root with a
	 * child list is MIDDLE_NODE, everything else LEAF_NODE.
	 */
	public int getNodeType(String treeNodeId) {
		if (this.rootNodesMap.get(treeNodeId)!=null) {
			return ROOT_NODE;
		}
		
		if (this.childNodesMap.get(treeNodeId)!=null) {
			return MIDDLE_NODE;
		}
		
		return LEAF_NODE;
	}
	
	/**
	 * A node missing from the checked ids is always UNCHECKED, whatever its children. A checked
	 * node is CHECKED under the "nor" style or when it has no children; otherwise only its direct
	 * children are counted: 3 of 3 checked gives CHECKED, 2 of 3 SIMCHECKED, 0 of 3 UNCHECKED. The
	 * style is compared untrimmed here, so " nor " does not match.
	 */
	public int getNodeCheckStatus(String treeNodeId) {
		if (this.checkedNodesMap.get(treeNodeId)==null) {
			return this.UNCHECKED;
		}
		if ("nor".equalsIgnoreCase(this.getTreeBean().getChooseStyle())) {
			return this.checkedNodesMap.get(treeNodeId)==null?this.UNCHECKED:this.CHECKED;
		}
		
		List<TreeNodeBean> list = this.childNodesMap.get(treeNodeId);
		if (list==null) {
			return this.checkedNodesMap.get(treeNodeId)==null?this.UNCHECKED:this.CHECKED;
		}
		
		int size=list.size();
		// An empty child list is treated like having no children.
		if (size==0) {
			return this.checkedNodesMap.get(treeNodeId)==null?this.UNCHECKED:this.CHECKED;
		}
		
		TreeNodeBean nodeBean=null;
		int checkedCount = 0;
		for (int i = 0; i < size; i++) {
			nodeBean=list.get(i);
			if (this.checkedNodesMap.get(nodeBean.getTreeId())!=null) {
				checkedCount++;
			}
		}
		
		if (checkedCount==0) {
			return this.UNCHECKED;
		}
		
		if (checkedCount==size) {
			return this.CHECKED;
		}
		
		return this.SIMCHECKED;
	}
	
	/**
	 * True only when childNodesMap has a list under this id, which happens only after at least one
	 * child was added.
	 */
	public boolean hasChild(String treeId) {
		if(this.childNodesMap.get(treeId)!=null){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Compares the id with the last child in the parent's list; a parent with no child list, as
	 * for a root, gives true. Siblings sharing the last child's id all count as last.
	 */
	public boolean isLastSibling(String treeId, String parentId) {
		List<TreeNodeBean> treeNodesList = this.childNodesMap.get(parentId);
		if(treeNodesList==null){
			return true;
		}
		TreeNodeBean bean = treeNodesList.get(treeNodesList.size()-1);
		return bean.getTreeId().equals(treeId);
	}
	
	public boolean isRoot(String treeId) {
		if(this.rootNodesMap.get(treeId)!=null){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * isOpen caches its answer here until clear() resets isOpenSet.
	 */
	private boolean isOpenSet=false;
	private boolean treeOpen = false;
	/**
	 * The id is ignored: the first call reads the TreeBean's expand flag and every node of the
	 * render gets the same answer.
	 */
	public boolean isOpen(String treeId) {
		if(isOpenSet){
			return treeOpen;
		}
		
		if (!this.getTreeBean().isExpand()) {
			treeOpen=false;
		}else{
			treeOpen=true;
		}
		
		isOpenSet = true;
		
		return treeOpen;
	}
	
	/**
	 * Set as a side effect of isUseTable and read by the table render methods.
	 */
	private TreeTableBean treeTableBean = null;

	public TreeTableBean getTreeTableBean() {
		return treeTableBean;
	}

	public void setTreeTableBean(TreeTableBean treeTableBean) {
		this.treeTableBean = treeTableBean;
	}
	
	/**
	 * True only when the TreeBean exists, its isTable text trimmed is "true" (any case) or "1",
	 * and it has a TreeTableBean. The table bean is copied into the field before the flag text is
	 * checked, so it is set even when this returns false for a value such as "0".
	 */
	public boolean isUseTable() {
		if(this.getTreeBean()==null){
			return false;
		}
		
		if(this.getTreeBean().getIsTable()==null){
			return false;
		}
		
		this.treeTableBean = this.getTreeBean().getTreeTableBean();
		
		if(this.treeTableBean==null){
			return false;
		}
		
		if (!("true".equalsIgnoreCase(this.getTreeBean().getIsTable().trim()) || "1".equals(this.getTreeBean().getIsTable().trim())	)) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * One indentation cell: the empty-gap image for a 0 marker, the vertical-line image for a 1,
	 * falling back to the node icon when the chosen path is null; the alt text is the node's
	 * escaped alert text.
	 */
	public String generateLineIcon(boolean isEmpty, TreeNodeBean treeNodeBean) {
		TreeIconsBean iconsBean = this.getIconsBean();
		if (iconsBean==null) {
			return "";
		}
		
		StringBuffer buffer = new StringBuffer();
		
		String nodeIcons = null;
		if(isEmpty){
			nodeIcons = iconsBean.getEmptyIcons();
		}else{
			nodeIcons = iconsBean.getLineIcons();
		}
		
		// Fallback so a missing gap or line image still draws an image of the same height.
		nodeIcons = (nodeIcons==null)?iconsBean.getNodeIcons():nodeIcons;
		
		buffer.append("\n<img border=\"0\" src=\"").append(nodeIcons).append("\" align=\"absbottom\" alt=\"").append(escapeHtml(treeNodeBean.getAlert())).append("\"/>");
		
		return buffer.toString();
	}
	
	/**
	 * Connector in front of a node. With children it is a link calling the script's openOrClose
	 * with the id and 1 for a last sibling or 0 otherwise, around an image whose id is JOIN_PRIFIX
	 * plus the node id so the script can swap its source; the four open/closed and bottom/middle
	 * cases pick the icon. Without children it is a plain join image, in the bottom variant for a
	 * last sibling.
	 */
	public String generateJoinIcon(boolean isLastSibling, boolean hasChild, boolean isOpen, TreeNodeBean treeNodeBean) {
		TreeIconsBean iconsBean = this.getIconsBean();
		if (iconsBean==null) {
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		
		if (hasChild) {
			
			// The id is passed through escapeJs because it sits inside a single-quoted script
			// string within the href.
			buffer.append("\n<a href=\"javascript: ").append(this.getTreeBean().getTreeName())
				  .append(".openOrClose('").append(escapeJs(treeNodeBean.getTreeId())).append("',").append((isLastSibling)?1:0).append(");\"><img border=\"0\" id=\"")
				  .append(JOIN_PRIFIX).append(escapeHtml(treeNodeBean.getTreeId())).append("\" src=\"");
			
			if(isLastSibling){
				if(isOpen){
					buffer.append(iconsBean.getBottomOpenJoinStatusIcons()).append("\" alt=\"收藏结点\"");
				}else{
					buffer.append(iconsBean.getBottomCloseJoinStatusIcons()).append("\" alt=\"展开结点\"");
				}
			}else{
				if(isOpen){
					buffer.append(iconsBean.getOpenJoinStatusIcons()).append("\" alt=\"收藏结点\"");
				}else{
					buffer.append(iconsBean.getCloseJoinStatusIcons()).append("\" alt=\"展开结点\"");
				}
			}
			
			buffer.append(" align=\"absbottom\"/></a>");
		}else{
			
			if(isLastSibling){
				buffer.append("<img border=\"0\" src=\"").append(iconsBean.getBottomJoinLineIcons());
			}else{
				buffer.append("<img border=\"0\" src=\"").append(iconsBean.getJoinLineIcons());
			}
			buffer.append("\" align=\"absbottom\"/>");
		}
		
		return buffer.toString();
	}
	
	/**
	 * Returns the direct children, or null when the node has none.
	 */
	public List<TreeNodeBean> getTreeNodesByParentId(String treeId) {
		return this.childNodesMap.get(treeId);
	}
	
	/**
	 * Renders the children of a root in the plain layout; the marker stack holds one entry per
	 * ancestor level below the roots. Deeper levels are rendered through generateNode. Trace: root
	 * R with children A and B, A with child C: A gets no line icons and pushes 1; C under it gets
	 * one vertical-line icon, pushes 0 and pops it; A pops back to empty; B gets no line icons,
	 * pushes 0 and pops.
	 */
	public void generateOriginalNode(List bufferList, String treeId, List<Integer> recursedNodes) {
		TreeNodeBean treeNodeBean = null;
		List<TreeNodeBean> treeNodesList = this.getTreeNodesByParentId(treeId);
		
		if (treeNodesList==null) {
			return ;
		}
		
		boolean isLastSibling = false;
		boolean hasChild = false;
		boolean isOpen = false;
		boolean isEmpty = false;
		
		int recursedNodesSize = 0;
		
		int nsize = treeNodesList.size();
		
		for (int n = 0; n < nsize; n++) {
			treeNodeBean = treeNodesList.get(n);
			
			treeId = treeNodeBean.getTreeId();
			
			isLastSibling = this.isLastSibling(treeId, treeNodeBean.getParentId());
			
			hasChild = this.hasChild(treeId);
			isOpen = this.isOpen(treeId);
			
			// one entry per ancestor level: 0 draws an empty gap, 1 a vertical line
			recursedNodesSize = recursedNodes.size();
			for (int i = 0; i < recursedNodesSize; i++) {
				isEmpty = recursedNodes.get(i)==0;
				bufferList.add(this.generateLineIcon(isEmpty, treeNodeBean));
			}
			
			// Pushed after this node's own line icons so that only its descendants see it: a last
			// sibling leaves an empty gap beneath it, any other sibling a continuing vertical
			// line.
			if (isLastSibling) {
				recursedNodes.add(0);
			} else {
				recursedNodes.add(1);
			}
			
			bufferList.add(this.generateJoinIcon(isLastSibling, hasChild, isOpen, treeNodeBean));
			
			if("1".equals(this.getTreeBean().getUseCheckBox()) || "true".equalsIgnoreCase(this.getTreeBean().getUseCheckBox())){
				bufferList.add(this.generateNodeCheckBox(treeNodeBean));
			}
			
			if("1".equals(this.getTreeBean().getUseLink()) || "true".equalsIgnoreCase(this.getTreeBean().getUseLink())){
				bufferList.add(this.generateNodeLinkBegin(treeNodeBean));
			}
			
			if("1".equals(this.getTreeBean().getUseNodeImage()) || "true".equalsIgnoreCase(this.getTreeBean().getUseNodeImage())){
				bufferList.add(this.generateNodeIcon(treeNodeBean));
			}
			
			bufferList.add(escapeHtml(treeNodeBean.getName()));
			
			if("1".equals(this.getTreeBean().getUseLink()) || "true".equalsIgnoreCase(this.getTreeBean().getUseLink())){
				bufferList.add(this.generateNodeLinkEnd(treeNodeBean));
			}
			
			if(this.getTreeBean().getOperationsList()!=null && this.getTreeBean().getOperationsList().size()>0){
				bufferList.add(this.generateNodeOperation_Template(treeNodeBean));
			}
			
			bufferList.add("<br/>");
			
			// Children are wrapped in a div with id DIV_PRIFIX plus the node id, hidden when the
			// tree is closed, so the script can show or hide the whole subtree.
			if (hasChild) {
				bufferList.add("<div id=\"" + DIV_PRIFIX + escapeHtml(treeId) + "\"");
				if (!isOpen) {
					bufferList.add(" style=\"display: none;\"");
				}
				bufferList.add(">");
				
				this.generateNode(bufferList, treeId, recursedNodes);
				
				bufferList.add("</div>");
			}
			
			// Removes this node's own marker so the next sibling sees the same stack as this one
			// did.
			recursedNodesSize = recursedNodes.size();
			
			if (recursedNodesSize!=0) {
				recursedNodes.remove(recursedNodesSize-1);
			}
		}
	}
	
	
	/**
	 * Recursive step for both layouts: writes each child of the given node, then that child's own
	 * children inside a div toggled by the script. In plain layout generateChildTree writes the
	 * node and pushes its marker; in table layout the marker is pushed only when a "tree" column
	 * renders the node through generateChildNode.
	 */
	public void generateNode(List bufferList, String treeId, List<Integer> recursedNodes) {
		TreeNodeBean treeNodeBean = null;
		List<TreeNodeBean> treeNodesList = this.getTreeNodesByParentId(treeId);
		
		if (treeNodesList==null) {
			return ;
		}
		
		boolean hasChild = false;
		boolean isOpen = false;
		
		TreeTableBean treeTableBean = this.getTreeTableBean();
		List<TreeTableColBean> colBeans = null;
		String property = null;
		TreeTableColBean colBean = null;
		int recursedNodesSize = 0;
		
		StringBuffer buffer = new StringBuffer();
		
		int nsize = treeNodesList.size();
		for (int n = 0; n < nsize; n++) {
			treeNodeBean = treeNodesList.get(n);
			
			treeId = treeNodeBean.getTreeId();
			
			hasChild = this.hasChild(treeId);
			isOpen = this.isOpen(treeId);
			
			// isUseTable is evaluated again for every node, and each call sets treeTableBean
			// again.
			if (this.isUseTable()) {
				buffer = new StringBuffer();
				buffer.append("<tr id=\"_TB_").append(escapeHtml(treeId)).append("\" cd=\"\" heigh=\"").append(treeTableBean.getRowHeight())
					  .append("\" style=\"").append(treeTableBean.getRowStyle()).append("\" class=\"").append(treeTableBean.getRowClass())
					  .append("\">");
				bufferList.add(buffer.toString());
				buffer=null;
				
				colBeans = treeTableBean.getColBeanList();
				
				if(colBeans!=null){
					int xsize = colBeans.size();
					for (int x = 0; x < xsize; x++) {
						colBean = colBeans.get(x);
						property = colBean.getProperty();
						buffer = new StringBuffer();
						buffer.append("<td align=\"").append(colBean.getAlign()).append("\" valign=\"").append(colBean.getValign())
							  .append("\" style=\"").append(colBean.getStyle()).append("\" class=\"").append(colBean.getStyleClass())
							  .append("\">");
						bufferList.add(buffer.toString());
						buffer = null;
						
						if (property!=null) {
							if ("tree".equalsIgnoreCase(property.trim())) {
								this.generateChildNode(treeNodeBean, bufferList, recursedNodes);
							}else if("operation".equalsIgnoreCase(property.trim())){
								this.generateChildNodeOperation(treeNodeBean, bufferList);
							}else{
								Object value = treeNodeBean.getPropertyValue(property);
								// Same rule as for root rows: Strings are escaped, other values
								// are added unchanged.
								bufferList.add(value instanceof String ? escapeHtml((String) value) : value);
							}
						}
						
						bufferList.add("</td>");
					}
				}else{
					buffer = new StringBuffer();
					buffer.append("<td align=\"").append("left").append("\" valign=\"").append("center")
						  .append("\" style=\"").append(treeTableBean.getHeaderStyle()).append("\" class=\"").append(treeTableBean.getHeaderClass())
						  .append("\">");
					
					bufferList.add(buffer.toString());
					buffer = null;
					
					this.generateChildNode(treeNodeBean, bufferList, recursedNodes);
					
					buffer = new StringBuffer();
					buffer.append("</td><td align=\"").append("left").append("\" valign=\"").append("center")
						  .append("\" style=\"").append(treeTableBean.getHeaderStyle()).append("\" class=\"").append(treeTableBean.getHeaderClass())
						  .append("\">");
					bufferList.add(buffer.toString());
					buffer=null;
					
					this.generateChildNodeOperation(treeNodeBean, bufferList);
					
					bufferList.add("</td>");
					
				}
				
				bufferList.add("</tr>");
			}else{
				// Writes the connectors, label, operations and line break, and pushes this node's
				// marker.
				this.generateChildTree(treeNodeBean, bufferList, recursedNodes);
			}
			
			if (hasChild) {
				bufferList.add("<div id=\"" + DIV_PRIFIX + escapeHtml(treeId) + "\"");
				if (!isOpen) {
					bufferList.add(" style=\"display: none;\"");
				}
				bufferList.add(">");
				
				this.generateNode(bufferList, treeId, recursedNodes);
				
				bufferList.add("</div>");
			}
			
			// The size check keeps the pop from failing when nothing was pushed for this node,
			// which happens in table layout when no column has the property "tree".
			recursedNodesSize = recursedNodes.size();
			
			if (recursedNodesSize!=0) {
				recursedNodes.remove(recursedNodesSize-1);
			}
		}
	}
	
	/**
	 * Label for the tree cell of a table row: line icons from the ancestor markers, the connector,
	 * then checkbox, link, icon and name. It pushes this node's marker, which generateNode pops
	 * after the subtree.
	 */
	public void generateChildNode(TreeNodeBean treeNodeBean, List bufferList, List<Integer> recursedNodes) {
		
		boolean isLastSibling = false;
		boolean hasChild = false;
		boolean isOpen = false;
		boolean isEmpty = false;
		
		String treeId = treeNodeBean.getTreeId();
		isLastSibling = this.isLastSibling(treeId, treeNodeBean.getParentId());
		hasChild = this.hasChild(treeId);
		isOpen = this.isOpen(treeId);
		
		int rNSize = recursedNodes.size();
		for (int i = 0; i < rNSize; i++) {
			isEmpty = recursedNodes.get(i)==0;
			bufferList.add(this.generateLineIcon(isEmpty, treeNodeBean));
		}
		
		if (isLastSibling) {
			recursedNodes.add(0);
		} else {
			recursedNodes.add(1);
		}
		
		bufferList.add(this.generateJoinIcon(isLastSibling, hasChild, isOpen, treeNodeBean));
		
		if("1".equals(this.getTreeBean().getUseCheckBox()) || "true".equalsIgnoreCase(this.getTreeBean().getUseCheckBox())){
			bufferList.add(this.generateNodeCheckBox(treeNodeBean));
		}
		
		if("1".equals(this.getTreeBean().getUseLink()) || "true".equalsIgnoreCase(this.getTreeBean().getUseLink())){
			bufferList.add(this.generateNodeLinkBegin(treeNodeBean));
		}
		
		if("1".equals(this.getTreeBean().getUseNodeImage()) || "true".equalsIgnoreCase(this.getTreeBean().getUseNodeImage())){
			bufferList.add(this.generateNodeIcon(treeNodeBean));
		}
		
		bufferList.add(escapeHtml(treeNodeBean.getName()));
		
		if("1".equals(this.getTreeBean().getUseLink()) || "true".equalsIgnoreCase(this.getTreeBean().getUseLink())){
			bufferList.add(this.generateNodeLinkEnd(treeNodeBean));
		}
	}
	
	/**
	 * Adds the operation links only when the TreeBean has at least one operation.
	 */
	public void generateChildNodeOperation(TreeNodeBean treeNodeBean, List bufferList) {
		
		if(this.getTreeBean().getOperationsList()!=null && this.getTreeBean().getOperationsList().size()>0){
			bufferList.add(this.generateNodeOperation_Template(treeNodeBean));
		}
	}
	
	/**
	 * Plain-layout version of generateChildNode that also writes the operation links and a line
	 * break; its pushed marker is popped by generateNode.
	 */
	public void generateChildTree(TreeNodeBean treeNodeBean, List bufferList, List<Integer> recursedNodes) {
		boolean isLastSibling = false;
		boolean hasChild = false;
		boolean isOpen = false;
		boolean isEmpty = false;
		
		String treeId = treeNodeBean.getTreeId();
		isLastSibling = this.isLastSibling(treeId, treeNodeBean.getParentId());
		hasChild = this.hasChild(treeId);
		isOpen = this.isOpen(treeId);
		
		int rNSize = recursedNodes.size();
		for (int i = 0; i < rNSize; i++) {
			isEmpty = recursedNodes.get(i)==0;
			bufferList.add(this.generateLineIcon(isEmpty, treeNodeBean));
		}
		
		if (isLastSibling) {
			recursedNodes.add(0);
		} else {
			recursedNodes.add(1);
		}
		
		bufferList.add(this.generateJoinIcon(isLastSibling, hasChild, isOpen, treeNodeBean));
		
		if("1".equals(this.getTreeBean().getUseCheckBox()) || "true".equalsIgnoreCase(this.getTreeBean().getUseCheckBox())){
			bufferList.add(this.generateNodeCheckBox(treeNodeBean));
		}
		
		if("1".equals(this.getTreeBean().getUseLink()) || "true".equalsIgnoreCase(this.getTreeBean().getUseLink())){
			bufferList.add(this.generateNodeLinkBegin(treeNodeBean));
		}
		
		if("1".equals(this.getTreeBean().getUseNodeImage()) || "true".equalsIgnoreCase(this.getTreeBean().getUseNodeImage())){
			bufferList.add(this.generateNodeIcon(treeNodeBean));
		}
		
		bufferList.add(escapeHtml(treeNodeBean.getName()));
		
		if("1".equals(this.getTreeBean().getUseLink()) || "true".equalsIgnoreCase(this.getTreeBean().getUseLink())){
			bufferList.add(this.generateNodeLinkEnd(treeNodeBean));
		}
		
		if(this.getTreeBean().getOperationsList()!=null && this.getTreeBean().getOperationsList().size()>0){
			bufferList.add(this.generateNodeOperation_Template(treeNodeBean));
		}
		
		bufferList.add("<br/>");
	}
	
	/**
	 * Operation prefix plus the raw node id, without escaping.
	 */
	public String getOperationId(TreeNodeBean treeNodeBean) {
		return OPERA_PRIFIX + treeNodeBean.getTreeId();
	}
	
	/**
	 * Checkbox image id; generateNodeCheckBox escapes the result before writing it.
	 */
	public String getCheckBoxId(TreeNodeBean treeNodeBean) {
		return CHECKBOX_PRIFIX + treeNodeBean.getTreeId();
	}
	
	/**
	 * Writes the checkbox as a clickable image calling the script's COB with the node id, plus a
	 * hidden input with id CHECKBOX_VALUE_PRIFIX plus the node id holding the numeric state.
	 * getNodeCheckStatus returns exactly one of the three codes, so exactly one branch writes
	 * output.
	 */
	public String generateNodeCheckBox(TreeNodeBean treeNodeBean) {
		TreeIconsBean iconsBean = this.getIconsBean();
		if (iconsBean==null) {
			return "";
		}
		
		int checkStatusValue = this.getNodeCheckStatus(treeNodeBean.getTreeId());
		
		StringBuffer buffer = new StringBuffer();
		
		if (checkStatusValue==CHECKED) {
			buffer.append("<img border=\"0\" id=\"").append(escapeHtml(this.getCheckBoxId(treeNodeBean))).append("\" src=\"").append(iconsBean.getCheckedIcons())
				 .append("\" onclick=\"").append(this.getTreeBean().getTreeName()).append(".COB('").append(escapeJs(treeNodeBean.getTreeId())).append("');\"/>");
			buffer.append("<input type=\"hidden\" id=\"").append(CHECKBOX_VALUE_PRIFIX).append(escapeHtml(treeNodeBean.getTreeId())).append("\" value=\"").append(CHECKED).append("\"/>");
		}
		
		if (checkStatusValue==UNCHECKED) {
			buffer.append("<img border=\"0\" id=\"").append(escapeHtml(this.getCheckBoxId(treeNodeBean))).append("\" src=\"").append(iconsBean.getUncheckedIcons())
				 .append("\" onclick=\"").append(this.getTreeBean().getTreeName()).append(".COB('").append(escapeJs(treeNodeBean.getTreeId())).append("');\"/>");
			buffer.append("<input type=\"hidden\" id=\"").append(CHECKBOX_VALUE_PRIFIX).append(escapeHtml(treeNodeBean.getTreeId())).append("\" value=\"").append(UNCHECKED).append("\"/>");
		}
		
		if (checkStatusValue==SIMCHECKED) {
			buffer.append("<img border=\"0\" id=\"").append(escapeHtml(this.getCheckBoxId(treeNodeBean))).append("\" src=\"").append(iconsBean.getSimcheckedIcons())
				 .append("\" onclick=\"").append(this.getTreeBean().getTreeName()).append(".COB('").append(escapeJs(treeNodeBean.getTreeId())).append("');\"/>");
			buffer.append("<input type=\"hidden\" id=\"").append(CHECKBOX_VALUE_PRIFIX).append(escapeHtml(treeNodeBean.getTreeId())).append("\" value=\"").append(SIMCHECKED).append("\"/>");
		}
		
		return buffer.toString();
	}
	
	/**
	 * Cached operation-link markup containing the placeholder token; built on first use in a
	 * render and reset by clear().
	 */
	private String OPERATON_TEMPLATE = null;
	/**
	 * Placeholder token replaced by each node's id; it has only letters and underscores, so as a
	 * regex it matches itself literally.
	 */
	private static String OPERATON_TREE_ID = "_OPERATON_TREE_ID_";
	// builds the operation links once with a placeholder id, then substitutes each node's id
	public String generateNodeOperation_Template(TreeNodeBean treeNodeBean) {
		
		// quoteReplacement makes "$" and "\" in an id literal, so an id such as "a$1" is inserted
		// as written rather than read as a group reference.
		if(OPERATON_TEMPLATE!=null){
			return OPERATON_TEMPLATE.replaceAll(OPERATON_TREE_ID, Matcher.quoteReplacement(escapeHtml(treeNodeBean.getTreeId())));
		}
		
		List<TreeOperationBean> operationsList = this.getOperationsList();
		// With no operation list the result is null, and callers add that null to the fragment
		// list.
		if (operationsList==null) {
			return null;
		}
		
		TreeOperationBean operationBean = null;
		StringBuffer buffer = new StringBuffer();
		String operationId = null;
		int size = operationsList.size();
		for (int i = 0; i < size; i++) {
			operationBean = operationsList.get(i);
			// The idPrefix joined to the placeholder, so after substitution each link id ends with
			// the node id.
			operationId = operationBean.getIdPrefix() + OPERATON_TREE_ID;
			String name = operationBean.getName();
			String target = operationBean.getTarget();
			// A null or blank target becomes "_blank".
			target=(target==null || "".equals(target.trim()))?"_blank":target;
			String event = operationBean.getEvent();
			buffer.append("<a id='").append(operationId).append("' href='").append(this.getOperationHref_template(operationBean)).append("' target='").append(target);
			// The onclick attribute is written only for a non-blank event.
			if (event!=null && !"".equals(event.trim())) {
				buffer.append("' onclick='").append(event);
			}
			buffer.append("'>");
			buffer.append(name);
			buffer.append("</a>");
		}
		
		// Later nodes in the same render reuse this string and only replace the placeholder.
		OPERATON_TEMPLATE = buffer.toString();
		return OPERATON_TEMPLATE.replaceAll(OPERATON_TREE_ID, Matcher.quoteReplacement(escapeHtml(treeNodeBean.getTreeId())));
	}
	
	/**
	 * Adds a treeNodeId query parameter holding the placeholder, joined with "&" when the href
	 * already has a "?". For example "list.do?x=1" becomes
	 * "list.do?x=1&treeNodeId=_OPERATON_TREE_ID_", and the template step then puts the node id in
	 * place of the token.
	 */
	public String getOperationHref_template(TreeOperationBean operationBean) {
		if(operationBean==null){
			return "";
		}
		String href = operationBean.getHref();
		if (href.indexOf("?")!=-1) {
			href = href + "&";
		}else{
			href = href + "?";
		}
		
		href = href + "treeNodeId=" + OPERATON_TREE_ID;
		
		return href;
	}
	
	/**
	 * Picks the root, node or leaf image by getNodeType, falling back to the node image when that
	 * path is null; the image id is ICON_PRIFIX plus the escaped node id.
	 */
	public String generateNodeIcon(TreeNodeBean treeNodeBean) {
		TreeIconsBean iconsBean = this.getIconsBean();
		if (iconsBean==null) {
			return "";
		}
		
		StringBuffer buffer = new StringBuffer();
		String nodeIcons = null;
		int nodeType = this.getNodeType(treeNodeBean.getTreeId());
		if (nodeType==ROOT_NODE) {
			nodeIcons = iconsBean.getRootIcons();
		}
		
		if (nodeType==MIDDLE_NODE) {
			nodeIcons = iconsBean.getNodeIcons();
		}
		
		if (nodeType==LEAF_NODE) {
			nodeIcons = iconsBean.getLeafIcons();
		}
		
		nodeIcons = (nodeIcons==null)?iconsBean.getNodeIcons():nodeIcons;
		
		buffer.append("<img border=\"0\" id=\"").append(ICON_PRIFIX).append(escapeHtml(treeNodeBean.getTreeId())).append("\" src=\"").append(nodeIcons)
			  .append("\" align=\"absbottom\" alt=\"").append(escapeHtml(treeNodeBean.getAlert())).append("\" />");
		
		return buffer.toString();
	}
	
	/**
	 * The node URL is HTML-escaped because it sits in a double-quoted attribute.
	 */
	public String generateNodeLinkBegin(TreeNodeBean treeNodeBean) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<a href=\"").append(escapeHtml(treeNodeBean.getUrl())).append("\">");
		return buffer.toString();
	}
	
	public String generateNodeLinkEnd(TreeNodeBean treeNodeBean) {
		return "</a>";
	}
	
	/**
	 * Replaces the five HTML-special characters with entities, for example "a<b" becomes "a&lt;b";
	 * null passes through as null.
	 */
	private static String escapeHtml(String value) {
		if (value==null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	private static String escapeJs(String value) {
		if (value==null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c=='\\') {
				sb.append("\\\\");
			} else if (c<0x20 || c=='\'' || c=='"' || c=='<' || c=='>' || c=='&' || c=='%' || c=='\u2028' || c=='\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Builds a 10000-node sample tree with three operations and an icon set, times generateTree,
	 * then times writing the fragments out with showList.
	 */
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
		
		// Node i gets id "00"+(i+1) and parent "00"+(i%10): i=1 gives "002" under "001", while
		// i=10 gives "0011" under "000", which does not exist, so "001" and every node with i a
		// multiple of 10 become roots.
		for (int i = 1; i < 10000; i++) {
			nodeBean = new TreeNodeBean();
			nodeBean.setTreeId("00"+(i+1));
			nodeBean.setParentId("00"+i%10);
			nodeBean.setName("00"+i);
			nodeBean.setOrder(""+i);
			nodeBean.setAlert("00"+i);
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
		
		// The bean goes in through setTagBean, which is where getTreeBean looks for it.
		CopyOfTreeGenerator20130614 gen = new CopyOfTreeGenerator20130614();
		gen.setTagBean(treeBean);
		
		TreeIconsBean iconsBean = new TreeIconsBean();
		
		iconsBean.setBottomCloseJoinStatusIcons("http://localhost:8080/taglibs/resources/tree/images/plusbottom.gif");
		iconsBean.setBottomIcons("http://localhost:8080/taglibs/resources/tree/images/plusbottom.gif");
		iconsBean.setBottomJoinLineIcons("http://localhost:8080/taglibs/resources/tree/images/joinbottom.gif");
		iconsBean.setBottomOpenJoinStatusIcons("http://localhost:8080/taglibs/resources/tree/images/minusbottom.gif");
		iconsBean.setCloseJoinStatusIcons("http://localhost:8080/taglibs/resources/tree/images/plus.gif");
		iconsBean.setEmptyIcons("http://localhost:8080/taglibs/resources/tree/images/empty.gif");
		iconsBean.setJoinLineIcons("http://localhost:8080/taglibs/resources/tree/images/join.gif");
		iconsBean.setLeafIcons("http://localhost:8080/taglibs/resources/tree/images/leaf.gif");
		iconsBean.setLineIcons("http://localhost:8080/taglibs/resources/tree/images/line.gif");
		iconsBean.setNodeIcons("http://localhost:8080/taglibs/resources/tree/images/closedNode.gif");
		iconsBean.setOpenJoinStatusIcons("http://localhost:8080/taglibs/resources/tree/images/minus.gif");
		iconsBean.setRootIcons("http://localhost:8080/taglibs/resources/tree/images/root.gif");
		iconsBean.setCheckedIcons("http://localhost:8080/taglibs/resources/tree/images/checked.png");
		iconsBean.setUncheckedIcons("http://localhost:8080/taglibs/resources/tree/images/unchecked.png");
		iconsBean.setSimcheckedIcons("http://localhost:8080/taglibs/resources/tree/images/simchecked.png");
		
		treeBean.setIconsBean(iconsBean);
		long statrtTime = System.currentTimeMillis();
		List bufferList = gen.generateTree();
		System.out.println("out:generateTreeTime=" + (System.currentTimeMillis()-statrtTime));
		
		statrtTime = System.currentTimeMillis();
		showList(bufferList);
		System.out.println("out:userTime=" + (System.currentTimeMillis()-statrtTime));
	}

	/**
	 * Walks the fragment list depth first, appending each String to a fixed output file and
	 * descending into nested Lists; nulls and other objects are skipped.
	 */
	public static void showList(List bufferList) {
		Object temp = null;
		int size = bufferList.size();
		for(int i=0; i<size; i++){
			temp = bufferList.get(i);
			if (temp instanceof String ) {
				appendMethodB("d:/test.html", (String)temp);
			}else if (temp instanceof List ) {
				showList((List)temp);
			}
			
		}
	}

	/**
	 * Opens the file in append mode for each call, writes the content and closes it in finally; IO
	 * errors are printed and not thrown, so a failed write only loses that fragment.
	 */
	public static void appendMethodB(String fileName, String content) {
		FileWriter writer = null;
		try {
			writer = new FileWriter(fileName, true);
			writer.write(content);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (writer!=null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	
}
