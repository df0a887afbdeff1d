/*
 * 栏目菜单 (channelMenu)
 * channelMenu 标签生成栏目表格(每个栏目一个 td, id 为栏目编号)、各栏目的子菜单表格
 * (id 为 栏目编号_SUBBOX) 和脚本: var m=new ChannelMenu(); m.loader; m.isVertical; m.hover;
 * m.add(...) 每个菜单项一次; m.select(id)。
 * 选中栏目时显示它的子菜单框并把它的链接装入 loader 指定的 iframe。
 */
function ChannelMenu() {
	this.loader = "";
	this.isVertical = false;
	this.hover = "";
	this.items = {};
	this.codes = [];
	this.selected = null;
}

ChannelMenu._blank = function (value) {
	return value == null || value === "" || value == "null" || value == "undefined";
};

ChannelMenu.prototype.add = function (code, parentCode, groupCode, name, link, target, style, selectStyle, showHeight) {
	this.items[code] = {
		code: code, parentCode: parentCode, groupCode: groupCode, name: name, link: link,
		target: target, style: style, selectStyle: selectStyle, showHeight: showHeight,
		isRoot: code == groupCode, baseClass: null
	};
	this.codes.push(code);
	var hover = this.hover;
	var el = document.getElementById(code);
	if (el && code == groupCode && !ChannelMenu._blank(hover)) {
		el.addEventListener("mouseover", function () { ChannelMenu._addClass(el, hover); });
		el.addEventListener("mouseout", function () { ChannelMenu._removeClass(el, hover); });
	}
};

ChannelMenu._addClass = function (el, claxx) {
	if ((" " + el.className + " ").indexOf(" " + claxx + " ") == -1) {
		el.className = (el.className ? el.className + " " : "") + claxx;
	}
};

ChannelMenu._removeClass = function (el, claxx) {
	el.className = (" " + el.className + " ").replace(" " + claxx + " ", " ").replace(/^\s+|\s+$/g, "");
};

/* 设置菜单项的选中或未选中样式, 未选中时恢复页面上原有的样式 */
ChannelMenu.prototype._mark = function (item, on) {
	var el = document.getElementById(item.code);
	if (!el) {
		return;
	}
	if (item.baseClass == null) {
		item.baseClass = ChannelMenu._blank(el.className) || el.className == "null"
			? (ChannelMenu._blank(item.style) ? "" : item.style) : el.className;
	}
	var claxx = item.baseClass;
	if (on) {
		claxx += " channel-menu-selected";
		if (!ChannelMenu._blank(item.selectStyle)) {
			claxx += " " + item.selectStyle;
		}
	}
	el.className = claxx.replace(/^\s+/, "");
};

ChannelMenu.prototype.select = function (id) {
	var self = this;
	if (document.readyState == "loading") {
		document.addEventListener("DOMContentLoaded", function () { self.select(id); });
		return;
	}
	var item = this.items[id];
	if (!item) {
		return;
	}
	var group = this.items[item.groupCode] || item;
	for (var i = 0; i < this.codes.length; i++) {
		var other = this.items[this.codes[i]];
		if (other.isRoot) {
			this._mark(other, other == group);
			var box = document.getElementById(other.code + "_SUBBOX");
			if (box) {
				box.style.display = other == group ? "table" : "none";
				if (other == group) {
					this._showBox(other, box);
				}
			}
		} else {
			this._mark(other, other == item);
		}
	}
	this.selected = item;
	this._load(item);
};

/* 显示子菜单框: 纵向菜单时放在栏目右侧 */
ChannelMenu.prototype._showBox = function (group, box) {
	if (!ChannelMenu._blank(group.showHeight)) {
		box.style.height = isNaN(group.showHeight) ? group.showHeight : group.showHeight + "px";
		box.style.overflow = "auto";
	}
	var td = document.getElementById(group.code);
	if (this.isVertical && td) {
		var rect = td.getBoundingClientRect();
		box.style.position = "absolute";
		box.style.left = (rect.right + window.pageXOffset) + "px";
		box.style.top = (rect.top + window.pageYOffset) + "px";
	}
};

/* 把菜单项的链接装入 loader 指定的 iframe, 指定了其他 target 时在该窗口打开 */
ChannelMenu.prototype._load = function (item) {
	if (ChannelMenu._blank(item.link)) {
		return;
	}
	if (!ChannelMenu._blank(item.target) && item.target != this.loader) {
		window.open(item.link, item.target);
		return;
	}
	var frame = document.getElementById(this.loader);
	if (frame) {
		frame.src = item.link;
	} else {
		window.location.href = item.link;
	}
};
