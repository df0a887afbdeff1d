/**
 * 异步树（tree标签 isAsync="true"）的子节点加载：
 * 第一次展开节点时，以 businessImplClass=com.solririx.taglibs.webcomps.tree.AsyncLoader 请求
 * __contxt_path + "tagCommonServlet"，执行返回的 <script> 内容（追加 treeNodes、调用 addNodeChild、
 * 填充 _E_节点ID 的 div），再调用 callBack。需要 resources/ajax/ajax.js。
 * @param tree ETree 对象
 * @param nodeId 展开的节点ID
 * @param callBack 加载完成后调用
 */
function asyncLoadTreeNode(tree, nodeId, callBack) {
	var node = tree.getNode(nodeId);
	// 子节点前的竖线图标数为 nodeLevel；根节点带连接线图标，其子节点从1开始
	var nodeLevel = node ? (node.rt ? 1 : node.nl) : 0;
	var params = "businessImplClass=com.solririx.taglibs.webcomps.tree.AsyncLoader"
		+ "&dataMapDefined=" + encodeURIComponent(tree.asyncDataMapDefined)
		+ "&treeNodeId=" + encodeURIComponent(nodeId)
		+ "&nodeLevel=" + encodeURIComponent(nodeLevel)
		+ "&treeName=" + encodeURIComponent(tree.currTreeName)
		+ "&dataLodaerClass=" + encodeURIComponent(tree.asyncDataLodaerClass)
		+ "&asyncTreeBeanId=" + encodeURIComponent(tree.asyncTreeBeanId);
	var result = new AjaxResult();
	result.ajaxCallBack = function (httpText) {
		var script = httpText ? httpText.replace(/^\s*<script[^>]*>/i, "").replace(/<\/script>\s*$/i, "") : "";
		if (script) {
			(0, eval)(script);
		}
		if (callBack) {
			callBack();
		}
	};
	new Ajax().ajaxRequest(__contxt_path + "tagCommonServlet", params, "get", result);
}
