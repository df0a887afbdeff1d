/*
 * 异步级联下拉框：selectAsync 由级联源下拉框生成的 {id}_xChange_{target} 函数调用。
 * 向 tagCommonServlet（SelectAsyncLoader）请求目标下拉框的数据，执行返回的脚本
 * （给 {target}_Dataset 赋值），然后重新填充目标下拉框。
 */
var __selectAsyncBasePath = (function () {
	var scripts = document.getElementsByTagName("script");
	var mark = "resources/aselect/async-select.js";
	for (var i = scripts.length - 1; i >= 0; i--) {
		var src = scripts[i].src || "";
		var index = src.indexOf(mark);
		if (index != -1) {
			return src.substring(0, index);
		}
	}
	return "";
})();

function selectAsync(dataHiddenLoader, dataSetName, selectValue, asyncClass, asyncLabel, asyncValue) {
	var url = __selectAsyncBasePath + "tagCommonServlet"
		+ "?businessImplClass=" + encodeURIComponent("com.solririx.taglibs.html.formelements.tags.SelectAsyncLoader")
		+ "&selectValue=" + encodeURIComponent(selectValue)
		+ "&asyncClass=" + encodeURIComponent(asyncClass)
		+ "&asyncLabel=" + encodeURIComponent(asyncLabel)
		+ "&asyncValue=" + encodeURIComponent(asyncValue)
		+ "&dataSetName=" + encodeURIComponent(dataSetName);
	var request = new XMLHttpRequest();
	request.open("GET", url, true);
	request.onreadystatechange = function () {
		if (request.readyState != 4 || request.status != 200) {
			return;
		}
		__selectAsyncRunScript(dataHiddenLoader, request.responseText);
		var target = dataSetName.replace(/_Dataset$/, "");
		__selectAsyncFill(target, window[dataSetName], selectValue);
	};
	request.send(null);
}

/* 把返回的 <script> 放入隐藏层中执行（innerHTML 插入的脚本不会运行） */
function __selectAsyncRunScript(dataHiddenLoader, text) {
	var holder = document.getElementById(dataHiddenLoader);
	if (!holder) {
		holder = document.createElement("div");
		holder.id = dataHiddenLoader;
		holder.style.display = "none";
		document.body.appendChild(holder);
	}
	holder.innerHTML = "";
	var pattern = /<script[^>]*>([\s\S]*?)<\/script>/gi;
	var match;
	while ((match = pattern.exec(text)) != null) {
		var script = document.createElement("script");
		script.type = "text/javascript";
		script.text = match[1];
		holder.appendChild(script);
	}
}

/* 用数据集中 cascale 等于所选值的项重新填充目标下拉框 */
function __selectAsyncFill(target, dataset, selectValue) {
	var selElement = document.getElementById(target);
	if (!selElement) {
		return;
	}
	selElement.options.length = 0;
	selElement.options.add(new Option("-- Please Select --", ""));
	if (!dataset) {
		return;
	}
	for (var i = 0; i < dataset.length; i++) {
		if (dataset[i].cascale == selectValue) {
			selElement.options.add(new Option(dataset[i].label, dataset[i].value));
		}
	}
}
