/*
 * 功能区菜单 (funMenu)
 * 页面先放好 id 为 _outerIds.menuBoxId 的菜单容器和 id 为 _outerIds.contenFrameId 的 iframe,
 * 由 funMenu 标签生成的脚本设置 _outerIds/__attachRandom/__randomLen/__random,
 * 逐项调用 addMenuItem, 最后调用 showMenu 画出两级菜单。
 */
var _outerIds = { menuBoxId: "", menuBoxTitle: "", contenFrameId: "" };
var __attachRandom = false;
var __randomLen = 64;
var __random = "";
var __menuItems = [];

function addMenuItem(id, parentId, name, order, url) {
	__menuItems.push({ id: id, parentId: parentId, name: name, order: order, url: url });
}

function __menuRandom() {
	if (__random) {
		return __random;
	}
	var chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	var s = "";
	for (var i = 0; i < __randomLen; i++) {
		s += chars.charAt(Math.floor(Math.random() * chars.length));
	}
	return s;
}

function __menuOpen(item, link) {
	var url = item.url;
	if (!url || url == "#") {
		return;
	}
	if (__attachRandom) {
		url += (url.indexOf("?") == -1 ? "?" : "&") + "random=" + encodeURIComponent(__menuRandom());
	}
	var frame = document.getElementById(_outerIds.contenFrameId);
	if (frame) {
		frame.src = url;
	} else {
		window.location.href = url;
	}
	var box = document.getElementById(_outerIds.menuBoxId);
	var links = box.getElementsByTagName("a");
	for (var i = 0; i < links.length; i++) {
		links[i].className = links[i].className.replace(/\s*funmenu-selected/g, "");
	}
	link.className += " funmenu-selected";
}

function __menuSort(list) {
	return list.sort(function (a, b) {
		var x = parseFloat(a.order), y = parseFloat(b.order);
		if (isNaN(x) || isNaN(y)) {
			return String(a.order).localeCompare(String(b.order));
		}
		return x - y;
	});
}

function __menuLink(item, claxx) {
	var a = document.createElement("a");
	a.href = "javascript:void(0)";
	a.className = claxx;
	a.appendChild(document.createTextNode(item.name));
	a.onclick = function () {
		__menuOpen(item, a);
		return false;
	};
	return a;
}

function showMenu() {
	var box = document.getElementById(_outerIds.menuBoxId);
	if (!box) {
		return;
	}
	var byId = {}, i;
	for (i = 0; i < __menuItems.length; i++) {
		byId[__menuItems[i].id] = __menuItems[i];
	}
	var roots = [], children = {};
	for (i = 0; i < __menuItems.length; i++) {
		var item = __menuItems[i];
		if (item.parentId == "-1" || !byId[item.parentId] || item.parentId == item.id) {
			roots.push(item);
		} else {
			(children[item.parentId] = children[item.parentId] || []).push(item);
		}
	}
	box.innerHTML = "";
	box.className += " funmenu";
	if (_outerIds.menuBoxTitle) {
		var title = document.createElement("div");
		title.className = "funmenu-title";
		title.appendChild(document.createTextNode(_outerIds.menuBoxTitle));
		box.appendChild(title);
	}
	__menuSort(roots);
	for (i = 0; i < roots.length; i++) {
		(function (root) {
			var group = document.createElement("div");
			group.className = "funmenu-group";
			var head = __menuLink(root, "funmenu-head");
			var list = document.createElement("div");
			list.className = "funmenu-items";
			var subs = __menuSort(children[root.id] || []);
			for (var j = 0; j < subs.length; j++) {
				list.appendChild(__menuLink(subs[j], "funmenu-item"));
			}
			head.onclick = function () {
				if (subs.length > 0) {
					list.style.display = list.style.display == "none" ? "" : "none";
				} else {
					__menuOpen(root, head);
				}
				return false;
			};
			group.appendChild(head);
			if (subs.length > 0) {
				group.appendChild(list);
			}
			box.appendChild(group);
		})(roots[i]);
	}
}
