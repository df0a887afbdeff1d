/**
 * validator: client side checks written by the validator tags (validator, vElement, vMessage,
 * vRule, init), by the v-attributes of the text and textarea tags and by the loader.
 *
 *   __vruleInit(type, normal, error, correct)        messages of a built-in type (loader)
 *   __vrule(type, tester, normal, error, correct)    a page rule; tester is a RegExp or a
 *                                                    function(value, element) returning true
 *   __vtask(formId, id, types, event, submit, showNormal)
 *                                                    checks element id against the comma list
 *                                                    types on event (and on form submit)
 *   __vmessage(id, type, level, content)             message of one element; type null applies
 *                                                    to all its types; level normal|error|correct
 *   __init(formId, id, "size=..|maxlength=..|value=..|disabled=disabled")
 *   __vshownormal()                                  shows the normal message of each element
 *                                                    (with showNormal also shown on the first
 *                                                    focus and when an optional field is empty)
 */
var __vrules = {};
var __vtasks = [];
var __vmessages = {};

/* the names the tags use for types the loader knows under another name */
var __valias = { "forbid": "special", "digit": "number-letter", "date": "year-month-day" };

function __vdate(y, m, d) {
	var date = new Date(y, m - 1, d);
	return date.getFullYear() == y && date.getMonth() == m - 1 && date.getDate() == d;
}

function __vmatch(re) {
	return function (value) {
		return re.test(value);
	};
}

function __vnumber(re, test) {
	return function (value) {
		return re.test(value) && test(parseFloat(value));
	};
}

