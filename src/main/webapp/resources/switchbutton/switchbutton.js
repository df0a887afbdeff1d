/* 多状态按钮(switchButton)：显示当前状态的标签和按钮，点击按钮转到下一状态，isSave为true时把新状态提交到服务器 */
function SwitchButton() {
	this.statuses = [];
	this.isSave = false;
	this.url = (typeof __contxt_path == "undefined" ? "" : __contxt_path) + "contoller.do";
}
SwitchButton.prototype.setting = function(operation, tableName, idName, idValue, statusName, statusValue, isSave) {
	this.operation = operation;
	this.tableName = tableName;
	this.idName = idName;
	this.idValue = idValue;
	this.statusName = statusName;
	this.statusValue = statusValue;
	this.isSave = isSave == "true";
};
SwitchButton.prototype.addStatus = function(buttonBoxId, labelBoxId, statusValue, nextStatusValue, statusLabel, statusOrder, isPrivilege) {
	this.statuses.push({
		buttonBoxId: buttonBoxId, labelBoxId: labelBoxId, statusValue: statusValue,
		nextStatusValue: nextStatusValue, statusLabel: statusLabel,
		statusOrder: parseFloat(statusOrder), isPrivilege: isPrivilege == "true"
	});
};
SwitchButton.prototype.find = function(name, value) {
	for (var i = 0; i < this.statuses.length; i++) {
		if (this.statuses[i][name] == value) {
			return this.statuses[i];
		}
	}
	return null;
};
SwitchButton.prototype.load = function() {
	this.statuses.sort(function(a, b) {
		return (isNaN(a.statusOrder) ? 0 : a.statusOrder) - (isNaN(b.statusOrder) ? 0 : b.statusOrder);
	});
	var status = this.find("statusValue", this.statusValue);
	this.show(status ? status : this.statuses[0]);
};
SwitchButton.prototype.show = function(status) {
	for (var i = 0; i < this.statuses.length; i++) {
		var s = this.statuses[i];
		var labelBox = document.getElementById(s.labelBoxId);
		var buttonBox = document.getElementById(s.buttonBoxId);
		if (labelBox) {
			labelBox.innerHTML = s.statusLabel;
			labelBox.style.display = s == status ? "" : "none";
		}
		if (buttonBox) {
			buttonBox.style.display = s == status && s.isPrivilege ? "" : "none";
		}
	}
	if (status) {
		this.statusValue = status.statusValue;
	}
};
SwitchButton.prototype.doSwitch = function(buttonBoxId) {
	var current = this.find("buttonBoxId", buttonBoxId);
	if (!current) {
		return;
	}
	var next = this.find("statusValue", current.nextStatusValue);
	if (!next) {
		var index = 0;
		for (var i = 0; i < this.statuses.length; i++) {
			if (this.statuses[i] == current) {
				index = (i + 1) % this.statuses.length;
			}
		}
		next = this.statuses[index];
	}
	this.show(next);
	if (this.isSave) {
		this.save();
	}
};
SwitchButton.prototype.save = function() {
	var params = "operation=" + encodeURIComponent(this.operation)
		+ "&tableName=" + encodeURIComponent(this.tableName)
		+ "&idName=" + encodeURIComponent(this.idName)
		+ "&idValue=" + encodeURIComponent(this.idValue)
		+ "&varName=" + encodeURIComponent(this.statusName)
		+ "&varValue=" + encodeURIComponent(this.statusValue);
	var xhr = new XMLHttpRequest();
	xhr.open("POST", this.url, true);
	xhr.setRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
	xhr.send(params);
};
