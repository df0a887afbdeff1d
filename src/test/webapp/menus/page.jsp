<%@ page contentType="text/html; charset=UTF-8" %>
<html><body>page [<%=request.getParameter("p")%>] chennelId=[<%=request.getParameter("chennelId")%>]</body></html>
