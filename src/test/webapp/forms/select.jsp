<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<%
List<Map<String,String>> cities = new ArrayList<>();
for (String[] r : new String[][]{{"hz","杭州","zj"},{"nb","宁波","zj"},{"nj","南京","js"}}) { Map<String,String> m = new HashMap<>(); m.put("code", r[0]); m.put("name", r[1]); m.put("prov", r[2]); cities.add(m); }
request.setAttribute("cities", cities);
request.setAttribute("pick", "nb");
Map<String,Object> zip = new HashMap<>(); zip.put("code", "z1"); zip.put("name", 310000); zip.put("prov", "zj");
request.setAttribute("zips", Collections.singletonList(zip));
%>
S[<h:select id="s1" fistOption="--请选择--" fistOptionValue="0"><h:option value="1" label="One"/><h:option value="2" label="Two" selected="true"/></h:select>]
G[<h:select id="s2"><h:if condition="1==1"><h:optionGroup label="Grp"><h:option value="x" label="X"/></h:optionGroup></h:if></h:select>]
L[<h:select id="s3" list="cities"><h:option value="code" label="name" selected="pick"/></h:select>]N[<%=request.getAttribute("")%>]
C[<h:select id="prov" isCascade="true" isCascadeSource="true" cascadeTarget="city"><h:option value="zj" label="浙江"/><h:option value="js" label="江苏"/></h:select>
<h:select id="city" isCascade="true" cascadeValue="prov" list="cities"><h:option value="code" label="name"/></h:select>]
Z[<h:select id="zip" isCascade="true" cascadeValue="prov" list="zips"><h:option value="code" label="name"/></h:select>]
M[<h:select id="s4" multiple="false"></h:select>]
