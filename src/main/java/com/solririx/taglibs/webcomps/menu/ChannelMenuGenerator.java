/*
 * Turns a ChannelMenuBean's flat list of menu items into the HTML and script of a channel menu.
 * generateInit indexes the items by code, gives each a depth by walking parent codes, and splits
 * them into root nodes and per-parent child lists. It then emits one menuName.add(...) script line
 * for each node reachable from a root, skipping codes already emitted. generateMenu or
 * generateSubMenu render the root row and the nested sub-menu tables from that shared state and
 * append the script. rootNodes and childNodesMap are filled by generateInit and read by the
 * rendering methods, so generateInit must run first, and clear() resets them between uses.
 */
package com.solririx.taglibs.webcomps.menu;

import com.solririx.taglibs.base.BaseGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tools.tool;

/**
 * <p>
 * 用于生成渠道菜单
 * </p>
 */
public class ChannelMenuGenerator extends BaseGenerator
{
   /**
    * Items whose parent code matches no other item in the list. generateInit appends to this list
    * without emptying it, so entries from an earlier call stay until clear() or setRootNodes
    * replaces the list.
    */
   private List<MenuItemBean> rootNodes = new ArrayList<MenuItemBean>();
   
   public List<MenuItemBean> getRootNodes()
   {
      return rootNodes;
   }

   public void setRootNodes(List<MenuItemBean> rootNodes)
   {
      this.rootNodes = rootNodes;
   }

   // 页面渲染树
   private Map<String, List<MenuItemBean>> childNodesMap = new HashMap<String, List<MenuItemBean>>();
   /**
    * Code-to-item index. generateInit uses it to look up parents and then empties it, after which
    * scriptAppend reuses it as the set of codes already emitted. childNodesMap above maps a parent
    * code to its children in input order.
    */
   private Map<String, MenuItemBean> treeNodesMap = new HashMap<String, MenuItemBean>();
   
   /**
    * Empties the maps and swaps in new, empty collections for rootNodes, childNodesMap and
    * treeNodesMap, so the next generateInit builds the tree from scratch instead of adding to the
    * previous one.
    */
   public void clear()
   {
	   tool.clear(childNodesMap);
	   tool.clear(childNodesMap);
	   tool.clear(treeNodesMap);
	   rootNodes = new ArrayList<MenuItemBean>(); // 页面渲染树
	   childNodesMap = new HashMap<String, List<MenuItemBean>>();
	   treeNodesMap = new HashMap<String, MenuItemBean>();
   }
   
   /**
    * Last ChannelMenuBean seen by getChannelMenuBean. generateChannelMenus, generateSubMenus and
    * generateNull read this field directly, so getChannelMenuBean must be called before them, as
    * generateMenu and generateSubMenu do.
    */
   ChannelMenuBean channelMenuBean = null;

   String comps = null;

   /**
    * 取得当前内核的bean实例
    * 
    * @return
    */
   public ChannelMenuBean getChannelMenuBean()
   {
      // Refreshes the cache only when the tag bean is a ChannelMenuBean; otherwise the previously
      // cached value, possibly null, is returned unchanged.
      if (this.getTagBean() != null && this.getTagBean() instanceof ChannelMenuBean)
      {
         channelMenuBean = (ChannelMenuBean) this.getTagBean();
      }
      return channelMenuBean;
   }

   /**
    * 生成器入口点
    */
   public void generate()
   {

   }

   /**
    * 生成开头标签，用于在生成body前生成
    */
   public void generateStartTag()
   {
      // Only refreshes the cached bean; nothing is written here.
      channelMenuBean = getChannelMenuBean();
      if (channelMenuBean == null)
      {
         return;
      }
   }

   /**
    * 生成结束标签
    */
   public void generateEndTag()
   {

   }

   /**
    * 生成body
    */
   public void generateBody()
   {

   }
   
