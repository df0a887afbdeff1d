<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<% request.setAttribute("status", "1"); request.setAttribute("empty", ""); request.setAttribute("price", "$5"); %>
[<h:if condition="\"$[status]\"==\"1\"">cond-yes</h:if>]
[<h:if condition="5 > 3 && 2 > 4">cond-no</h:if>]
[<h:if condition="\"$[price]\"==\"$5\"">price-yes</h:if>]
[<h:if isNull="empty">null-yes</h:if>]
[<h:if notNull="status">notnull-yes</h:if>]
[<h:if equal="status,1">equal-yes</h:if>]
[<h:if notEqual="status,empty">notequal-yes</h:if>]
(<h:if condition=" ">blank-condition-shown</h:if>blank-condition-hidden)
