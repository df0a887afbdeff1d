<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<% request.setAttribute("x", "Hello World Hello"); request.setAttribute("user", java.util.Collections.singletonMap("name", "Tom")); %>
V1[<h:value name="x"/>]
V2[<h:value name="x" length="5" omitFlag=".."/>]
V3[<h:value name="x" keyword="World"/>]
V4[<h:value name="x" replaceRegex="Hello" replaceValue="Bye"/>]
V5[<h:value name="x" subStartFlag="Hello " subEndFlag=" Hello"/>]
V6[<h:value name="x" replace="true">say {$v$}!</h:value>]
V7[<h:value>only body</h:value>]
V8[<h:value name="nope" defaultValue="dflt"/>]
V9[<h:value bean="user" property="name"/>]
V10[<h:value name="x" keyword="World."/>]
V11[<h:value name="x" subStartFlag="Bye " subEndFlag=" Hello"/>]
<h:set name="k1" value="x"/>S1[<%=request.getAttribute("k1")%>]
<h:set name="k2" randomLen="6" scope="session"/>S2[<%=session.getAttribute("k2")%>]
<h:set name="k3">body text</h:set>S3[<%=request.getAttribute("k3")%>]
<h:set name="k4" defaultValue="d4" scope="page"/>S4[<%=pageContext.getAttribute("k4")%>]
<h:set name="k5" value="user"/>S5[<%=request.getAttribute("k5") instanceof java.util.Map%>]
