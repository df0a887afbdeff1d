/* 浮动层：创建、在元素下方显示和隐藏一个绝对定位的层 */
var __dhlayer = {
	create: function(id, className) {
		var layer = document.getElementById(id);
		if (!layer) {
			layer = document.createElement("div");
			layer.id = id;
			layer.className = className;
			layer.style.position = "absolute";
			layer.style.display = "none";
			document.body.appendChild(layer);
		}
		return layer;
	},
	showAt: function(layer, element) {
		var rect = element.getBoundingClientRect();
		layer.style.left = (rect.left + window.pageXOffset) + "px";
		layer.style.top = (rect.bottom + window.pageYOffset + 2) + "px";
		layer.style.display = "block";
	},
	hide: function(layer) {
		layer.style.display = "none";
	}
};
