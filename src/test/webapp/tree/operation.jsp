<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<%@ include file="nodes.jspf" %>
<html><body>
<w:tree treeName="t2" treeList="nodes" useNodeImage="true">
	<w:treeIcons rootIcons="my/root.gif" leafIcons="my/leaf.gif" nodeIcons="my/node.gif" joinLineIcons="my/join.gif"
		bottomJoinLineIcons="my/joinbottom.gif" openJoinStatusIcons="my/minus.gif" bottomOpenJoinStatusIcons="my/minusbottom.gif"
		closeJoinStatusIcons="my/plus.gif" bottomCloseJoinStatusIcons="my/plusbottom.gif" lineIcons="my/line.gif" emptyIcons="my/empty.gif"/>
	<w:treeOperation name="Edit" idPrefix="ed_" href="edit.jsp?mode=1" target="work" showCondition='"$[showOperation]"=="yes"'/>
	<w:treeOperation name="Info" idPrefix="in_" href="info.jsp" treeNodeId="nid"/>
	<w:treeOperation name="Broken" idPrefix="br_" href="broken.jsp" showCondition="$[showOperation] =="/>
	<w:treeOperation name="Remove" idPrefix="rm_" event="remove('node')"/>
</w:tree>
</body></html>