   /**
    * 初始化菜单
    * 
    * @return
    */
   public List<String> generateInit()
   {
	   // Returns an empty list when there is no bean or no item list. Otherwise the returned lines
	   // are the add(...) calls for the client-side menu, and the tree is left in rootNodes and
	   // childNodesMap for rendering.
	   ChannelMenuBean channelMenuBean = getChannelMenuBean();
	   
	   List<String> scriptBufferList = new ArrayList<String>();
	   if(channelMenuBean == null)
	   {
		   return scriptBufferList;
	   }
	   List<MenuItemBean> menuItems = channelMenuBean.getMenuItems();
	   if(menuItems == null)
	   {
		   return scriptBufferList;
	   }
	   
	   // 是否显示名称
	   boolean isShowName = this.isNull(channelMenuBean.getIsShowName()) ? true : "true".equalsIgnoreCase(channelMenuBean.getIsShowName()) ;
	   // menuName is the script variable every add line targets. styleClass and selectItemClass
	   // are the fallbacks used when an item has no class of its own.
	   String menuName = channelMenuBean.getMenuName();
	   String defaultStyle = channelMenuBean.getStyleClass();
	   String defaultSelectStyle = channelMenuBean.getSelectItemClass();
	  
	   MenuItemBean itemBean = null;
	   int size  = menuItems.size();
	   String refIdName = channelMenuBean.getRefIdName();
	   StringBuffer scriptBuffer = null;
	   
	   // 1.生成树
	   for(int i = 0;i < size;i++)
	   {
		   // When items share a code, a later item overwrites an earlier one in the index.
		   itemBean = menuItems.get(i);
		   treeNodesMap.put(itemBean.getCode(), itemBean);
	   }
	   // 2.转换等级
	   MenuItemBean tempBean = null;
	   int levelCounter = 0;
	   for(int i = 0;i < size;i++)
	   {
		   itemBean = menuItems.get(i);
		   tempBean  = itemBean;
		   levelCounter  = 0;
		   
		   // Depth is the number of ancestors found by following parent codes through the index.
		   // For example, C3 under C2 under root C1 gets 2, while C1, whose parent code matches no
		   // item, gets 0.
		   while((tempBean = treeNodesMap.get(tempBean.getParentCode())) != null )
		   {
			   levelCounter ++;
		   }
		   
		   itemBean.setIntLevel(levelCounter);
		   treeNodesMap.put(itemBean.getCode(), itemBean);
	   }
	   // 3.组合页面显示树
	   List<MenuItemBean> tempNodesList = null;
	   Map<String,MenuItemBean> rootNodesMap = new HashMap<String,MenuItemBean>();
	   for(int i = 0;i < size;i++)
	   {
		   itemBean = menuItems.get(i);
		   // An item is a root when its parent code matches no item, and rootNodesMap keeps a code
		   // from entering rootNodes twice within this call. Otherwise the item is appended to its
		   // parent's list, keyed by the parent code.
		   tempBean  = treeNodesMap.get(itemBean.getParentCode());
		   if(tempBean == null)
		   {
			   if(rootNodesMap.get(itemBean.getCode()) == null)
			   {
				   rootNodes.add(itemBean);
				   rootNodesMap.put(itemBean.getCode(), itemBean);
			   }
			   
		   }
		   else
		   {
			   tempNodesList = childNodesMap.get(itemBean.getParentCode());
			   if(tempNodesList == null)
			   {
				   tempNodesList = new ArrayList<MenuItemBean>();
				   childNodesMap.put(itemBean.getParentCode(), tempNodesList);
			   }
			   tempNodesList.add(itemBean);
		   }
	   }
	   // Emptied so that scriptAppend can use it as the record of codes already emitted.
	   treeNodesMap.clear();
	   // 4.生成JSON
	   boolean isRoot = false;
	   
	   size = rootNodes.size();
	   int tempSize = 0;
	   String groupCode = null;
	   for(int i = 0;i < size;i++)
	   {
		   itemBean  = rootNodes.get(i);
		   // Every node under a root is emitted with that root's code as its group code; only the
		   // root itself gets isRoot true.
		   groupCode = itemBean.getCode();
		   tempNodesList = childNodesMap.get(groupCode);
		   scriptAppendNodes(itemBean,isShowName,true,menuName,refIdName,groupCode,defaultStyle,defaultSelectStyle,scriptBufferList);
	   }
	  
	   rootNodesMap.clear();
	   rootNodesMap = null;
	   
	   return scriptBufferList;
	   
   }
   
   
   
   /**
    * 要显示的节点
    * 
    * @param itemBean
    * @param isShowName
    * @param isRoot
    * @param menuName
    * @param refIdName
    * @param groupCode
    * @param defaultStyle
    * @param defaultSelectStyle
    * @param scriptBufferList
    */
   public void scriptAppendNodes(MenuItemBean itemBean,boolean isShowName,boolean isRoot,String menuName,String refIdName,String groupCode,String defaultStyle,String defaultSelectStyle,List<String> scriptBufferList)
   {
	   
	   // 加入到JSON中
	   scriptAppend(itemBean,isShowName,isRoot,menuName,refIdName,groupCode,defaultStyle,defaultSelectStyle,scriptBufferList);
	   
	   // 是否包含子节点
	   List<MenuItemBean> tempNodesList = childNodesMap.get(itemBean.getCode());
	   // Pre-order walk: the node's own line is added first, then each child and its subtree in
	   // childNodesMap order. A parent's add line therefore always precedes its children's.
	   int tempSize = tempNodesList == null ? 0 : tempNodesList.size();
	   // 没有子节点了，则退出
		   if(tempSize == 0)
		   {
			   return;
		   }
		   MenuItemBean tempBean = null;
	   
		   // 有子节点，则递归进行添加
	   for(int j = 0;j < tempSize;j++)
	   {
		   tempBean  = tempNodesList.get(j);
		   
		   scriptAppendNodes(tempBean,isShowName,false,menuName,refIdName,groupCode,defaultStyle,defaultSelectStyle,scriptBufferList);
		   
	   }
   }
   
