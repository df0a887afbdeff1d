/* 开关复选框(switchBox)：点击复选框切换开/关的值和标签，isSave为true时把变更提交到__ajax_url */
var __ajax_url = null;
var __switch_box = {
	boxes: {},
	add: function(boxId, boxName, operation, tableName, idName, idValue, varName, varValue, onValue, offValue, onLabel, offLabel, isSave) {
		this.boxes[boxId] = {
			boxId: boxId, boxName: boxName, operation: operation, tableName: tableName,
			idName: idName, idValue: idValue, varName: varName, varValue: varValue,
			onValue: onValue, offValue: offValue, onLabel: onLabel, offLabel: offLabel,
			isSave: isSave, url: __ajax_url
		};
	},
	saveSwitchStatus: function(boxId) {
		var box = this.boxes[boxId];
		var check = document.getElementById(boxId + "_CHKBOX");
		if (!box || !check) {
			return;
		}
		this.setValue(box, check.checked ? box.onValue : box.offValue);
		if (box.isSave) {
			this.save(box);
		}
	},
	/* 同名(boxName)的开关中只能有一个打开 */
	setSingleSelected: function(boxName, boxId) {
		for (var id in this.boxes) {
			var box = this.boxes[id];
			var check = document.getElementById(id + "_CHKBOX");
			if (id != boxId && box.boxName == boxName && check && check.checked) {
				check.checked = false;
				this.saveSwitchStatus(id);
			}
		}
		this.saveSwitchStatus(boxId);
	},
	setValue: function(box, value) {
		box.varValue = value;
		var hidden = document.getElementById(box.boxId);
		if (hidden) {
			hidden.value = value;
		}
		var text = value == box.onValue ? box.onLabel : box.offLabel;
		var label = document.getElementById(box.boxId + "_Label");
		if (!label && text && hidden) {
			label = document.createElement("span");
			label.id = box.boxId + "_Label";
			hidden.parentNode.insertBefore(label, hidden.nextSibling);
		}
		if (label) {
			label.innerHTML = text;
		}
	},
	save: function(box) {
		var url = box.url ? box.url : (typeof __contxt_path == "undefined" ? "" : __contxt_path) + "contoller.do";
		var params = "operation=" + encodeURIComponent(box.operation)
			+ "&tableName=" + encodeURIComponent(box.tableName)
			+ "&idName=" + encodeURIComponent(box.idName)
			+ "&idValue=" + encodeURIComponent(box.idValue)
			+ "&varName=" + encodeURIComponent(box.varName)
			+ "&varValue=" + encodeURIComponent(box.varValue);
		var xhr = new XMLHttpRequest();
		xhr.open("POST", url, true);
		xhr.setRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		xhr.send(params);
	}
};
