<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<%@ include file="nodes.jspf" %>
<html><body>
<w:tree treeName="tt" treeList="nodes" isTable="true" useCheckBox="true" checkedTreeList="checked">
	<w:treeTable id="tbl" width="600">
		<w:treeTableCol title="名称" property="tree" width="50%"/>
		<w:treeTableCol title="说明" property="description"/>
		<w:treeTableCol title="操作" property="operation" align="center"/>
	</w:treeTable>
	<w:treeOperation name="Edit" idPrefix="ed_" href="edit.jsp" showCondition='"$[showOperation]"=="yes"'/>
	<w:treeOperation name="Remove" idPrefix="rm_" event="remove('node')"/>
</w:tree>
</body></html>
