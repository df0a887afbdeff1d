/*
 * Stand-in for myuploader.handlers.js of the Flash upload widget: the page-wide globals the
 * generated script sets (__uploaderCache, __isWarn, __promptMessage) and Warn(), which asks before
 * the page is left while an uploader holds uploaded files that are not saved.
 */
var __uploaderCache = [];
var __isWarn = false;
var __promptMessage = "";

function Warn() {
	if (Warn.installed) {
		return;
	}
	Warn.installed = true;
	window.addEventListener("beforeunload", function (e) {
		if (!__isWarn) {
			return;
		}
		for (var i = 0; i < __uploaderCache.length; i++) {
			var operation = __uploaderCache[i] && __uploaderCache[i].uploadOperation;
			if (operation && operation.changed && operation.fileList.length > 0) {
				e.preventDefault();
				e.returnValue = __promptMessage;
				return __promptMessage;
			}
		}
	});
}
