/*
 * 左右选择列表框 (lorBox)
 * lorBox 标签生成的表格(id 为 lorBoxId, data-left/data-right 为左右选择框 id,
 * data-name 为提交名 lorBoxName) 调用: __lorbox.move, __lorbox.search, __lorbox.reset,
 * __lorbox.order。右边列表的值保存在 lorBoxId_values 中以 lorBoxName 为名的隐藏域里。
 */
var __lorbox = {
	/* 把 from 选择框的选中项(all 为 true 时为全部可见项)移到 to 选择框 */
	move: function (lorBoxId, fromId, toId, all) {
		var from = document.getElementById(fromId), to = document.getElementById(toId);
		if (!from || !to) {
			return;
		}
		var moving = [];
		for (var i = 0; i < from.options.length; i++) {
			var option = from.options[i];
			if (!option.hidden && (all || option.selected)) {
				moving.push(option);
			}
		}
		for (var j = 0; j < moving.length; j++) {
			moving[j].selected = false;
			to.appendChild(moving[j]);
		}
		__lorbox.sync(lorBoxId);
	},

	/* 只显示文字中含有关键字的选择项 */
	search: function (boxId, keywordId) {
		var box = document.getElementById(boxId), input = document.getElementById(keywordId);
		if (!box || !input) {
			return;
		}
		var keyword = input.value.replace(/^\s+|\s+$/g, "").toLowerCase();
		for (var i = 0; i < box.options.length; i++) {
			var option = box.options[i];
			option.hidden = keyword != "" && option.text.toLowerCase().indexOf(keyword) == -1;
			if (option.hidden) {
				option.selected = false;
			}
		}
	},

	/* 清空关键字, 显示全部选择项 */
	reset: function (boxId, keywordId) {
		var input = document.getElementById(keywordId);
		if (input) {
			input.value = "";
		}
		__lorbox.search(boxId, keywordId);
	},

	/* 调整选中项的顺序: top 置顶, up 上移, down 下移, bottom 置底 */
	order: function (lorBoxId, boxId, how) {
		var box = document.getElementById(boxId);
		if (!box) {
			return;
		}
		var options = [], selected = [], i;
		for (i = 0; i < box.options.length; i++) {
			options.push(box.options[i]);
			if (box.options[i].selected) {
				selected.push(box.options[i]);
			}
		}
		if (selected.length == 0) {
			return;
		}
		if (how == "top" || how == "bottom") {
			var rest = options.filter(function (o) { return !o.selected; });
			options = how == "top" ? selected.concat(rest) : rest.concat(selected);
		} else if (how == "up") {
			for (i = 1; i < options.length; i++) {
				if (options[i].selected && !options[i - 1].selected) {
					var up = options[i - 1]; options[i - 1] = options[i]; options[i] = up;
				}
			}
		} else if (how == "down") {
			for (i = options.length - 2; i >= 0; i--) {
				if (options[i].selected && !options[i + 1].selected) {
					var down = options[i + 1]; options[i + 1] = options[i]; options[i] = down;
				}
			}
		}
		for (i = 0; i < options.length; i++) {
			box.appendChild(options[i]);
		}
		__lorbox.sync(lorBoxId);
	},

	/* 按右边选择框的当前内容重写提交用的隐藏域 */
	sync: function (lorBoxId) {
		var table = document.getElementById(lorBoxId);
		var holder = document.getElementById(lorBoxId + "_values");
		if (!table || !holder) {
			return;
		}
		var name = table.getAttribute("data-name");
		var right = document.getElementById(table.getAttribute("data-right"));
		holder.innerHTML = "";
		if (!name || !right) {
			return;
		}
		for (var i = 0; i < right.options.length; i++) {
			var input = document.createElement("input");
			input.type = "hidden";
			input.name = name;
			input.value = right.options[i].value;
			holder.appendChild(input);
		}
	}
};
