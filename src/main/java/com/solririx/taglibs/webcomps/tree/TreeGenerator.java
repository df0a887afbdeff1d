/*
 * Turns a tree tag's flat node list into the HTML and inline JavaScript text for a browser tree,
 * returned as a list of string fragments in output order. generateTree first indexes the nodes
 * into the id, root, child and checked maps. generateTreeScript then writes the script: the icon
 * table, the settings, one data object per node and the cacheElement calls. When table mode is on,
 * generateTableTree also writes a table with one row per node, recursing through generateNode.
 * Helpers such as hasChild, isRoot and getNodeCheckStatus read those maps, so they give meaningful
 * answers only between indexing and the final clear(), which empties the per-run state so the
 * instance can render again.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseGenerator;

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
 * Keeps each render's indexes in instance fields. generateTree fills them and clear() empties
 * them, so helper calls made outside a generateTree run see empty maps.
 */
public class TreeGenerator extends BaseGenerator
{
	/**
	 * Loaded lazily from the tree bean by getIconsBean; clear() does not reset it.
	 */
	private TreeIconsBean iconsBean = null ;
	private TreeBean treeBean = null ;
	/**
	 * Root nodes in input order, one per distinct id; this order sets the order of root rows in
	 * table mode.
	 */
	private List<TreeNodeBean> rootNodes = new ArrayList<TreeNodeBean>() ;
	/**
	 * Direct children keyed by parent id, each list in input order. A key is only added when a
	 * child is added, so a present key means at least one child; hasChild, getNodeType and
	 * isLastSibling all depend on this.
	 */
	private Map<String,List<TreeNodeBean>> childNodesMap = new HashMap<String,List<TreeNodeBean>>() ;
	private Map<String,TreeNodeBean> treeNodesMap = new HashMap<String,TreeNodeBean>() ;
	/**
	 * Same root nodes as rootNodes, keyed by id, used for duplicate checks and O(1) root lookups.
	 */
	private Map<String,TreeNodeBean> rootNodesMap = new HashMap<String,TreeNodeBean>() ;
	/**
	 * Ids taken from the tree bean's checked list; membership here is the only thing
	 * getNodeCheckStatus reads.
	 */
	private Map<String,TreeNodeBean> checkedNodesMap = new HashMap<String,TreeNodeBean>() ;
	private List<TreeOperationBean> operationsList = null ;
	/**
	 * Allowed selection styles. generateGlobalVariable falls back to ALL_Style for anything else
	 * and also writes all five into the script.
	 */
	public static String ALL_Style = "all" ;
	public static String DOWN_Style =  "down" ;
	public static String UP_Style = "up" ;
	public static String NOR_Style =  "nor" ;
	public static String SINGLE_Style = "single" ;
	/**
	 * Empties the per-render state after generateTree. The maps and lists are replaced with new
	 * empty ones, the cached expand flag, the table bean and the operations list are dropped, and
	 * the operation template is cleared. iconsBean, treeBean and the expParams cache are kept.
	 */
	public void clear()
	{
		treeNodesMap.clear() ;
		treeNodesMap = null ;
		treeNodesMap = new HashMap<String,TreeNodeBean>() ;
		
		rootNodesMap.clear() ;
		rootNodesMap = null ;
		rootNodesMap = new HashMap<String,TreeNodeBean>() ;
		
		if( operationsList != null )
		{
			operationsList.clear() ;
			// Nulling this lets the next getOperationsList call reload the list from the tree
			// bean.
			operationsList = null ;
		}
		
		rootNodes.clear() ;
		rootNodes = null ;
		rootNodes = new ArrayList<TreeNodeBean>() ;
		
		// Empties each child list before the map itself is replaced, so other references to those
		// lists also see them empty.
		Set set = childNodesMap.keySet() ;
		Iterator it = set.iterator() ;
		List<TreeNodeBean> temp = null ;
		while( it.hasNext() )
		{
			temp = childNodesMap.get( it.next() ) ;
			if( temp != null )
			{
				temp.clear() ;
				temp = null ;
			}
		}
		childNodesMap.clear() ;
		childNodesMap = null ;
		childNodesMap = new HashMap<String,List<TreeNodeBean>>() ;
		// Lets isOpen read the expand flag again on the next render.
		isOpenSet = false ;
		checkedNodesMap.clear() ;
		checkedNodesMap = null ;
		checkedNodesMap = new HashMap<String,TreeNodeBean>() ;
		
		// Empties the column list held by the table bean and sets it to null on that bean, not
		// only on this generator. Then the field is dropped; isUseTable sets it again on the next
		// run.
		if( treeTableBean != null )
		{
			if( treeTableBean.getColBeanList() != null )
			{
				treeTableBean.getColBeanList().clear() ;
				treeTableBean.setColBeanList( null ) ;
			}
			treeTableBean = null ;
		}
		
		OPERATON_TEMPLATE = null ;
	}
	/**
	 * Prefixes joined with a tree id to build per-node element ids: join icon, checkbox image,
	 * hidden checkbox value, node icon and child div. All but OPERA_PRIFIX are also written to the
	 * script by generateGlobalVariable, so script and markup build the same ids.
	 */
	private static String OPERA_PRIFIX = "_A_" ;
	private static String CHECKBOX_PRIFIX = "_B_" ;
	private static String CHECKBOX_VALUE_PRIFIX = "_C_" ;
	private static String ICON_PRIFIX = "_D_" ;
	private static String DIV_PRIFIX = "_E_" ;
	private static String JOIN_PRIFIX = "_F_" ;
	/**
	 * Node kinds returned by getNodeType. Only their being distinct matters here.
	 */
	private int ROOT_NODE = 1  ;
	private int MIDDLE_NODE = 3 ;
	private int LEAF_NODE = 5 ;
	/**
	 * Checkbox states returned by getNodeCheckStatus. They are also written into the script, the
	 * node data and the hidden inputs, so both sides compare the same numbers.
	 */
	private int CHECKED = 1 ;
	private int UNCHECKED= 3 ;
	private int SIMCHECKED= 5 ;
	public TreeGenerator()
	{
	}
	/**
	 * On first use, or after clear(), reads the list from the tree bean. A list set through the
	 * setter is kept until clear().
	 */
	public List<TreeOperationBean> getOperationsList()
	{
		if( operationsList == null && getTreeBean() != null )
		{
			operationsList = getTreeBean().getOperationsList()  ;
		}
		return operationsList ;
	}
	public void setOperationsList( List<TreeOperationBean> operationsList )
	{
		this.operationsList = operationsList ;
	}
	/**
	 * Returns null when neither a bean was set nor a tree bean is available. Most generators then
	 * return "", but generateIcons does not check.
	 */
	public TreeIconsBean getIconsBean()
	{
		if( iconsBean == null && getTreeBean() != null )
		{
			iconsBean = getTreeBean().getIconsBean() ;
		}
		return iconsBean ;
	}
	public void setIconsBean( TreeIconsBean iconsBean )
	{
		this.iconsBean = iconsBean ;
	}
	public void setTreeBean( TreeBean treeBean )
	{
		this.treeBean = treeBean ;
	}
	/**
	 * Falls back to the tag bean from BaseGenerator, but only when it is a TreeBean. Otherwise it
	 * returns null and does not cache. A found bean is cached and never reset by clear().
	 */
	public TreeBean getTreeBean()
	{
		if( treeBean == null )
		{
			if( getTagBean() == null )
			{
				return null ;
			}
			if( !( getTagBean() instanceof TreeBean ) )
			{
				return null ;
			}
			treeBean = ( TreeBean )getTagBean() ;
		}
		return treeBean ;
	}
	
