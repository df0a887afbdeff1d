<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,com.solririx.privilege.privilege.PrivilegeBean" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<%
pageContext.setAttribute("p", "P");
pageContext.setAttribute("k", "r");
request.setAttribute("r", "R");
session.setAttribute("s", "S");
application.setAttribute("a", "A");
if (request.getParameter("grant") != null) {
	PrivilegeBean bean = new PrivilegeBean();
	bean.setPrivCode(request.getParameter("grant"));
	session.setAttribute("SYSTEM_PRIVILEGE_LIST", Arrays.asList(bean));
} else {
	session.removeAttribute("SYSTEM_PRIVILEGE_LIST");
}
%>
<h:text id="filled" value="$[p]-$[r]-$[s]-$[a]-$[q]"/>
<h:text id="nested" value="[x] $[$[k]]"/>
<h:text id="secret" privilegeCode="user.add"/>
