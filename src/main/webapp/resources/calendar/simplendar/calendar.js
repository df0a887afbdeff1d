/* 日期选择(simplendar)：new Calendar(beginYear, endYear, lang).show(input)，选中的日期以yyyy-MM-dd写入输入框
 * lang: 0 中文简体, 1 英文(美国), 2 英文(英国，周一开始), 3 中文繁体 */
function Calendar(beginYear, endYear, lang) {
	this.beginYear = beginYear || 1900;
	this.endYear = endYear || 2100;
	this.lang = Calendar.language[lang] ? lang : 0;
	this.input = null;
	this.year = 0;
	this.month = 0;
}
Calendar.language = [
	{weeks: ["日", "一", "二", "三", "四", "五", "六"], months: ["一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"],
		today: "今天", clear: "清空", close: "关闭", firstDay: 0, title: function(y, m) { return y + "年" + (m + 1) + "月"; }},
	{weeks: ["Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"], months: ["January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"],
		today: "Today", clear: "Clear", close: "Close", firstDay: 0, title: function(y, m) { return Calendar.language[1].months[m] + " " + y; }},
	{weeks: ["Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"], months: ["January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"],
		today: "Today", clear: "Clear", close: "Close", firstDay: 1, title: function(y, m) { return Calendar.language[2].months[m] + " " + y; }},
	{weeks: ["日", "一", "二", "三", "四", "五", "六"], months: ["一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"],
		today: "今天", clear: "清空", close: "關閉", firstDay: 0, title: function(y, m) { return y + "年" + (m + 1) + "月"; }}
];
Calendar.pad = function(n) {
	return n < 10 ? "0" + n : "" + n;
};
Calendar.prototype.getPanel = function() {
	var panel = document.getElementById("__simplendar");
	if (!panel) {
		panel = document.createElement("div");
		panel.id = "__simplendar";
		panel.style.cssText = "position:absolute;z-index:9999;background:#fff;border:1px solid #7f9db9;padding:4px;font:12px Arial,sans-serif;";
		document.body.appendChild(panel);
	}
	panel.__calendar = this;
	return panel;
};
Calendar.prototype.show = function(input) {
	this.input = input;
	var m = /^(\d{4})-(\d{1,2})-(\d{1,2})$/.exec(input.value);
	var date = m ? new Date(m[1], m[2] - 1, m[3]) : new Date();
	this.year = date.getFullYear();
	this.month = date.getMonth();
	var panel = this.getPanel();
	var rect = input.getBoundingClientRect();
	panel.style.left = (rect.left + window.pageXOffset) + "px";
	panel.style.top = (rect.bottom + window.pageYOffset) + "px";
	panel.style.display = "block";
	this.draw();
};
Calendar.prototype.hide = function() {
	this.getPanel().style.display = "none";
};
Calendar.prototype.move = function(months) {
	var date = new Date(this.year, this.month + months, 1);
	if (date.getFullYear() < this.beginYear || date.getFullYear() > this.endYear) {
		return;
	}
	this.year = date.getFullYear();
	this.month = date.getMonth();
	this.draw();
};
Calendar.prototype.select = function(year, month, day) {
	this.input.value = year + "-" + Calendar.pad(month + 1) + "-" + Calendar.pad(day);
	this.hide();
};
Calendar.prototype.draw = function() {
	var text = Calendar.language[this.lang];
	var cell = "padding:2px 4px;text-align:center;cursor:pointer;";
	var html = "<table cellspacing='0' style='border-collapse:collapse;'><tr>"
		+ "<td style='" + cell + "' onclick='document.getElementById(\"__simplendar\").__calendar.move(-1)'>&lt;</td>"
		+ "<td colspan='5' style='text-align:center;font-weight:bold;'>" + text.title(this.year, this.month) + "</td>"
		+ "<td style='" + cell + "' onclick='document.getElementById(\"__simplendar\").__calendar.move(1)'>&gt;</td></tr><tr>";
	for (var i = 0; i < 7; i++) {
		html += "<td style='text-align:center;color:#666;'>" + text.weeks[(i + text.firstDay) % 7] + "</td>";
	}
	html += "</tr><tr>";
	var today = new Date();
	var first = (new Date(this.year, this.month, 1).getDay() - text.firstDay + 7) % 7;
	var days = new Date(this.year, this.month + 1, 0).getDate();
	for (i = 0; i < first; i++) {
		html += "<td></td>";
	}
	for (var day = 1; day <= days; day++) {
		var isToday = day == today.getDate() && this.month == today.getMonth() && this.year == today.getFullYear();
		html += "<td style='" + cell + (isToday ? "background:#ffd;" : "") + "' onclick='document.getElementById(\"__simplendar\").__calendar.select("
			+ this.year + "," + this.month + "," + day + ")'>" + day + "</td>";
		if ((first + day) % 7 == 0 && day < days) {
			html += "</tr><tr>";
		}
	}
	html += "</tr><tr><td colspan='7' style='text-align:center;padding-top:4px;'>"
		+ "<a href='javascript:void(0)' onclick='var c=document.getElementById(\"__simplendar\").__calendar;var d=new Date();c.select(d.getFullYear(),d.getMonth(),d.getDate())'>" + text.today + "</a> "
		+ "<a href='javascript:void(0)' onclick='var c=document.getElementById(\"__simplendar\").__calendar;c.input.value=\"\";c.hide()'>" + text.clear + "</a> "
		+ "<a href='javascript:void(0)' onclick='document.getElementById(\"__simplendar\").__calendar.hide()'>" + text.close + "</a>"
		+ "</td></tr></table>";
	this.getPanel().innerHTML = html;
};
