/*
 * Stand-in for myuploader.js, the script half of the Flash upload widget (a renamed SWFUpload 2.2
 * that drives myuploder.swf). Flash no longer runs in browsers, so this keeps the API that
 * UploadGenerator writes (the settings keys, MyUploader.BUTTON_ACTION, CURSOR, WINDOW_MODE,
 * startUpload, cancelUpload) and does the work with a file input placed in the button placeholder
 * and XMLHttpRequest posts to upload_url, with post_params in the query string.
 */
function MyUploader(settings) {
	this.settings = settings || {};
	this.customSettings = this.settings.custom_settings || {};
	this.files = [];
	this.current = null;
	this.xhr = null;
	this.fileIndex = 0;
	this.uploadedCount = 0;
	this.initButton();
	var self = this;
	if (typeof this.settings.swfupload_loaded_handler === "function") {
		setTimeout(function () { self.settings.swfupload_loaded_handler.call(self); }, 0);
	}
}

MyUploader.BUTTON_ACTION = { SELECT_FILE: -100, SELECT_FILES: -110, START_UPLOAD: -120 };
MyUploader.CURSOR = { ARROW: -1, HAND: -2 };
MyUploader.WINDOW_MODE = { WINDOW: "window", TRANSPARENT: "transparent", OPAQUE: "opaque" };
MyUploader.QUEUE_ERROR = { QUEUE_LIMIT_EXCEEDED: -100, FILE_EXCEEDS_SIZE_LIMIT: -110, ZERO_BYTE_FILE: -120, INVALID_FILETYPE: -130 };
MyUploader.UPLOAD_ERROR = { HTTP_ERROR: -200, IO_ERROR: -220, FILE_CANCELLED: -280 };

/** name=value pairs of an object, URL-encoded and joined with '&'. */
MyUploader.toQuery = function (params) {
	var parts = [];
	for (var name in (params || {})) {
		if (params.hasOwnProperty(name) && params[name] !== null && params[name] !== undefined) {
			parts.push(encodeURIComponent(name) + "=" + encodeURIComponent(params[name]));
		}
	}
	return parts.join("&");
};

/** url with the query text appended after '?' or '&'. */
MyUploader.addQuery = function (url, query) {
	return query ? url + (url.indexOf("?") === -1 ? "?" : "&") + query : url;
};

MyUploader.prototype.callHandler = function (name, args) {
	var handler = this.settings[name];
	if (typeof handler === "function") {
		return handler.apply(this, args || []);
	}
};

MyUploader.prototype.debug = function (message) {
	if (this.settings.debug === true) {
		if (typeof this.settings.debug_handler === "function") {
			this.settings.debug_handler.call(this, message);
		} else if (window.console) {
			console.log(message);
		}
	}
};

/** Puts the (optional) button image and text and a file input into the placeholder. */
MyUploader.prototype.initButton = function () {
	var s = this.settings, self = this;
	var holder = document.getElementById(s.button_placeholder_id);
	if (!holder) {
		return;
	}
	var label = document.createElement("label");
	label.className = "myuploader-button";
	if (s.button_image_url) {
		label.style.backgroundImage = "url('" + s.button_image_url + "')";
	}
	label.style.paddingLeft = (parseInt(s.button_text_left_padding, 10) || 0) + "px";
	label.style.paddingTop = (parseInt(s.button_text_top_padding, 10) || 0) + "px";
	label.innerHTML = s.button_text || "";
	var input = document.createElement("input");
	input.type = "file";
	input.id = s.uploader + "_fileInput";
	input.multiple = s.button_action !== MyUploader.BUTTON_ACTION.SELECT_FILE;
	if (s.file_types && s.file_types !== "*.*") {
		input.accept = s.file_types.replace(/\*/g, "").replace(/;/g, ",");
	}
	input.disabled = s.button_disabled === true;
	input.style.cursor = s.button_cursor === MyUploader.CURSOR.HAND ? "pointer" : "default";
	input.onclick = function () { self.callHandler("file_dialog_start_handler"); };
	input.onchange = function () {
		self.queueFiles(input.files);
		input.value = "";
	};
	label.appendChild(input);
	holder.appendChild(label);
	this.fileInput = input;
};

/** file_size_limit as bytes ("1000MB", "100 KB", a number of KB); 0 means no limit. */
MyUploader.prototype.sizeLimit = function () {
	var m = /^\s*(\d+(?:\.\d+)?)\s*(B|KB|MB|GB)?\s*$/i.exec(String(this.settings.file_size_limit || "0"));
	if (!m) {
		return 0;
	}
	var unit = { B: 1, KB: 1024, MB: 1048576, GB: 1073741824 }[(m[2] || "KB").toUpperCase()];
	return parseFloat(m[1]) * unit;
};

