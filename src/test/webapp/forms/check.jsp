<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<%
List<Map<String,String>> items = new ArrayList<>();
for (String[] r : new String[][]{{"a","Apple"},{"b","Banana"},{"c","Cherry"}}) { Map<String,String> m = new HashMap<>(); m.put("code", r[0]); m.put("title", r[1]); items.add(m); }
request.setAttribute("items", items);
request.setAttribute("chosen", Collections.singletonList(Collections.singletonMap("code", "c")));
request.setAttribute("pick", "b");
request.setAttribute("n", 3);
%>
S1[<h:checkbox id="c1" name="fruit" value="apple" label="苹果" checked="true"/>]
S2[<h:checkbox id="c2" name="fruit2" value="pear" label="Pear" checked="apple"/>]
S3[<h:checkbox id="c3" name="n3" value="n" checked="3"/>]
L[<h:checkbox id="code" name="fr" list="items" value="code" label="title" checkedList="chosen" checkedValue="code" newLine="true"/>]
R1[<h:radio id="r1" name="sex" value="m" label="男" checked="m"/>]
R2[<h:radio id="r2" name="sex" value="f" label="女" checked="m"/>]
RL[<h:radio id="code" name="rr" list="items" value="code" label="title" checked="pick"/>]