	/**
	 * Must run before the other script writers, since its first fragment declares the tree
	 * variable they all assign to. It reads iconsBean without a null check, so an icons bean must
	 * be available.
	 */
	public void generateIcons( List bufferList )
	{
		StringBuffer buffer = new StringBuffer() ;
		bufferList.add( "\nvar " + getTreeBean().getTreeName() + " = new ETree();\n" ) ;
		
		TreeIconsBean iconsBean = this.getIconsBean() ;
		buffer.append( getTreeBean().getTreeName() ) ;
		buffer.append( ".treeIcons={" ) ;
		
		// Each icon value goes inside double quotes as it is, producing one object literal with
		// fifteen keys and no trailing comma.
		buffer.append( "bottomCloseJoin:\"" + iconsBean.getBottomCloseJoinStatusIcons() + "\"," ) ;
		buffer.append( "bottom:\"" + iconsBean.getBottomIcons() + "\"," ) ;
		buffer.append( "bottomJoinLine:\"" + iconsBean.getBottomJoinLineIcons() + "\"," ) ;
		buffer.append( "bottomOpenJoin:\"" + iconsBean.getBottomOpenJoinStatusIcons() + "\"," ) ;
		buffer.append( "closeJoin:\"" + iconsBean.getCloseJoinStatusIcons() + "\"," ) ;
		buffer.append( "empty:\"" + iconsBean.getEmptyIcons() + "\"," ) ;
		buffer.append( "joinLine:\"" + iconsBean.getJoinLineIcons() + "\"," ) ;
		buffer.append( "leaf:\"" + iconsBean.getLeafIcons() + "\"," ) ;
		buffer.append( "line:\"" + iconsBean.getLineIcons() + "\"," ) ;
		buffer.append( "node:\"" + iconsBean.getNodeIcons() + "\"," ) ;
		buffer.append( "openJoin:\"" + iconsBean.getOpenJoinStatusIcons() + "\"," ) ;
		buffer.append( "root:\"" + iconsBean.getRootIcons() + "\"," ) ;
		buffer.append( "checked:\"" + iconsBean.getCheckedIcons() + "\"," ) ;
		buffer.append( "unchecked:\"" + iconsBean.getUncheckedIcons() + "\"," ) ;
		buffer.append( "simchecked:\"" + iconsBean.getSimcheckedIcons() + "\"" ) ;
		
		buffer.append( "};\n" );
		bufferList.add( buffer.toString() ) ;
	}
	
	/**
	 * Writes the tree's settings as properties of the script variable: table mode, checkbox
	 * disabling, the three check-state numbers, the id prefixes, the cache element names and the
	 * selection styles.
	 */
	public void generateGlobalVariable( List bufferList )
	{
		StringBuffer buffer = new StringBuffer() ;
		// isUseTable also stores the tree bean's table bean in treeTableBean as a side effect; the
		// later table rendering reads that field.
		buffer.append( getTreeBean().getTreeName() ).append( ".isTable=").append( this.isUseTable() ).append( ";\n" ) ;
		buffer.append( getTreeBean().getTreeName() ).append( ".checkBoxDisable=").append( this.isCheckBoxDisable() ).append( ";\n" ) ;
		buffer.append( getTreeBean().getTreeName() ).append( ".CHECK='").append( this.CHECKED ).append( "';\n" ) ;
		buffer.append( getTreeBean().getTreeName() ).append( ".UNCHECK='").append( this.UNCHECKED ).append( "';" ) ;
		buffer.append( getTreeBean().getTreeName() ).append( ".SIMCHECK='").append( this.SIMCHECKED ).append( "';" ) ;
		buffer.append( getTreeBean().getTreeName() ).append( ".DPX='").append( this.DIV_PRIFIX ).append( "';" ) ;
		buffer.append( getTreeBean().getTreeName() ).append( ".JPX='").append( this.JOIN_PRIFIX ).append( "';" ) ;
		buffer.append( getTreeBean().getTreeName() ).append( ".IPX='").append( this.ICON_PRIFIX ).append( "';" ) ;
		buffer.append( getTreeBean().getTreeName() ).append( ".BPX='").append( this.CHECKBOX_PRIFIX ).append( "';" ) ;
		buffer.append( getTreeBean().getTreeName() ).append( ".BVPX='").append( this.CHECKBOX_VALUE_PRIFIX ).append( "';\n" ) ;
		
		String chooseStyle = getTreeBean().getChooseStyle() ;
		// A null or blank style becomes "all". Any other value is trimmed and keeps its case, so "
		// Down " is written as "Down".
		chooseStyle = ( chooseStyle == null || "".equals( chooseStyle.trim() ) ) ? ALL_Style : chooseStyle.trim() ;
		// Values outside the five known styles, compared case-insensitively, also become "all".
		// For example "tree" is written as "all".
		if( !( ALL_Style.equalsIgnoreCase( chooseStyle ) || DOWN_Style.equalsIgnoreCase( chooseStyle ) || UP_Style.equalsIgnoreCase( chooseStyle ) || NOR_Style.equalsIgnoreCase( chooseStyle ) || SINGLE_Style.equalsIgnoreCase( chooseStyle ) ) )
		{
			chooseStyle = ALL_Style ;
		}
		
		buffer.append( getTreeBean().getTreeName() ).append( ".cacheElementName='").append( this.getTreeBean().getCacheElementName() ).append( "';\n" ) ;
		buffer.append( getTreeBean().getTreeName() ).append( ".cahceElementIdSuffix='").append( this.getTreeBean().getCahceElementIdSuffix() ).append( "';\n" ) ;
		// The name joins the cache element name, the suffix and "_AREA", matching the id of the
		// hidden div written by generateTreeScript.
		buffer.append( getTreeBean().getTreeName() ).append( ".cahceArea='").append( this.getTreeBean().getCacheElementName() + this.getTreeBean().getCahceElementIdSuffix() + "_AREA" ).append( "';\n" ) ;
		
		buffer.append( getTreeBean().getTreeName() ).append( ".BSS='").append( chooseStyle ).append( "';" ) ;
		buffer.append( getTreeBean().getTreeName() ).append( ".ASS='").append( this.ALL_Style ).append( "';" ) ;
		buffer.append( getTreeBean().getTreeName() ).append( ".DSS='").append( this.DOWN_Style ).append( "';" ) ;
		buffer.append( getTreeBean().getTreeName() ).append( ".USS='").append( this.UP_Style ).append( "';" ) ;
		buffer.append( getTreeBean().getTreeName() ).append( ".NSS='").append( this.NOR_Style ).append( "';\n" ) ;
		buffer.append( getTreeBean().getTreeName() ).append( ".SSS='").append( this.SINGLE_Style ).append( "';\n" ) ;
		
		
		
		bufferList.add( buffer.toString() ) ;
	}
	
	/**
	 * Writes the treeNodes array, with one object literal per node in input order, and then a
	 * checkedNodes array holding copies of the literals for checked ids. It reads rootNodesMap,
	 * childNodesMap and checkedNodesMap, so generateTree must have filled them.
	 */
	public void generateTreeNodes( List bufferList )
	{
		List checkedBufferList = new ArrayList();
		StringBuffer buffer = new StringBuffer() ;
		bufferList.add( getTreeBean().getTreeName() +  ".treeNodes=[" ) ;
		List<TreeNodeBean> temp2NodesList = null ;
		List<TreeNodeBean> treeNodesList = this.getTreeBean().getTreeNodesList() ;
		TreeNodeBean treeNodeBean = null ;
		String treeId = null ;
		String tempTreeId = null ;
		int size = treeNodesList.size() ;
		for( int i = 0 ; i < size ; i++ )
		{
			treeNodeBean = treeNodesList.get( i ) ;
			treeId = treeNodeBean.getTreeId() ;
			String treeName = treeNodeBean.getName() ;
			buffer = new StringBuffer() ;
			buffer.append( "{" ) ;
			// Ids and names pass through escapeJs because they sit inside double-quoted script
			// strings.
			buffer.append( "nid:\"" + escapeJs( treeId ) + "\"," ) ;
			buffer.append( "nn:\"" + escapeJs( treeName ) + "\"," ) ;
			buffer.append( "pid:\"" + escapeJs( treeNodeBean.getParentId() ) + "\"," ) ;
			// rt, cs and hc are computed from the maps: whether the id is a root, its check status
			// number and whether it has a child list.
			buffer.append( "rt:" + this.isRoot( treeId ) + "," ) ;
			buffer.append( "cs:" + this.getNodeCheckStatus( treeId ) + "," ) ;
			buffer.append( "hc:" + this.hasChild( treeId ) + "," ) ;
			buffer.append( "chr:[" ) ;
			// Lists only direct children, each with its own child flag. Deeper levels are reached
			// through those children's own entries.
			if( childNodesMap.get( treeId ) != null )
			{
				temp2NodesList = childNodesMap.get( treeId ) ;
				int xsize = temp2NodesList.size() ;
				for( int x = 0 ; x < xsize ; x++ )
				{
					tempTreeId = temp2NodesList.get( x ).getTreeId() ;
					buffer.append( "{cid:\"" + escapeJs( tempTreeId ) + "\",chc:" + this.hasChild( tempTreeId ) + "}" ) ;
					if( x != xsize - 1 )
					{
						buffer.append( "," ) ;
					}
				}
			}
			buffer.append( "]" ) ;
			buffer.append( "}" ) ;
			// The copy is taken before the separating comma is added below, so checkedNodes gets
			// clean literals and adds its own commas. Moving this after the comma would put double
			// commas into that array.
			if( this.checkedNodesMap.get( treeId ) != null )
			{
				checkedBufferList.add( buffer.toString() );
			}
			// Omits the comma after the last element. For three nodes the fragments end with ",",
			// ",", and no comma.
			if( i != size - 1 )
			{
				buffer.append( "," ) ;
			}
			bufferList.add( buffer.toString() ) ;
			buffer = null ;
		}
		bufferList.add( "];\n" ) ;
		
		// With no checked nodes this still writes an empty array, as treeName.checkedNodes=[].
		int checkedSize = checkedBufferList.size() ;
		if( checkedSize >= 0 )
		{
			bufferList.add( getTreeBean().getTreeName() +  ".checkedNodes=[" ) ;
			for( int x = 0 ; x < checkedSize ; x++ )
			{
				bufferList.add( checkedBufferList.get( x ).toString() ) ;
				if( x != checkedSize - 1 )
				{
					bufferList.add( "," ) ;
				}
			}
			bufferList.add( "]\n" ) ;
			
			checkedBufferList.clear();
			checkedBufferList = null;
		}
	}
	
