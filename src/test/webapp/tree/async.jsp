<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<%@ page import="com.solririx.taglibs.webcomps.tree.TreeNodeBean, java.util.*" %>
<%
	List<TreeNodeBean> roots = new ArrayList<TreeNodeBean>();
	for (String id : new String[] { "000", "R1" }) {
		TreeNodeBean n = new TreeNodeBean();
		n.setTreeId(id);
		n.setParentId("root");
		n.setName("Root" + id);
		n.setUrl("view.jsp");
		roots.add(n);
	}
	request.setAttribute("roots", roots);
%>
<html><body>
<w:tree treeName="t1" treeList="roots" isAsync="true" useCheckBox="true" useLink="true" useNodeImage="true"
	asyncDataLodaerClass="com.solririx.taglibs.webcomps.tree.AsyncDataTester"
	asyncDataMapDefined="nodeId:treeId;name:name;parentId:parentId;url:url;alert:alert;order:order;"/>
</body></html>