   /**
    * 向JSON栈中添加节点
    * @param itemBean
    * @param isShowName
    * @param isRoot
    * @param menuName
    * @param refIdName
    * @param groupCode
    * @param defaultStyle
    * @param defaultSelectStyle
    * @param scriptBufferList
    */
   public void scriptAppend(MenuItemBean itemBean,boolean isShowName,boolean isRoot,String menuName,String refIdName,String groupCode,String defaultStyle,String defaultSelectStyle,List<String> scriptBufferList)
   {
	   
	   // Skips a code already emitted, which also drops later items that share a code with an
	   // earlier one.
	   if(treeNodesMap.get(itemBean.getCode()) != null)
	   {
		   return;
	   }
	   treeNodesMap.put(itemBean.getCode(),itemBean);
	   String code = itemBean.getCode();
	   String parentCode = itemBean.getParentCode();
	   // An empty parent code is written as an empty string.
	   parentCode = this.isNull(parentCode) ? "" : parentCode;
	   String name = itemBean.getName();
	   name = (!isShowName ? "&nbsp;" : name);
	   // The link gains refIdName=code; see appendChnnelId.
	   String link = appendChnnelId(itemBean.getLink(),code,refIdName);
	   String target = itemBean.getTarget();
	   
	   // Roots use the channel-item classes and descendants the sub-menu-item classes, each
	   // falling back to the menu-level defaults when empty.
	   String style = isRoot ? itemBean.getChannelItemBoxClass() : itemBean.getSubMenuItemBoxClass();
	   style = this.isNull(style) ? defaultStyle : style;
	   
	   String selectStyle = isRoot ? itemBean.getChannelItemSelected() : itemBean.getSubMenuItemSelected();
	   selectStyle = this.isNull(selectStyle) ? defaultSelectStyle : selectStyle;
	   
	   String showHeight = itemBean.getShowHeight();
	   // showHeight is written unquoted, so the literal null is emitted when none is set.
	   showHeight = this.isNull(showHeight) ? "null" : showHeight;
	   
	   StringBuffer scriptBuffer = new StringBuffer();
	   // Example output with menuName m:
	   // m.add("C2","C1","C1","News","news.jsp?cid=C2","_self","box","sel",null); every argument
	   // except the last is quoted.
	   scriptBuffer.append("\n\t").append(menuName).append(".add(\"");
	   scriptBuffer.append(code).append("\",\"");
	   scriptBuffer.append(parentCode).append("\",\"");
	   scriptBuffer.append(groupCode).append("\",\"");
	   scriptBuffer.append(name).append("\",\"");
	   scriptBuffer.append(link).append("\",\"");
	   scriptBuffer.append(target).append("\",\"");
	   scriptBuffer.append(style).append("\",\"");
	   scriptBuffer.append(selectStyle).append("\",");
	   scriptBuffer.append(showHeight).append(");");
	   
	   scriptBufferList.add(scriptBuffer.toString());
   }
   