	/**
	 * Writes the full script section. It loads etree.js from the base path, then runs
	 * generateIcons, generateGlobalVariable and generateTreeNodes in that order. Next comes the
	 * hidden cache div, then a second script block with one cacheElement call per checked node in
	 * the checked list's order.
	 */
	public void generateTreeScript( List bufferList )
	{
		bufferList.add( "<script type=\"text/javascript\" src=\"" + getBasePath() + "/resources/tree/etree.js\"></script>\n<script>" ) ;
		// The order is required: generateIcons creates the variable that the next two writers
		// assign properties to.
		generateIcons( bufferList );
		this.generateGlobalVariable( bufferList ) ;
		this.generateTreeNodes( bufferList ) ;
		bufferList.add( "</script>" ) ;
		
		// The id matches the cahceArea value written by generateGlobalVariable.
		bufferList.add( "<div id=\"" + this.getTreeBean().getCacheElementName() + "" + this.getTreeBean().getCahceElementIdSuffix() + "_AREA\" style=\"display:none;\"></div>\n" ) ;
		//cacheElement
		bufferList.add( "<script type=\"text/javascript\">\n" ) ;
		// Reads the tree bean's checked list directly, so a duplicate id there gives a duplicate
		// cacheElement call, even though checkedNodesMap holds the id once.
		List<TreeNodeBean> tempNodesList = this.getTreeBean().getCheckedTreeNodesList() ;
		TreeNodeBean tempBean = null ;
		if( tempNodesList != null )
		{
			int csize = tempNodesList.size() ;
			for( int i = 0 ; i < csize ; i++ )
			{
				tempBean = tempNodesList.get( i ) ;
				bufferList.add( getTreeBean().getTreeName() +  ".cacheElement(\"" + escapeJs( tempBean.getTreeId() ) + "\");\n" ) ;
			}
		}
		bufferList.add( "</script>" ) ;
	}
	
	/**
	 * Entry point. Returns null when the tag supplies no node list. Otherwise it indexes the
	 * nodes, writes the script and, in table mode, the table, then calls clear() before returning
	 * the fragments. Every other generator relies on the indexing done here.
	 */
	public List generateTree()
	{
		List<TreeNodeBean> treeNodesList = this.getTreeBean().getTreeNodesList() ;
		if( treeNodesList == null )
		{
			return null ;
		}
		TreeNodeBean treeNodeBean = null ;
		TreeNodeBean tempBean = null ;
		List<TreeNodeBean> tempNodesList = null ;
		//保存id关系
		int size = treeNodesList.size() ;
		for( int i = 0 ; i < size ; i++ )
		{
			treeNodeBean = treeNodesList.get( i ) ;
			// With duplicate ids, the later node replaces the earlier one in this map. Both stay
			// in the input list, though, and are still processed below.
			treeNodesMap.put( treeNodeBean.getTreeId() , treeNodeBean ) ;
		}
		//设置根树枝
		for( int i = 0 ; i < size ; i++ )
		{
			treeNodeBean = treeNodesList.get( i ) ;
			// A node is a root when its parent id does not name any node in the list. That covers
			// a null parent and a parent outside the list.
			tempBean = treeNodesMap.get( treeNodeBean.getParentId() ) ;
			if( tempBean == null )
			{
				// Keeps a duplicate id from adding a second root row. For two roots with id "7",
				// only the first reaches rootNodes.
				if( rootNodesMap.get( treeNodeBean.getTreeId() ) == null )
				{
					rootNodes.add( treeNodeBean ) ;
					rootNodesMap.put( treeNodeBean.getTreeId() , treeNodeBean ) ;
				}
			}
			else
			{
				// Child lists are created on first use, so every stored list has at least one
				// entry.
				tempNodesList = childNodesMap.get( treeNodeBean.getParentId() ) ;
				if( tempNodesList == null )
				{
					tempNodesList = new ArrayList<TreeNodeBean>() ;
					childNodesMap.put( treeNodeBean.getParentId() , tempNodesList ) ;
				}
				tempNodesList.add( treeNodeBean ) ;
			}
		}
		//获取已经被选中的节点
		tempNodesList = this.getTreeBean().getCheckedTreeNodesList() ;
		if( tempNodesList != null )
		{
			int csize = tempNodesList.size() ;
			for( int i = 0 ; i < csize ; i++ )
			{
				tempBean = tempNodesList.get( i ) ;
				checkedNodesMap.put( tempBean.getTreeId() , tempBean ) ;
			}
		}
		List bufferList = new ArrayList() ;
		// Builds the checked map first, because generateTreeScript reads it through
		// getNodeCheckStatus.
		generateTreeScript( bufferList ) ;
		// This call also loads treeTableBean, which generateTableTree reads through
		// getTreeTableBean.
		if( this.isUseTable() )
		{
			generateTableTree( bufferList ) ;
		}
		// Runs after all output is built, since every generator reads the maps that clear()
		// empties.
		clear();
		return bufferList ;
	}
	
	/**
	 * Writes the table for table mode. It emits the opening tag and header, then for each root a
	 * row followed by its descendants' rows through generateNode, then the closing tag. It depends
	 * on treeTableBean having been set by isUseTable.
	 */
	public void generateTableTree( List bufferList )
	{
		TreeNodeBean treeNodeBean = null ;
		List<TreeTableColBean> colBeans = null ;
		TreeTableColBean colBean = null ;
		StringBuffer buffer = null ;
		buffer = new StringBuffer() ;
		
		TreeTableBean treeTableBean = this.getTreeTableBean() ;
		generateTableBegin( treeTableBean , bufferList ) ;
		generateTableHeader( treeTableBean , bufferList ) ;
		List<Integer> recursedNodes = null ;
		String property = null ;
		String treeId = null ;
		int isize = rootNodes.size() ;
		for( int i = 0 ; i < isize ; i++ )
		{
			treeNodeBean = rootNodes.get( i ) ;
			treeId = treeNodeBean.getTreeId() ;
			generateTrBegin( treeId , treeTableBean , bufferList ) ;
			
			// With a column list, each column gives one cell. "tree" shows the node, "operation"
			// shows its links, and any other property shows that bean property, HTML-escaped. A
			// null property leaves the cell empty.
			colBeans = treeTableBean.getColBeanList() ;
			if( colBeans != null )
			{
				int xsize = colBeans.size() ;
				for( int x = 0 ; x < xsize ; x++ )
				{
					colBean = colBeans.get( x ) ;
					property = colBean.getProperty() ;
					generateTdBegin( colBean , bufferList ) ;
					if( property != null )
					{
						if( "tree".equalsIgnoreCase( property.trim() ) )
						{
							generateTreeNode( bufferList , treeNodeBean ) ;
						}
						else if( "operation".equalsIgnoreCase( property.trim() ) )
						{
							generateTreeNodeOperation( bufferList , treeNodeBean ) ;
						}
						else
						{
							bufferList.add( escapeHtmlValue( treeNodeBean.getPropertyValue( property ) ) ) ;
						}
					}
					generateTdEnd( bufferList ) ;
				}
			}
			else
			{
				
				// Without a column list, every row gets two fixed cells, node then operations,
				// matching the two default header cells.
				generateDefaultTdBegin( treeTableBean , bufferList ) ;
				generateTreeNode( bufferList , treeNodeBean ) ;
				generateTdEnd( bufferList ) ;
				
				generateDefaultTdBegin( treeTableBean , bufferList ) ;
				generateTreeNodeOperation( bufferList , treeNodeBean ) ;
				generateTdEnd( bufferList ) ;
			}
			
			generateTrEnd( bufferList ) ;
			
			// A fresh empty indent stack per root means the root's direct children get no leading
			// line icons.
			recursedNodes = new ArrayList<Integer>() ;
			generateNode( bufferList , treeNodeBean.getTreeId() , recursedNodes ) ;
			recursedNodes.clear() ;
			recursedNodes = null ;
		}
		this.generateTableEnd( bufferList ) ;
	}
	