MyUploader.prototype.typeAllowed = function (name) {
	var types = this.settings.file_types;
	if (!types || types === "*.*") {
		return true;
	}
	var list = types.toLowerCase().split(";");
	for (var i = 0; i < list.length; i++) {
		var ext = list[i].replace(/^\s*\*/, "").replace(/\s+$/, "");
		if (ext === ".*" || name.toLowerCase().slice(-ext.length) === ext) {
			return true;
		}
	}
	return false;
};

MyUploader.prototype.queueFiles = function (fileList) {
	var s = this.settings, E = MyUploader.QUEUE_ERROR, queued = 0;
	var queueLimit = parseInt(s.file_queue_limit, 10) || 0, uploadLimit = parseInt(s.file_upload_limit, 10) || 0;
	var sizeLimit = this.sizeLimit();
	for (var i = 0; i < fileList.length; i++) {
		var f = fileList[i];
		var file = { id: s.uploader + "_" + (this.fileIndex++), index: this.fileIndex, name: f.name, size: f.size, type: f.type, file: f };
		var error = null;
		if ((queueLimit > 0 && this.files.length >= queueLimit) || (uploadLimit > 0 && this.uploadedCount + this.files.length >= uploadLimit)) {
			error = [E.QUEUE_LIMIT_EXCEEDED, "队列中的文件数超过限制"];
		} else if (sizeLimit > 0 && f.size > sizeLimit) {
			error = [E.FILE_EXCEEDS_SIZE_LIMIT, "文件超过大小限制"];
		} else if (f.size === 0) {
			error = [E.ZERO_BYTE_FILE, "文件为空"];
		} else if (!this.typeAllowed(f.name)) {
			error = [E.INVALID_FILETYPE, "文件类型不允许"];
		}
		if (error) {
			this.debug("queue error " + f.name + ": " + error[1]);
			this.callHandler("file_queue_error_handler", [file, error[0], error[1]]);
			continue;
		}
		this.files.push(file);
		queued++;
		this.callHandler("file_queued_handler", [file]);
	}
	this.callHandler("file_dialog_complete_handler", [fileList.length, queued, this.files.length]);
	if (s.button_action === MyUploader.BUTTON_ACTION.START_UPLOAD) {
		this.startUpload();
	}
};

/** Uploads the queued files one after the other, then refreshes the file list. */
MyUploader.prototype.startUpload = function () {
	if (this.xhr) {
		return;
	}
	var self = this, s = this.settings;
	var file = this.files.shift();
	if (!file) {
		return;
	}
	this.current = file;
	this.callHandler("upload_start_handler", [file]);
	var data = new FormData();
	data.append(s.file_post_name || "Filedata", file.file, file.name);
	var xhr = new XMLHttpRequest();
	this.xhr = xhr;
	xhr.open("POST", MyUploader.addQuery(s.upload_url, MyUploader.toQuery(s.post_params)), true);
	xhr.upload.onprogress = function (e) {
		self.callHandler("upload_progress_handler", [file, e.loaded, e.total || file.size]);
	};
	xhr.onload = function () {
		var ok = xhr.status === 200 || (s.http_success || []).indexOf(xhr.status) !== -1;
		if (ok) {
			self.callHandler("upload_success_handler", [file, xhr.responseText, true]);
		} else {
			self.callHandler("upload_error_handler", [file, MyUploader.UPLOAD_ERROR.HTTP_ERROR, String(xhr.status)]);
		}
		self.finishUpload(file, ok);
	};
	xhr.onerror = function () {
		self.callHandler("upload_error_handler", [file, MyUploader.UPLOAD_ERROR.IO_ERROR, "IO error"]);
		self.finishUpload(file, false);
	};
	xhr.send(data);
};

MyUploader.prototype.finishUpload = function (file, ok) {
	this.xhr = null;
	this.current = null;
	if (ok) {
		this.uploadedCount++;
		if (this.uploadOperation) {
			this.uploadOperation.changed = true;
		}
	}
	this.callHandler("upload_complete_handler", [file]);
	if (this.files.length > 0) {
		this.startUpload();
	} else if (this.uploadOperation && this.settings.show_info_list) {
		this.uploadOperation.list();
	}
};

/** Stops the running upload and empties the queue. */
MyUploader.prototype.cancelUpload = function () {
	var files = this.files;
	this.files = [];
	if (this.xhr) {
		var xhr = this.xhr, file = this.current;
		xhr.onload = xhr.onerror = null;
		xhr.abort();
		this.xhr = null;
		this.current = null;
		files.unshift(file);
	}
	for (var i = 0; i < files.length; i++) {
		this.callHandler("upload_error_handler", [files[i], MyUploader.UPLOAD_ERROR.FILE_CANCELLED, "已取消"]);
		this.callHandler("upload_complete_handler", [files[i]]);
	}
};
