<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<%!
	static Map<String, Object> fun(String id, String pid, String name, Object sort, String url) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("fid", id); m.put("pid", pid); m.put("title", name); m.put("sort", sort); m.put("url", url);
		return m;
	}
%>
<%
	List<Object> funs = new ArrayList<Object>();
	funs.add(fun("sys", null, "系统管理", 2, null));
	funs.add(fun("users", "sys", "用户\"管理\"", 1, "users.jsp"));
	funs.add(fun("roles", "sys", "角色管理", 2, "roles.jsp?a=1"));
	funs.add(fun("biz", "", "业务", 1, "biz.jsp"));
	funs.add(fun("nameless", "sys", "", 3, "x.jsp"));
	request.setAttribute("funs", funs);
%>
<html><head>
<w:loader funMenu="true"/>
</head><body>
<table><tr><td valign="top"><div id="menuBox"></div></td>
<td><iframe id="content" name="content" width="500" height="300"></iframe></td></tr></table>
<% if (request.getParameter("items") == null) { %>
<w:funMenu menuBoxId="menuBox" menuBoxTitle="功能菜单" contenLoaderId="content" menuList="funs"
	itemId="fid" itemName="title" itemParentId="pid" itemShowOrder="sort" itemUrl="url" attachRandom="true" randomLen="8"/>
<% } else { %>
<w:funMenu menuBoxId="menuBox" menuBoxTitle="功能菜单" contenLoaderId="content" menuItems="${funs}"
	itemId="fid" itemName="title" itemParentId="pid" itemShowOrder="sort" itemUrl="url"/>
<% } %>
</body></html>