	/**
	 * Writes a root's label in a table cell, without line or join icons. It adds the checkbox, the
	 * link start, the icon, the escaped name and the link end, each controlled by a "1" or "true"
	 * tag setting.
	 */
	public void generateTreeNode( List bufferList , TreeNodeBean treeNodeBean )
	{
		if( "1".equals( this.getTreeBean().getUseCheckBox() ) || "true".equalsIgnoreCase( this.getTreeBean().getUseCheckBox() ) )
		{
			bufferList.add( this.generateNodeCheckBox( treeNodeBean ) ) ;
		}
		
		if( "1".equals( this.getTreeBean().getUseLink() ) || "true".equalsIgnoreCase( this.getTreeBean().getUseLink() ) )
		{
			bufferList.add( this.generateNodeLinkBegin( treeNodeBean ) ) ;
		}
		
		if( "1".equals( this.getTreeBean().getUseNodeImage() ) || "true".equalsIgnoreCase( this.getTreeBean().getUseNodeImage() ) )
		{
			bufferList.add( this.generateNodeIcon( treeNodeBean ) ) ;
		}
		bufferList.add( escapeHtml( treeNodeBean.getName() ) ) ;
		if( "1".equals( this.getTreeBean().getUseLink() ) || "true".equalsIgnoreCase( this.getTreeBean().getUseLink() ) )
		{
			bufferList.add( this.generateNodeLinkEnd( treeNodeBean ) ) ;
		}
	}
	
	/**
	 * Checks the tree bean's list so that generateNodeOperation, which returns null when it has no
	 * list, is only called when there are operations.
	 */
	public void generateTreeNodeOperation( List bufferList , TreeNodeBean treeNodeBean )
	{
		if( getTreeBean().getOperationsList() != null && getTreeBean().getOperationsList().size() > 0 )
		{
			bufferList.add( this.generateNodeOperation( treeNodeBean ) ) ;
		}
	}
	
	/**
	 * Renders a root outside table mode: its label parts and operation links, then all descendants
	 * through generateNode with a fresh indent stack. Unlike generateChildTree, it adds no "<br/>"
	 * after the root.
	 */
	public void generateRootTree( List bufferList , TreeNodeBean treeNodeBean )
	{
		List<Integer> recursedNodes = null ;
		if( "1".equals( this.getTreeBean().getUseCheckBox() ) || "true".equalsIgnoreCase( this.getTreeBean().getUseCheckBox() ) )
		{
			bufferList.add( this.generateNodeCheckBox( treeNodeBean ) ) ;
		}
		
		if( "1".equals( this.getTreeBean().getUseLink() ) || "true".equalsIgnoreCase( this.getTreeBean().getUseLink() ) )
		{
			bufferList.add( this.generateNodeLinkBegin( treeNodeBean ) ) ;
		}
		
		if( "1".equals( this.getTreeBean().getUseNodeImage() ) || "true".equalsIgnoreCase( this.getTreeBean().getUseNodeImage() ) )
		{
			bufferList.add( this.generateNodeIcon( treeNodeBean ) ) ;
		}
		bufferList.add( escapeHtml( treeNodeBean.getName() ) ) ;
		if( "1".equals( this.getTreeBean().getUseLink() ) || "true".equalsIgnoreCase( this.getTreeBean().getUseLink() ) )
		{
			bufferList.add( this.generateNodeLinkEnd( treeNodeBean ) ) ;
		}

		if( this.getTreeBean().getOperationsList() != null && this.getTreeBean().getOperationsList().size() > 0 )
		{
			bufferList.add( this.generateNodeOperation( treeNodeBean ) ) ;
		}
		
		//generate child
		recursedNodes = new ArrayList<Integer>() ;
		this.generateNode( bufferList , treeNodeBean.getTreeId() , recursedNodes ) ;
		recursedNodes.clear() ;
		recursedNodes = null ;
	}
	
	/**
	 * Checks roots first, so a root with children is still ROOT_NODE. Nodes with a child list are
	 * MIDDLE_NODE, and all others are LEAF_NODE.
	 */
	public int getNodeType( String treeNodeId )
	{
		if( rootNodesMap.get( treeNodeId ) != null )
		{
			return ROOT_NODE ;
		}
		if( childNodesMap.get( treeNodeId ) != null )
		{
			return MIDDLE_NODE ;
		}
		return LEAF_NODE ;
	}
	
	/**
	 * A node is UNCHECKED unless its own id is in checkedNodesMap. A checked node is CHECKED when
	 * the style is "nor" or "single", when it has no children, or when none or all of its direct
	 * children are checked. It is SIMCHECKED when only some are. For example, checked A with
	 * children B and C, of which only B is checked, gives 1 of 2, so SIMCHECKED.
	 */
	public int getNodeCheckStatus( String treeNodeId )
	{
		if( checkedNodesMap.get( treeNodeId ) == null )
		{
			return UNCHECKED ;
		}
		// These two styles ignore children. The style is compared as stored on the tree bean.
		if( "nor".equalsIgnoreCase( this.getTreeBean().getChooseStyle() ) || "single".equalsIgnoreCase( this.getTreeBean().getChooseStyle() ) )
		{
			return checkedNodesMap.get( treeNodeId ) == null ? UNCHECKED : CHECKED ;
		}
		
		// Only direct children are counted. Grandchildren do not affect the parent's state.
		List<TreeNodeBean> list = childNodesMap.get( treeNodeId ) ;
		if( list == null )
		{
			return checkedNodesMap.get( treeNodeId ) == null ? UNCHECKED : CHECKED ;
		}
		int size = list.size() ;
		if( size == 0 )
		{
			return checkedNodesMap.get( treeNodeId ) == null ? UNCHECKED : CHECKED ;
		}
		
		TreeNodeBean nodeBean = null ;
		int checkedCount = 0 ;
		for( int i = 0 ; i < size ; i++ )
		{
			nodeBean = list.get( i ) ;
			if( checkedNodesMap.get( nodeBean.getTreeId() ) != null )
			{
				checkedCount++ ;
			}
		}
		
		// Since the node itself was found checked at the top, each branch that re-reads the map
		// here gives CHECKED.
		if( checkedCount == 0 )
		{
			return checkedNodesMap.get( treeNodeId ) == null ? UNCHECKED : CHECKED ;
		}
		else
		{
			if( checkedCount == size )
			{
				return CHECKED ;
			}
			else
			{
				return this.SIMCHECKED ;
			}
		}
	}
	
	public boolean hasChild( String treeId )
	{
		if( childNodesMap.get( treeId ) != null )
		{
			return true ;
		}
		return false ;
	}
	
	/**
	 * True when the id matches the last entry of the parent's child list. It is also true when the
	 * parent has no list, which is the case for roots whose parent is not in the tree. The result
	 * picks the bottom join icon and the 0 entry pushed for indentation.
	 */
	public boolean isLastSibling( String treeId , String parentId )
	{
		List<TreeNodeBean> treeNodesList = childNodesMap.get( parentId ) ;
		if( treeNodesList == null )
		{
			return true ;
		}
		// The list is never empty, because child lists are only created when a child is added.
		TreeNodeBean bean = treeNodesList.get( treeNodesList.size() - 1 ) ;
		return bean.getTreeId().equals( treeId ) ;
	}
	
	public boolean isRoot( String treeId )
	{
		if( rootNodesMap.get( treeId ) != null )
		{
			return true ;
		}
		return false ;
	}
	private boolean isOpenSet = false ;
	private boolean treeOpen = false ;
	/**
	 * The id is not used. The first call reads the tree bean's expand flag and caches it, and
	 * every later call until clear() returns that same value.
	 */
	public boolean isOpen( String treeId )
	{
		if( isOpenSet )
		{
			return treeOpen ;
		}
		if( !getTreeBean().isExpand() )
		{
			treeOpen = false ;
		}
		else
		{
			treeOpen = true ;
		}
		isOpenSet = true ;
		return treeOpen ;
	}
	private TreeTableBean treeTableBean = null ;
	public TreeTableBean getTreeTableBean()
	{
		return treeTableBean ;
	}
	public void setTreeTableBean( TreeTableBean treeTableBean )
	{
		this.treeTableBean = treeTableBean ;
	}
	/**
	 * Returns true only when isTable is "true", compared ignoring case, or "1", after trimming,
	 * and the tree bean has a table bean. It stores that table bean in treeTableBean on the way,
	 * even when isTable turns out false. A null isTable returns before that store.
	 */
	public boolean isUseTable()
	{
		if( getTreeBean() == null )
		{
			return false ;
		}
		if( getTreeBean().getIsTable() == null )
		{
			return false ;
		}
		treeTableBean = getTreeBean().getTreeTableBean() ;
		if( treeTableBean == null )
		{
			return false ;
		}
		if( "true".equalsIgnoreCase( getTreeBean().getIsTable().trim() ) || "1".equals( getTreeBean().getIsTable().trim() ) )
		{
			return true ;
		}
		else
		{
			return false ;
		}
	}
	
