/**
 * The answer handler of an Ajax call: set ajaxCallBack to a function(httpText).
 */
function AjaxResult() {
	this.ajaxCallBack = function (httpText) {};
}

/**
 * Sends params ("a=1&b=2") to url by method ("get" or "post") and hands the answer's text to
 * callBack.ajaxCallBack.
 */
function Ajax() {
	this.ajaxRequest = function (url, params, method, callBack) {
		var xhr = new XMLHttpRequest();
		var isPost = method && method.toLowerCase() == "post";
		params = params ? params.replace(/^[&?]+/, "") : "";
		if (!isPost && params) {
			url = url + (url.indexOf("?") == -1 ? "?" : "&") + params;
		}
		xhr.onreadystatechange = function () {
			if (xhr.readyState == 4 && callBack && callBack.ajaxCallBack) {
				callBack.ajaxCallBack(xhr.responseText);
			}
		};
		xhr.open(isPost ? "POST" : "GET", url, true);
		if (isPost) {
			xhr.setRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		}
		xhr.send(isPost ? params : null);
	};
}
