/*
 * Turns a tree bean's flat list of nodes into page output for a client-side tree script. The
 * output has three parts: an include of etree.js, inline script data describing icons, settings
 * and every node, and, in table mode, HTML table rows for the nodes. generateTree is the entry
 * point. It indexes the nodes into root, child-per-parent and checked maps, which every later
 * helper reads, then writes the script, then the table, and finally calls clear() to reset the
 * instance. Deeper rows are drawn by generateNode recursing through childNodesMap, while a shared
 * stack of 0/1 markers records, for each ancestor level, whether that ancestor has a later
 * sibling, which chooses blank or line indentation icons. Output accumulates as an ordered list of
 * string fragments.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseGenerator;

import java.util.List;
import java.util.Map;

import neu.sxc.expression.Expression;
import neu.sxc.expression.ExpressionFactory;
import neu.sxc.expression.tokens.Valuable;

import tools.tool;

/**
 * Extends BaseGenerator, from which it takes the tag bean, the base path and the isNull test. All
 * working state lives on the instance, so one generator serves one render at a time, and the
 * clear() call at the end of generateTree readies it for the next.
 */
public class TreeHTMLGenerator extends BaseGenerator {
    /**
     * 树图标控制器
     */
    private TreeIconsBean iconsBean = null;

    /**
     * 树对象
     */
    private TreeBean treeBean = null;

    /**
     * 树根节点
     */
    private List<TreeNodeBean> rootNodes = new java.util.ArrayList<TreeNodeBean>();

    /**
     *父结点下的儿子结点集合
     */
    private Map<String, List<TreeNodeBean>> childNodesMap = new java.util.HashMap<String, List<TreeNodeBean>>();

    /**
     * 所有树结点集合
     */
    private Map<String, TreeNodeBean> treeNodesMap = new java.util.HashMap<String, TreeNodeBean>();

    /**
     * 树根结点
     */
    private Map<String, TreeNodeBean> rootNodesMap = new java.util.HashMap<String, TreeNodeBean>();

    /**
     * 已选中的树节点集合
     */
    private Map<String, TreeNodeBean> checkedNodesMap = new java.util.HashMap<String, TreeNodeBean>();


    /**
     * 操作链接
     */
    private List<TreeOperationBean> operationsList = null;

    /**
     * The four choose-style names; generateGlobalVariable reads the same-named constants of
     * TreeGenerator rather than these fields.
     */
    public static String ALL_Style = "all";

    public static String DOWN_Style = "down";

    public static String UP_Style = "up";

    public static String NOR_Style = "nor";

    /**
     * 清空类数据
     */
    public void clear() {
        // Each collection is emptied and then replaced by a fresh instance. treeBean, iconsBean
        // and the expParams cache are not touched, so they carry over to the next render.
        this.treeNodesMap.clear();
        this.treeNodesMap = null;
        this.treeNodesMap = new java.util.HashMap<String, TreeNodeBean>();
        this.rootNodesMap.clear();
        this.rootNodesMap = null;
        this.rootNodesMap = new java.util.HashMap<String, TreeNodeBean>();
        // Dropping operationsList makes getOperationsList fetch it again from the tree bean on
        // next use.
        if (operationsList != null) {
            this.operationsList.clear();
            operationsList = null;
        }
        this.rootNodes.clear();
        this.rootNodes = null;
        this.rootNodes = new java.util.ArrayList<TreeNodeBean>();
        // Every child list is cleared before the map itself, so a caller still holding a list from
        // getTreeNodesByParentId sees it emptied.
        java.util.Set set = this.childNodesMap.keySet();
        java.util.Iterator it = set.iterator();
        List<TreeNodeBean> temp = null;
        while (it.hasNext()) {
            temp = this.childNodesMap.get(it.next());
            if (temp != null) {
                temp.clear();
                temp = null;
            }

        }
        this.childNodesMap.clear();
        this.childNodesMap = null;
        this.childNodesMap = new java.util.HashMap<String, List<TreeNodeBean>>();
        // Resetting isOpenSet makes isOpen reread the expand flag of whichever tree bean is
        // rendered next.
        this.isOpenSet = false;

        this.checkedNodesMap.clear();
        this.checkedNodesMap = null;
        this.checkedNodesMap = new java.util.HashMap<String, TreeNodeBean>();

        // The column list is cleared on the TreeTableBean object itself, which isUseTable took
        // from the tree bean, so that bean's columns are emptied as well as this reference being
        // dropped.
        if (this.treeTableBean != null) {
            if (this.treeTableBean.getColBeanList() != null) {
                this.treeTableBean.getColBeanList().clear();
                this.treeTableBean.setColBeanList(null);
            }
            this.treeTableBean = null;
        }
        // Dropping the cached operation markup forces generateNodeOperation to rebuild it from the
        // next tree's operations.
        this.OPERATON_TEMPLATE = null;
    }

    /**
     * 操作链接ID前缀
     */
    private static String OPERA_PRIFIX = "_A_";

    /**
     * 复选框ID前缀
     */
    private static String CHECKBOX_PRIFIX = "_B_";

    /**
     * 复选框值ID前缀
     */
    private static String CHECKBOX_VALUE_PRIFIX = "_C_";

    /**
     * 节点图标ID前缀
     */
    private static String ICON_PRIFIX = "_D_";

    /**
     * 树节点DIV标签id前缀
     */
    private static String DIV_PRIFIX = "_E_";

    /**
     * 树节点线条ID前缀
     */
    private static String JOIN_PRIFIX = "_F_";

    /**
     * 结点类型：根结点
     */
    private int ROOT_NODE = 1;

    /**
     * 结点类型：为中间结点
     */
    private int MIDDLE_NODE = 3;

    /**
     * 结点类型：为叶子结点
     */
    private int LEAF_NODE = 5;

    /**
     * 选中
     */
    private int CHECKED = 1;

    /**
     * 未选中
     */
    private int UNCHECKED = 3;

    /**
     * 部分选中
     */
    private int SIMCHECKED = 5;

    /**
     * 
     * @return 树的操作链接集合
     * @see List<TreeOperationBean> 
     */
    public List<TreeOperationBean> getOperationsList() {
        // Copied lazily from the tree bean on first call and kept until clear() or the setter
        // replaces it. It stays null while no tree bean is available.
        if (operationsList == null && getTreeBean() != null) {
            this.operationsList = getTreeBean().getOperationsList();
        }
        return operationsList;
    }

    /**
     * 
     * @param operationsList 设置树的操作链接集合
     * @see List<TreeOperationBean> 
     */
    public void setOperationsList(List<TreeOperationBean> operationsList) {
        this.operationsList = operationsList;
    }


    /**
     * 
     * @return 树图标对象
     * @see TreeIconsBean
     */
    public TreeIconsBean getIconsBean() {
        // Same lazy rule as for operations, except that clear() does not reset it, so icons
        // fetched for one tree stay in use for later renders unless setIconsBean is called.
        if (iconsBean == null && getTreeBean() != null) {
            this.iconsBean = getTreeBean().getIconsBean();
        }
        return iconsBean;
    }

    /**
     * 
     * @param iconsBean 设置树图标对象
     * @see TreeIconsBean
     */
    public void setIconsBean(TreeIconsBean iconsBean) {
        this.iconsBean = iconsBean;
    }

    /**
     * 设置树对象
     * @param treeBean
     * @see TreeBean
     */
    public void setTreeBean(TreeBean treeBean) {
        this.treeBean = treeBean;
    }

    /**
     * 
     * @return treeBean
     * @see TreeBean
     */
    public TreeBean getTreeBean() {
        // An explicitly set bean wins; otherwise the tag bean is used when it is a TreeBean. The
        // fallback is cached in the field, and a message goes to standard output on every call
        // while none can be found.
        if (treeBean == null && getTagBean() != null && getTagBean() instanceof TreeBean) {
            this.treeBean = (TreeBean) getTagBean();
        }
        if (treeBean == null) {
            System.out.println("this.treeBean==null");
        }
        return treeBean;
    }

