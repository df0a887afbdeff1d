/* 窗口：__myWin.createWebWindow(params)打开一个可拖动的窗口
 * params: winId, title, content(html), intLeft, intTop, intWidth, intHeight, isResize(可改变大小), isFullScreen(全屏打开) */
var __myWin = {
	zIndex: 9000,
	createWebWindow: function(params) {
		var id = "__myWin_" + params.winId + "_window";
		var win = document.getElementById(id);
		if (!win) {
			win = this.create(id, params);
		}
		win.style.display = "block";
		win.style.zIndex = ++this.zIndex;
		if (params.isFullScreen) {
			this.maximize(win, true);
		}
		return win;
	},
	create: function(id, params) {
		var self = this;
		var win = document.createElement("div");
		win.id = id;
		win.className = "mywin";
		win.style.left = params.intLeft + "px";
		win.style.top = params.intTop + "px";
		win.style.width = params.intWidth + "px";
		win.style.height = params.intHeight + "px";
		win.innerHTML = "<div class='mywin-title'><span class='mywin-text'></span>"
			+ "<span class='mywin-buttons'><a href='javascript:void(0)' class='mywin-max' title='最大化/还原'>□</a>"
			+ "<a href='javascript:void(0)' class='mywin-close' title='关闭'>×</a></span></div>"
			+ "<div class='mywin-content'></div>" + (params.isResize ? "<div class='mywin-resize'></div>" : "");
		document.body.appendChild(win);
		var title = win.firstChild;
		title.firstChild.appendChild(document.createTextNode(params.title));
		win.childNodes[1].innerHTML = params.content;
		title.getElementsByTagName("a")[0].onclick = function() {
			self.maximize(win, !win.__maximized);
		};
		title.getElementsByTagName("a")[1].onclick = function() {
			win.style.display = "none";
		};
		win.onmousedown = function() {
			win.style.zIndex = ++self.zIndex;
		};
		this.drag(title, win, function(x, y, left, top) {
			if (!win.__maximized) {
				win.style.left = (left + x) + "px";
				win.style.top = (top + y) + "px";
			}
		}, function() {
			return [win.offsetLeft, win.offsetTop];
		});
		if (params.isResize) {
			this.drag(win.childNodes[2], win, function(x, y, width, height) {
				if (!win.__maximized) {
					win.style.width = Math.max(120, width + x) + "px";
					win.style.height = Math.max(60, height + y) + "px";
				}
			}, function() {
				return [win.offsetWidth, win.offsetHeight];
			});
		}
		return win;
	},
	drag: function(handle, win, onMove, getStart) {
		handle.onmousedown = function(event) {
			if (event.target.tagName == "A") {
				return;
			}
			var startX = event.clientX;
			var startY = event.clientY;
			var start = getStart();
			document.onmousemove = function(e) {
				onMove(e.clientX - startX, e.clientY - startY, start[0], start[1]);
				return false;
			};
			document.onmouseup = function() {
				document.onmousemove = null;
				document.onmouseup = null;
			};
			return false;
		};
	},
	maximize: function(win, on) {
		if (on && !win.__maximized) {
			win.__restore = [win.style.left, win.style.top, win.style.width, win.style.height];
			win.style.left = window.pageXOffset + "px";
			win.style.top = window.pageYOffset + "px";
			win.style.width = document.documentElement.clientWidth + "px";
			win.style.height = document.documentElement.clientHeight + "px";
		} else if (!on && win.__maximized) {
			win.style.left = win.__restore[0];
			win.style.top = win.__restore[1];
			win.style.width = win.__restore[2];
			win.style.height = win.__restore[3];
		}
		win.__maximized = on;
	}
};
