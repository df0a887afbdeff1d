<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<% request.setAttribute("x", "a\"b"); %>
P1[<h:parameter name="pid" value="x" type="hidden" cacheScope="request" cacheName="saved"/>]<%=request.getAttribute("saved")%>
P2[<h:parameter name="pid2" value="x"/>]
