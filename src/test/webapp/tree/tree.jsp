<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<%@ include file="nodes.jspf" %>
<html><body><form id="f" action="#">
<w:tree treeName="t1" treeList="nodes" checkedTreeList="checked" useCheckBox="true" useLink="true"
	useNodeImage="true" chooseStyle='<%= request.getParameter("style") %>' expandAll='<%= request.getParameter("expand") %>'
	cacheElementName="treeIds" cahceElementIdSuffix="_SNS"/>
</form>[<%= nodes.size() %> nodes, <%= checked.size() %> checked]</body></html>