   /**
    * 根据程序工具的配置信息生成渠道菜单项
    *    @return
    */
   public List<String> generateMenu()
   {
	   // Builds the full menu as HTML fragments: the root table, then the script block, then the
	   // sub-menu tables. With isSubMenus set it returns generateSubMenu's output instead, and
	   // with no bean it returns null.
	   ChannelMenuBean channelMenuBean = getChannelMenuBean();
	   if(channelMenuBean == null)
	   {
		   return null;
	   }
	   // 生成各个子菜单
	  if(channelMenuBean.isSubMenus())
	  {
		  return generateSubMenu();
	  }
	   // 生成JSON数据
	   List<String> scriptBufferList = generateInit();
	   List<String> bufferList = new ArrayList<String>();
	   
	   List<MenuItemBean> rootMenuItems =  getRootNodes();
	   // When there are no roots, the result is a single placeholder table instead of a menu.
	   if(rootMenuItems == null)
	   {
	    bufferList.add(generateNull());
		    return bufferList;   
	   }
	   int size = rootMenuItems.size();
	   if(size == 0)
	   {
		   bufferList.add(generateNull());
		   return bufferList;
	   }
	   // Sorts the shared root list in place by its order property.
	   tool.sortList(rootMenuItems,"order",false);
	
	   // 是否显示名称
	   boolean isShowName = this.isNull(channelMenuBean.getIsShowName()) ? true : "true".equalsIgnoreCase(channelMenuBean.getIsShowName()) ;
	   
	   // Layout is horizontal unless showStyle equals vertical, case-insensitively. Horizontal
	   // puts all roots in one row; vertical gives each root its own row.
	   boolean isVertical = this.isNull(channelMenuBean.getShowStyle()) ? false : "vertical".equalsIgnoreCase(channelMenuBean.getShowStyle());
	   
	   String menuName = channelMenuBean.getMenuName();
	   StringBuffer subMenuBuffer = new StringBuffer();
	   
	   StringBuffer buffer = new StringBuffer();
	   
	   String style = channelMenuBean.getChannelBoxClass();
	   // The outer table's class falls back from channelBoxClass to styleClass.
	   style = this.isNull(style) ? channelMenuBean.getStyleClass() : style;
	   
	   buffer.append("\n <table align=\"center\" valign=\"middle\" id=\"").append(channelMenuBean.getMenuName()).append("\" name=\"").append(channelMenuBean.getMenuName());
	   buffer.append("\" class=\"").append(style).append("\" style=\"").append(channelMenuBean.getStyle());
	   buffer.append("\" >");
	   bufferList.add(buffer.toString());
	   if(!isVertical) // 如果是横向的,则开始添加行
	   {
		   bufferList.add("\n\t <tr align=\"center\" valign=\"middle\">");
	   }
	   MenuItemBean itemBean = null;
	   String value = null;
	   // Overwritten for each root, so the hover assigned in the script is the last root's value.
	   String hover = "";
	   for(int i = 0;i < size;i++)
	   {
		   itemBean = rootMenuItems.get(i);
	
		   String code = itemBean.getCode();
		   String name = itemBean.getName();
		   name = (!isShowName ? "&nbsp;" : name);
		   // 取得鼠标此指示样式
		   hover = itemBean.getItemHover();
		   
		   // Cell class fallback order: the menu's channelItemBoxClass, then the menu's
		   // defaultItemClass, then the item's own channelItemBoxClass.
		   style = channelMenuBean.getChannelItemBoxClass();
		   style = this.isNull(style) ? channelMenuBean.getDefaultItemClass() : style;
		   style = this.isNull(style) ? itemBean.getChannelItemBoxClass() : style;
		   
		   buffer = new StringBuffer();
		   
		   if(isVertical) // 垂直显示
		   {
			   buffer.append("\n\t <tr align=\"center\" valign=\"middle\">");
		   }
		   buffer.append("\n\t\t <td align=\"center\" valign=\"middle\" ");
		   code = itemBean.getCode();
		   // The cell id is the item code, so select(this.id) in the onclick passes the code to
		   // the client menu.
		   buffer.append(" id=\"").append(code).append("\" ");
		   buffer.append(" class=\"");
		   
		   buffer.append(style);
		   buffer.append("\" ");
		   value = itemBean.getOnclick();
		   // onClick事件
		   buffer.append(" onclick=\"");
		   // A custom onclick runs before the select call and is terminated with a semicolon.
		   if(!this.isNull(value))
		   {
			   buffer.append(value).append(";");
		   }
		   buffer.append(menuName).append(".select(this.id);"); // 加入菜单
		   buffer.append("\" ");
		   
		   // onDblClick
		   value = itemBean.getOndbclick();
		   if(!this.isNull(value))
		   {
			   buffer.append(" ondblclick=\"").append(value).append("\" ");
		   }
		   // onMouseOver
		   value = itemBean.getOnmouseover();
		   if(!this.isNull(value))
		   {
			   buffer.append(" onmouseover=\"").append(value).append("\" ");
		   }
		   // onMouseOut
		   value = itemBean.getOnmouseout();
		   if(!this.isNull(value))
		   {
			   buffer.append(" onmouseout=\"").append(value).append("\" ");
		   }
		   buffer.append(">");
		   // 显示名称
		   buffer.append(generateMenuName(itemBean,true));
		   buffer.append("\n\t\t</td>");
		   if(isVertical)
		   {
			   buffer.append("\n\t </tr>");
		   }
		   bufferList.add(buffer.toString());
		   // 生成子菜单
		   subMenuBuffer.append(generateChannelMenus(menuName,code));
	   }
	   
	   if(!isVertical)
	   {
		   // Horizontal rows end with a filler cell and the config cell, which is empty text when
		   // config is off.
		   bufferList.add("\n\t\t <td align=\"center\" valign=\"middle\" width=\"auto\">&nbsp;</td>");
		   bufferList.add(generateConfig());
		   bufferList.add("\n\t </tr>");
	   }
	   else
	   {
		   // In vertical layout the config row is added only when isConfig equals TRUE,
		   // case-insensitively.
		   if(channelMenuBean.getIsConfig() != null &&  "TRUE".equalsIgnoreCase(channelMenuBean.getIsConfig())){
			   bufferList.add("\n\t <tr align=\"center\" valign=\"middle\">");
			   bufferList.add(generateConfig());
			   bufferList.add("\n\t </tr>");
		   }
	   }
	   bufferList.add("\n</table>");
	   
	   // 生成与菜单相关的各个事件，同时为各个菜单添加选择
	   List<String> scriptList = new ArrayList<String>();
	   scriptList.add("<script>");
	   // The script creates the client ChannelMenu under menuName before the add lines run, so
	   // those lines find the variable declared.
	   scriptList.add(new StringBuilder("\n\t var ").append(menuName).append("=new ChannelMenu();").toString());
	   scriptList.add(new StringBuilder("\n\t ").append(menuName).append(".loader=\"").append(channelMenuBean.getLoader()).append("\";").toString());
	   scriptList.add(new StringBuilder("\n\t ").append(menuName).append(".isVertical=").append(isVertical).append(";").toString());
       scriptList.add(new StringBuilder("\n\t ").append(menuName).append(".hover=\"").append(hover).append("\";").toString());
	   scriptList.addAll(scriptBufferList);
	   
	   // 加入手动选择菜单
	   String initLoadCode = channelMenuBean.getInitLoadCode();
	   // When initLoadCode is set, that item is preselected after all nodes are added.
	   if(!this.isNull(initLoadCode))
	   {
		   StringBuffer scriptBuffer = new StringBuffer();
		   scriptBuffer.append("\n\t").append(menuName).append(".select(\"").append(initLoadCode).append("\");");
		   scriptList.add(scriptBuffer.toString());
	   }
	   scriptList.add("</script>");
	   bufferList.addAll(scriptList);
	   // The sub-menu tables come after the script.
	   bufferList.add(subMenuBuffer.toString());
	   
	   return bufferList;
   }
   
   
   /**
    * 根据程序工具的配置信息生成渠道菜单项中的各个子菜单信息
	*	@return
    */
   public List<String> generateSubMenu()
   {
	   // Same flow as generateMenu but without the root table or the hover line. Only the script
	   // and the sub-menu tables for each sorted root are returned.
	   ChannelMenuBean channelMenuBean = getChannelMenuBean();
	   if(channelMenuBean == null)
	   {
		   return null;
	   }
	   // 生成JSON数据
	   List<String> scriptBufferList = generateInit();
	   List<String> bufferList = new ArrayList<String>();
	   
	   List<MenuItemBean> rootMenuItems =  getRootNodes();
	   if(rootMenuItems == null)
	   {
	    bufferList.add(generateNull());
		    return bufferList;   
	   }
	   int size = rootMenuItems.size();
	   if(size == 0)
	   {
		   bufferList.add(generateNull());
		   return bufferList;
	   }
	   tool.sortList(rootMenuItems,"order",false);
	   
	   boolean isVertical = this.isNull(channelMenuBean.getShowStyle()) ? false : "vertical".equalsIgnoreCase(channelMenuBean.getShowStyle());
	   
	   String menuName = channelMenuBean.getMenuName();
	   StringBuffer subMenuBuffer = new StringBuffer();
	   MenuItemBean itemBean = null;
	   // 生成子菜单
	   for(int i = 0;i < size;i++)
	   {
		   itemBean = rootMenuItems.get(i);
		   String code = itemBean.getCode();
		   subMenuBuffer.append(generateChannelMenus(menuName,code));
	   }
	   
	   // 生成与菜单相关的各个事件，同时为各个菜单添加选择
	   List<String> scriptList = new ArrayList<String>();
	   scriptList.add("<script>");
	   scriptList.add(new StringBuilder("\n\t var ").append(menuName).append("=new ChannelMenu();").toString());
	   scriptList.add(new StringBuilder("\n\t ").append(menuName).append(".loader=\"").append(channelMenuBean.getLoader()).append("\";").toString());
	   scriptList.add(new StringBuilder("\n\t ").append(menuName).append(".isVertical=").append(isVertical).append(";").toString());
	   scriptList.addAll(scriptBufferList);
	   
	   // 加入手动选择菜单
	   String initLoadCode = channelMenuBean.getInitLoadCode();
	   if(!this.isNull(initLoadCode))
	   {
		   StringBuffer scriptBuffer = new StringBuffer();
		   scriptBuffer.append("\n\t").append(menuName).append(".select(\"").append(initLoadCode).append("\");");
		   scriptList.add(scriptBuffer.toString());
	   }
	   scriptList.add("</script>");
	   bufferList.addAll(scriptList);
	   bufferList.add(subMenuBuffer.toString());
	   
	   return bufferList;
   }
   