    /**
     * 生成树图标js代码
     * @param bufferList 
     */
    @SuppressWarnings({ "unchecked", "static-access" })
    public void generateIcons(List bufferList) {
        StringBuffer buffer = new StringBuffer();
        // Declares the ETree object first, because every later statement from
        // generateGlobalVariable and generateTreeNodes assigns properties on this variable name.
        bufferList.add("\nvar " + getTreeBean().getTreeName() + " = new ETree();\n");
        TreeIconsBean iconsBean = getIconsBean();
        // Icon paths are written between double quotes exactly as returned, without escaping, so a
        // null getter produces the text null.
        buffer.append(getTreeBean().getTreeName() + ".treeIcons={");
        buffer.append("bottomCloseJoin:\"" + iconsBean.getBottomCloseJoinStatusIcons() + "\",");
        buffer.append("bottom:\"" + iconsBean.getBottomIcons() + "\",");
        buffer.append("bottomJoinLine:\"" + iconsBean.getBottomJoinLineIcons() + "\",");
        buffer.append("bottomOpenJoin:\"" + iconsBean.getBottomOpenJoinStatusIcons() + "\",");
        buffer.append("closeJoin:\"" + iconsBean.getCloseJoinStatusIcons() + "\",");
        buffer.append("empty:\"" + iconsBean.getEmptyIcons() + "\",");
        buffer.append("joinLine:\"" + iconsBean.getJoinLineIcons() + "\",");
        buffer.append("leaf:\"" + iconsBean.getLeafIcons() + "\",");
        buffer.append("line:\"" + iconsBean.getLineIcons() + "\",");
        buffer.append("node:\"" + iconsBean.getNodeIcons() + "\",");
        buffer.append("openJoin:\"" + iconsBean.getOpenJoinStatusIcons() + "\",");
        buffer.append("root:\"" + iconsBean.getRootIcons() + "\",");

        buffer.append("checked:\"" + iconsBean.getCheckedIcons() + "\",");
        buffer.append("unchecked:\"" + iconsBean.getUncheckedIcons() + "\",");
        // The last entry has no trailing comma, so the object literal closes directly with the
        // brace below.
        buffer.append("simchecked:\"" + iconsBean.getSimcheckedIcons() + "\"");

        buffer.append("};\n");
        bufferList.add(buffer.toString());
    }

    /**
     * 
     * @param bufferList 生成树的全局变量
     */
    public void generateGlobalVariable(List bufferList) {
        StringBuffer buffer = new StringBuffer();
        // isUseTable also stores the table bean into treeTableBean as a side effect, which later
        // table generation reads.
        buffer.append(getTreeBean().getTreeName() + ".isTable=" + this.isUseTable() + ";\n");

        // The numeric status codes go out as strings and match the values that
        // generateNodeCheckBox stores in its hidden inputs.
        buffer.append(getTreeBean().getTreeName() + ".CHECK='" + CHECKED + "';\n");
        buffer.append(getTreeBean().getTreeName() + ".UNCHECK='" + UNCHECKED + "';");
        buffer.append(getTreeBean().getTreeName() + ".SIMCHECK='" + SIMCHECKED + "';");

        // Publishes the element ID prefixes so the script can locate the divs, join icons, node
        // icons, checkbox images and hidden status inputs built by the HTML methods below.
        buffer.append(getTreeBean().getTreeName() + ".DPX='" + DIV_PRIFIX + "';");
        buffer.append(getTreeBean().getTreeName() + ".JPX='" + JOIN_PRIFIX + "';");
        buffer.append(getTreeBean().getTreeName() + ".IPX='" + ICON_PRIFIX + "';");
        buffer.append(getTreeBean().getTreeName() + ".BPX='" + CHECKBOX_PRIFIX + "';");
        buffer.append(getTreeBean().getTreeName() + ".BVPX='" + CHECKBOX_VALUE_PRIFIX + "';\n");

        String chooseStyle = getTreeBean().getChooseStyle();
        // A null or blank style becomes the all style; otherwise the trimmed value is kept with
        // its case. For example, " Down " becomes "Down", which then matches the down style
        // case-insensitively.
        chooseStyle = (chooseStyle == null || "".equals(chooseStyle.trim())) ? TreeGenerator.ALL_Style : chooseStyle.trim();
        if (!(TreeGenerator.ALL_Style.equalsIgnoreCase(chooseStyle) || TreeGenerator.DOWN_Style.equalsIgnoreCase(chooseStyle) || TreeGenerator.UP_Style.equalsIgnoreCase(chooseStyle) || TreeGenerator.NOR_Style
                .equalsIgnoreCase(chooseStyle))) {
            // Anything outside the four known styles falls back to all, so BSS always holds one of
            // them.
            chooseStyle = TreeGenerator.ALL_Style;
        }
        buffer.append(getTreeBean().getTreeName() + ".BSS='" + chooseStyle + "';");
        // The names of all four styles follow so the script can compare BSS against them.
        buffer.append(getTreeBean().getTreeName() + ".ASS='" + TreeGenerator.ALL_Style + "';");
        buffer.append(getTreeBean().getTreeName() + ".DSS='" + TreeGenerator.DOWN_Style + "';");
        buffer.append(getTreeBean().getTreeName() + ".USS='" + TreeGenerator.UP_Style + "';");
        buffer.append(getTreeBean().getTreeName() + ".NSS='" + TreeGenerator.NOR_Style + "';\n");

        bufferList.add(buffer.toString());
    }