var __vtesters = {
	"len": function (value, element) {
		var max = parseInt(element.getAttribute("maxlength"), 10);
		return isNaN(max) || max < 0 || value.replace(/[^\x00-\xff]/g, "**").length <= max;
	},
	"number": __vmatch(/^\d+$/),
	"special": __vmatch(/^[^`~!@#$%^&*()+=|\\\[\]{}:;'",.<>\/?]*$/),
	"number-letter-underline": __vmatch(/^\w+$/),
	"non-negative-integer": __vmatch(/^\+?\d+$/),
	"positive-integer": __vmatch(/^\+?0*[1-9]\d*$/),
	"non-positive-integer": __vmatch(/^(-\d+|-?0+)$/),
	"negative-integer": __vmatch(/^-0*[1-9]\d*$/),
	"integer": __vmatch(/^[-+]?\d+$/),
	"non-negative-float": __vnumber(/^[-+]?\d+(\.\d+)?$/, function (n) { return n >= 0; }),
	"positive-float": __vnumber(/^[-+]?\d+(\.\d+)?$/, function (n) { return n > 0; }),
	"non-positive-float": __vnumber(/^[-+]?\d+(\.\d+)?$/, function (n) { return n <= 0; }),
	"nagtive-float": __vnumber(/^[-+]?\d+(\.\d+)?$/, function (n) { return n < 0; }),
	"float": __vmatch(/^[-+]?\d+(\.\d+)?$/),
	"letter": __vmatch(/^[A-Za-z]+$/),
	"upper-letter": __vmatch(/^[A-Z]+$/),
	"lower-letter": __vmatch(/^[a-z]+$/),
	"number-letter": __vmatch(/^[A-Za-z0-9]+$/),
	"email": __vmatch(/^[\w.+-]+@[\w-]+(\.[\w-]+)+$/),
	"mobile": __vmatch(/^1\d{10}$/),
	"url": __vmatch(/^(https?|ftp):\/\/[^\s\/?#]+\.[^\s]+$/i),
	"year-month-day": function (value) {
		var m = /^(\d{4})[-\/](\d{1,2})[-\/](\d{1,2})$/.exec(value);
		return m != null && __vdate(m[1], m[2], m[3]);
	},
	"day-month-year": function (value) {
		var m = /^(\d{1,2})[-\/](\d{1,2})[-\/](\d{4})$/.exec(value);
		return m != null && __vdate(m[3], m[2], m[1]);
	},
	"date-time": function (value) {
		var m = /^(\d{4})-(\d{1,2})-(\d{1,2}) +(\d{1,2}):(\d{2})(:(\d{2}))?$/.exec(value);
		return m != null && __vdate(m[1], m[2], m[3]) && m[4] < 24 && m[5] < 60 && (!m[7] || m[7] < 60);
	},
	"time": function (value) {
		var m = /^(\d{1,2}):(\d{2})(:(\d{2}))?$/.exec(value);
		return m != null && m[1] < 24 && m[2] < 60 && (!m[4] || m[4] < 60);
	},
	"phone": __vmatch(/^(\(\d{3,4}\)|\d{3,4}-)?\d{7,8}(-\d{1,6})?$/),
	"ip": function (value) {
		var m = /^(\d{1,3})\.(\d{1,3})\.(\d{1,3})\.(\d{1,3})$/.exec(value);
		return m != null && m[1] < 256 && m[2] < 256 && m[3] < 256 && m[4] < 256;
	},
	"chinese": __vmatch(/^[\u4e00-\u9fa5]+$/),
	"double-byte": __vmatch(/^[^\x00-\xff]+$/),
	"single-byte": __vmatch(/^[\x00-\xff]+$/),
	"null-row": function (value) {
		return !/(^|\n)[ \t\r]*(\n|$)/.test(value);
	}
};

function __vready(fn) {
	if (document.readyState == "loading") {
		document.addEventListener("DOMContentLoaded", fn);
	} else {
		fn();
	}
}

function __vblank(text) {
	return text == null || text === "null" || String(text).replace(/^\s+|\s+$/g, "") == "";
}

function __vrule(type, tester, normal, error, correct) {
	if (__vblank(type)) {
		return;
	}
	type = String(type).replace(/^\s+|\s+$/g, "").toLowerCase();
	if (tester != null) {
		__vtesters[type] = typeof tester == "string" ? new RegExp(tester) : tester;
	}
	var rule = __vrules[type] || (__vrules[type] = {});
	if (!__vblank(normal)) rule.normal = normal;
	if (!__vblank(error)) rule.error = error;
	if (!__vblank(correct)) rule.correct = correct;
}

function __vruleInit(type, normal, error, correct) {
	__vrule(type, null, normal, error, correct);
}

function __vmessage(id, type, level, content) {
	if (__vblank(id) || __vblank(level)) {
		return;
	}
	(__vmessages[id] || (__vmessages[id] = [])).push({
		type: __vblank(type) ? null : String(type).toLowerCase(),
		level: String(level).toLowerCase(),
		content: content
	});
}

function __vtask(formId, id, types, event, submit, showNormal) {
	if (__vblank(id) || __vblank(types)) {
		return;
	}
	var list = String(types).toLowerCase().split(",");
	var task = { formId: __vblank(formId) ? null : formId, id: id, types: [], submit: submit === true || submit == "true",
		showNormal: showNormal === true || showNormal == "true" };
	for (var i = 0; i < list.length; i++) {
		var type = list[i].replace(/^\s+|\s+$/g, "");
		if (type != "") task.types.push(type);
	}
	var events = String(__vblank(event) ? "onblur" : event).split(",");
	__vtasks.push(task);
	__vready(function () {
		var element = __velement(task);
		if (!element) {
			return;
		}
		if (task.showNormal) {
			element.addEventListener("focus", function () {
				var box = document.getElementById(task.id + "__vmsg");
				if (!box || box.className == "") __vshow(task, "normal", __vmessageOf(task, null, "normal"));
			});
		}
		for (var i = 0; i < events.length; i++) {
			var name = events[i].replace(/^\s+|\s+$/g, "").replace(/^on/i, "");
			if (name != "") element.addEventListener(name, function () { __vcheck(task); });
		}
		if (task.submit) {
			var form = __vform(task, element);
			if (form && !form.__vbound) {
				form.__vbound = true;
				form.addEventListener("submit", function (e) {
					if (!__vcheckform(form)) {
						e.preventDefault();
					}
				});
			}
		}
	});
}

function __velement(task) {
	var element = document.getElementById(task.id);
	if (!element && task.formId) {
		var form = document.getElementById(task.formId) || document.forms[task.formId];
		element = form && form.elements ? form.elements[task.id] : null;
		if (element && element.length && !element.tagName) element = element[0];
	}
	return element;
}

function __vform(task, element) {
	if (task.formId) {
		var form = document.getElementById(task.formId) || document.forms[task.formId];
		if (form) return form;
	}
	return element.form;
}

function __vvalue(element) {
	if (element.type == "checkbox" || element.type == "radio") {
		var boxes = element.form && element.name ? element.form.elements[element.name] : element;
		boxes = boxes.length ? boxes : [boxes];
		var values = [];
		for (var i = 0; i < boxes.length; i++) {
			if (boxes[i].checked) values.push(boxes[i].value);
		}
		return values.join(",");
	}
	return element.value == null ? "" : String(element.value);
}

function __vtest(type, value, element) {
	var tester = __vtesters[type] || __vtesters[__valias[type]];
	if (tester == null) {
		return true;
	}
	if (typeof tester == "function") {
		return !!tester(value, element);
	}
	if (typeof tester.test == "function") {
		tester.lastIndex = 0;
		return tester.test(value);
	}
	return !!tester;
}

function __vsame(a, b) {
	return a == b || __valias[a] == b || __valias[b] == a;
}

/* the element's own message for type and level, else one without type, else the type's */
function __vmessageOf(task, type, level) {
	var own = __vmessages[task.id] || [];
	var types = type == null ? task.types : [type];
	if (level == "correct") types = types.slice().reverse();
	var i, j, found = [];
	for (i = own.length - 1; i >= 0; i--) {
		if (own[i].level == level && own[i].type != null && types.length == 1 && __vsame(own[i].type, types[0])) return own[i].content;
	}
	for (i = own.length - 1; i >= 0; i--) {
		if (own[i].level == level && own[i].type == null) return own[i].content;
	}
	for (j = 0; j < types.length; j++) {
		var text = null;
		for (i = own.length - 1; i >= 0 && text == null; i--) {
			if (own[i].level == level && own[i].type != null && __vsame(own[i].type, types[j])) text = own[i].content;
		}
		if (text == null) {
			var rule = __vrules[types[j]] || __vrules[__valias[types[j]]];
			if (!rule || !rule[level]) rule = __vrules[__valias[types[j]]];
			text = rule ? rule[level] : null;
		}
		if (text != null && text !== "") {
			if (level != "normal") return text;
			if (found.join("\n").indexOf(text) == -1) found.push(text);
		}
	}
	return found.length ? found.join("，") : "";
}

function __vshow(task, level, text) {
	var element = __velement(task);
	if (!element) {
		return;
	}
	var box = document.getElementById(task.id + "__vmsg");
	if (!box) {
		box = document.createElement("span");
		box.id = task.id + "__vmsg";
		element.parentNode.insertBefore(box, element.nextSibling);
	}
	box.className = level ? "__vmsg __vmsg_" + level : "";
	box.innerHTML = "";
	box.appendChild(document.createTextNode(text || ""));
	element.className = element.className.replace(/\s*__vinput_error/g, "") + (level == "error" ? " __vinput_error" : "");
}

/* checks one task; shows the error, correct or (when empty and not required) normal message */
function __vcheck(task) {
	var element = __velement(task);
	if (!element) {
		return true;
	}
	var value = __vvalue(element);
	var empty = __vblank(value);
	for (var i = 0; i < task.types.length; i++) {
		var type = task.types[i];
		var ok = type == "isnull" ? !empty : (empty || __vtest(type, value, element));
		if (!ok) {
			__vshow(task, "error", __vmessageOf(task, type, "error"));
			return false;
		}
	}
	if (empty && task.types.indexOf("isnull") == -1) {
		__vshow(task, task.showNormal ? "normal" : "", task.showNormal ? __vmessageOf(task, null, "normal") : "");
	} else {
		__vshow(task, "correct", __vmessageOf(task, null, "correct"));
	}
	return true;
}

/* checks every task of the form that asked for a check on submit */
function __vcheckform(form) {
	var valid = true, first = null;
	for (var i = 0; i < __vtasks.length; i++) {
		var task = __vtasks[i];
		var element = __velement(task);
		if (!task.submit || !element || __vform(task, element) != form) continue;
		if (!__vcheck(task)) {
			valid = false;
			first = first || element;
		}
	}
	if (first && first.focus) first.focus();
	return valid;
}

function __vshownormal() {
	__vready(function () {
		for (var i = 0; i < __vtasks.length; i++) {
			if (__vtasks[i].showNormal) __vshow(__vtasks[i], "normal", __vmessageOf(__vtasks[i], null, "normal"));
		}
	});
}

function __init(formId, id, options) {
	__vready(function () {
		var element = __velement({ formId: __vblank(formId) ? null : formId, id: id });
		if (!element || options == null) {
			return;
		}
		var pairs = String(options).split("|");
		for (var i = 0; i < pairs.length; i++) {
			var at = pairs[i].indexOf("=");
			if (at < 1) continue;
			var name = pairs[i].substring(0, at), value = pairs[i].substring(at + 1);
			if (__vblank(value)) continue;
			if (name == "value") {
				element.value = value;
			} else if (name == "disabled") {
				element.disabled = true;
			} else {
				element.setAttribute(name, value);
			}
		}
	});
}