   /**
    * Suffix for sub-menu container ids; root code C1 gives C1_SUBBOX.
    */
   private static String _SUBBOX = "_SUBBOX";
   

   /**
    * 根据程序工具的配置信息生成渠道菜单项中的各个子菜单信息
    * 
    * 子菜单容器的id为 [code]_SUBBOX
	* @param menuName
	* @param code
	* @return
    */
   public String generateChannelMenus(String menuName,String code)
   {
	   // Returns empty text for a root without children. Otherwise one table holds every
	   // descendant's row, with its class taken from the first child's subMenuBoxClass.
	   List<MenuItemBean> childNodes = childNodesMap.get(code);
	   if(childNodes == null || childNodes.size() == 0)
	   {
		   return "";
	   }
	   
	   StringBuffer buffer = new StringBuffer();
	   
	   MenuItemBean menuItemBean = childNodes.get(0);
	   
	   buffer.append("\n <table align=\"left\" valign=\"middle\" id=\"").append(code).append(_SUBBOX).append("\" name=\"").append(code).append(_SUBBOX);
	   buffer.append("\" class=\"").append(menuItemBean.getSubMenuBoxClass()).append("\" style=\"").append(channelMenuBean.getStyle());
	   buffer.append("\" >");
	   
	   buffer.append(generateSubMenus(menuName,code));
	   
	   buffer.append("\n</table>");
	   
	   return buffer.toString();
   }
   
