/**
 * Binds fn to the events of the element with the given id. Events may be written with or
 * without "on" ("onclick" or "click"); flag is passed on as useCapture. When the element is
 * not in the page yet, the binding is made once the page has loaded.
 */
function __dynamicBindObjectEvent(id, events, fn, flag) {
	var element = document.getElementById(id);
	if (!element) {
		if (document.readyState == "loading") {
			document.addEventListener("DOMContentLoaded", function () {
				__dynamicBindObjectEvent(id, events, fn, flag);
			});
		}
		return;
	}
	for (var i = 0; i < events.length; i++) {
		var event = events[i].replace(/^on/i, "");
		element.addEventListener(event, fn, !!flag);
	}
}
