<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<% request.setAttribute("x", "a\"b"); request.setAttribute("y", "Yv"); request.setAttribute("lst", java.util.Arrays.asList("a", "b")); %>
P1[<h:parameter name="pid" value="x" type="hidden" cacheScope="request" cacheName="saved"/>]<%=request.getAttribute("saved")%>
P2[<h:parameter name="pid2" value="x"/>]
P3[<h:parameter name="pl" value="lst" cacheScope="request" cacheName="savedList"/>]<%=request.getAttribute("savedList") instanceof java.util.List%>
J[<w:ajax triggerId="go" triggerEvent="onclick" servlet="../contoller.do" params="a=1" implCalss="com.solririx.taglibs.webcomps.ajax.DefaultAjax" callBack="show"><h:parameter name="q" value="y"/><h:parameter name="r" value="lit" type="hidden"/></w:ajax>]
