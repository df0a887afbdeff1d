/*
 * Turns a tree bean's flat node list into a list of HTML and JavaScript fragments for a page.
 * generateTree indexes the nodes by id and splits them into roots and per-parent child lists. It
 * then emits script blocks that configure a client-side ETree object with icons, settings, node
 * records and checked nodes, and renders each root and, recursively, its descendants as icons,
 * checkboxes, links and operation anchors. The shared maps are filled by generateTree and read by
 * helpers such as getNodeType, hasChild and getNodeCheckStatus, so those helpers give correct
 * answers only during a generateTree call; clear() empties the maps at its end.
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

import neu.sxc.expression.Expression;
import neu.sxc.expression.ExpressionFactory;
import neu.sxc.expression.tokens.Valuable;

import tools.tool;

/**
* 此类的设计目的是将一个包含节点链数据的树对象、和树的图片对象，将其解析并生成此树的HTML文本代码。
* 此类中的树数据对象作为输入，树图片对象也会作为输入。<br><br>
* 
*/
public class OriginalTreeGenerator extends BaseGenerator {

	/**
	 * Resolved lazily by getIconsBean from the tree bean when not set explicitly; clear() does not
	 * reset it.
	 */
	private TreeIconsBean iconsBean = null;
	private TreeBean treeBean = null;
	/**
	 * Roots in input order; rootNodesMap holds the same nodes keyed by id so a duplicate id is not
	 * added twice.
	 */
	private List<TreeNodeBean> rootNodes = new ArrayList<TreeNodeBean>();
	/**
	 * Parent id to its children in input order. A key is created only when a child is added, so a
	 * present key always means at least one child, which hasChild and getNodeType rely on.
	 */
	private Map<String, List<TreeNodeBean>> childNodesMap = new HashMap<String, List<TreeNodeBean>>();
	/**
	 * Node id to node; with duplicate ids the node that comes later in the input list replaces the
	 * earlier one.
	 */
	private Map<String, TreeNodeBean> treeNodesMap = new HashMap<String, TreeNodeBean>();
	private Map<String, TreeNodeBean> rootNodesMap = new HashMap<String, TreeNodeBean>();
	/**
	 * Ids from the tree bean's checked list, filled before any node record or checkbox is rendered
	 * because getNodeCheckStatus reads it.
	 */
	private Map<String, TreeNodeBean> checkedNodesMap = new HashMap<String, TreeNodeBean>();
	private List<TreeOperationBean> operationsList = null;