   /**
    * 生成子菜单项
    */
   public String generateSubMenus(String menuName,String code)
   {
	   List<MenuItemBean> childNodes = childNodesMap.get(code);
	   if(childNodes == null || childNodes.size() == 0)
	   {
		   return "";
	   }
	   // Sorts the child list stored in childNodesMap in place, so the order persists for later
	   // readers of the map.
	   tool.sortList(childNodes,"order",false);
	   StringBuffer buffer = new StringBuffer();
	   
	   StringBuffer subMenuBuffer  = new StringBuffer();
	   MenuItemBean itemBean = null;
	   String value = null;
	   String refIdName = channelMenuBean.getRefIdName();
	   int size = childNodes.size();
	   
	   for(int i = 0;i < size;i++)
	   {
		   itemBean = childNodes.get(i);
		   // 生成菜单项
		   buffer.append(generateMenuItem(menuName,itemBean));
		   
		   // 是否包含子节点
		   if(childNodesMap.get(itemBean.getCode()) != null)
		   {
			   // Recursion writes a child's descendants right after its row, flattening the
			   // subtree into rows of the same table. Depth shows only through the indentation
			   // that generateMenuName derives from intLevel.
			   buffer.append(this.generateSubMenus(menuName,itemBean.getCode()));
		   }
	   }
   
	   return buffer.toString();
   }
   
   /**
    * 生成子菜单项
    * @return
    */
   public String generateMenuItem(String menuName,MenuItemBean itemBean)
   {
	   StringBuffer buffer =  new StringBuffer();
	   
	   // One row per sub-menu item. It follows the same onclick and mouse-handler rules as the
	   // root cells in generateMenu, but uses the sub-menu item class and left alignment.
	   buffer.append("\n<tr align=\"left\"><td align=\"left\"");
	   buffer.append(" id=\"").append(itemBean.getCode()).append("\" ");
	   buffer.append(" class=\"");
	   buffer.append(itemBean.getSubMenuItemBoxClass());
	   buffer.append("\"");
	   String value = itemBean.getOnclick();
	   // onClick事件
	   buffer.append(" onclick=\"");
	   if(!this.isNull(value))
	   {
		   buffer.append(value).append(";");
	   }
	   buffer.append(menuName).append(".select(this.id);"); // 加入菜单
	   buffer.append("\" ");
	   
	   // onDblClick
	   value = itemBean.getOndbclick();
	   if(!this.isNull(value))
	   {
		   buffer.append(" ondblclick=\"").append(value).append("\" ");
	   }
	   // onMouseOver
	   value = itemBean.getOnmouseover();
	   if(!this.isNull(value))
	   {
		   buffer.append(" onmouseover=\"").append(value).append("\" ");
	   }
	   // onMouseOut
	   value = itemBean.getOnmouseout();
	   if(!this.isNull(value))
	   {
		   buffer.append(" onmouseout=\"").append(value).append("\" ");
	   }
	   buffer.append(">");
	   buffer.append(generateMenuName(itemBean,false));
	   buffer.append("</td></tr>");
	 
	   return buffer.toString();
   }
   
