/* 鼠标缩放：__mouseZooming.add(element)后在元素上滚动鼠标滚轮放大或缩小该元素 */
var __mouseZooming = {
	rate: 1.1,
	min: 0.2,
	max: 5,
	add: function(element) {
		if (element.__mouseZooming) {
			return;
		}
		element.__mouseZooming = true;
		element.__zoomScale = element.__zoomScale || 1;
		element.style.transformOrigin = "0 0";
		var self = this;
		element.addEventListener("wheel", function(event) {
			event.preventDefault();
			var scale = event.deltaY < 0 ? element.__zoomScale * self.rate : element.__zoomScale / self.rate;
			element.__zoomScale = Math.max(self.min, Math.min(self.max, scale));
			element.style.transform = "scale(" + element.__zoomScale + ")";
		}, {passive: false});
	}
};