	/**
	 * Resets all per-run node state so the same generator can run generateTree again. treeBean,
	 * iconsBean and the expression cache are kept, while isOpenSet is reset so the expand flag is
	 * read again on the next run.
	 */
	public void clear(){
		treeNodesMap.clear();
		treeNodesMap = null;
		treeNodesMap = new HashMap<String, TreeNodeBean>();
		
		this.rootNodesMap.clear();
		this.rootNodesMap = null;
		this.rootNodesMap = new HashMap<String, TreeNodeBean>();
		
		if (this.operationsList != null){
			this.operationsList = null;
		}
		
		rootNodes.clear();
		rootNodes = null;
		rootNodes = new ArrayList<TreeNodeBean>();
		
		// Each child list is emptied before the map is replaced, so a list returned earlier by
		// getTreeNodesByParentId also becomes empty.
		Set set = this.childNodesMap.keySet();
		Iterator it = set.iterator();
		List<TreeNodeBean> temp = null;
		while (it.hasNext()){
			temp = this.childNodesMap.get(it.next());
			if (temp != null){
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
	/**
	 * 操作标签名
	 */
	protected static String OPERA_PRIFIX="_A_";
	/**
	 * 复选框的标签名
	 */
	protected static String CHECKBOX_PRIFIX="_B_";

	/**
	 * 复选框值的标签名
	 */
	protected static String CHECKBOX_VALUE_PRIFIX="_C_";
	/**
	 * 节点图标的标签名
	 */
	protected static String ICON_PRIFIX="_D_";
	/**
	 * 内嵌DIV的标签名
	 */
	protected static String DIV_PRIFIX="_E_";
	/**
	 * 连接线的标签名
	 */
	protected static String JOIN_PRIFIX="_F_";

	/**
	 * Node type codes, only ever compared for equality.
	 */
	protected int ROOT_NODE = 1;
	protected int MIDDLE_NODE = 3;
	protected int LEAF_NODE = 5;
	
	/**
	 * Check status codes; the same numbers are exported to the script as CHECK, UNCHECK and
	 * SIMCHECK and written into the hidden inputs, so the client compares against these values.
	 */
	protected int CHECKED = 1;
	protected int UNCHECKED = 3;
	protected int SIMCHECKED = 5;//SIMULATION
	
	/**
	 * Cached on first non-null read; it is re-read from the tree bean only after clear() sets it
	 * back to null.
	 */
	public List<TreeOperationBean> getOperationsList() {
		if ((operationsList == null) && (getTreeBean() != null) ){
			operationsList = getTreeBean().getOperationsList();			
		}
		return operationsList;
	}

	public void setOperationsList(List<TreeOperationBean> operationsList) {
		this.operationsList = operationsList;
	}

	/**
	 * 获得树图标的数据对象
	 * @return 树标签数据对象
	 */
	public TreeIconsBean getIconsBean() {
		if ((iconsBean == null) && (getTreeBean() != null) ){
			iconsBean = getTreeBean().getIconsBean();			
		}
		return iconsBean;
	}

	/**
	 * 设置树图标的数据对象
	 * @param iconsBean 树图标数据对象
	 */
	public void setIconsBean(TreeIconsBean iconsBean) {
		this.iconsBean = iconsBean;
	}
	/**
	 * 获得树对象
	 * @return 树对象
	 */
	public TreeBean getTreeBean() {
		// Takes the tag bean only when it is a TreeBean and caches it; after that, later changes
		// to the tag bean are ignored because clear() leaves this field set. A null result is
		// logged to standard output and returned.
		if ((treeBean == null) && (getTagBean() != null) && (getTagBean() instanceof TreeBean)) {
			this.treeBean = (TreeBean) getTagBean();
		}
		if (this.treeBean == null){
			System.out.println("this.treeBean==null");
		}
		return this.treeBean;
	}
	
	/**
	 * 获得HTML代码行的List,然后，再将其输送到页面去
	 * @return HTML代码行的List
	 */
	public List generateTree(){
		// A tree bean must be resolvable, since its result is used directly. A null node list
		// returns null before any shared state is touched.
		List<TreeNodeBean> treeNodesList = getTreeBean().getTreeNodesList();
		if (treeNodesList == null){
			return null;
		}
		TreeNodeBean treeNodeBean = null;
		int size = treeNodesList.size();
		//将List形式的节点数据转换为Map形式
		for (int i=0;i<size;i++){
			treeNodeBean = treeNodesList.get(i);
			treeNodesMap.put(treeNodeBean.getTreeId(), treeNodeBean);
		}
		
		TreeNodeBean tempBean = null;
		List<TreeNodeBean> tempNodesList = null;

		//在此，已经将树型数据中的根节点和孩子节点区分了
		for (int i=0;i<size;i++){
			treeNodeBean = treeNodesList.get(i);
			// A node is a root when its parent id matches no node id in the list, including a null
			// parent id. For example, a node whose parent is "000" becomes a root when no node has
			// id "000".
			tempBean = treeNodesMap.get(treeNodeBean.getParentId());
			if (tempBean == null){
				// Guards against adding the same id to the roots twice when the input repeats an
				// id.
				if (this.rootNodesMap.get(treeNodeBean.getTreeId()) == null){
					//根节点中并不存在，就将其加入到相应的根节点列表中
					rootNodes.add(treeNodeBean);
					this.rootNodesMap.put(treeNodeBean.getTreeId(), treeNodeBean);
				}
			}else{
				// Children keep input order; that order decides rendering order and which child
				// isLastSibling reports as last.
				tempNodesList = childNodesMap.get(treeNodeBean.getParentId());
				if (tempNodesList == null){
					tempNodesList = new ArrayList<TreeNodeBean>();
					childNodesMap.put(treeNodeBean.getParentId(), tempNodesList);
				}
				tempNodesList.add(treeNodeBean);
			}
		}
		
		int x = 0;
		StringBuffer buffer=new StringBuffer();
		List bufferList=new ArrayList();
		
		// Loader scripts are added only for async trees whose specify attribute is "false" in any
		// case; a null specify value skips them.
		if (getTreeBean().isAsync() && "false".equalsIgnoreCase(getTreeBean().getSpecify())){
			bufferList.add("<script>var  __contxt_path='"+this.getBasePath()+"';</script>\n");
			bufferList.add("<script type=\"text/javascript\" src=\""+this.getBasePath()+"resources/simpleupload/jquery-min.js\"></script>\n");
			bufferList.add("<script type=\"text/javascript\" src=\""+this.getBasePath()+"resources/ajax/ajax.js\"></script>\n");	
			bufferList.add("<script type=\"text/javascript\" src=\""+this.getBasePath()+"resources/tree/async-loader.js\"></script>\n");	
		}
		// etree.js is always included, and a global variable named after the tree holds the ETree
		// instance that all later script lines configure.
		bufferList.add("<script type=\"text/javascript\" src=\""+this.getBasePath()+"resources/tree/etree.js\"></script>\n");
		bufferList.add("<script>");
		bufferList.add("\nvar "+getTreeBean().getTreeName()+" = new ETree();\n");
		
		// Unlike the render helpers, which return "" when there are no icons, this block uses the
		// icons bean directly, so it must be present. A null icon path is written as the text null
		// by string concatenation.
		TreeIconsBean iconsBean = this.getIconsBean();
		buffer.append(getTreeBean().getTreeName()+".treeIcons={");
		buffer.append("bottomCloseJoin:\""+iconsBean.getBottomCloseJoinStatusIcons()+"\",");
		buffer.append("bottom:\""+iconsBean.getBottomIcons()+"\",");
		buffer.append("bottomJoinLine:\""+iconsBean.getBottomJoinLineIcons()+"\",");
		buffer.append("bottomOpenJoin:\""+iconsBean.getBottomOpenJoinStatusIcons()+"\",");
		buffer.append("closeJoin:\""+iconsBean.getCloseJoinStatusIcons()+"\",");
		buffer.append("empty:\""+iconsBean.getEmptyIcons()+"\",");
		buffer.append("joinLine:\""+iconsBean.getJoinLineIcons()+"\",");
		buffer.append("leaf:\""+iconsBean.getLeafIcons()+"\",");
		buffer.append("line:\""+iconsBean.getLineIcons()+"\",");
		buffer.append("node:\""+iconsBean.getNodeIcons()+"\",");
		buffer.append("openJoin:\""+iconsBean.getOpenJoinStatusIcons()+"\",");
		buffer.append("root:\""+iconsBean.getRootIcons()+"\",");
		buffer.append("checked:\""+iconsBean.getCheckedIcons()+"\",");
		buffer.append("unchecked:\""+iconsBean.getUncheckedIcons()+"\",");
		buffer.append("simchecked:\""+iconsBean.getSimcheckedIcons()+"\"");
		buffer.append("};\n");
		bufferList.add(buffer.toString());
		
		buffer=new StringBuffer();
		buffer.append(getTreeBean().getTreeName()+".currTreeName='"+getTreeBean().getTreeName()+"';\n");
		buffer.append(getTreeBean().getTreeName()+".cacheElementName='"+getTreeBean().getCacheElementName()+"';\n");
		buffer.append(getTreeBean().getTreeName()+".cahceElementIdSuffix='"+getTreeBean().getCahceElementIdSuffix()+"';\n");
		// Cache area name is the cache element name plus its id suffix plus "_AREA", the same id
		// given to the hidden div emitted after the script.
		buffer.append(getTreeBean().getTreeName()+".cahceArea='"+getTreeBean().getCacheElementName()+getTreeBean().getCahceElementIdSuffix()+"_AREA"+"';\n");
		buffer.append(getTreeBean().getTreeName()+".isTable="+isUseTable()+";\n");
		buffer.append(getTreeBean().getTreeName()+".checkBoxDisable="+isCheckBoxDisable()+";\n");
		buffer.append(getTreeBean().getTreeName()+".isAsync="+getTreeBean().isAsync()+";\n");
		buffer.append(getTreeBean().getTreeName()+".asyncDataLodaerClass='"+getTreeBean().getAsyncDataLodaerClass()+"';\n");
		buffer.append(getTreeBean().getTreeName()+".asyncDataMapDefined='"+getTreeBean().getAsyncDataMapDefined()+"';\n");
		buffer.append(getTreeBean().getTreeName()+".asyncTreeBeanId='"+getTreeBean().getAsyncTreeBeanId()+"';\n");

		buffer.append(getTreeBean().getTreeName()+".CHECK='"+CHECKED+"';\n");
		buffer.append(getTreeBean().getTreeName()+".UNCHECK='"+UNCHECKED+"';");
		buffer.append(getTreeBean().getTreeName()+".SIMCHECK='"+SIMCHECKED+"';");

		// Element id prefixes are exported so client code can rebuild ids such as DIV_PRIFIX plus
		// a node id, matching the ids rendered below.
		buffer.append(getTreeBean().getTreeName()+".DPX='"+DIV_PRIFIX+"';");
		buffer.append(getTreeBean().getTreeName()+".JPX='"+JOIN_PRIFIX+"';");
		buffer.append(getTreeBean().getTreeName()+".IPX='"+ICON_PRIFIX+"';");
		buffer.append(getTreeBean().getTreeName()+".BPX='"+CHECKBOX_PRIFIX+"';");
		buffer.append(getTreeBean().getTreeName()+".BVPX='"+CHECKBOX_VALUE_PRIFIX+"';\n");
		
		String chooseStyle = getTreeBean().getChooseStyle();
		// Null or blank values become "all", and so does any value outside the five known styles.
		// A value such as " Down " is trimmed, accepted case-insensitively and written as "Down".
		chooseStyle = (chooseStyle == null || "".equals(chooseStyle.trim()))?this.ALL_Style:chooseStyle.trim();

		if (!ALL_Style.equalsIgnoreCase(chooseStyle) && 
			!DOWN_Style.equalsIgnoreCase(chooseStyle)&& 
			!UP_Style.equalsIgnoreCase(chooseStyle)&& 
			!NOR_Style.equalsIgnoreCase(chooseStyle)&& 
			!SINGLE_Style.equalsIgnoreCase(chooseStyle)){
			chooseStyle = ALL_Style;
		}
		buffer.append(getTreeBean().getTreeName()+".BSS='"+chooseStyle+"';");
		
		buffer.append(getTreeBean().getTreeName()+".ASS='"+ALL_Style+"';");
		buffer.append(getTreeBean().getTreeName()+".DSS='"+DOWN_Style+"';");
		buffer.append(getTreeBean().getTreeName()+".USS='"+UP_Style+"';");
		buffer.append(getTreeBean().getTreeName()+".NSS='"+NOR_Style+"';\n");
		buffer.append(getTreeBean().getTreeName()+".SSS='"+SINGLE_Style+"';\n");

		bufferList.add(buffer.toString());
		
		// Checked nodes go into checkedNodesMap before the node records are built, because
		// getNodeCheckStatus reads that map for each record's cs field. Each one also queues a
		// cacheElement call for later output.
		tempNodesList = getTreeBean().getCheckedTreeNodesList();
		List<String> checkedTreeCacheList = new ArrayList<String>();
		
		if (tempNodesList != null){
			int csize = tempNodesList.size();
			for (x=0; x<csize; x++){
				tempBean = tempNodesList.get(x);
				this.checkedNodesMap.put(tempBean.getTreeId(), tempBean);
				checkedTreeCacheList.add(getTreeBean().getTreeName()+".cacheElement(\""+escapeJs(tempBean.getTreeId())+"\");\n");
			}
		}
		
		List checkedBufferList = new ArrayList();
		bufferList.add(getTreeBean().getTreeName()+".treeNodes=[");
		
		List<TreeNodeBean> temp2NodesList = null;
		String tempTreeId = null;
		
		// In async mode only root records are emitted; the separator test compares against the
		// full list size, not the count of emitted records.
		for (int i=0;i<size;i++){
			treeNodeBean = treeNodesList.get(i);
			String treeId = treeNodeBean.getTreeId();
			String treeName = treeNodeBean.getName();
			
			if (this.treeBean.isAsync() && !isRoot(treeId)){
				continue;
			}
			
			buffer=new StringBuffer();
			buffer.append("{");
			// Record keys: nid is the id, nn the name, pid the parent id, rt the root flag, cs the
			// check status code, nl the level, hc the has-children flag, and chr lists direct
			// children as cid and chc pairs.
			buffer.append("nid:\""+escapeJs(treeId)+"\",");
			buffer.append("nn:\""+escapeJs(treeName)+"\",");
			buffer.append("pid:\""+escapeJs(treeNodeBean.getParentId())+"\",");
			buffer.append("rt:"+isRoot(treeId)+",");
			buffer.append("cs:"+getNodeCheckStatus(treeId)+",");
			buffer.append("nl:\""+treeNodeBean.getLevel()+"\",");
			buffer.append("hc:"+hasChild(treeId)+",");
			
			buffer.append("chr:[");
			// Only direct children are summarised, each with its own has-children flag, so the
			// client can tell which children can expand further.
			if (childNodesMap.get(treeId) != null){
				temp2NodesList = childNodesMap.get(treeId);
				int xsize = temp2NodesList.size();
				for (x=0; x<xsize; x++){
					tempTreeId = temp2NodesList.get(x).getTreeId();
					buffer.append("{");
					buffer.append("cid:\""+escapeJs(tempTreeId)+"\",");
					buffer.append("chc:"+hasChild(tempTreeId));
					buffer.append("}");
					
					if (x!=xsize-1){
						buffer.append(",");
					}
				}
			}
			buffer.append("]");
			
			buffer.append("}");
			
			// The checked copy is taken before the trailing comma is appended, so the checkedNodes
			// array can be joined with its own separators.
			if (this.checkedNodesMap.get(treeId) != null){
				checkedBufferList.add(buffer.toString());
			}
			
			if (i!=size-1){
				buffer.append(",");
			}
			bufferList.add(buffer.toString());
			buffer = null;
		}
		
		bufferList.add("];\n");
		
		int checkedSize = checkedBufferList.size();
		// The size can never be negative, so the checkedNodes array is always written, as "[]"
		// when nothing is checked.
		if (checkedSize >= 0 ){
			bufferList.add(getTreeBean().getTreeName()+".checkedNodes=[");
			for (x=0; x<checkedSize; x++){
				bufferList.add(checkedBufferList.get(x).toString());
				if (x!=checkedSize-1){
					bufferList.add(",");
				}
			}
			bufferList.add("]\n");
			checkedBufferList.clear();
			checkedBufferList = null;
		}
		
		bufferList.add("</script>");
		//实际是将已经选择的放到缓冲中.
		bufferList.add("<div id=\""+getTreeBean().getCacheElementName()+getTreeBean().getCahceElementIdSuffix()+"_AREA\" style=\"display:none;\"></div>\n");
		
		// The cacheElement calls come after the script that creates the tree object and after the
		// hidden cache area div.
		bufferList.add("<script type=\"text/javascript\">\n");
		bufferList.addAll(checkedTreeCacheList);
		bufferList.add("</script>");
		checkedTreeCacheList.clear();
		checkedTreeCacheList = null;
		
		bufferList.add("<div  id=\"treeDiv\" class=\"treeDiv\">");
		
		List<Integer> recursedNodes = null;
		
		int isize = rootNodes.size();
		// Each root is rendered at indentation zero. Async roots get only a closed, expandable
		// join icon and an empty hidden div to receive loaded children. Synchronous roots recurse
		// with a fresh, empty ancestor stack.
		for (int i=0;i<isize;i++){
			treeNodeBean = rootNodes.get(i);
			if (treeBean.isAsync()){
				// Arguments false, true, false give the closeJoin icon with an onclick of
				// openOrClose(id,0).
				bufferList.add(generateJoinIcon(false,true,false,treeNodeBean));
			}
			
			// Feature flags are on for "1" or "true" in any case; a null value leaves the feature
			// off.
			if ("1".equals(getTreeBean().getUseCheckBox()) ||
				"true".equalsIgnoreCase(getTreeBean().getUseCheckBox())){
				bufferList.add(generateNodeCheckBox(treeNodeBean));
			}
			
			if ("1".equals(getTreeBean().getUseLink()) ||
				"true".equalsIgnoreCase(getTreeBean().getUseLink())){
				bufferList.add(generateNodeLinkBegin(treeNodeBean));
			}
			
			if ("1".equals(getTreeBean().getUseNodeImage()) ||
				"true".equalsIgnoreCase(getTreeBean().getUseNodeImage())){
				bufferList.add(generateNodeIcon(treeNodeBean));
			}
			
			// A null name adds a null entry to the list, because escapeHtml returns null for null.
			bufferList.add(escapeHtml(treeNodeBean.getName()));

			if ("1".equals(getTreeBean().getUseLink()) ||
				"true".equalsIgnoreCase(getTreeBean().getUseLink())){
				bufferList.add(generateNodeLinkEnd(treeNodeBean));
			}
			
			if ((getTreeBean().getOperationsList() != null) &&( getTreeBean().getOperationsList().size() > 0) ){
				bufferList.add(this.generateNodeOperation(treeNodeBean));
			}
			bufferList.add("\n<br/>");
			if (treeBean.isAsync()){
				bufferList.add("<div id=\""+escapeHtml(DIV_PRIFIX+treeNodeBean.getTreeId())+"\" style=\"display: none;\">");
				bufferList.add("</div>");
			}else{
				recursedNodes = new ArrayList<Integer>();
				generateNode(bufferList, treeNodeBean.getTreeId(), recursedNodes);
				recursedNodes.clear();
				recursedNodes = null;
			}
		}
		
		// Runs once every node has been rendered and before the closing markup; after this the
		// node helpers no longer see this tree's nodes.
		clear();
		
		bufferList.add("</div>");
		if (treeBean.isAsync()){
			bufferList.add("<div id=\""+getTreeBean().getAsyncTreeBeanId()+"\" style=\"display: none;\"/></div>");
		}
		return bufferList;
	}
	
	/**
	 * 获得节点的类型：是叶子节点，还是中间节点、根节点。<br>
	 * 注意：这个判断逻辑必须放在最开始
	 * @param treeNodeId 节点ID
	 * @return 节点类型
	 */
	public int getNodeType(String treeNodeId){
		// The root test comes first, so a root that has children is reported as ROOT_NODE, not
		// MIDDLE_NODE.
		if (rootNodesMap.get(treeNodeId) != null){
			return ROOT_NODE;
		}
		
		if (childNodesMap.get(treeNodeId) != null){
			return MIDDLE_NODE;
		}
		
		return LEAF_NODE;
	}
	
	/**
	 * 返回树节点的选中值，对改值必须结合相应的方法才能获得正确的引用。<br>
	 * 
	 * @param treeNodeId 树节点ID
	 * @return 树节点的选中值
	 */
	public int getNodeCheckStatus(String treeNodeId){
		// A node missing from the checked list is always UNCHECKED, even when all its children are
		// checked. For "nor" or "single", matched against the attribute as given without trimming,
		// a listed node is CHECKED. Otherwise a listed leaf is CHECKED, and a listed parent is
		// judged by its direct children only: all checked gives CHECKED, some or none gives
		// SIMCHECKED. Example: a checked node with three children, two of them checked, returns 5.
		if (checkedNodesMap.get(treeNodeId) == null){
			return UNCHECKED;
		}else{
			if (("nor".equalsIgnoreCase(this.getTreeBean().getChooseStyle())) ||
				("single".equalsIgnoreCase(this.getTreeBean().getChooseStyle()))){
				return checkedNodesMap.get(treeNodeId) == null ? this.UNCHECKED:this.CHECKED;
			}else{
				List<TreeNodeBean> list = childNodesMap.get(treeNodeId);
				
				if (list == null){//叶子节点
					return checkedNodesMap.get(treeNodeId) == null ? this.UNCHECKED:this.CHECKED;
				}
				
				int size = list.size();
				// Lists built by generateTree always hold at least one node, so this branch is not
				// reached through it.
				if (size == 0 ){//还是自叶子节点
					return  checkedNodesMap.get(treeNodeId) == null ? this.UNCHECKED:this.CHECKED;
				}else{//中间节点
					TreeNodeBean nodeBean = null;
					int checkedCount = 0;
					
					for (int i=0; i<size; i++){
						nodeBean = list.get(i);
						if (this.checkedNodesMap.get(nodeBean.getTreeId()) != null){
							checkedCount++;
						}
					}
					
					if (checkedCount == 0){
						// The node is known to be in the checked map here, so this always yields
						// SIMCHECKED.
						return  checkedNodesMap.get(treeNodeId) == null ? this.UNCHECKED:this.SIMCHECKED;
					}else{
						if (checkedCount == size){
							return this.CHECKED;
						}else{
							return this.SIMCHECKED;
						}
					}
				}
			}
		}
	}
	/**
	 * 判断此节点是否有孩子节点
	 * @param treeId 节点ID
	 * @return 判断此节点是否有孩子节点
	 */
	public boolean hasChild(String treeId){
		if (childNodesMap.get(treeId) != null){
			return true;
		}
		
		return false;
	}
	
	/**
	 * 判断此节点是否是父节点下面的兄弟列表中的最后一个
	 * @param treeId 节点ID
	 * @param parentId 父节点ID
	 * @return 是否是父节点下面的兄弟列表中的最后一个
	 */
	public boolean isLastSibling(String treeId,String parentId){
		// Compares against the last entry of the parent's child list; for children [a, b, c] only
		// c returns true. A parent with no list, such as the absent parent of a root, returns
		// true.
		List<TreeNodeBean> treeNodesList = childNodesMap.get(parentId);
		if (treeNodesList == null){
			return true;
		}
		TreeNodeBean bean = treeNodesList.get(treeNodesList.size()-1);
		return bean.getTreeId().equals(treeId)?true:false;
	}
	
	/**
	 * 判断此节点是否是根（顶级）节点
	 * @param treeId 节点ID
	 * @return 是否是根（顶级）节点
	 */
	public boolean isRoot(String treeId){
		if (this.rootNodesMap.get(treeId) != null){
			return true;
		}
		return false;
	}
	
	/**
	 * Caches the expand decision for one run; clear() resets isOpenSet so the next run reads the
	 * tree bean again.
	 */
	private boolean isOpenSet = false;
	private boolean treeOpen = false;
	/**
	 * 判断此节点是否是展开的。
	 * 展开状态由树的expand属性统一决定，第一次计算后缓存。
	 * @param treeId 节点ID
	 * @return 是否是展开的
	 */
	public boolean isOpen(String treeId){
		// The node id is not consulted; every node gets the same state from the tree's expand
		// flag.
		if (this.isOpenSet){
			return treeOpen;
		}
		
		if (getTreeBean().isExpand() == false){
			this.treeOpen = false;
		}else{
			this.treeOpen =  true;
		}
		this.isOpenSet = true;
		return this.treeOpen;
	}
	
	/**
	 * 判断是否是使用Table方式来生成树<br>
	 * @return 是否是使用Table方式来生成树
	 */
	public boolean isUseTable(){
		if (getTreeBean() == null){
			return false;
		}
		
		if (getTreeBean().getIsTable() == null){
			return false;
		}
		
		// The value is trimmed, so " true " and " 1" both enable table mode.
		if ("true".equalsIgnoreCase(getTreeBean().getIsTable().trim()) ||
			"1".equals(getTreeBean().getIsTable().trim()) ){
			return true;	
		}
		
		return false;
	}
	
	/**
	 * 判断复选框是否被禁用<br>
	 * @return 复选框是否被禁用
	 */
	public boolean isCheckBoxDisable(){
		if (getTreeBean() == null){
			return false;
		}
		
		String boxDisable = getTreeBean().getCheckBoxDisable();
		
		if (boxDisable == null){
			return false;
		}
		
		// Unlike isUseTable this value is not trimmed, so " true" leaves checkboxes enabled.
		if ("true".equalsIgnoreCase(boxDisable) ||
			"1".equals(boxDisable) ){
			return true;	
		}
		
		return false;
	}
	
	/**
	 * 生成一个节点前面的连接线之一的图标的标签
	 * @param isEmpty 节点前面的连接线是否用空白图标取代
	 * @param treeNodeBean 树节点的数据对象
	 * @return 连接线之一的图标
	 */
	public String generateLineIcon(boolean isEmpty,TreeNodeBean treeNodeBean){
		// For each ancestor level, an ancestor that was a last sibling gets the empty icon because
		// no vertical line continues below it; otherwise the line icon is used. A null choice
		// falls back to the node icon.
		TreeIconsBean iconsBean = this.getIconsBean();
		if (iconsBean == null){
			return "";
		}
		StringBuffer buffer=new StringBuffer();
		String nodeIcons = null;
		if (isEmpty){
			nodeIcons = iconsBean.getEmptyIcons();
		}else{
			nodeIcons = iconsBean.getLineIcons();
		}
		nodeIcons = (nodeIcons == null)?iconsBean.getNodeIcons():nodeIcons;
		
		buffer.append("\n<img src=\"");
		buffer.append(nodeIcons);
		buffer.append("\"/>");
		return buffer.toString();		
	}
	
	/**
	 * 生成一个节点前面的连接线的标签
	 * @param isLastSibling 是否是最后一个兄弟
	 * @param hasChild 是否有孩子
	 * @param isOpen 是否是被展开的【注：关注此节点是否包含被展开的孩子节点】
	 * @param treeNodeBean 树节点bean
	 * @return 树节点前面的连接线的HTML标签代码
	 */
	public String generateJoinIcon(boolean isLastSibling,boolean hasChild,boolean isOpen,TreeNodeBean treeNodeBean){
		// The icon is chosen from last-sibling, has-children and open state. Only expandable nodes
		// get an id of JOIN_PRIFIX plus the node id and an onclick that toggles them, passing 1
		// for a last sibling and 0 otherwise.
		TreeIconsBean iconsBean = this.getIconsBean();
		if (iconsBean == null){
			return "";
		}
		
		StringBuffer buffer=new StringBuffer();
		if (hasChild){
			buffer.append("\n<img onclick=\"");
			// The id is escaped for JavaScript first and then for HTML, because the browser
			// decodes the attribute before running the script. For example, id a'b becomes a\'b
			// and then a\&#39;b.
			buffer.append(getTreeBean().getTreeName()+".openOrClose('"+escapeHtml(escapeJs(treeNodeBean.getTreeId()))+"',"+(isLastSibling?1:0)+");\" ");
			buffer.append(" id=\""+escapeHtml(JOIN_PRIFIX+treeNodeBean.getTreeId())+"\""+" src=\"");
			if (isLastSibling){
				if (isOpen){
					buffer.append(iconsBean.getBottomOpenJoinStatusIcons());
					buffer.append("\"");
				}
				else{
					buffer.append(iconsBean.getBottomCloseJoinStatusIcons());
					buffer.append("\"");
				}
			}else{
				if (isOpen){
					buffer.append(iconsBean.getOpenJoinStatusIcons());
					buffer.append("\"");
				}
				else{
					buffer.append(iconsBean.getCloseJoinStatusIcons());
					buffer.append("\"");
				}
			}
			buffer.append("/>");
		}else{
			if(isLastSibling){
				buffer.append("<img  src=\"");
				buffer.append(iconsBean.getBottomJoinLineIcons());
			}
			else{
				 buffer.append("<img  src=\"");
				 buffer.append(iconsBean.getJoinLineIcons());
			}
			buffer.append("\" />");
		}
		
		return buffer.toString();
	}

	/**
	 * 获得孩子列表
	 * @param treeId 节点ID
	 * @return 孩子节点列表，没有孩子时为null
	 */
	public List<TreeNodeBean> getTreeNodesByParentId(String treeId){
		// Returns the map's own list, which clear() later empties.
		return this.childNodesMap.get(treeId);		
	}
	/**
	 * 生成树的代码
	 * @param bufferList 树的代码
	 * @param treeId 节点ID
	 * @param recursedNodes 节点列表
	 */
	public void generateNode(List bufferList,String treeId,List<Integer> recursedNodes){
		// recursedNodes acts as a stack of ancestor flags: 0 when that ancestor was a last sibling
		// and 1 otherwise. For each child the code draws one line or empty icon per flag, pushes
		// its own flag, then renders the join icon, the optional parts and the name. It recurses
		// inside a div when the child has children, then pops the flag. Example: root R with
		// children [A, B], where A has child A1: A draws no line icons and pushes 1, A1 draws one
		// line icon and a bottom join icon, and B draws none.
		TreeNodeBean treeNodeBean=null;
		List<TreeNodeBean> treeNodesList = getTreeNodesByParentId(treeId);
		
		if (treeNodesList == null){
			return;
		}
		
		boolean isLastSibling = false;
		boolean hasChild = false;
		boolean isOpen = false;
		boolean isEmpty = false;
		
		int recursedNodesSize = 0;
		for (int n=0,nsize=treeNodesList.size(); n<nsize; n++){
			treeNodeBean = treeNodesList.get(n);
			treeId = treeNodeBean.getTreeId();
			isLastSibling = isLastSibling(treeId,treeNodeBean.getParentId());
			hasChild = hasChild(treeId);
			isOpen = isOpen(treeId);

			recursedNodesSize = recursedNodes.size();
			for (int i=0;i<recursedNodesSize;i++){
				isEmpty = (recursedNodes.get(i)==0)?true:false;
				bufferList.add(generateLineIcon(isEmpty,treeNodeBean));
			}
			
			// The flag is pushed before any recursion so this node's children draw the matching
			// line or gap in its column.
			if (isLastSibling){
				recursedNodes.add(Integer.valueOf(0));
			}else{
				recursedNodes.add(Integer.valueOf(1));
			}
			
			bufferList.add(generateJoinIcon(isLastSibling,hasChild,isOpen,treeNodeBean));
			
			if ("1".equals(getTreeBean().getUseCheckBox()) ||
				"true".equalsIgnoreCase(getTreeBean().getUseCheckBox())){
				bufferList.add(generateNodeCheckBox(treeNodeBean));
			}			

			if ("1".equals(getTreeBean().getUseLink()) ||
				"true".equalsIgnoreCase(getTreeBean().getUseLink())){
				bufferList.add(generateNodeLinkBegin(treeNodeBean));
			}
			
			if ("1".equals(getTreeBean().getUseNodeImage()) ||
				"true".equalsIgnoreCase(getTreeBean().getUseNodeImage())){
				bufferList.add(generateNodeIcon(treeNodeBean));
			}

			bufferList.add(escapeHtml(treeNodeBean.getName()));

			if ("1".equals(getTreeBean().getUseLink()) ||
				"true".equalsIgnoreCase(getTreeBean().getUseLink())){
				bufferList.add(generateNodeLinkEnd(treeNodeBean));
			}
			
			if ((getTreeBean().getOperationsList() != null) &&( getTreeBean().getOperationsList().size() > 0) ){
				bufferList.add(this.generateNodeOperation(treeNodeBean));
			}
		
			bufferList.add("<br/>");

			if (hasChild){
				// The wrapper id is DIV_PRIFIX plus the node id, the prefix exported to the client
				// as DPX; it is hidden when the node is not open.
				bufferList.add("<div id=\""+escapeHtml(DIV_PRIFIX+treeId)+"\"");
				if (!isOpen){
					bufferList.add(" style=\"display: none;\"");
				}
				bufferList.add(">");
				generateNode(bufferList,treeId,recursedNodes);
				bufferList.add("</div>");
			}

			// Popping restores the stack to its state at loop start, so the next sibling sees only
			// its ancestors' flags.
			recursedNodesSize = recursedNodes.size();
			if (recursedNodesSize > 0){
				recursedNodes.remove(recursedNodesSize-1);
			}
		}
	}
	
	/**
	 * 依据树节点获得操作的ID
	 * @param treeNodeBean 树节点的数据对象
	 * @return 操作的ID
	 */
	public String getOperationId(TreeNodeBean treeNodeBean){
		// For node "001" this returns "_A_001".
		return OPERA_PRIFIX+treeNodeBean.getTreeId();
	}
	/**
	 * Used as the checkbox image id, for example "_B_001".
	 */
	public String getCheckBoxId(TreeNodeBean treeNodeBean){
		return CHECKBOX_PRIFIX+treeNodeBean.getTreeId();
	}
	/**
	 * 生成复选框
	 * @param treeNodeBean 树节点的数据对象
	 * @return 复选框
	 */
	public String generateNodeCheckBox(TreeNodeBean treeNodeBean){
		// The status codes differ, so only one of the three branches appends. Each writes an image
		// that calls COB with the node id on click, plus a hidden input holding the numeric
		// status. For example, a checked node "001" gets a hidden input with id "_C_001" and value
		// 1.
		TreeIconsBean iconsBean = this.getIconsBean();
		if (iconsBean == null){
			return "";
		}
		int checkStatusValue = getNodeCheckStatus(treeNodeBean.getTreeId());
		StringBuffer buffer=new StringBuffer();		
		if (checkStatusValue == CHECKED){
			buffer.append("<img id=\""+escapeHtml(getCheckBoxId(treeNodeBean))+"\" src=\""+iconsBean.getCheckedIcons()+"\" onclick=\""+getTreeBean().getTreeName()+".COB"+"('"+escapeHtml(escapeJs(treeNodeBean.getTreeId()))+"');\"/>");
			buffer.append("<input type=\"hidden\" id=\""+escapeHtml(CHECKBOX_VALUE_PRIFIX+treeNodeBean.getTreeId())+"\" value=\""+CHECKED+"\"/>");
		}
		
		if (checkStatusValue == UNCHECKED){
			buffer.append("<img id=\""+escapeHtml(getCheckBoxId(treeNodeBean))+"\" src=\""+iconsBean.getUncheckedIcons()+"\" onclick=\""+getTreeBean().getTreeName()+".COB"+"('"+escapeHtml(escapeJs(treeNodeBean.getTreeId()))+"');\"/>");
			buffer.append("<input type=\"hidden\" id=\""+escapeHtml(CHECKBOX_VALUE_PRIFIX+treeNodeBean.getTreeId())+"\" value=\""+UNCHECKED+"\"/>");
		}
		
		if (checkStatusValue == SIMCHECKED){
			buffer.append("<img id=\""+escapeHtml(getCheckBoxId(treeNodeBean))+"\" src=\""+iconsBean.getSimcheckedIcons()+"\" onclick=\""+getTreeBean().getTreeName()+".COB"+"('"+escapeHtml(escapeJs(treeNodeBean.getTreeId()))+"');\"/>");
			buffer.append("<input type=\"hidden\" id=\""+escapeHtml(CHECKBOX_VALUE_PRIFIX+treeNodeBean.getTreeId())+"\" value=\""+SIMCHECKED+"\"/>");
		}
		
		return buffer.toString();		
	}
	/**
	 * Holds the operations markup built for the most recent node; it is rebuilt on every call.
	 */
	private String OPERATON_TEMPLATE = null;
	/**
	 * Placeholder written into operation ids and hrefs, then replaced by the node id.
	 */
	private static String TREE_ID_TEMPLATE = "_XTREEX_XIDX_XTEMPLATEX_";
	/**
	 * 代码的替换方法,代'_XTREEX_XIDX_XTEMPLATEX_'替换成相应的树节点ID见即可
	 * @param src 带替换的原字符串
	 * @param match 匹配的字符串
	 * @param value 替换的值
	 * @return 被替换的值
	 */
	public String doReplace(String src,String match,String value){
		// Any null argument gives "". Otherwise each pass finds the first remaining match and
		// splices in the value, so doReplace("x_T_y_T_", "_T_", "1") gives "x1y1".
		if ((null == src) || (null == match) || (null == value)) { 
			return ""; 
		} 
		int beginIndex = 0; 
		int len = match.length(); 
		while(true){ 
			beginIndex = src.indexOf(match);
			if(beginIndex == -1) { 
				break ;
			} 
			src = src.substring(0,beginIndex)+value+src.substring(beginIndex+len,src.length());
		} 
		return src;
	}
	
	/**
	 * 生成树每个节点的操作的HTML代码
	 * @param treeNodeBean 树节点的数据对象
	 * @return 操作的代码
	 */
	public String generateNodeOperation(TreeNodeBean treeNodeBean){
		// A null operations list yields null, which generateTree and generateNode add to the
		// output list as is. A blank target becomes "_blank", and the event, when present, is
		// HTML-escaped into an onclick attribute.
		List<TreeOperationBean> operationsList = getOperationsList();
		if (operationsList == null){
			return null;
		}
			TreeOperationBean operationBean = null;
			StringBuffer buffer=new StringBuffer();
			String event = null;
			String operationId = null;
			String name = null;
			String target = null;
			int size = operationsList.size();
			for (int i=0; i<size;i++){
				operationBean = operationsList.get(i);
				// Conditions are judged per node, which is why the markup is rebuilt for each node
				// instead of being built once.
				if (this.evaluateCondition(operationBean.getShowCondition(), treeNodeBean)==false){
					continue;
				}
				operationId = operationBean.getIdPrefix()+TREE_ID_TEMPLATE;
				name = operationBean.getName();
				target = operationBean.getTarget();
				target = (target == null || "".equals(target.trim()))?"_blank":target;
				event = operationBean.getEvent();
				buffer.append("&nbsp;&nbsp;");
				
				buffer.append("<a id='"+operationId+"' href='"+getOperationHref(operationBean)+"' target='"+target);
				if (event != null && !"".equals(event.trim())){
					buffer.append("' onclick='"+escapeHtml(event));
				}
				buffer.append("'>");
				buffer.append(name);
				buffer.append("</a>");				
			}
			this.OPERATON_TEMPLATE = buffer.toString();
			//替换树节点ID
		return this.doReplace(this.OPERATON_TEMPLATE,TREE_ID_TEMPLATE,escapeHtml(treeNodeBean.getTreeId()));
	}
	/**
	 * 获得操作的链接同（例如：a标签的href参数的代码）,例如：www.a.com?treeNodeId=0010
	 * @param operationBean 树操作的bean
	 * @return 操作的代码
	 */
	public String getOperationHref(TreeOperationBean operationBean){
		// An href that starts with "javascript" in any case after trimming is returned as given,
		// untrimmed and without the id parameter. Otherwise "?" or "&" is appended, then the
		// parameter name: the operation's own, else the tree bean's, else "treeNodeId", followed
		// by the placeholder. For example, "list.do?a=1" becomes "list.do?a=1&treeNodeId=" plus
		// the placeholder.
		if (operationBean == null){
			return "";
		}
		String href = (operationBean.getHref() == null)?"":operationBean.getHref();
		String tempHref = (href == null)?"":href.trim();
		//支持Javascript事件
		if (tempHref.toLowerCase().startsWith("javascript")){
			return href;//不用对treeNodeId进行处理
		}
		
		if (href.indexOf("?") != -1){
			href = href+"&";
		}else{
			href = href+"?";
		}
		String treeNodeId = operationBean.getTreeNodeId();
		
		treeNodeId = (treeNodeId == null || "".equals(treeNodeId.trim()))?getTreeBean().getTreeNodeId():treeNodeId.trim();
		treeNodeId = (treeNodeId == null || "".equals(treeNodeId.trim()))?"treeNodeId":treeNodeId.trim();
		
		href = href+treeNodeId+"="+TREE_ID_TEMPLATE;
		return href;
	}
	/**
	 * 计算表达式
	 * @param condition 表达式
	 * @param treeNodeBean 表达式数据来源
	 * @return 表达式计算结果
	 */
	public boolean evaluateCondition(String condition,TreeNodeBean treeNodeBean){

		// An absent condition, as judged by isNull, always shows the operation.
		if (isNull(condition)){
			return true;
		}
		try{
			ExpressionFactory factory  = ExpressionFactory.getInstance();
			// The semicolon is appended before substitution, so the expression cache in
			// changeExpression is keyed on the text that includes it.
			condition = condition + ";";
			condition = this.changeExpression(condition, treeNodeBean);
			Expression exp = factory.getExpression(condition);
			exp.lexicalAnalysis();
			Valuable result = exp.evaluate();
			return result.getBooleanValue();
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}
	}
	/**
	 * Expression text to its parsed parameter list; clear() does not touch it, so it persists
	 * across runs.
	 */
	private Map<String,String[]> expParams = new HashMap<String,String[]>();
	/**
	 * 对condition表达式进行处理，并将实际的值代入.<br>
	 * @param expression 表达式
	 * @param treeNodeBean 树节点的bean,是表达式的解析值数据来源
	 * @return 代入数据之后的表达式
	 */
	public String changeExpression(String expression,TreeNodeBean treeNodeBean){
		// Each parameter is either "name" or "name:default". The node property with that name is
		// looked up, a null value falls back to the default or "", and every "$[param]"
		// placeholder is replaced. For example, with parameter "level:0" and a null level,
		// "$[level:0] > 1;" becomes "0 > 1;".
		String[] params = this.expParams.get(expression);
		if (params == null){
			params = tool.parseParams(expression);
			if (params == null){
				return expression;
			}
			this.expParams.put(expression, params);
		}
		
		String param = null;
		Object paramValue = null;
		String tempExpression = expression;
		String paramName = null;
		String[] tempParams = null;
		String defValue = null;
		for (int i=0; i<params.length; i++){
			param = params[i];
			defValue = "";
			if (param.indexOf(":") != -1){
				// Only the first two parts of the split are used, so "a:b:c" means name a with
				// default b.
				tempParams = param.split(":");
				paramName = tempParams[0];
				defValue = tempParams[1];
			}else{
				paramName = param;
			}
			paramValue = tool.getBeanPropertyValue(treeNodeBean, paramName);
			paramValue = (paramValue == null)?defValue:paramValue;
			// quoteReplacement makes any dollar sign or backslash in the value appear literally
			// instead of acting as a group reference.
			tempExpression = tempExpression.replaceAll("\\$\\["+param+"\\]", Matcher.quoteReplacement(paramValue.toString()));
		}
		return tempExpression;
	}
	/**
	 * 生成树节点的图标标签,如<img/>
	 * @param treeNodeBean 树节点的bean
	 * @return 图标标签
	 */
	public String generateNodeIcon(TreeNodeBean treeNodeBean){
		// The icon is chosen by node type, falls back to the node icon when null, and gets the id
		// ICON_PRIFIX plus the node id.
		TreeIconsBean iconsBean = this.getIconsBean();
		if (iconsBean == null){
			return "";
		}
		StringBuffer buffer=new StringBuffer();
		String nodeIcons = null;
		int nodeType = getNodeType(treeNodeBean.getTreeId());
		if (nodeType == ROOT_NODE){
			nodeIcons = iconsBean.getRootIcons();
		}
		if (nodeType == MIDDLE_NODE){
			nodeIcons = iconsBean.getNodeIcons();
		}
		if (nodeType == LEAF_NODE){
			nodeIcons = iconsBean.getLeafIcons();
		}
		nodeIcons = (nodeIcons == null)?iconsBean.getNodeIcons():nodeIcons;
		buffer.append("<img  id=\""+escapeHtml(ICON_PRIFIX+treeNodeBean.getTreeId())+"\" src=\"");
		buffer.append(nodeIcons);
		buffer.append("\"/>");
		return buffer.toString();		
	}
	/**
	 * 生成树节点的链接的<a>标签
	 * @param treeNodeBean 树节点的bean
	 * @return 链接的<a>标签
	 */
	public String generateNodeLinkBegin(TreeNodeBean treeNodeBean){
		// The parameter name uses the same fallback chain as operations. The raw id is joined into
		// the href and the whole href is then HTML-escaped, so a null url with id "001" gives
		// href="?treeNodeId=001". A null open type makes escapeHtml return null, which
		// StringBuffer writes as the text null.
		StringBuffer buffer=new StringBuffer();
		String href = (treeNodeBean.getUrl() == null)?"":treeNodeBean.getUrl();
		if (href.indexOf("?") != -1){
			href = href+"&";
		}else{
			href = href+"?";
		}
		
		String treeNodeId = treeNodeBean.getTreeNodeId();
		treeNodeId = (treeNodeId == null || "".equals(treeNodeId.trim()))?getTreeBean().getTreeNodeId():treeNodeId.trim();
		
		treeNodeId = (treeNodeId == null || "".equals(treeNodeId.trim()))?"treeNodeId":treeNodeId.trim();
		href = href +treeNodeId+"="+treeNodeBean.getTreeId();
		String openType = treeNodeBean.getOpenType();
		
		buffer.append("<a href=\"");
		buffer.append(escapeHtml(href));
		buffer.append("\" target=\"");
		buffer.append(escapeHtml(openType));
		buffer.append("\">");
		return buffer.toString();
	}
	/**
	 * 生成树节点的链接的</a>标签
	 * @param treeNodeBean 树节点的bean
	 * @return 链接的</a>标签
	 */
	public String generateNodeLinkEnd(TreeNodeBean treeNodeBean){
		return "</a>";
	}
	/**
	 * 生成树节点链接的JavaScript数组
	 * @return JavaScript数组
	 */
	public String generateJavaScriptArray(){

		return null;
	}

	/**
	 * Replaces the five characters that are special in HTML text and attribute values; null stays
	 * null.
	 */
	private static String escapeHtml(String s){
		if (s == null){
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i=0; i<s.length(); i++){
			char c = s.charAt(i);
			switch (c){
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

	static String escapeJs(String s){
		if (s == null){
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i=0; i<s.length(); i++){
			char c = s.charAt(i);
			if (c == '\\'){
				sb.append("\\\\");
			}else if (c == '"'){
				sb.append("\\\"");
			}else if (c == '\''){
				sb.append("\\'");
			}else if (c == '\n'){
				sb.append("\\n");
			}else if (c == '\r'){
				sb.append("\\r");
			}else if (c == '<' || c == '>' || c == '&' || c == 0x2028 || c == 0x2029){
				sb.append(String.format("\\u%04x", (int) c));
			}else{
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * The five accepted choose styles; generateTree validates against them and exports them to the
	 * client.
	 */
	public static String ALL_Style = "all";
	public static String DOWN_Style = "down";
	public static String UP_Style = "up";
	public static String NOR_Style = "nor";
	public static String SINGLE_Style = "single";
	
	/**
	 * Builds a sample tree of 10000 nodes with three operations and icons, then times generateTree
	 * and the writing of its output. Each loop node i has id "00"+(i+1) and parent "00"+(i%10); no
	 * node has id "000", so node "001" and every multiple of 10 from 10 to 9990 become roots, 1000
	 * roots in all.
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
		
		for (int i=1;i<10000;i++){
			nodeBean = new TreeNodeBean();
			nodeBean.setTreeId("00"+(i+1));
			nodeBean.setParentId("00"+(i%10));
			nodeBean.setName("00"+i);
			nodeBean.setOrder(i+"");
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
		
		// Icons are attached to the tree bean, not the generator, so getIconsBean picks them up
		// lazily from there.
		OriginalTreeGenerator gen = new OriginalTreeGenerator();
		gen.setTagBean(treeBean);
		
		TreeIconsBean iconsBean = new TreeIconsBean();
		String imagesPath = "http://localhost:8080/taglibs/resources/tree/images/";
		iconsBean.setBottomCloseJoinStatusIcons(imagesPath+"plusbottom.gif");
		iconsBean.setBottomIcons(imagesPath+"plusbottom.gif");
		iconsBean.setBottomJoinLineIcons(imagesPath+"joinbottom.gif");
		iconsBean.setBottomOpenJoinStatusIcons(imagesPath+"minusbottom.gif");
		iconsBean.setCloseJoinStatusIcons(imagesPath+"plus.gif");
		iconsBean.setEmptyIcons(imagesPath+"empty.gif");
		iconsBean.setJoinLineIcons(imagesPath+"join.gif");
		iconsBean.setLeafIcons(imagesPath+"leaf.gif");
		iconsBean.setLineIcons(imagesPath+"line.gif");
		iconsBean.setNodeIcons(imagesPath+"closedNode.gif");
		iconsBean.setOpenJoinStatusIcons(imagesPath+"minus.gif");
		iconsBean.setRootIcons(imagesPath+"root.gif");
		iconsBean.setCheckedIcons(imagesPath+"checked.png");
		iconsBean.setUncheckedIcons(imagesPath+"unchecked.png");
		iconsBean.setSimcheckedIcons(imagesPath+"simchecked.png");
		
		
		treeBean.setIconsBean(iconsBean);
		long statrtTime = System.currentTimeMillis();
		
		List bufferList = gen.generateTree();
		
		System.out.println("out:generateTreeTime="+(System.currentTimeMillis()-statrtTime));
		statrtTime = System.currentTimeMillis();
		showList(bufferList);
		System.out.println("out:userTime="+(System.currentTimeMillis()-statrtTime));
	}
	
	/**
	 * Flattens nested lists depth-first and appends each String to a fixed file; null entries and
	 * other types are skipped.
	 */
	public static void showList(List bufferList){
		Object temp = null;
		int size = bufferList.size();
		for (int i=0; i<size; i++){
			temp = bufferList.get(i);
			if (temp instanceof java.lang.String){
				appendMethodB("d:/test.html",(String)temp);
			}else if (temp instanceof java.util.List){
				showList((List)temp);
			}
		}
	}
	
    /**
     * Opens the file in append mode for every call, so repeated runs add to earlier output; IO
     * errors are printed and not rethrown.
     */
    public static void appendMethodB(String fileName, String content) {   
        try {   
            //以追加方式写入文件
            FileWriter writer = new FileWriter(fileName,true);   
            writer.write(content);   
            writer.close();   
        } catch (IOException e) {   
            e.printStackTrace();   
        }   
    }   	
}
