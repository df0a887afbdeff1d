<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<% request.setAttribute("rid", "7"); %>
DEL[<h:delete id="del1"/>]
IMP[<h:import id="imp1" href="{$basePath}list.jsp?id=$[rid]" hrefTarget="_blank" onclick="check()"/>]
OWN[<h:canncel id="c1" value="Back" style="color:red" disabled="true"/>]
UNKNOWN[<h:button typeId="noSuchType" id="nt1"/>]
NOTYPE[<h:button id="none1"/>]