	/**
	 * Only "true", compared ignoring case, or "1" count, and the value is not trimmed. Null means
	 * not disabled.
	 */
	public boolean isCheckBoxDisable()
	{
		if( getTreeBean() == null )
		{
			return false ;
		}
		String boxDisable = this.getTreeBean().getCheckBoxDisable() ;
		if( boxDisable == null )
		{
			return false ;
		}
		if( "true".equalsIgnoreCase( boxDisable ) || "1".equals( boxDisable ) )
		{
			return true ;
		}
		else
		{
			return false ;
		}
	}
	
	/**
	 * Returns one indent image: the empty icon when the ancestor at that level was a last sibling,
	 * otherwise the vertical line. A null icon falls back to the node icon. Returns "" when there
	 * is no icons bean.
	 */
	public String generateLineIcon( boolean isEmpty , TreeNodeBean treeNodeBean )
	{
		TreeIconsBean iconsBean = this.getIconsBean() ;
		if( iconsBean == null )
		{
			return "" ;
		}
		StringBuffer buffer = new StringBuffer() ;
		String nodeIcons = null ;
		if( isEmpty )
		{
			nodeIcons = iconsBean.getEmptyIcons() ;
		}
		else
		{
			nodeIcons = iconsBean.getLineIcons() ;
		}
		
		nodeIcons = nodeIcons == null ? iconsBean.getNodeIcons() : nodeIcons ;
		
		buffer.append( "\n<img src=\"" ).append( nodeIcons ).append( "\"/>" ) ;
		return buffer.toString() ;
	}
	/**
	 * Returns the connector image before a node. With children it is a clickable image whose id is
	 * JOIN_PRIFIX plus the id, and it picks one of four open or closed icons by last-sibling and
	 * open state. Without children it is a plain join line, the bottom form when last.
	 */
	public String generateJoinIcon( boolean isLastSibling , boolean hasChild , boolean isOpen , TreeNodeBean treeNodeBean )
	{
		TreeIconsBean iconsBean = this.getIconsBean() ;
		if( iconsBean == null )
		{
			return "" ;
		}
		StringBuffer buffer = new StringBuffer() ;
		if( hasChild )
		{
			// The id is escaped for script first and for HTML second, because it is a script
			// string inside an attribute: the browser decodes the attribute, then runs the
			// script-escaped text. The second argument is 1 for a last sibling and 0 otherwise.
			buffer.append( "\n<img onclick=\"" ).append( this.getTreeBean().getTreeName() ).append( ".openOrClose('").append( escapeHtml( escapeJs( treeNodeBean.getTreeId() ) ) ).append( "'," ).append( isLastSibling == true ? 1 : 0 ).append( ");\" id=\"" ).append( this.JOIN_PRIFIX ).append( escapeHtml( treeNodeBean.getTreeId() ) ).append( "\" src=\"" ) ;
			if( isLastSibling )
			{
				if( isOpen )
				{
					buffer.append( iconsBean.getBottomOpenJoinStatusIcons() ).append( "\"" ) ;
				}
				else
				{
					buffer.append( iconsBean.getBottomCloseJoinStatusIcons() ).append( "\"" ) ;
				}
			}
			else
			{
				if( isOpen )
				{
					buffer.append( iconsBean.getOpenJoinStatusIcons() ).append( "\"" ) ;
				}
				else
				{
					buffer.append( iconsBean.getCloseJoinStatusIcons() ).append( "\"" ) ;
				}
			}
			buffer.append( "/>" ) ;
		}
		else
		{
			if( isLastSibling )
			{
				buffer.append( "<img src=\"" ).append( iconsBean.getBottomJoinLineIcons() ) ;
			}
			else
			{
				buffer.append( "<img src=\"" ).append( iconsBean.getJoinLineIcons() ) ;
			}
			buffer.append( "\"/>" ) ;
		}
		return buffer.toString() ;
	}
	
	public List<TreeNodeBean> getTreeNodesByParentId( String treeId )
	{
		return this.childNodesMap.get( treeId ) ;
	}
	
	/**
	 * Writes every descendant of treeId, depth first. recursedNodes is the indent stack: one entry
	 * per level below the root, 0 when that level's node was a last sibling and 1 otherwise.
	 * Returns without output when treeId has no child list.
	 */
	public void generateNode( List bufferList , String treeId , List<Integer> recursedNodes )
	{
		TreeNodeBean treeNodeBean = null ;
		List<TreeNodeBean> treeNodesList = this.getTreeNodesByParentId( treeId ) ;
		if( treeNodesList == null )
		{
			return ;
		}
		
		boolean hasChild = false ;
		boolean isOpen = false ;
		
		TreeTableBean treeTableBean  = this.getTreeTableBean() ;
		List<TreeTableColBean> colBeans = null ;
		TreeTableColBean colBean = null ;
		String property = null ;
		int recursedNodesSize = 0 ;
		StringBuffer buffer = new StringBuffer() ;
		int nsize = treeNodesList.size() ;
		
		for( int n = 0 ; n < nsize ; n++ )
		{
			treeNodeBean = treeNodesList.get( n ) ;
			// The parameter is reused for the current child's id, so the recursion below goes one
			// level down.
			treeId = treeNodeBean.getTreeId() ;
			hasChild = this.hasChild( treeId ) ;
			isOpen = this.isOpen( treeId ) ;
			// In table mode each child becomes a row built like the root rows in
			// generateTableTree. Otherwise generateChildTree writes an inline line.
			if( this.isUseTable() )
			{
				generateTrBegin( treeId , treeTableBean , bufferList ) ;
				colBeans = treeTableBean.getColBeanList() ;
				if( colBeans != null )
				{
					int xsize = colBeans.size() ;
					for( int x = 0 ; x < xsize ; x++ )
					{
						colBean = colBeans.get( x ) ;
						property = colBean.getProperty() ;
						generateTdBegin( colBean , bufferList ) ;
						if( property != null )
						{
							if( "tree".equalsIgnoreCase( property.trim() ) )
							{
								this.generateChildNode( treeNodeBean , bufferList , recursedNodes ) ;
							}
							else if( "operation".equalsIgnoreCase( property.trim() ) )
							{
								this.generateChildNodeOperation( treeNodeBean , bufferList ) ;
							}
							else
							{
								bufferList.add( escapeHtmlValue( treeNodeBean.getPropertyValue( property ) ) ) ;
							}
						}
						generateTdEnd( bufferList ) ;
					}
				}
				else
				{
					generateDefaultTdBegin( treeTableBean , bufferList ) ;
					this.generateChildNode( treeNodeBean , bufferList , recursedNodes ) ;
					generateTdEnd( bufferList ) ;
					
					generateDefaultTdBegin( treeTableBean , bufferList ) ;
					this.generateChildNodeOperation( treeNodeBean , bufferList ) ;
					generateTdEnd( bufferList ) ;
				}
				generateTrEnd( bufferList ) ;
			}
			else
			{
				this.generateChildTree( treeNodeBean , bufferList , recursedNodes ) ;
			}
			
			// Descendants go in a div with id DIV_PRIFIX plus the id, hidden unless expanded, so
			// the join icon's script can show or hide the whole subtree.
			if( hasChild )
			{
				this.generateChildDivBegin( treeId , isOpen , bufferList ) ;
				generateNode( bufferList , treeId , recursedNodes ) ;
				this.generateChildDivEnd( bufferList );
			}
			
			// Removes the entry that generateChildNode or generateChildTree pushed for this child,
			// so the next sibling sees its parent's stack. For root R with children A and B, where
			// A has child C: A pushes 1, C draws a line and pushes 0, C is popped, then A is
			// popped, leaving the stack empty for B.
			recursedNodesSize = recursedNodes.size() ;
			if( recursedNodesSize > 0 )
			{
				//remove last index
				recursedNodes.remove( recursedNodesSize - 1 ) ;
			}
		}
	}
	
