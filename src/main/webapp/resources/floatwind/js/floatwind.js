/* 漂浮窗口：new FloatWind(id)，设置winTop、winLeft、step(每次移动的像素)、delay(毫秒)后start()，
 * 元素在可见区域内移动并在边缘反弹，鼠标停留时暂停 */
function FloatWind(name) {
	this.name = name;
	this.winTop = 0;
	this.winLeft = 0;
	this.step = 1;
	this.delay = 20;
	this.xDir = 1;
	this.yDir = 1;
	this.timer = null;
}
FloatWind.prototype.start = function() {
	var element = document.getElementById(this.name);
	if (!element) {
		return;
	}
	var self = this;
	this.x = this.winLeft;
	this.y = this.winTop;
	this.place(element);
	element.onmouseover = function() {
		self.stop();
	};
	element.onmouseout = function() {
		self.run();
	};
	this.run();
};
FloatWind.prototype.run = function() {
	var self = this;
	this.stop();
	this.timer = setInterval(function() {
		self.move();
	}, this.delay);
};
FloatWind.prototype.stop = function() {
	if (this.timer) {
		clearInterval(this.timer);
		this.timer = null;
	}
};
FloatWind.prototype.move = function() {
	var element = document.getElementById(this.name);
	if (!element) {
		this.stop();
		return;
	}
	var width = document.documentElement.clientWidth - element.offsetWidth;
	var height = document.documentElement.clientHeight - element.offsetHeight;
	this.x += this.step * this.xDir;
	this.y += this.step * this.yDir;
	if (this.x <= 0 || this.x >= width) {
		this.xDir = -this.xDir;
		this.x = Math.max(0, Math.min(this.x, width));
	}
	if (this.y <= 0 || this.y >= height) {
		this.yDir = -this.yDir;
		this.y = Math.max(0, Math.min(this.y, height));
	}
	this.place(element);
};
FloatWind.prototype.place = function(element) {
	element.style.left = (this.x + window.pageXOffset) + "px";
	element.style.top = (this.y + window.pageYOffset) + "px";
};
