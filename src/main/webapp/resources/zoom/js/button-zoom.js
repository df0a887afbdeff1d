/* 按钮缩放：__buttonZooming.init(element)选定元素，zooming放大、shrink缩小、resize还原、scale按父元素宽度缩放 */
var __buttonZooming = {
	rate: 1.2,
	target: null,
	init: function(element) {
		this.target = element;
		element.__zoomScale = element.__zoomScale || 1;
		element.style.transformOrigin = "0 0";
	},
	apply: function(scale) {
		if (!this.target) {
			return;
		}
		this.target.__zoomScale = scale;
		this.target.style.transform = "scale(" + scale + ")";
	},
	zooming: function() {
		if (this.target) {
			this.apply(this.target.__zoomScale * this.rate);
		}
	},
	shrink: function() {
		if (this.target) {
			this.apply(this.target.__zoomScale / this.rate);
		}
	},
	resize: function() {
		this.apply(1);
	},
	scale: function() {
		if (this.target && this.target.parentNode && this.target.offsetWidth > 0) {
			this.apply(this.target.parentNode.clientWidth / this.target.offsetWidth);
		}
	}
};