    /**
     * Writes the treeNodes array with one object per input node, in input order. Each object holds
     * the node's id, name, parent id, root flag, check status and child flag, plus the ids of its
     * direct children with their own child flags, all strings passed through escapeJs. Checked
     * nodes are also copied into a second checkedNodes array.
     */
    @SuppressWarnings({ "unchecked", "static-access" })
    public void generateTreeNodes(List bufferList) {
        List checkedBufferList = new java.util.ArrayList();
        StringBuffer buffer = new StringBuffer();
        bufferList.add(getTreeBean().getTreeName() + ".treeNodes=[");
        List<TreeNodeBean> temp2NodesList = null;
        List<TreeNodeBean> treeNodesList = getTreeBean().getTreeNodesList();
        TreeNodeBean treeNodeBean = null;
        String treeId = null;
        String tempTreeId = null;
        // Relies on generateTree having filled the maps. generateTree has already returned early
        // on a null node list before reaching this point.
        int size = treeNodesList.size();
        for (int i = 0; i < size; i++) {
            treeNodeBean = treeNodesList.get(i);
            treeId = treeNodeBean.getTreeId();
            String treeName = treeNodeBean.getName();
            buffer = new StringBuffer();
            buffer.append("{");
            buffer.append("nid:\"" + escapeJs(treeId) + "\",");
            buffer.append("nn:\"" + escapeJs(treeName) + "\",");
            // A node whose parent id is null gets pid "null" as text, because escapeJs returns
            // null and string concatenation prints it.
            buffer.append("pid:\"" + escapeJs(treeNodeBean.getParentId()) + "\",");
            buffer.append("rt:" + this.isRoot(treeId) + ",");
            // cs is one of the three status codes from getNodeCheckStatus. For example, a checked
            // node with two of its three children checked gets 5.
            buffer.append("cs:" + this.getNodeCheckStatus(treeId) + ",");
            buffer.append("hc:" + this.hasChild(treeId) + ",");
            buffer.append("chr:[");
            int xsize = 0;
            if (childNodesMap.get(treeId) != null) {
                temp2NodesList = childNodesMap.get(treeId);
                xsize = temp2NodesList.size();
                for (int x = 0; x < xsize; x++) {
                    tempTreeId = temp2NodesList.get(x).getTreeId();
                    // Children come from childNodesMap in input order. chc tells the client
                    // whether each child has a further level without a separate lookup.
                    buffer.append("{cid:\"" + escapeJs(tempTreeId) + "\",chc:" + this.hasChild(tempTreeId) + "}");
                    if (x != xsize - 1) {
                        buffer.append(",");
                    }
                }
            }
            buffer.append("]");
            buffer.append("}");
            // The checked copy is taken before the separating comma is appended, so the
            // checkedNodes entries can be joined with their own commas below.
            if (checkedNodesMap.get(treeId) != null) {
                checkedBufferList.add(buffer.toString());
            }
            // Every entry except the last gets a trailing comma.
            if (i != size - 1) {
                buffer.append(",");
            }
            bufferList.add(buffer.toString());
            buffer = null;
        }
        bufferList.add("];\n");
        int checkedSize = checkedBufferList.size();
        // This block runs even with no checked nodes, emitting an empty checkedNodes array.
        if (checkedSize >= 0) {
            bufferList.add(getTreeBean().getTreeName() + ".checkedNodes=[");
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
    }

    /**
     * 生成树的JS代码
     * @param bufferList
     */
    @SuppressWarnings("unchecked")
    public void generateTreeScript(List bufferList) {
        // The library include comes first so ETree is defined before the inline script runs. The
        // three steps must keep this order, because generateIcons creates the variable that the
        // other two assign to.
        bufferList.add("<script type=\"text/javascript\" src=\"" + this.getBasePath() + "/resources/tree/etree.js\"></script>\n" + "<script>");
        this.generateIcons(bufferList);
        this.generateGlobalVariable(bufferList);
        this.generateTreeNodes(bufferList);
        bufferList.add("</script>");
    }

    /**
     * 递归树结点
     */
    @SuppressWarnings("unchecked")
    public List generateTree() {
        // The maps must be built before any generate call, since isRoot, hasChild,
        // getNodeCheckStatus and the recursion all read them. A null node list returns null
        // without producing any output.
        List<TreeNodeBean> treeNodesList = getTreeBean().getTreeNodesList();
        if (treeNodesList == null) {
            return null;
        }

        TreeNodeBean treeNodeBean = null;
        int size = treeNodesList.size();
        // The first pass indexes every node by id so the second pass can tell whether a parent id
        // names a node in the list. With duplicate ids, the later node wins the map entry.
        for (int i = 0; i < size; i++) {
            treeNodeBean = treeNodesList.get(i);
            this.treeNodesMap.put(treeNodeBean.getTreeId(), treeNodeBean);
        }
        TreeNodeBean tempBean = null;
        List<TreeNodeBean> tempNodesList = null;
        for (int i = 0; i < size; i++) {
            treeNodeBean = treeNodesList.get(i);
            // A node whose parent id is absent from the list becomes a root, whatever that id is.
            // For example, nodes A (parent "0"), B (parent A) and C (parent A) give roots [A] and
            // childNodesMap A→[B, C].
            tempBean = this.treeNodesMap.get(treeNodeBean.getParentId());
            if (tempBean == null) {
                // rootNodesMap keeps a repeated root id from being listed twice. Children get no
                // such check and are appended once per occurrence.
                if (this.rootNodesMap.get(treeNodeBean.getTreeId()) == null) {
                    this.rootNodes.add(treeNodeBean);
                    this.rootNodesMap.put(treeNodeBean.getTreeId(), treeNodeBean);
                }
            } else {
                tempNodesList = this.childNodesMap.get(treeNodeBean.getParentId());
                if (tempNodesList == null) {
                    tempNodesList = new java.util.ArrayList<TreeNodeBean>();
                    this.childNodesMap.put(treeNodeBean.getParentId(), tempNodesList);
                }
                tempNodesList.add(treeNodeBean);
            }
        }
        // Checked nodes are keyed by id only, so a checked entry marks whichever tree node shares
        // its id.
        tempNodesList = getTreeBean().getCheckedTreeNodesList();
        if (tempNodesList != null) {
            int csize = tempNodesList.size();
            for (int i = 0; i < csize; i++) {
                tempBean = tempNodesList.get(i);
                this.checkedNodesMap.put(tempBean.getTreeId(), tempBean);
            }
        }
        List bufferList = new java.util.ArrayList();
        // The script part is always produced. Table HTML is appended only when isUseTable holds,
        // and that call also loads treeTableBean for generateTableTree.
        this.generateTreeScript(bufferList);

        // 判断树生成的类型
        if (this.isUseTable()) {
            generateTableTree(bufferList);
        }

        // State is cleared before returning, so afterwards the helper methods answer for an empty
        // tree and the next call starts fresh. The returned list is the only lasting output.
        clear();

        return bufferList;
    }

    /**
     * 枚举已用表格表示的树，带操作
     * @param bufferList
     */
    @SuppressWarnings("unchecked")
    public void generateTableTree(List bufferList) {
        // Writes root rows directly and every deeper row through generateNode, all inside one
        // table. It depends on isUseTable having already set treeTableBean.
        TreeNodeBean treeNodeBean = null;
        List<TreeTableColBean> colBeans = null;
        TreeTableColBean colBean = null;
        StringBuffer buffer = null;

        buffer = new StringBuffer();
        TreeTableBean treeTableBean = getTreeTableBean();
        // With no column list, each row gets two default cells, the node and its operations,
        // matching the default header.
        colBeans = treeTableBean.getColBeanList(); //取得列信息
        // 生成表格头
        generateTableBegin(treeTableBean, bufferList);

        generateTableHeader(treeTableBean, bufferList);
        List<Integer> recursedNodes = null;

        String property = null;
        String treeId = null;
        int isize = this.rootNodes.size();
        for (int i = 0; i < isize; i++) {
            treeNodeBean = this.rootNodes.get(i);
            treeId = treeNodeBean.getTreeId();
            generateTrBegin(treeId, treeTableBean, bufferList);
            if (colBeans != null) {
                int xsize = colBeans.size();
                for (int x = 0; x < xsize; x++) {
                    colBean = colBeans.get(x);
                    property = colBean.getProperty();
                    generateTdBegin(colBean, bufferList);
                    if (property != null) {
                        // The column property decides the cell's content. "tree" renders the node
                        // itself, "operation" renders its links, and any other property writes the
                        // node's value as returned. A null property leaves the cell empty.
                        if ("tree".equalsIgnoreCase(property.trim())) {
                            // Roots go through generateTreeNode, which draws no join or line
                            // icons, unlike deeper rows.
                            generateTreeNode(bufferList, treeNodeBean);
                        } else if ("operation".equalsIgnoreCase(property.trim())) {
                            generateTreeNodeOperation(bufferList, treeNodeBean);
                        } else {
                            bufferList.add(treeNodeBean.getPropertyValue(property));
                        }
                    }
                    generateTdEnd(bufferList);
                }
            } else {
                generateDefaultTdBegin(treeTableBean, bufferList);
                generateTreeNode(bufferList, treeNodeBean);
                generateTdEnd(bufferList);
                generateDefaultTdBegin(treeTableBean, bufferList);
                generateTreeNodeOperation(bufferList, treeNodeBean);
                generateTdEnd(bufferList);
            }
            generateTrEnd(bufferList);
            // Each root starts a fresh marker stack, so the indentation of one root's subtree
            // never carries into the next.
            recursedNodes = new java.util.ArrayList<Integer>();
            generateNode(bufferList, treeNodeBean.getTreeId(), recursedNodes);
            recursedNodes.clear();
            recursedNodes = null;
        }

        generateTableEnd(bufferList);
    }

    /**
     * Renders a root's label in this order: optional checkbox, optional link start, optional node
     * icon, the HTML-escaped name, then the matching link end. Each flag is on for "1" or for
     * "true" in any case.
     */
    public void generateTreeNode(List bufferList, TreeNodeBean treeNodeBean) {
        // 加入该树的选择框
        if ("1".equals(getTreeBean().getUseCheckBox()) || "true".equalsIgnoreCase(getTreeBean().getUseCheckBox())) {
            bufferList.add(this.generateNodeCheckBox(treeNodeBean));
        }
        // 加入该树的url跳转
        if ("1".equals(getTreeBean().getUseLink()) || "true".equalsIgnoreCase(getTreeBean().getUseLink())) {
            bufferList.add(this.generateNodeLinkBegin(treeNodeBean));
        }
        //加入该节点图标
        if ("1".equals(getTreeBean().getUseNodeImage()) || "true".equalsIgnoreCase(getTreeBean().getUseNodeImage())) {
            bufferList.add(this.generateNodeIcon(treeNodeBean));
        }
        //加入该节点名称
        bufferList.add(escapeHtml(treeNodeBean.getName()));
        //节点名称加入链接结束项
        if ("1".equals(getTreeBean().getUseLink()) || "true".equalsIgnoreCase(getTreeBean().getUseLink())) {
            bufferList.add(this.generateNodeLinkEnd(treeNodeBean));
        }
    }

    /**
     * Operation links are added only when the tree bean has a non-empty operation list.
     */
    public void generateTreeNodeOperation(List bufferList, TreeNodeBean treeNodeBean) {
        if (getTreeBean().getOperationsList() != null && getTreeBean().getOperationsList().size() > 0) {
            bufferList.add(this.generateNodeOperation(treeNodeBean));
        }
    }

    /**
     * Renders a root inline like generateTreeNode, adds its operation links, then recurses into
     * its subtree with a fresh marker stack.
     */
    public void generateRootTree(List bufferList, TreeNodeBean treeNodeBean) {
        List<Integer> recursedNodes = null;

        if ("1".equals(getTreeBean().getUseCheckBox()) || "true".equalsIgnoreCase(getTreeBean().getUseCheckBox())) {
            bufferList.add(this.generateNodeCheckBox(treeNodeBean));
        }
        if ("1".equals(getTreeBean().getUseLink()) || "true".equalsIgnoreCase(getTreeBean().getUseLink())) {
            bufferList.add(this.generateNodeLinkBegin(treeNodeBean));
        }
        if ("1".equals(getTreeBean().getUseNodeImage()) || "true".equalsIgnoreCase(getTreeBean().getUseNodeImage())) {
            bufferList.add(this.generateNodeIcon(treeNodeBean));
        }
        bufferList.add(escapeHtml(treeNodeBean.getName()));
        if ("1".equals(getTreeBean().getUseLink()) || "true".equalsIgnoreCase(getTreeBean().getUseLink())) {
            bufferList.add(this.generateNodeLinkEnd(treeNodeBean));
        }
        if (getTreeBean().getOperationsList() != null && getTreeBean().getOperationsList().size() > 0) {
            bufferList.add(this.generateNodeOperation(treeNodeBean));
        }
        
        recursedNodes = new java.util.ArrayList<Integer>();
        generateNode(bufferList, treeNodeBean.getTreeId(), recursedNodes);
        recursedNodes.clear();
        recursedNodes = null;
    }

    /**
     * 判断节点的类型
     * @param treeNodeId
     * @return
     */
    public int getNodeType(String treeNodeId) {
        // Root status is checked first, so a root with children still reports ROOT_NODE. Any other
        // id, including one not in the tree, reports LEAF_NODE unless it has children.
        if (rootNodesMap.get(treeNodeId) != null) {
            return ROOT_NODE;
        }
        if (childNodesMap.get(treeNodeId) != null) {
            return MIDDLE_NODE;
        } else {
            return LEAF_NODE;
        }
    }

    /**
     * 判断节点的选择状态。
     * @param treeNodeId
     * @return 1-选中,3-未选中,5-部分选中
     */
    public int getNodeCheckStatus(String treeNodeId) {
        // 如果该节点本身就未被选中，则直接返回
        if (checkedNodesMap.get(treeNodeId) == null) {
            // 未选择
            return UNCHECKED;
        }
        // Only a node that is itself checked gets past the first test, so UNCHECKED comes from
        // that test alone and the later branches choose between CHECKED and SIMCHECKED. The style
        // is compared raw and untrimmed but case-insensitively, and "nor" or "single" keep the
        // children out of the result.
        if ("nor".equalsIgnoreCase(getTreeBean().getChooseStyle()) || "single".equalsIgnoreCase(getTreeBean().getChooseStyle())) {
            return (checkedNodesMap.get(treeNodeId) == null) ? UNCHECKED : CHECKED;
        }
        // Only direct children are counted, not deeper descendants.
        List<TreeNodeBean> list = childNodesMap.get(treeNodeId);

        // 如果该节点有子节点则判断其子节点是否都选中
        // 如果都选中则返回1,都不选中则返回3,部分选中则返回5
        if (list == null) {
            return (checkedNodesMap.get(treeNodeId) == null) ? UNCHECKED : CHECKED;
        }
        int size = list.size();
        if (size == 0) {
            return (checkedNodesMap.get(treeNodeId) == null) ? UNCHECKED : CHECKED;
        }
        TreeNodeBean nodeBean = null;
        int checkedCount = 0;
        for (int i = 0; i < size; i++) {
            nodeBean = list.get(i);
            if (checkedNodesMap.get(nodeBean.getTreeId()) != null) {
                checkedCount++;
            }
        }
        // A checked node with no checked children stays CHECKED, since the first test proved the
        // node itself is in the map.
        if (checkedCount == 0) {
            // 子结点都未选
            return (checkedNodesMap.get(treeNodeId) == null) ? UNCHECKED : CHECKED;
        } else if (checkedCount == size) {
            // For example, three children that are all checked give CHECKED.
            return CHECKED;
        } else {
            // For example, two of three children checked give SIMCHECKED (5).
            return SIMCHECKED;
        }
    }

    /**
     * 
     * @param treeId
     * @return true-该节点有下一级子节点,否则返回false
     */
    public boolean hasChild(String treeId) {
        // True only when the id has an entry in childNodesMap. generateTree creates that entry
        // when the first child is attached, so any list present is non-empty.
        if (childNodesMap.get(treeId) != null) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为其父节点的最后一个叶子
     * @param treeId
     * @param parentId
     * @return true - 为最后的叶子，否则返回false
     */
    public boolean isLastSibling(String treeId, String parentId) {
        // Siblings are compared by position in the parent's child list, which follows input order.
        List<TreeNodeBean> treeNodesList = childNodesMap.get(parentId);

        // When the parent has no list, as for a root whose parent is not in the tree, the node
        // counts as last.
        if (treeNodesList == null) {
            return true;
        }

        // 判断该节点是否为其父节点下的最后一个节点
        TreeNodeBean bean = treeNodesList.get(treeNodesList.size() - 1);
        // Only the id of the final entry is compared, so with duplicate ids every copy matching
        // that id counts as last.
        return (bean.getTreeId().equals(treeId));
    }

    /**
     * 判断是否为根节点
     * @param treeId 要判断节的树ID
     * @return true-表示该节点为根结点,否则返回false
     */
    public boolean isRoot(String treeId) {
        if (rootNodesMap.get(treeId) != null) {
            return true;
        }
        return false;
    }

    /**
     * isOpenSet marks treeOpen as computed; together they cache the tree bean's expand flag for
     * the whole render.
     */
    private boolean isOpenSet = false;

    private boolean treeOpen = false;

    /**
     * 判断树节点是否展开
     * @param treeId 要判断的树id
     * @return true-表示该节点要展开，否则返回false
     */
    public boolean isOpen(String treeId) {
        // The treeId is not consulted: every node shares one open state, read once from isExpand
        // and reused until clear() resets isOpenSet.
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

    /**
     * Set by isUseTable from the tree bean or by the setter. generateTableTree and generateNode
     * read it, and clear() detaches it.
     */
    private TreeTableBean treeTableBean = null;

    /**
     * 
     * @return treeTableBean
     * @see TreeTableBean
     */
    public TreeTableBean getTreeTableBean() {
        return treeTableBean;
    }

    /**
     * 
     * @param treeTableBean
     * @see TreeTableBean
     */
    public void setTreeTableBean(TreeTableBean treeTableBean) {
        this.treeTableBean = treeTableBean;
    }

    /**
     * 
     * @return true-用表格表示树，否则返回false
     */
    public boolean isUseTable() {
        // All four conditions must hold: a tree bean, a non-null isTable flag, a table bean, and a
        // flag of "true" in any case or "1" after trimming. The table bean is stored before the
        // flag is tested, so it is loaded even when the result is false.
        if (getTreeBean() == null) {
            return false;
        }
        if (getTreeBean().getIsTable() == null) {
            return false;
        }
        this.treeTableBean = getTreeBean().getTreeTableBean();
        if (treeTableBean == null) {
            return false;
        }
        if (!("true".equalsIgnoreCase(getTreeBean().getIsTable().trim()) || "1".equals(getTreeBean().getIsTable().trim()))) {
            return false;
        }
        return true;
    }

    /**
     * Draws one indentation cell for an ancestor level: the empty icon when that ancestor was a
     * last sibling, otherwise the vertical line. A missing icon falls back to the node icon, and a
     * missing icons bean gives an empty string.
     */
    public String generateLineIcon(boolean isEmpty, TreeNodeBean treeNodeBean) {
        TreeIconsBean iconsBean = this.getIconsBean();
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
        buffer.append("\n<img src=\"" + nodeIcons + "\"/>");
        return buffer.toString();
    }

    /**
     * With children, the join icon is clickable and calls openOrClose with the escaped id and 1
     * for a last sibling or 0 otherwise; its src picks among the four open/closed, bottom/middle
     * images. Without children it is a plain connector, using the bottom variant for a last
     * sibling.
     */
    public String generateJoinIcon(boolean isLastSibling, boolean hasChild, boolean isOpen, TreeNodeBean treeNodeBean) {
        TreeIconsBean iconsBean = this.getIconsBean();
        if (iconsBean == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        if (hasChild) {
            // The id, JOIN_PRIFIX plus the escaped node id, matches the JPX prefix sent to the
            // script.
            buffer.append("\n<img onclick=\"" + getTreeBean().getTreeName() + ".openOrClose('" + escapeJs(treeNodeBean.getTreeId()) + "'," + (isLastSibling ? "1" : "0") + ");\" id=\"" + JOIN_PRIFIX + escapeHtml(treeNodeBean.getTreeId()) + "\" src=\"");
            if (isLastSibling) {
                if (isOpen) {
                    buffer.append(iconsBean.getBottomOpenJoinStatusIcons() + "\"");
                } else {
                    buffer.append(iconsBean.getBottomCloseJoinStatusIcons() + "\"");
                }
            } else {
                if (isOpen) {
                    buffer.append(iconsBean.getOpenJoinStatusIcons() + "\"");
                } else {
                    buffer.append(iconsBean.getCloseJoinStatusIcons() + "\"");
                }
            }
            buffer.append("/>");
        } else {
            if (isLastSibling) {
                buffer.append("<img src=\"" + iconsBean.getBottomJoinLineIcons());
            } else {
                buffer.append("<img src=\"" + iconsBean.getJoinLineIcons());
            }
            buffer.append("\"/>");
        }
        return buffer.toString();
    }

    /**
     * Returns the live list from childNodesMap, or null for a node without children.
     */
    public List<TreeNodeBean> getTreeNodesByParentId(String treeId) {
        return this.childNodesMap.get(treeId);
    }

    /**
     * 生成节点
     * @param bufferList 生成的HTML集合
     * @param treeId 要生成的树ID
     * @param recursedNodes 递归树
     */
    public void generateNode(List bufferList, String treeId, List<Integer> recursedNodes) {
        TreeNodeBean treeNodeBean = null;
        // A node without children ends the recursion here.
        List<TreeNodeBean> treeNodesList = getTreeNodesByParentId(treeId);
        if (treeNodesList == null) {
            return;
        }
        boolean hasChild = false;
        boolean isOpen = false;
        TreeTableBean treeTableBean = getTreeTableBean();

        List<TreeTableColBean> colBeans = null;
        String property = null;
        TreeTableColBean colBean = null;
        int recursedNodesSize = 0;
        StringBuffer buffer = new StringBuffer();
        int nsize = treeNodesList.size();
        // treeId is reused as the current child's id for the rest of the loop, so the parameter's
        // original value is used only in the lookup above.
        for (int n = 0; n < nsize; n++) {
            treeNodeBean = treeNodesList.get(n);
            treeId = treeNodeBean.getTreeId();
            hasChild = this.hasChild(treeId);
            isOpen = this.isOpen(treeId);
            // Table mode writes one row per child, using the same column rules as
            // generateTableTree; otherwise the child is drawn inline by generateChildTree.
            if (this.isUseTable()) {
                generateTrBegin(treeId, treeTableBean, bufferList);
                colBeans = treeTableBean.getColBeanList();
                if (colBeans != null) {
                    int xsize = colBeans.size();
                    for (int x = 0; x < xsize; x++) {
                        colBean = colBeans.get(x);
                        property = colBean.getProperty();
                        generateTdBegin(colBean, bufferList);
                        if (property != null) {
                            if ("tree".equalsIgnoreCase(property.trim())) {
                                // generateChildNode pushes this child's marker onto recursedNodes,
                                // so its subtree draws one more indentation column.
                                generateChildNode(treeNodeBean, bufferList, recursedNodes);
                            } else if ("operation".equalsIgnoreCase(property.trim())) {
                                generateChildNodeOperation(treeNodeBean, bufferList);
                            } else {
                                bufferList.add(treeNodeBean.getPropertyValue(property));
                            }
                        }
                        generateTdEnd(bufferList);
                    }
                } else {
                    generateDefaultTdBegin(treeTableBean, bufferList);
                    generateChildNode(treeNodeBean, bufferList, recursedNodes);
                    generateTdEnd(bufferList);
                    generateDefaultTdBegin(treeTableBean, bufferList);
                    generateChildNodeOperation(treeNodeBean, bufferList);
                    generateTdEnd(bufferList);
                }
                generateTrEnd(bufferList);
            } else {
                generateChildTree(treeNodeBean, bufferList, recursedNodes);
            }
            // 对该节点为父节点的进行递归
            if (hasChild) {
                // Descendants are wrapped in a div whose id is DIV_PRIFIX plus the node id. The
                // div is hidden when the tree is not expanded, so the client can toggle the whole
                // subtree at once.
                generateChildDivBegin(treeId, isOpen, bufferList);
                this.generateNode(bufferList, treeId, recursedNodes);
                generateChildDivEnd(bufferList);
            }
            // Pops the marker pushed for this child, so the next sibling sees the stack as it was
            // on entry. For example, from a stack [1], a middle child pushes 1 to give [1,1], its
            // children draw two line columns, and then the pop returns the stack to [1].
            recursedNodesSize = recursedNodes.size();
            if (recursedNodesSize > 0) {
                recursedNodes.remove(recursedNodesSize - 1);
            }
        }
    }

    /**
     * 表格树-生成表格
     * @param treeTableBean
     * @param bufferList
     */
    public void generateTableBegin(TreeTableBean treeTableBean, List bufferList) {
        StringBuffer buffer = new StringBuffer();
        // Table attributes are written without escaping, so a null getter prints the text null.
        buffer.append("<table id=\"" + treeTableBean.getId() + "\" width=\"" + treeTableBean.getWidth() + "\"" + " height=\"" + treeTableBean.getHeight() + "\"" + " style=\"" + treeTableBean.getStyle() + "\"" + " class=\""
                + treeTableBean.getStyleClass() + "\"" + " cellspacing=\"0\">");
        bufferList.add(buffer.toString());
        buffer = null;
    }

    public void generateTableHeader(TreeTableBean treeTableBean, List bufferList) {
        List<TreeTableColBean> colBeans = null;
        TreeTableColBean colBean = null;
        StringBuffer buffer = new StringBuffer();
        // The header row takes its height, style and class from the table bean's row settings, and
        // each header cell takes the header alignment, style and class.
        buffer.append("<tr height=\"" + treeTableBean.getRowHeight() + "\"" + " style=\"" + treeTableBean.getRowStyle() + "\"" + " class=\"" + treeTableBean.getRowClass() + "\"" + ">");
        colBeans = treeTableBean.getColBeanList();
        if (colBeans != null) {
            int isize = colBeans.size();
            for (int i = 0; i < isize; i++) {
                colBean = colBeans.get(i);
                buffer.append("<td" + " align=\"" + treeTableBean.getHeaderAlign() + "\"" + " valign=\"" + treeTableBean.getHeaderValign() + "\"" + " style=\"" + treeTableBean.getHeaderStyle() + "\"" + " class=\""
                        + treeTableBean.getHeaderClass() + "\"" + ">");
                // Column titles are written unescaped.
                buffer.append(colBean.getTitle());
                buffer.append("</td>");
            }
        } else {
            buffer.append("<td" + " align=\"" + treeTableBean.getHeaderAlign() + "\"" + " valign=\"" + treeTableBean.getHeaderValign() + "\"" + " style=\"" + treeTableBean.getHeaderStyle() + "\"" + " class=\""
                    + treeTableBean.getHeaderClass() + "\"" + ">");
            // The default headers, name and operation, match the two default cells written per
            // row.
            buffer.append("名称" + "</td>");
            buffer.append("<td" + " align=\"" + treeTableBean.getHeaderAlign() + "\"" + " valign=\"" + treeTableBean.getHeaderValign() + "\"" + " style=\"" + treeTableBean.getHeaderStyle() + "\"" + " class=\""
                    + treeTableBean.getHeaderClass() + "\"" + ">");
            buffer.append("操作" + "</td>");
        }
        buffer.append("</tr>");
        bufferList.add(buffer.toString());
        buffer = null;
    }

    /**
     * 表格树--生成tr
     * @param treeId
     * @param treeTableBean
     * @param bufferList
     */
    public void generateTrBegin(String treeId, TreeTableBean treeTableBean, List bufferList) {
        StringBuffer buffer = new StringBuffer();
        // The row id is "_TB_" plus the escaped node id, and the row carries an empty cd
        // attribute.
        buffer.append("<tr id=\"_TB_" + escapeHtml(treeId) + "\" cd=\"\" height=\"" + treeTableBean.getRowHeight() + "\"" + " style=\"" + treeTableBean.getRowStyle() + "\"" + " class=\"" + treeTableBean.getRowClass() + "\"" + ">");
        bufferList.add(buffer.toString());
        buffer = null;
    }

    /**
     * 表格树--生成td
     * @param colBean
     * @param bufferList
     */
    public void generateTdBegin(TreeTableColBean colBean, List bufferList) {
        StringBuffer buffer = new StringBuffer();
        // Cell attributes come from the column bean, unescaped.
        buffer.append("<td" + " align=\"" + colBean.getAlign() + "\"" + " valign=\"" + colBean.getValign() + "\"" + " style=\"" + colBean.getStyle() + "\"" + " class=\"" + colBean.getStyleClass() + "\"" + ">");
        bufferList.add(buffer.toString());
        buffer = null;
    }

    /**
     * Default body cells reuse the header style and class, aligned left and centred vertically.
     */
    public void generateDefaultTdBegin(TreeTableBean treeTableBean, List bufferList) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<td align=\"left\"" + " valign=\"center\"" + " style=\"" + treeTableBean.getHeaderStyle() + "\"" + " class=\"" + treeTableBean.getHeaderClass() + "\"" + ">");
        bufferList.add(buffer.toString());
        buffer = null;
    }

    public void generateTableEnd(List bufferList) {
        bufferList.add("</table>");
    }

    public void generateTrEnd(List bufferList) {
        bufferList.add("</tr>");
    }

    public void generateTdEnd(List bufferList) {
        bufferList.add("</td>");
    }

    /**
     * The opening tag is emitted as three list entries, and the style entry is added only for a
     * closed subtree.
     */
    public void generateChildDivBegin(String treeId, boolean isOpen, List bufferList) {
        bufferList.add("<div id=\"" + DIV_PRIFIX + escapeHtml(treeId) + "\"");
        if (!isOpen) {
            bufferList.add(" style=\"display: none;\"");
        }
        bufferList.add(">");
    }

    public void generateChildDivEnd(List bufferList) {
        bufferList.add("</div>");
    }

    /**
     * The table-cell counterpart of generateChildTree: same indentation, join icon and label, but
     * no operation links and no line break, because those belong to other cells and rows.
     */
    public void generateChildNode(TreeNodeBean treeNodeBean, List bufferList, List<Integer> recursedNodes) {
        boolean isLastSibling = false;
        boolean hasChild = false;
        boolean isOpen = false;
        boolean isEmpty = false;
        String treeId = treeNodeBean.getTreeId();
        isLastSibling = this.isLastSibling(treeId, treeNodeBean.getParentId());
        hasChild = this.hasChild(treeId);
        isOpen = isOpen(treeId);
        // Draws one line icon per ancestor marker, outermost first.
        int rNSize = recursedNodes.size();
        for (int i = 0; i < rNSize; i++) {
            isEmpty = (recursedNodes.get(i).intValue() == 0);
            bufferList.add(this.generateLineIcon(isEmpty, treeNodeBean));
        }
        // Pushes 0 for a last sibling so its descendants draw blank space, and 1 otherwise so they
        // draw a continuing line. generateNode pops this marker after the subtree.
        if (isLastSibling) {
            recursedNodes.add(0);
        } else {
            recursedNodes.add(1);
        }
        bufferList.add(this.generateJoinIcon(isLastSibling, hasChild, isOpen, treeNodeBean));
        if ("1".equals(getTreeBean().getUseCheckBox()) || "true".equalsIgnoreCase(getTreeBean().getUseCheckBox())) {
            bufferList.add(this.generateNodeCheckBox(treeNodeBean));
        }
        if ("1".equals(getTreeBean().getUseLink()) || "true".equalsIgnoreCase(getTreeBean().getUseLink())) {
            bufferList.add(this.generateNodeLinkBegin(treeNodeBean));
        }
        if ("1".equals(getTreeBean().getUseNodeImage()) || "true".equalsIgnoreCase(getTreeBean().getUseNodeImage())) {
            bufferList.add(this.generateNodeIcon(treeNodeBean));
        }
        bufferList.add(escapeHtml(treeNodeBean.getName()));
        if ("1".equals(getTreeBean().getUseLink()) || "true".equalsIgnoreCase(getTreeBean().getUseLink())) {
            bufferList.add(this.generateNodeLinkEnd(treeNodeBean));
        }
    }

    /**
     * Same guard as generateTreeNodeOperation, used for non-root rows.
     */
    public void generateChildNodeOperation(TreeNodeBean treeNodeBean, List bufferList) {
        if (getTreeBean().getOperationsList() != null && getTreeBean().getOperationsList().size() > 0) {
            bufferList.add(this.generateNodeOperation(treeNodeBean));
        }
    }

    /**
     * 生成子树
     * 
     * @param bufferList
     *            树
     * @param treeNodeBean
     *            树节点
     * @param recursedNodes
     *            已递归和树节点
     */
    public void generateChildTree(TreeNodeBean treeNodeBean, List bufferList, List<Integer> recursedNodes) {
        // Draws one node line for non-table mode and ends it with <br/> so the next node starts on
        // a new line.
        boolean isLastSibling = false;
        boolean hasChild = false;
        boolean isOpen = false;
        boolean isEmpty = false;
        String treeId = treeNodeBean.getTreeId();
        isLastSibling = this.isLastSibling(treeId, treeNodeBean.getParentId());
        hasChild = this.hasChild(treeId);
        isOpen = isOpen(treeId);
        int rNSize = recursedNodes.size();
        for (int i = 0; i < rNSize; i++) {
            // 0代表无下邻兄弟，1代表有下邻兄弟
            isEmpty = (recursedNodes.get(i).intValue() == 0);
            // 判断是以空线条还是竖线条
            bufferList.add(this.generateLineIcon(isEmpty, treeNodeBean));
        }
        // Same marker rule as in generateChildNode: 0 means blank indentation below a last
        // sibling, 1 means a continuing line.
        if (isLastSibling) {
            recursedNodes.add(0);
        } else {
            recursedNodes.add(1);
        }
        // 生成连接线条
        bufferList.add(this.generateJoinIcon(isLastSibling, hasChild, isOpen, treeNodeBean));
        // 加入该树的选择框
        if ("1".equals(getTreeBean().getUseCheckBox()) || "true".equalsIgnoreCase(getTreeBean().getUseCheckBox()))
            bufferList.add(this.generateNodeCheckBox(treeNodeBean));
        // 加入该树的url跳转
        if ("1".equals(getTreeBean().getUseLink()) || "true".equalsIgnoreCase(getTreeBean().getUseLink())) {
            bufferList.add(this.generateNodeLinkBegin(treeNodeBean));
        }
        //加入该节点图标
        if ("1".equals(getTreeBean().getUseNodeImage()) || "true".equalsIgnoreCase(getTreeBean().getUseNodeImage())) {
            bufferList.add(this.generateNodeIcon(treeNodeBean));
        }
        //加入该节点名称
        bufferList.add(escapeHtml(treeNodeBean.getName()));
        //节点名称加入链接结束项
        if ("1".equals(getTreeBean().getUseLink()) || "true".equalsIgnoreCase(getTreeBean().getUseLink())) {
            bufferList.add(this.generateNodeLinkEnd(treeNodeBean));
        }
        //节点名称之后加入操作链接
        if (getTreeBean().getOperationsList() != null && getTreeBean().getOperationsList().size() > 0) {
            // Operation links follow the name on the same line because this layout has no separate
            // cell for them.
            bufferList.add(this.generateNodeOperation(treeNodeBean));
        }
        bufferList.add("<br/>");
    }

    /**
     * Prefix plus the raw id, unescaped; callers escape it where needed.
     */
    public String getOperationId(TreeNodeBean treeNodeBean) {
        return OPERA_PRIFIX + treeNodeBean.getTreeId();
    }

    public String getCheckBoxId(TreeNodeBean treeNodeBean) {
        return CHECKBOX_PRIFIX + treeNodeBean.getTreeId();
    }

    /**
     * Builds the checkbox image with the icon for the node's status, plus a hidden input whose id
     * is CHECKBOX_VALUE_PRIFIX plus the node id and which holds the status code. Clicks call COB
     * with the escaped id. Exactly one of the three branches matches, since getNodeCheckStatus
     * returns only these codes.
     */
    public String generateNodeCheckBox(TreeNodeBean treeNodeBean) {
        TreeIconsBean iconsBean = this.getIconsBean();
        if (iconsBean == null) {
            return "";
        }

        // 判断节点是否要选中(联动，半联动，单独)
        int checkStatusValue = this.getNodeCheckStatus(treeNodeBean.getTreeId());
        StringBuffer buffer = new StringBuffer();
        if (checkStatusValue == CHECKED) {
            buffer.append("<img id=\"" + escapeHtml(getCheckBoxId(treeNodeBean)) + "\" src=\"" + iconsBean.getCheckedIcons() + "\" onclick=\"" + getTreeBean().getTreeName() + ".COB('" + escapeJs(treeNodeBean.getTreeId()) + "');\"/>");
            buffer.append("<input type=\"hidden\" id=\"" + CHECKBOX_VALUE_PRIFIX + escapeHtml(treeNodeBean.getTreeId()) + "\" value=\"" + CHECKED + "\"/>");
        }
        if (checkStatusValue == UNCHECKED) {
            buffer.append("<img id=\"" + escapeHtml(getCheckBoxId(treeNodeBean)) + "\" src=\"" + iconsBean.getUncheckedIcons() + "\" onclick=\"" + getTreeBean().getTreeName() + ".COB('" + escapeJs(treeNodeBean.getTreeId()) + "');\"/>");
            buffer.append("<input type=\"hidden\" id=\"" + CHECKBOX_VALUE_PRIFIX + escapeHtml(treeNodeBean.getTreeId()) + "\" value=\"" + UNCHECKED + "\"/>");
        }
        if (checkStatusValue == SIMCHECKED) {
            buffer.append("<img id=\"" + escapeHtml(getCheckBoxId(treeNodeBean)) + "\" src=\"" + iconsBean.getSimcheckedIcons() + "\" onclick=\"" + getTreeBean().getTreeName() + ".COB('" + escapeJs(treeNodeBean.getTreeId()) + "');\"/>");
            buffer.append("<input type=\"hidden\" id=\"" + CHECKBOX_VALUE_PRIFIX + escapeHtml(treeNodeBean.getTreeId()) + "\" value=\"" + SIMCHECKED + "\"/>");
        }
        return buffer.toString();
    }

    /**
     * Cached markup for all operation links, holding the placeholder in place of the node id. It
     * is set only when no operation has a show condition.
     */
    private String OPERATON_TEMPLATE = null;

    /**
     * Marker placed in operation link ids and hrefs and replaced, node by node, with the escaped
     * node id.
     */
    private static String TREE_ID_TEMPLATE = "_XTREEX_XIDX_XTEMPLATEX_";

    /**
     * 替换字符串中的指定字符
     * @param src 源字符串
     * @param match 要被替换的字符串
     * @param value 要替换为的字符串
     * @return 替换好的字符串
     */
    public String doReplace(String src, String match, String value) {
        // Any null argument yields an empty string, not src.
        if (src == null || match == null || value == null) {
            return "";
        }
        int beginIndex = 0;
        int len = match.length();
        // Each pass searches from the start of the updated string and replaces the first hit,
        // until none remain. For example, src "a_X_b_X_" with match "_X_" and value "1" gives
        // "a1b_X_" and then "a1b1".
        while (true) {
            beginIndex = src.indexOf(match);
            if (beginIndex == -1) {
                break;
            }
            src = src.substring(0, beginIndex) + value + src.substring(beginIndex + len, src.length());
        }
        return src;
    }

    /**
     * 生成节点操作项
     * @param treeNodeBean
     * @return
     */
    public String generateNodeOperation(TreeNodeBean treeNodeBean) {
        System.out.println("OPERATON_TEMPLATE=" + OPERATON_TEMPLATE);
        // The cache is reused only when every operation is unconditional, so the links are
        // identical for each node and only the id differs.
        if (OPERATON_TEMPLATE != null) {
            return this.doReplace(OPERATON_TEMPLATE, TREE_ID_TEMPLATE, escapeHtml(treeNodeBean.getTreeId()));
        }
        List<TreeOperationBean> operationsList = this.getOperationsList();
        // With no operation list, null is returned and the caller appends it as is.
        if (operationsList == null) {
            return null;
        }
        TreeOperationBean operationBean = null;
        StringBuffer buffer = new StringBuffer();
        String operationId = null;
        String name = null;
        String target = null;
        String event = null;
        boolean hasCondition = false;
        int size = operationsList.size();
        for (int i = 0; i < size; i++) {
            operationBean = operationsList.get(i);
            // One conditional operation is enough to stop caching for the whole list.
            if (!this.isNull(operationBean.getShowCondition())) {
                hasCondition = true;
            }
            // 如果节点不符合显示条件，则跳过不显示
            if (!this.evaluateCondition(operationBean.getShowCondition(), treeNodeBean)) {
                continue;
            }
            // The link id carries the placeholder and is filled in by doReplace at the end.
            operationId = operationBean.getIdPrefix() + TREE_ID_TEMPLATE;
            name = operationBean.getName();
            target = operationBean.getTarget();
            // A blank or null target defaults to _blank.
            target = (target == null || "".equals(target.trim())) ? "_blank" : target;
            event = operationBean.getEvent();
            buffer.append("&nbsp;&nbsp;");
            // Attributes are single-quoted, and the name and event are written as given.
            buffer.append("<a id='" + operationId + "' href='" + this.getOperationHref(operationBean) + "' target='" + target);
            if (event != null && !"".equals(event.trim())) {
                buffer.append("' onclick='" + event);
            }
            buffer.append("'>");
            buffer.append(name);
            buffer.append("</a>");
        }
        // The buffer is stored before the id is substituted, so the cached copy remains a
        // template.
        if (!hasCondition) {
            OPERATON_TEMPLATE = buffer.toString();
        }
        return this.doReplace(buffer.toString(), TREE_ID_TEMPLATE, escapeHtml(treeNodeBean.getTreeId()));
    }

    /**
     * 获得操作链接
     * @param operationBean
     * @return
     */
    public String getOperationHref(TreeOperationBean operationBean) {
        if (operationBean == null) {
            return "";
        }
        String param = "treeNodeId=";
        String href = operationBean.getHref();
        String tempHref = href == null ? "" : href.trim();
        // A javascript: href is returned unchanged and untrimmed, and gets no node id.
        if (tempHref.toLowerCase().startsWith("javascript:")) {
            //如果操作链接为js，则直接返回
            return href;
        }
        // Otherwise the node-id parameter is joined with ? or &. For example, "edit.do" becomes
        // "edit.do?treeNodeId=" plus the placeholder, and "edit.do?a=1" becomes
        // "edit.do?a=1&treeNodeId=" plus the placeholder; a null href gives just the query.
        href = (href == null) ? "" : href;
        if (href.indexOf("?") != -1) {
            href += "&";
        } else {
            href += "?";
        }
        href += (param + TREE_ID_TEMPLATE);
        return href;
    }

    /**
     * 计算表达式
     * @param condition
     * @param treeNodeBean
     * @return
     */
    public boolean evaluateCondition(String condition, TreeNodeBean treeNodeBean) {
        // With no condition, the operation is shown.
        if (this.isNull(condition)) {
            //如果没有设置过滤条件，则默认为都显示
            return true;
        }
        try {
            ExpressionFactory factory = ExpressionFactory.getInstance();
            // The semicolon is appended before substitution, so the cache key used in
            // changeExpression includes it.
            String newExpression = changeExpression(condition + ";", treeNodeBean);
            Expression exp = factory.getExpression(newExpression);
            // Lexical analysis has to run on the parsed expression before evaluate is called.
            exp.lexicalAnalysis();
            Valuable result = exp.evaluate();
            return result.getBooleanValue();
        } catch (Exception ex) {
            // Any failure in substitution, parsing or evaluation hides the operation for this
            // node, after printing the stack trace.
            ex.printStackTrace();
            //如果计算表达式有错，则默认为false
            return false;
        }
    }

    /**
     * Parsed parameters for each expression string, kept for the generator's whole lifetime
     * because clear() does not reset this map.
     */
    private Map<String, String[]> expParams = new java.util.HashMap<String, String[]>();

    /**
     * 如果表达式动态参数，进行替换，以供计算
     * @param expression
     * @param treeNodeBean
     * @return 替换好的字符串
     */
    public String changeExpression(String expression, TreeNodeBean treeNodeBean) {
        String[] params = expParams.get(expression);
        if (params == null) {
            params = tool.parseParams(expression);
            // An expression for which parseParams gives null is returned unchanged and not cached,
            // so it is parsed again on every call.
            if (params == null) {
                return expression;
            }
            // 将参数缓存，加速检查速度
            expParams.put(expression, params);
        }

        String param = null;
        Object paramValue = null;
        String tempExpression = expression;
        String paramName = null;
        String[] tempParams = null;
        String defValue = null;
        for (int i = 0; i < params.length; i++) {
            // 取出单个表达式参数
            param = params[i];
            defValue = "";
            // A parameter written as name:default takes the text after the colon when the node's
            // property is null. Without a colon, the default is an empty string.
            if (param.indexOf(":") != -1) {
                tempParams = param.split(":");
                paramName = tempParams[0];
                defValue = tempParams[1];
            } else {
                paramName = param;
            }
            // 获取参数值
            paramValue = tool.getBeanPropertyValue(treeNodeBean, paramName);
            paramValue = (paramValue == null) ? defValue : paramValue;
            // 进行参数替换
            tempExpression = tempExpression.replaceAll("\\$\\[" + param + "\\]", java.util.regex.Matcher.quoteReplacement(paramValue
                    .toString()));
        }
        return tempExpression;
    }

    /**
     * 获得节点图标的HTML
     * 
     * @param treeNodeBean
     * @return 节点图标html代码
     */
    public String generateNodeIcon(TreeNodeBean treeNodeBean) {
        TreeIconsBean iconsBean = this.getIconsBean();
        if (iconsBean == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();

        // 取得该节点的类型(根结点，中间结点或叶子结点)
        int nodeType = this.getNodeType(treeNodeBean.getTreeId());

        String nodeIcons = null;
        if (nodeType == ROOT_NODE) {
            nodeIcons = iconsBean.getRootIcons();
        }
        if (nodeType == MIDDLE_NODE) {
            nodeIcons = iconsBean.getNodeIcons();
        }
        if (nodeType == LEAF_NODE) {
            nodeIcons = iconsBean.getLeafIcons();
        }
        // A null icon for the chosen type falls back to the node icon.
        nodeIcons = (nodeIcons == null) ? iconsBean.getNodeIcons() : nodeIcons;
        // The id, ICON_PRIFIX plus the escaped node id, matches the IPX prefix sent to the script.
        buffer.append("<img id=\"" + ICON_PRIFIX + escapeHtml(treeNodeBean.getTreeId()) + "\" src=\"" + nodeIcons + "\"/>");
        return buffer.toString();
    }

    /**
     * 获得节点链接开始项
     * @param treeNodeBean
     * @return
     */
    public String generateNodeLinkBegin(TreeNodeBean treeNodeBean) {
        StringBuffer buffer = new StringBuffer();
        // The node URL is HTML-escaped, so & and quotes in it become entities inside the href
        // attribute.
        buffer.append("<a href=\"" + escapeHtml(treeNodeBean.getUrl()) + "\">");
        return buffer.toString();
    }

    /**
     * 获得节点链接结束项
     * @param treeNodeBean
     * @return
     */
    public String generateNodeLinkEnd(TreeNodeBean treeNodeBean) {
        // The node argument is not used; the method always returns the closing anchor tag.
        return "</a>";
    }

    /**
     * Replaces the five HTML special characters with entities, so text can sit in element content
     * or in single- or double-quoted attributes. Null stays null.
     */
    private static String escapeHtml(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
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

    private static String escapeJs(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '&' || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
