<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<%
request.setAttribute("PAGE_INFO__X13579x_MESSAGE__y02468Y_O", request.getParameter("msg") != null ? request.getParameter("msg") : "保存成功");
List<Map<String,String>> v = new ArrayList<>();
Map<String,String> m = new HashMap<>(); m.put("code", "age"); m.put("value", request.getParameter("v") != null ? request.getParameter("v") : "x"); m.put("message", "年龄必须是数字"); m.put("level", "error"); v.add(m);
request.setAttribute("V_MSG__y02468Y_O__X13579x_vMsG", v);
%>
<h:page title="Demo page" keywords="k1" showMessage="true" showAfterLoadPage='<%= request.getParameter("after") %>'>
<p id="content">body text</p>
</h:page>
