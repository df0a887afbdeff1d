<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<%
request.setAttribute("a", "A"); request.setAttribute("b", "B"); request.setAttribute("keep", "K");
session.setAttribute("sa", "SA"); session.setAttribute("skeep", "SK");
%>
<% if (request.getParameter("names") != null) { %><h:clean name="a,sa" scope="request,session"/><% } else { %><h:clean escape="keep,skeep" scope="request,session"/><% } %>
a=<%= request.getAttribute("a") %> b=<%= request.getAttribute("b") %> keep=<%= request.getAttribute("keep") %>
sa=<%= session.getAttribute("sa") %> skeep=<%= session.getAttribute("skeep") %>
<% String[] kept = (String[]) request.getParameterMap().get("keep"); %>
params=<%= request.getParameterMap().containsKey("p") %> keepParam=<%= kept == null ? null : kept[0] %>
