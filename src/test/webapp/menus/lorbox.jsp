<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<%!
	static Map<String, Object> user(String id, String name, String dept) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("uid", id); m.put("uname", name); m.put("dept", dept);
		return m;
	}
%>
<%
	String ctx = request.getContextPath();
	List<Object> all = new ArrayList<Object>();
	all.add(user("1", "张三", "开发"));
	all.add(user("2", "李四", "测试"));
	all.add(user("3", "王<五>", ""));
	all.add(user("4", "赵六", "运维"));
	List<Object> chosen = new ArrayList<Object>();
	chosen.add(user("2", "李四", "测试"));
	request.setAttribute("all", all);
	request.setAttribute("chosen", chosen);
	request.setAttribute("down", "下移一位");
%>
<html><head>
<w:loader lorbox="true"/>
</head><body>
<form id="f" method="get">
<w:lorBox id="users" lorBoxName="userIds" filtDuplicated="${param.dup}" operationBoxTopLabel="操作">
	<w:leftBox boxId="leftUsers" list="all" itemId="uid" itemLabel="uname" itemLabelAppend="dept" boxLabel="可选用户" downButtonName="$[down]" search="${param.search}"/>
	<w:rightBox boxId="rightUsers" list="chosen" itemId="uid" itemLabel="uname" boxLabel="已选用户" downButtonName="$[down]" orader="${param.order}"/>
</w:lorBox>
<input type="submit" id="send" value="提交"/>
</form>
</body></html>
