<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<%
List<Map<String,String>> rows = new ArrayList<>();
Map<String,String> r1 = new HashMap<>(); r1.put("name", "Ann"); r1.put("age", "30"); rows.add(r1);
Map<String,String> r2 = new HashMap<>(); r2.put("name", "B<o>b"); r2.put("age", "41"); rows.add(r2);
request.setAttribute("people", rows);
%>
STATIC[<h:table id="t1" border="1"><h:tr><h:td>a</h:td><h:td>b</h:td></h:tr></h:table>]
STATICHEAD[<h:table id="t2" isHead="true"><h:tr><h:td label="Col">x</h:td></h:tr></h:table>]
DYNHEAD[<h:table id="t3" list="people" isHead="true"><h:tr><h:td label="Name" property="name"/><h:td label="Age" property="age"/></h:tr></h:table>]
DYN[<h:table id="t4" list="people"><h:tr><h:td property="name"/></h:tr></h:table>]