	/**
	 * Table attributes come from the table bean as they are, without escaping.
	 */
	public void generateTableBegin( TreeTableBean treeTableBean , List bufferList )
	{
		StringBuffer buffer = new StringBuffer() ;
		buffer.append( "<table id=\"" ).append( treeTableBean.getId() ).append( "\" width=\"" ).append( treeTableBean.getWidth() );
		buffer.append( "\" height=\"" ).append( treeTableBean.getHeight() ).append( "\" style=\"" ).append( treeTableBean.getStyle() );
		buffer.append( "\" class=\"" ).append( treeTableBean.getStyleClass() ).append( "\" cellspacing=\"0\">" );
		bufferList.add( buffer.toString() ) ;
		buffer = null ;
	}
	/**
	 * The header has one cell per column title. Without a column list it has two fixed labels,
	 * matching the two default body cells.
	 */
	public void generateTableHeader( TreeTableBean treeTableBean , List bufferList )
	{
		List<TreeTableColBean> colBeans = null ;
		TreeTableColBean colBean = null ;
		StringBuffer buffer = new StringBuffer() ;
		
		buffer.append( "<tr height=\"" ).append( treeTableBean.getRowHeight() ).append( "\" style=\"" ).append( treeTableBean.getRowStyle() );
		buffer.append( "\" class=\"" ).append( treeTableBean.getRowClass() ).append( "\">" );
		colBeans = treeTableBean.getColBeanList() ;
		if( colBeans != null )
		{
			int isize = colBeans.size() ;
			for( int i = 0 ; i < isize ; i++ )
			{
				colBean = colBeans.get( i ) ;
				buffer.append( "<td align=\"" ).append( treeTableBean.getHeaderAlign() ).append( "\" valign=\"" ).append( treeTableBean.getHeaderValign() );
				buffer.append( "\" style=\"" ).append( treeTableBean.getHeaderStyle() ).append( "\" class=\"" ).append( treeTableBean.getHeaderClass() ).append( "\">");
				buffer.append( colBean.getTitle() ) ;
				buffer.append( "</td>" ) ;
			}
		}
		else
		{
			
			buffer.append( "<td align=\"" ).append( treeTableBean.getHeaderAlign() ).append( "\" valign=\"" ).append( treeTableBean.getHeaderValign() );
			buffer.append( "\" style=\"" ).append( treeTableBean.getHeaderStyle() ).append( "\" class=\"" ).append( treeTableBean.getHeaderClass() ).append( "\">");
			buffer.append( "名称</td>" ) ;
			
			buffer.append( "<td align=\"" ).append( treeTableBean.getHeaderAlign() ).append( "\" valign=\"" ).append( treeTableBean.getHeaderValign() );
			buffer.append( "\" style=\"" ).append( treeTableBean.getHeaderStyle() ).append( "\" class=\"" ).append( treeTableBean.getHeaderClass() ).append( "\">");
			buffer.append( "操作</td>" ) ;
		}
		buffer.append( "</tr>" ) ;
		bufferList.add( buffer.toString() ) ;
		buffer = null ;
		
	}
	
	/**
	 * Row id is "_TB_" plus the HTML-escaped tree id.
	 */
	public void generateTrBegin( String treeId , TreeTableBean treeTableBean , List bufferList )
	{
		StringBuffer buffer = new StringBuffer() ;
		buffer.append( "<tr id=\"_TB_" ).append( escapeHtml( treeId ) ).append( "\" cd=\"\" height=\"" ).append( treeTableBean.getRowHeight() );
		buffer.append( "\" style=\"" ).append( treeTableBean.getRowStyle() ).append( "\" class=\"" ).append( treeTableBean.getRowClass() ).append( "\">");
		bufferList.add( buffer.toString() ) ;
		buffer = null ;
	}
	
	public void generateTdBegin( TreeTableColBean colBean , List bufferList )
	{
		StringBuffer buffer = new StringBuffer() ;
		buffer.append( "<td align=\"" ).append( colBean.getAlign() ).append( "\" valign=\"" ).append( colBean.getValign() );
		buffer.append( "\" style=\"" ).append( colBean.getStyle() ).append( "\" class=\"" ).append( colBean.getStyleClass() ).append( "\">");
		bufferList.add( buffer.toString() ) ;
		buffer = null ;
	}
	
	/**
	 * Default body cells are left-aligned and reuse the header's style and class.
	 */
	public void generateDefaultTdBegin( TreeTableBean treeTableBean , List bufferList )
	{
		StringBuffer buffer = new StringBuffer() ;
		buffer.append( "<td align=\"left\" valign=\"center\" style=\"" ).append( treeTableBean.getHeaderStyle() ).append( "\" class=\"" ).append( treeTableBean.getHeaderClass() ).append( "\">");
		bufferList.add( buffer.toString() ) ;
		buffer = null ;
	}
	
	public void generateTableEnd( List bufferList )
	{
		bufferList.add( "</table>" ) ;
	}
	
	public void generateTrEnd( List bufferList )
	{
		bufferList.add( "</tr>" ) ;
	}
	public void generateTdEnd( List bufferList )
	{
		bufferList.add( "</td>" ) ;
	}
	
	/**
	 * Written in three pieces so the hidden style is added only for a collapsed subtree.
	 */
	public void generateChildDivBegin( String treeId , boolean isOpen , List bufferList )
	{
		bufferList.add( "<div id=\"" + this.DIV_PRIFIX + escapeHtml( treeId ) + "\"" ) ;
		if( !isOpen )
		{
			bufferList.add( " style=\"display: none;\"" ) ;
		}
		bufferList.add( ">" ) ;
	}
	public void generateChildDivEnd( List bufferList )
	{
		bufferList.add( "</div>" ) ;
	}
	
	/**
	 * Writes a child's label in a table cell. It draws one indent image per stack entry, pushes
	 * this node's entry for its descendants, then adds the join icon and the same label parts as
	 * generateTreeNode. The push here is what generateNode pops after the child's subtree.
	 */
	public void generateChildNode( TreeNodeBean treeNodeBean , List bufferList , List<Integer> recursedNodes )
	{
		boolean isLastSibling = false ;
		boolean hasChild = false ;
		boolean isOpen = false ;
		boolean isEmpty = false ;
		String treeId = treeNodeBean.getTreeId() ;
		
		isLastSibling = this.isLastSibling( treeId , treeNodeBean.getParentId() ) ;
		hasChild = this.hasChild( treeId ) ;
		isOpen = this.isOpen( treeId ) ;
		
		int i = 0 ;
		int rNSize = recursedNodes.size() ;
		// Stack entries are read from the outermost level inward. A stack of [1, 0] gives a line,
		// then an empty space.
		for( ; i < rNSize ; i++ )
		{
			isEmpty = recursedNodes.get( i ).intValue() == 0 ? true : false ;
			bufferList.add( this.generateLineIcon( isEmpty , treeNodeBean ) ) ;
		}
		// A last sibling pushes 0, so its descendants get blank space in this column because no
		// vertical line continues below it.
		if( isLastSibling == true )
		{
			recursedNodes.add( 0 ) ;
		}
		else
		{
			recursedNodes.add( 1 ) ;
		}
		
		bufferList.add( this.generateJoinIcon( isLastSibling , hasChild , isOpen , treeNodeBean ) ) ;
		if( "1".equals( this.getTreeBean().getUseCheckBox() ) || "true".equalsIgnoreCase( this.getTreeBean().getUseCheckBox() ) )
		{
			bufferList.add( this.generateNodeCheckBox( treeNodeBean ) ) ;
		}
		if( "1".equals( this.getTreeBean().getUseLink() ) || "true".equalsIgnoreCase( this.getTreeBean().getUseLink() ) )
		{
			bufferList.add( this.generateNodeLinkBegin( treeNodeBean ) ) ;
		}
		
		if( "1".equals( this.getTreeBean().getUseNodeImage() ) || "true".equalsIgnoreCase( this.getTreeBean().getUseNodeImage() ) )
		{
			bufferList.add( this.generateNodeIcon( treeNodeBean ) ) ;
		}
		bufferList.add( escapeHtml( treeNodeBean.getName() ) ) ;
		if( "1".equals( this.getTreeBean().getUseLink() ) || "true".equalsIgnoreCase( this.getTreeBean().getUseLink() ) )
		{
			bufferList.add( this.generateNodeLinkEnd( treeNodeBean ) ) ;
		}
	}
	
	public void generateChildNodeOperation( TreeNodeBean treeNodeBean , List bufferList )
	{
		if( this.getTreeBean().getOperationsList() != null && this.getTreeBean().getOperationsList().size() > 0 )
		{
			bufferList.add( this.generateNodeOperation( treeNodeBean ) ) ;
		}
	}
	
