<%@ page contentType="text/html; charset=UTF-8" import="com.solririx.utils.PageCtl" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<% PageCtl ctl = new PageCtl(); ctl.setTotalRows(95); ctl.setPageSize(10);
ctl.setCurrentPage(Integer.parseInt(request.getParameter("p")));
request.setAttribute("ctl", ctl); %>
[direct:<w:pagination pageCtl="${ctl}" formId="f2"/>]
[form:<w:pagination pageCtlName="ctl" formId="f1"/>]
[link:<w:pagination pageCtlName="ctl" relativePath="list.do" cacheParams="q=x&c=30"/>]
[tmpl:<w:pagination pageCtlName="ctl" templName="pagination-test.tmpl"/>]
