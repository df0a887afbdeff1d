<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<%
	List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
	String[][] data = { { "10", "", "部门A" }, { "11", "10", "小组B" }, { "12", "11", "成员C" } };
	for (String[] d : data) {
		Map<String, String> row = new HashMap<String, String>();
		row.put("ID", d[0]);
		row.put("PID", d[1]);
		row.put("TITLE", d[2]);
		row.put("LINK", "dept.jsp");
		rows.add(row);
	}
	request.setAttribute("rows", rows);
	request.setAttribute("plain", Arrays.asList("x", "y"));
%>
<html><body>
[<w:tree treeName="m1" treeList="rows" useLink="true">
	<w:treeNodeMap nodeId="ID" parentId="PID" name="TITLE" url="LINK" openType="_self"/>
</w:tree>]
[<w:tree treeName="m2" treeList="plain"/>]
</body></html>