	/**
	 * Non-table form of generateChildNode, with the same indent and push rules. It also appends
	 * the operation links and ends with "<br/>" so each node takes its own line.
	 */
	public void generateChildTree( TreeNodeBean treeNodeBean , List bufferList , List<Integer> recursedNodes )
	{
		boolean isLastSibling = false ;
		boolean hasChild = false ;
		boolean isOpen = false ;
		boolean isEmpty = false ;
		String treeId = treeNodeBean.getTreeId() ;
		
		isLastSibling = this.isLastSibling( treeId , treeNodeBean.getParentId() ) ;
		hasChild = this.hasChild( treeId ) ;
		isOpen = this.isOpen( treeId ) ;
		
		int i = 0 ;
		int rNSize = recursedNodes.size() ;
		for( ; i < rNSize ; i++ )
		{
			isEmpty = recursedNodes.get( i ).intValue() == 0 ? true : false ;
			bufferList.add( this.generateLineIcon( isEmpty , treeNodeBean ) ) ;
		}
		if( isLastSibling == true )
		{
			recursedNodes.add( 0 ) ;
		}
		else
		{
			recursedNodes.add( 1 ) ;
		}
		
		bufferList.add( this.generateJoinIcon( isLastSibling , hasChild , isOpen , treeNodeBean ) ) ;
		if( "1".equals( this.getTreeBean().getUseCheckBox() ) || "true".equalsIgnoreCase( this.getTreeBean().getUseCheckBox() ) )
		{
			bufferList.add( this.generateNodeCheckBox( treeNodeBean ) ) ;
		}
		if( "1".equals( this.getTreeBean().getUseLink() ) || "true".equalsIgnoreCase( this.getTreeBean().getUseLink() ) )
		{
			bufferList.add( this.generateNodeLinkBegin( treeNodeBean ) ) ;
		}
		
		if( "1".equals( this.getTreeBean().getUseNodeImage() ) || "true".equalsIgnoreCase( this.getTreeBean().getUseNodeImage() ) )
		{
			bufferList.add( this.generateNodeIcon( treeNodeBean ) ) ;
		}
		bufferList.add( escapeHtml( treeNodeBean.getName() ) ) ;
		if( "1".equals( this.getTreeBean().getUseLink() ) || "true".equalsIgnoreCase( this.getTreeBean().getUseLink() ) )
		{
			bufferList.add( this.generateNodeLinkEnd( treeNodeBean ) ) ;
		}
		
		if( this.getTreeBean().getOperationsList() != null && this.getTreeBean().getOperationsList().size() > 0 )
		{
			bufferList.add( this.generateNodeOperation( treeNodeBean ) ) ;
		}
		
		bufferList.add( "<br/>" ) ;
	}
	
	public String getOperationId( TreeNodeBean treeNodeBean )
	{
		return this.OPERA_PRIFIX + treeNodeBean.getTreeId() ;
	}
	
	public String getCheckBoxId( TreeNodeBean treeNodeBean )
	{
		return this.CHECKBOX_PRIFIX + treeNodeBean.getTreeId() ;
	}
	/**
	 * Returns a checkbox image plus a hidden input holding the state number, using the checked,
	 * unchecked or partial icon. The image id is CHECKBOX_PRIFIX plus the id, and the input id is
	 * CHECKBOX_VALUE_PRIFIX plus the id. The three branches never overlap because
	 * getNodeCheckStatus returns exactly one of the three values.
	 */
	public String generateNodeCheckBox( TreeNodeBean treeNodeBean )
	{
		TreeIconsBean iconsBean = this.getIconsBean() ;
		if( iconsBean == null )
		{
			return "" ;
		}
		int checkStatusValue = getNodeCheckStatus( treeNodeBean.getTreeId() ) ;
		StringBuffer buffer = new StringBuffer() ;
		if( checkStatusValue == this.CHECKED )
		{
			buffer.append( "<img id=\"" ).append( escapeHtml( getCheckBoxId( treeNodeBean ) ) ).append( "\" src=\"" ).append( iconsBean.getCheckedIcons() ).append( "\" onclick=\"" ).append( this.getTreeBean().getTreeName() ).append( ".COB('" ).append( escapeHtml( escapeJs( treeNodeBean.getTreeId() ) ) ).append( "');\"/>" ) ;
			buffer.append( "<input type=\"hidden\" id=\"" ).append( this.CHECKBOX_VALUE_PRIFIX ).append( escapeHtml( treeNodeBean.getTreeId() ) ).append( "\" value=\"" ).append( this.CHECKED ).append( "\"/>" ) ;
		}
		if( checkStatusValue == this.UNCHECKED )
		{
			buffer.append( "<img id=\"" ).append( escapeHtml( getCheckBoxId( treeNodeBean ) ) ).append( "\" src=\"" ).append( iconsBean.getUncheckedIcons() ).append( "\" onclick=\"" ).append( this.getTreeBean().getTreeName() ).append( ".COB('" ).append( escapeHtml( escapeJs( treeNodeBean.getTreeId() ) ) ).append( "');\"/>" ) ;
			buffer.append( "<input type=\"hidden\" id=\"" ).append( this.CHECKBOX_VALUE_PRIFIX ).append( escapeHtml( treeNodeBean.getTreeId() ) ).append( "\" value=\"" ).append( this.UNCHECKED ).append( "\"/>" ) ;
		}
		if( checkStatusValue == this.SIMCHECKED )
		{
			buffer.append( "<img id=\"" ).append( escapeHtml( getCheckBoxId( treeNodeBean ) ) ).append( "\" src=\"" ).append( iconsBean.getSimcheckedIcons() ).append( "\" onclick=\"" ).append( this.getTreeBean().getTreeName() ).append( ".COB('" ).append( escapeHtml( escapeJs( treeNodeBean.getTreeId() ) ) ).append( "');\"/>" ) ;
			buffer.append( "<input type=\"hidden\" id=\"" ).append( this.CHECKBOX_VALUE_PRIFIX ).append( escapeHtml( treeNodeBean.getTreeId() ) ).append( "\" value=\"" ).append( this.SIMCHECKED ).append( "\"/>" ) ;
		}
		return buffer.toString() ;
	}
	/**
	 * Holds the most recent operation markup, built with placeholders. Each generateNodeOperation
	 * call overwrites it and clear() nulls it.
	 */
	private String OPERATON_TEMPLATE = null ;
	/**
	 * Placeholder for the node id in operation ids and hrefs, replaced by generateNodeOperation.
	 */
	private static String TREE_ID_TEMPLATE = "_XTREEX_XIDX_XTEMPLATEX_" ; 
	/**
	 * Replaces every occurrence by searching again from the start after each substitution. For
	 * example, ("a_X_b_X_", "_X_", "1") gives "a1b1". Any null argument gives "".
	 */
	public String doReplace( String src , String match , String value )
	{
		if( src == null || match == null || value == null )
		{
			return "" ;
		}
		int beginIndex = 0 ;
		int len = match.length() ;
		while( true )
		{
			beginIndex = src.indexOf( match ) ;
			if( beginIndex == -1 )
			{
				break ;
			}
			src = src.substring( 0 , beginIndex ) + value + src.substring( beginIndex + len , src.length() ) ;
		}
		return src ;
	}
	/**
	 * Builds one link per operation whose show condition holds for this node. The ids and hrefs
	 * carry TREE_ID_TEMPLATE, which is then replaced with the node's HTML-escaped id. Returns null
	 * without an operations list, and "" when every condition fails.
	 */
	public String generateNodeOperation( TreeNodeBean treeNodeBean )
	{
		List<TreeOperationBean> operationsList = getOperationsList() ;
		if( operationsList == null )
		{
			return null ;
		}

		TreeOperationBean operationBean = null ;
		StringBuffer buffer = new StringBuffer() ;
		String operationId = null ;
		String name ;
		String target ;
		String event ;
		
		int size = operationsList.size() ;
		for( int i = 0 ; i < size ; i++ )
		{
			operationBean = operationsList.get( i ) ;
			// Conditions are evaluated per node, so one operation can appear on some nodes and not
			// on others.
			if( !this.evaluateCondition( operationBean.getShowCondition() , treeNodeBean ) )
			{
				continue ;
			}
			operationId = operationBean.getIdPrefix() + this.TREE_ID_TEMPLATE ;
			name = operationBean.getName() ;
			target = operationBean.getTarget() ;
			// A null or blank target becomes "_blank".
			target = ( target == null || "".equals( target.trim() ) ) ? "_blank" : target ;
			
			event = operationBean.getEvent() ;
			buffer.append( "&nbsp;&nbsp;" ) ;
			buffer.append( "<a id='" ).append( operationId ).append( "' href='" ).append( this.getOperationHref( operationBean ) ).append( "' target='" ).append( target ) ;
			if( event != null && !"".equals( event.trim() ) )
			{
				// The event goes into a single-quoted attribute, so it is HTML-escaped, which also
				// turns its quotes into entities.
				buffer.append( "' onclick='" ).append( escapeHtml( event ) ) ;
			}
			buffer.append( "'>" ) ;
			buffer.append( name ) ;
			buffer.append( "</a>" ) ;
		}
		OPERATON_TEMPLATE = buffer.toString() ;
		return doReplace( OPERATON_TEMPLATE , this.TREE_ID_TEMPLATE , escapeHtml( treeNodeBean.getTreeId() ) ) ;
	}
	