   /**
    * A single full-width space, repeated by getIndent.
    */
   private static String INDENT = "　";
   /**
    * 取得缩进内容
    * @param level
    * @return
    */
   public String getIndent(int level)
   {
	   // Appends level minus one copies, so level 3 yields two; levels 0 and 1 yield empty text.
	   StringBuffer buffer  = new StringBuffer();
	   // 从第二个开始缩进,第一个不缩进
	   for(int i = 1;i < level;i++)
	   {
		   buffer.append(INDENT);
	   }
	   return buffer.toString();
   }
   
   /**
    * 生成节点名称
    * @param itemBean
    * @param isRoot
    * @return
    */
   public String generateMenuName(MenuItemBean itemBean,boolean isRoot)
   {
	   StringBuffer buffer = new StringBuffer();
	   String claxxName = "";
	   // The name box is a nested table with id code_ITEM_NAME_BOX, its class chosen by whether
	   // the item is a root or a sub-menu item.
	   claxxName = isRoot ? itemBean.getChannelItemBoxClass() : itemBean.getSubMenuItemNameBoxClass(); // 一级菜单还是二级菜单  
	   
	   buffer.append("\n <table  id=\"").append(itemBean.getCode()).append("_ITEM_NAME_BOX").append("\" name=\"").append(itemBean.getCode()).append("_ITEM_NAME_BOX") ;
	   buffer.append("\" class=\"").append(claxxName).append("\" >"); // 没有表格边框
	   buffer.append("\n <tr>");
	   // 名称样式,缩进样式
	   int level = itemBean.getIntLevel();
	   // The indent cell appears only from depth 2 on, so direct children of a root (depth 1) are
	   // not indented, while a depth-3 item gets two indent characters.
	   if(level > 1) // 大于1级就缩进
	   {
		   claxxName = isRoot ? itemBean.getChannelItemNameIndentBoxClass(): itemBean.getSubMenuItemNameIndentBoxClass() ;
		   
		   buffer.append("\n <td class=\"").append(claxxName).append("\">"); // 这里要包含缩进,设置缩进值
		   
		   buffer.append(getIndent(level));
		   buffer.append("\n </td>");
	   }
	   // 前置图标
	   if(!this.isNull(itemBean.getBeforeIcon()))
	   {
		   // 前置图标样式
		   claxxName = isRoot ? itemBean.getChannelItemNameBeforeIconBoxClass() : itemBean.getSubMenuItemNameBeforeIconBoxClass();
		   // Icon cells appear only when an icon path is set, one before and one after the text
		   // cell.
		   buffer.append("\n <td class=\"").append(claxxName).append("\">"); 
		   claxxName = isRoot ? itemBean.getChannelItemNameBeforeIconClass() : itemBean.getSubMenuItemNameBeforeIconClass();
		   buffer.append("<img src=\"").append(itemBean.getBeforeIcon()).append("\"").append(" class=\"").append(claxxName).append("\"").append(">");
		   buffer.append("\n </td>");
	   }
	   // 文本样式
	   claxxName = isRoot ? itemBean.getChannelItemNameTextBoxClass() : itemBean.getSubMenuItemNameTextBoxClass();
	   buffer.append("\n <td class=\"").append(claxxName).append(" ");
	   claxxName = isRoot ? itemBean.getChannelItemNameTextClass() : itemBean.getSubMenuItemNameTextClass();
	   buffer.append(claxxName).append("\">");
	   ChannelMenuBean menuBean = getChannelMenuBean();
	   // Names show unless the bean sets isShowName to something other than true; a missing bean
	   // also shows them.
	   boolean isShowName = menuBean == null || this.isNull(menuBean.getIsShowName()) || "true".equalsIgnoreCase(menuBean.getIsShowName());
	   buffer.append(isShowName ? itemBean.getName() : "&nbsp;");
	   buffer.append("\n </td>");
	   
	   // 后置图标
	   if(!this.isNull(itemBean.getAfterIcon()))
	   {
		   // 后置图标样式
		   claxxName = isRoot ? itemBean.getChannelItemNameAfterIconBoxClass() : itemBean.getSubMenuItemNameAfterIconBoxClass();
		   buffer.append("\n <td class=\"").append(claxxName).append("\">"); 
		   claxxName = isRoot ? itemBean.getChannelItemNameAfterIconClass() : itemBean.getSubMenuItemNameAfterIconClass();
		   buffer.append("<img src=\"").append(itemBean.getAfterIcon()).append("\"").append(" class=\"").append(claxxName).append("\"").append(">");
		   buffer.append("\n </td>");
	   }
	
	   buffer.append("\n </tr>");
	   buffer.append("\n</table>");
	   return buffer.toString();
   }
   
   
   /**
    * 当没有数据时,生成提示没有可选菜单项的表格
    * @return
    */
   public String generateNull()
   {
	   StringBuffer buffer = new StringBuffer();
	   // Reads the cached channelMenuBean field, so it relies on getChannelMenuBean having run.
	   // The table reuses the menu name as its id, like the normal menu table.
	   buffer.append("\n <table align=\"center\" valign=\"middle\" id=\"").append(channelMenuBean.getMenuName()).append("\" name=\"").append(channelMenuBean.getMenuName());
	   buffer.append("\" class=\"").append(channelMenuBean.getStyleClass()).append("\" style=\"").append(channelMenuBean.getStyle());
	   buffer.append("\" >");
	   buffer.append("<tr><td>No selectable menu items.Please connect manager.</td></tr></table>");
	   return buffer.toString();
   }
   
