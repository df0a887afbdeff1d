<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,com.solririx.taglibs.webcomps.menu.MenuItemBean" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<%!
	static MenuItemBean item(String code, String parent, String name, int order, String link) {
		MenuItemBean m = new MenuItemBean();
		m.setCode(code); m.setParentCode(parent); m.setName(name); m.setOrder(order); m.setLink(link);
		m.setSubMenuItemBoxClass("sub-item");
		return m;
	}
%>
<%
	String ctx = request.getContextPath();
	List<MenuItemBean> items = new ArrayList<MenuItemBean>();
	items.add(item("news", null, "新闻", 2, ctx + "/menus/page.jsp?p=news"));
	items.add(item("home", null, "首页", 1, ctx + "/menus/page.jsp?p=home"));
	items.add(item("local", "news", "本地新闻", 2, ctx + "/menus/page.jsp?p=local"));
	items.add(item("world", "news", "国际新闻", 1, ctx + "/menus/page.jsp"));
	items.add(item("asia", "world", "亚洲", 1, ctx + "/menus/page.jsp?p=asia"));
	items.get(3).setOndbclick("alert(1)");
	request.setAttribute("items", items);
	request.setAttribute("none", new ArrayList<MenuItemBean>());
	request.setAttribute("start", "news");
%>
<html><head>
<w:loader channelMenu="true"/>
</head><body>
<div id="h"><w:channelMenu menuName="topMenu" loader="frame" menuItems="${items}" initLoadCode="start" selectItemClass="picked"/></div>
<div id="v" style="width:120px"><w:channelMenu menuName="sideMenu" loader="frame" showStyle="vertical" isShowName="false" menuItems="${items}" isConfig="true" configUrl="config.jsp"/></div>
<div id="n"><w:channelMenu menuName="emptyMenu" menuItems="${none}"/></div>
<iframe id="frame" name="frame" width="600" height="150" style="margin-top:120px"></iframe>
</body></html>
