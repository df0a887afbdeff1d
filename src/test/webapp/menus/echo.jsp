<%@ page contentType="text/html; charset=UTF-8" %>
<html><body>userIds=[<%=request.getParameterValues("userIds") == null ? "" : String.join(",", request.getParameterValues("userIds"))%>]</body></html>
