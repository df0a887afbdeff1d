/*
 * 页面提示信息：page标签生成的脚本调用
 *   showPageMessage(method, message)：method为空或"alert"时用alert显示，否则调用同名的全局函数
 *   showValidateMessage()：显示全局数组__pageValidateMessages中的校验信息（{code,value,message,level}）
 */
function showPageMessage(method, message) {
	if (message === undefined || message === null || message === "") {
		return;
	}
	if (method && method !== "alert" && typeof window[method] === "function") {
		window[method](message);
	} else {
		alert(message);
	}
}

function showValidateMessage() {
	var list = window.__pageValidateMessages;
	if (!list || !list.length) {
		return;
	}
	var lines = [];
	for (var i = 0; i < list.length; i++) {
		var item = list[i];
		if (item && item.message) {
			lines.push((item.level ? "[" + item.level + "] " : "") + item.message);
		}
	}
	if (lines.length) {
		alert(lines.join("\n"));
	}
}
