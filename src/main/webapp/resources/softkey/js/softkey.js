/* 软键盘(softkey)：__softkey.showKeyBoard(input)在输入框下显示键盘，点击按键输入到该输入框；
 * 拼音、五笔模式下按键组成编码，从__softkey_qpy/__softkey_wbx码表(qpy.js、wbx.js)中选字 */
var __softkey = {
	contextPath: "",
	input: null,
	layer: null,
	mode: 0,
	caps: false,
	code: "",
	modes: ["英文", "拼音", "五笔"],
	rows: ["`1234567890-=", "qwertyuiop[]\\", "asdfghjkl;'", "zxcvbnm,./"],
	showKeyBoard: function(input) {
		this.input = input;
		this.layer = __dhlayer.create("__softkey_layer", "softkey");
		this.code = "";
		this.draw();
		__dhlayer.showAt(this.layer, input);
	},
	close: function() {
		this.code = "";
		__dhlayer.hide(this.layer);
	},
	key: function(text, action, className) {
		return "<input type='button' class='" + (className || "softkey-key") + "' value=\"" + text.replace(/"/g, "&quot;")
			+ "\" onclick='__softkey." + action + "'/>";
	},
	draw: function() {
		var html = "<div class='softkey-code'>" + (this.mode > 0 ? this.code + " " + this.candidates() : "") + "</div>";
		for (var r = 0; r < this.rows.length; r++) {
			html += "<div class='softkey-row'>";
			for (var i = 0; i < this.rows[r].length; i++) {
				var ch = this.rows[r].charAt(i);
				ch = this.caps ? ch.toUpperCase() : ch;
				html += this.key(ch, "press(" + r + "," + i + ")");
			}
			html += "</div>";
		}
		html += "<div class='softkey-row'>" + this.key("Caps", "toggleCaps()", this.caps ? "softkey-fn softkey-on" : "softkey-fn")
			+ this.key("空格", "type(\" \")", "softkey-space") + this.key("退格", "backspace()", "softkey-fn")
			+ this.key("清空", "clear()", "softkey-fn") + this.key(this.modes[this.mode], "switchMode()", "softkey-fn")
			+ this.key("关闭", "close()", "softkey-fn") + "</div>";
		this.layer.innerHTML = html;
	},
	table: function() {
		if (this.mode == 1) {
			return typeof __softkey_qpy == "undefined" ? {} : __softkey_qpy;
		}
		return typeof __softkey_wbx == "undefined" ? {} : __softkey_wbx;
	},
	candidates: function() {
		var words = this.code ? this.table()[this.code] : null;
		var html = "";
		for (var i = 0; words && i < words.length; i++) {
			html += this.key((i + 1) + "." + words.charAt(i), "choose(" + i + ")", "softkey-word");
		}
		return html;
	},
	press: function(row, index) {
		var ch = this.rows[row].charAt(index);
		if (this.mode > 0 && /[a-z]/.test(ch)) {
			this.code += ch;
			this.draw();
			return;
		}
		if (this.mode > 0 && this.code && /[1-9]/.test(ch)) {
			this.choose(parseInt(ch, 10) - 1);
			return;
		}
		this.type(this.caps ? ch.toUpperCase() : ch);
	},
	choose: function(index) {
		var words = this.table()[this.code];
		if (words && index < words.length) {
			this.code = "";
			this.type(words.charAt(index));
		}
	},
	type: function(text) {
		if (this.input && !this.input.readOnly && !this.input.disabled) {
			this.input.value += text;
		}
		this.draw();
	},
	backspace: function() {
		if (this.code) {
			this.code = this.code.substring(0, this.code.length - 1);
		} else if (this.input) {
			this.input.value = this.input.value.substring(0, this.input.value.length - 1);
		}
		this.draw();
	},
	clear: function() {
		this.code = "";
		if (this.input) {
			this.input.value = "";
		}
		this.draw();
	},
	toggleCaps: function() {
		this.caps = !this.caps;
		this.draw();
	},
	switchMode: function() {
		this.mode = (this.mode + 1) % this.modes.length;
		this.code = "";
		this.draw();
	}
};
