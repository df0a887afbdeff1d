/*
 * Stand-in for myuploader.ajax.operation.js of the Flash upload widget: UploadOperation lists,
 * loads, views, downloads, removes, saves and cleans the uploaded files through the operations of
 * the upload servlet (upload_url?operation=...), and shows the list in show_element_id.
 */
function UploadOperation(settings) {
	this.settings = settings || {};
	this.loadSettings = this.settings.loadSettings || {};
	this.fileList = [];
	this.changed = false;
}

/** upload_url with the operation and its own parameters first, then the post params. */
UploadOperation.prototype.url = function (operation, params) {
	var query = "operation=" + encodeURIComponent(operation) + (params ? "&" + params : "");
	var postParams = MyUploader.toQuery(this.settings.post_params);
	return MyUploader.addQuery(this.settings.upload_url, query + (postParams ? "&" + postParams : ""));
};

/** Calls an operation; an answer that is a file list is shown. */
UploadOperation.prototype.request = function (operation, params, callBack) {
	var self = this, xhr = new XMLHttpRequest();
	xhr.open("GET", this.url(operation, params), true);
	xhr.onload = function () {
		var text = xhr.responseText;
		if (xhr.status === 200 && /^\s*\[/.test(text)) {
			self.show(new Function("return " + text + ";")());
		}
		if (typeof callBack === "function") {
			callBack.call(self, text, xhr.status);
		}
	};
	xhr.send(null);
};

UploadOperation.prototype.list = function (callBack) {
	this.request("list", "", callBack);
};

/** Loads the saved files of the given ids into the list. */
UploadOperation.prototype.load = function (ids, callBack) {
	var params = [];
	for (var i = 0; ids && i < ids.length; i++) {
		params.push("loadFileId=" + encodeURIComponent(ids[i]));
	}
	if (params.length > 0) {
		this.request("load", params.join("&"), callBack);
	}
};

UploadOperation.prototype.remove = function (fileId, callBack) {
	this.changed = true;
	this.request("remove", "removeFileIdValue=" + encodeURIComponent(fileId), callBack);
};

/** Stores the listed files through the file store. */
UploadOperation.prototype.save = function (callBack) {
	var self = this;
	this.request("save", "", function (text, status) {
		self.changed = false;
		if (typeof callBack === "function") {
			callBack.call(self, text, status);
		}
	});
};

UploadOperation.prototype.clean = function (callBack) {
	this.changed = false;
	this.show([]);
	this.request("clean", "", callBack);
};

UploadOperation.prototype.isImage = function (format) {
	return /^(jpg|jpeg|png|gif|bmp)$/i.test(format || "");
};

/** Opens the file: images are shown through viewImage, other files are sent by view. */
UploadOperation.prototype.view = function (fileId, format) {
	var operation = this.isImage(format) ? "viewImage" : "view";
	window.open(this.url(operation, "fileId=" + encodeURIComponent(fileId)), "_blank");
};

UploadOperation.prototype.download = function (fileId) {
	window.location.href = this.url("download", "fileId=" + encodeURIComponent(fileId));
};

UploadOperation.prototype.formatSize = function (size) {
	size = parseInt(size, 10) || 0;
	return size < 1024 ? size + " B" : (size < 1048576 ? (size / 1024).toFixed(1) + " KB" : (size / 1048576).toFixed(1) + " MB");
};

UploadOperation.prototype.link = function (text, action) {
	var a = document.createElement("a");
	a.href = "javascript:void(0)";
	a.className = "myuploader-op";
	a.appendChild(document.createTextNode(text));
	a.onclick = function () {
		action();
		return false;
	};
	return a;
};

UploadOperation.prototype.operations = function (file) {
	var self = this, ls = this.loadSettings, span = document.createElement("span");
	if (ls.isView !== false) {
		span.appendChild(this.link("查看", function () { self.view(file.fileId, file.fileFormat); }));
	}
	if (ls.isDownload !== false) {
		span.appendChild(this.link("下载", function () { self.download(file.fileId); }));
	}
	if (ls.isDelete !== false) {
		span.appendChild(this.link("删除", function () { self.remove(file.fileId); }));
	}
	return span;
};

/** Shows the files as a table (loaderView "list") or as image boxes (loaderView "grid"). */
UploadOperation.prototype.show = function (files) {
	this.fileList = files || [];
	var s = this.settings, ls = this.loadSettings;
	var box = s.show_info_list ? document.getElementById(s.show_element_id) : null;
	if (!box) {
		return;
	}
	box.innerHTML = "";
	var grid = ls.loaderView === "grid";
	var container = document.createElement(grid ? "div" : "table");
	container.className = grid ? "myuploader-grid" : "myuploader-list";
	for (var i = 0; i < this.fileList.length; i++) {
		var file = this.fileList[i];
		var cells = [];
		if (grid) {
			var img = document.createElement(this.isImage(file.fileFormat) ? "img" : "div");
			if (img.tagName === "IMG") {
				img.src = this.url("viewImage", "fileId=" + encodeURIComponent(file.fileId));
			} else {
				img.appendChild(document.createTextNode(file.fileFormat || ""));
			}
			img.className = "myuploader-thumb";
			img.style.width = typeof ls.elementWidth === "number" ? ls.elementWidth + "px" : (ls.elementWidth || "auto");
			img.style.height = typeof ls.elementHeight === "number" ? ls.elementHeight + "px" : (ls.elementHeight || "auto");
			cells.push(img);
		}
		if (ls.showName !== false) {
			cells.push(document.createTextNode(file.fileName));
		}
		if (ls.showFormat !== false) {
			cells.push(document.createTextNode(file.fileFormat));
		}
		if (ls.showSize !== false) {
			cells.push(document.createTextNode(this.formatSize(file.fileSize)));
		}
		if (ls.showOperation !== false) {
			cells.push(this.operations(file));
		}
		var row = document.createElement(grid ? "div" : "tr");
		row.className = grid ? "myuploader-item" : "";
		for (var j = 0; j < cells.length; j++) {
			var cell = document.createElement(grid ? "div" : "td");
			cell.appendChild(cells[j]);
			row.appendChild(cell);
		}
		container.appendChild(row);
	}
	box.appendChild(container);
};
