<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<w:vCode servlet="tagCommonServlet?businessImplClass=com.solririx.taglibs.webcomps.vcode.VCodeCreator" codeName="myCode" scope="session"
	length="${param.length}" vcstyle="${param.style}" reflush="true" isBorder="true" isDisturb="true" width="100" height="30"
	isTip="${not empty param.tip}" tip="${param.tip}"/>
<% if (request.getParameter("show") != null) { %>code=<%= session.getAttribute("myCode") %>;<% } %>