   /**
    * 在链接附加上渠道ID
    * @param link
    * @param chennelId
    * @param refIdName
    * @return
    */
   private String appendChnnelId(String link,String chennelId,String refIdName)
   {
	   // Empty links are returned untouched. Otherwise the parameter is joined with ? or &: with
	   // refIdName cid and code C2, news.jsp becomes news.jsp?cid=C2 and news.jsp?p=1 becomes
	   // news.jsp?p=1&cid=C2.
	   if(isNull(link))
	   {
		   return link;
	   }
	   if(link.indexOf("?") == -1)
	   {
		   link = new StringBuilder(link).append("?").append(refIdName).append("=").append(chennelId).toString();
	   }
	   else
	   {
		   link = new StringBuilder(link).append("&").append(refIdName).append("=").append(chennelId).toString();
	   }
	   return link;
   }
   
   
   /**
    *  功能:生成配置按钮
    * @return 
    */
   public String generateConfig()
   {
	   ChannelMenuBean channelMenuBean = getChannelMenuBean();
	   if(channelMenuBean == null)
	   {
		   return "";
	   }
	   
	   // Config is shown unless isConfig is empty or FALSE, case-insensitively; any other value
	   // turns it on.
	   if(this.isNull(channelMenuBean.getIsConfig()) || "FALSE".equalsIgnoreCase(channelMenuBean.getIsConfig())){
		   return "";
	   }
	   
	   StringBuffer buffer = new StringBuffer();
	   
	   buffer.append("<td id=\"").append(channelMenuBean.getMenuName()).append("_configBox\" class=\"").append(channelMenuBean.getConfigBoxStyle()).append("\">");
	   buffer.append("<a  style=\"text-decoration:none;\"");
	  // Without a configUrl the anchor gets a no-op javascript href. onclick and target are added
	  // only when they are set.
	  if(channelMenuBean.getConfigUrl()!= null && !"".equals(channelMenuBean.getConfigUrl()))
	   buffer.append(" href=\"").append(channelMenuBean.getConfigUrl()).append("\"");
	  else
		  buffer.append(" href=\"javaScript:void(0);\"");
	  if(channelMenuBean.getConfigEvent()!= null && !"".equals(channelMenuBean.getConfigEvent()))
	   buffer.append(" onclick=\"").append(channelMenuBean.getConfigEvent()).append("\"");
	  if(channelMenuBean.getConfigTarget()!= null && !"".equals(channelMenuBean.getConfigTarget()))
	  buffer.append(" target=\"").append(channelMenuBean.getConfigTarget()).append("\"");
	   buffer.append(">");
	  // A configLogo is shown as an image; otherwise a plus sign is the button text.
	  if(channelMenuBean.getConfigLogo() != null && !"".equals(channelMenuBean.getConfigLogo())){
		   buffer.append("<img  src=\"").append(channelMenuBean.getConfigLogo()).append("\"/>");
	  }else{
		  buffer.append("+");
	  }
	  buffer.append("</a>");
	  buffer.append("</td>");
	  return buffer.toString();
   }

   /**
    * 主测试工程
    * @param args
    */
   public static void main(String[] args)
   {
   }
}
