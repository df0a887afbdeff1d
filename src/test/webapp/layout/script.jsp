<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<% request.setAttribute("color", "blue"); %>
<h:script src="js/$[color].js">var c = "$[color]";</h:script>
<h:script>var l=[1,2];alert('$[color]');</h:script>
<h:style href="css/$[color].css">p { color: $[color]; }</h:style>
EMPTY[<h:script></h:script>]
