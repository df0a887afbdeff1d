<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<% session.setAttribute(session.getId() + "f1", Collections.singletonMap("cached", "fromCache")); %>
<h:form id="f1" action="save.do?id=$[rid]" method="post" target="_blank" enctype="multipart/form-data" loadCache="true">
[body]<h:text id="cached"/>
</h:form>
<h:form id="f2" action="list.do"></h:form>