	/**
	 * Returns true when isNull reports no condition. Otherwise it appends ";", swaps in the node's
	 * property values and evaluates the result with the expression library. Any exception is
	 * printed and counts as false, which hides the operation.
	 */
	public boolean evaluateCondition( String condition , TreeNodeBean treeNodeBean )
	{
		if( this.isNull( condition ) )
		{
			return true ;
		}
		
		try
		{
			ExpressionFactory factory = ExpressionFactory.getInstance() ;
			String newExpression = changeExpression( condition + ";" , treeNodeBean ) ;
			Expression exp = factory.getExpression( newExpression ) ;
			exp.lexicalAnalysis() ;
			Valuable result = exp.evaluate() ;
			return result.getBooleanValue() ;
		}
		catch( Exception ex )
		{
			ex.printStackTrace() ;
			return false ;
		}
	}
	
	/**
	 * Cache of parsed parameter names, keyed by the full expression text. clear() leaves it in
	 * place.
	 */
	private Map<String,String[]> expParams = new HashMap<String,String[]>() ;
	/**
	 * Replaces each $[name] or $[name:default] marker with the node's property value, or with the
	 * default when the value is null, and with "" when there is no default. For example, if
	 * parsing "$[level:0] > 1;" yields "level:0" and level is null, the result is "0 > 1;". A null
	 * parse result returns the expression unchanged.
	 */
	public String changeExpression( String expression , TreeNodeBean treeNodeBean )
	{
		String[] params = expParams.get( expression ) ;
		if( params == null )
		{
			params = tool.parseParams( expression ) ;
			if( params == null )
			{
				return expression ;
			}
			expParams.put( expression , params ) ;
		}
		String param = null ;
		Object paramValue = null ;
		String tempExpression = expression ;
		//$[post_id]
		String paramName = null ;
		String[] tempParams = ( String[] )null  ;
		String defValue = null ;
		for( int i = 0 ; i < params.length ; i++ )
		{
			param = params[ i ] ;
			defValue = "" ;
			// Only the first two parts of the split are used: the name and the default.
			if( param.indexOf( ":" ) != -1 )
			{
				tempParams = param.split( ":" ) ;
				paramName = tempParams[ 0 ] ;
				defValue = tempParams[ 1 ] ;
			}
			else
			{
				paramName = param ;
			}
			paramValue = tool.getBeanPropertyValue( treeNodeBean , paramName ) ;
			paramValue = paramValue == null ? defValue : paramValue ;
			// quoteReplacement keeps "$" and "\" in property values literal in the replacement.
			tempExpression = tempExpression.replaceAll( "\\$\\[" + param + "\\]" , Matcher.quoteReplacement( paramValue.toString() ) ) ;
		}
		return tempExpression ;
	}

	/**
	 * Builds an operation href that ends with a parameter carrying TREE_ID_TEMPLATE. For example,
	 * "edit.do?x=1" with no configured name gives "edit.do?x=1&treeNodeId=" followed by the
	 * placeholder. Hrefs starting with "javascript", checked ignoring case after trimming, are
	 * returned untouched, and a null operation gives "".
	 */
	public String getOperationHref( TreeOperationBean operationBean )
	{
		if( operationBean == null )
		{
			return "" ;
		}
		String href = operationBean.getHref() ;
		String tempHref = href == null ? "" : href.trim() ;
		href = href == null ? "" : href ;
		if( tempHref.toLowerCase().startsWith( "javascript" ) )
		{
			return href ;
		}
		
		// Appends "&" when a query string is already present and "?" otherwise.
		if( href.indexOf( "?" ) != -1 )
		{
			href = href + "&" ;
		}
		else
		{
			href = href + "?" ;
		}
		
		String treeNodeId = operationBean.getTreeNodeId() ;
		// The parameter name comes from the operation first, then the tree bean, then the literal
		// "treeNodeId".
		treeNodeId = ( treeNodeId == null || "".equals( treeNodeId.trim() ) ) ? this.getTreeBean().getTreeNodeId() : treeNodeId.trim() ;
		treeNodeId = ( treeNodeId == null || "".equals( treeNodeId.trim() ) ) ? "treeNodeId" : treeNodeId.trim() ;
		
		href = href + treeNodeId + "=" + this.TREE_ID_TEMPLATE ;
		return href ;
	}
	
	/**
	 * Returns the node's image with id ICON_PRIFIX plus the id. It uses the root, folder or leaf
	 * icon by getNodeType, falling back to the node icon when the chosen one is null, and returns
	 * "" when there is no icons bean.
	 */
	public String generateNodeIcon( TreeNodeBean treeNodeBean )
	{
		TreeIconsBean iconsBean = this.getIconsBean() ;
		if( iconsBean == null )
		{
			return "" ;
		}
		StringBuffer buffer = new StringBuffer() ;
		String nodeIcons = null ;
		
		int nodeType = this.getNodeType( treeNodeBean.getTreeId() ) ;
		if( nodeType == ROOT_NODE )
		{
			nodeIcons = iconsBean.getRootIcons() ;
		}
		if( nodeType == MIDDLE_NODE )
		{
			nodeIcons = iconsBean.getNodeIcons() ;
		}
		if( nodeType == LEAF_NODE )
		{
			nodeIcons = iconsBean.getLeafIcons() ;
		}
		
		
		nodeIcons = nodeIcons == null ? iconsBean.getNodeIcons() : nodeIcons ;
		
		buffer.append( "<img id=\"" ).append( escapeHtml( this.ICON_PRIFIX + treeNodeBean.getTreeId() ) ).append( "\" src=\"" ).append( nodeIcons ).append( "\"/>" ) ;
		return buffer.toString() ;
	}
	
	/**
	 * Opens a link to the node's URL, adding a parameter with the node's real id. The name is
	 * chosen like the operation hrefs: node, then tree bean, then "treeNodeId". The whole href is
	 * HTML-escaped because it sits in an attribute. A null URL gives a link such as
	 * "?treeNodeId=5".
	 */
	public String generateNodeLinkBegin( TreeNodeBean treeNodeBean )
	{
		StringBuffer buffer = new StringBuffer() ;
		String href = treeNodeBean.getUrl() == null ? "" : treeNodeBean.getUrl() ;
		if( href.indexOf( "?" ) != -1 )
		{
			href = href + "&" ;
		}
		else
		{
			href = href + "?" ;
		}
		
		String treeNodeId = treeNodeBean.getTreeNodeId() ;
		treeNodeId = ( treeNodeId == null || "".equals( treeNodeId.trim() ) ) ? this.getTreeBean().getTreeNodeId() : treeNodeId.trim() ;
		treeNodeId = ( treeNodeId == null || "".equals( treeNodeId.trim() ) ) ? "treeNodeId" : treeNodeId.trim() ;
		
		href = href + treeNodeId + "=" + treeNodeBean.getTreeId() ;
		
		String openType = treeNodeBean.getOpenType() ;
		buffer.append( "<a href=\"" ).append( escapeHtml( href ) ).append( "\" target=\"" ).append( escapeHtml( openType ) ).append( "\">" ) ;
		return buffer.toString() ;
	}
	
	public String generateNodeLinkEnd( TreeNodeBean treeNodeBean )
	{
		return "</a>" ;
	}
	
	/**
	 * Escapes the five HTML-special characters, so text is safe in element content and in single-
	 * or double-quoted attributes. Null gives null.
	 */
	private static String escapeHtml( String value )
	{
		if( value == null )
		{
			return null ;
		}
		StringBuffer buffer = new StringBuffer( value.length() ) ;
		for( int i = 0 ; i < value.length() ; i++ )
		{
			char c = value.charAt( i ) ;
			switch( c )
			{
				case '&' : buffer.append( "&amp;" ) ; break ;
				case '<' : buffer.append( "&lt;" ) ; break ;
				case '>' : buffer.append( "&gt;" ) ; break ;
				case '"' : buffer.append( "&quot;" ) ; break ;
				case '\'' : buffer.append( "&#39;" ) ; break ;
				default : buffer.append( c ) ;
			}
		}
		return buffer.toString() ;
	}
	
	private static String escapeHtmlValue( Object value )
	{
		return value == null ? null : escapeHtml( value.toString() ) ;
	}
	
	private static String escapeJs( String value )
	{
		if( value == null )
		{
			return null ;
		}
		StringBuffer buffer = new StringBuffer( value.length() ) ;
		for( int i = 0 ; i < value.length() ; i++ )
		{
			char c = value.charAt( i ) ;
			switch( c )
			{
				case '\\' : buffer.append( "\\\\" ) ; break ;
				case '"' : buffer.append( "\\\"" ) ; break ;
				case '\'' : buffer.append( "\\'" ) ; break ;
				case '<' : buffer.append( "\\u003c" ) ; break ;
				case '>' : buffer.append( "\\u003e" ) ; break ;
				case '&' : buffer.append( "\\u0026" ) ; break ;
				default :
					if( c < 0x20 || c == 0x2028 || c == 0x2029 )
					{
						buffer.append( String.format( "\\u%04x" , ( int )c ) ) ;
					}
					else
					{
						buffer.append( c ) ;
					}
			}
		}
		return buffer.toString() ;
	}
}
