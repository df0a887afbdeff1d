/**
 * 树形控件的客户端脚本（tree标签生成的页面使用）。
 * 页面设置 ETree 的属性与 treeNodes/checkedNodes，并调用 openOrClose、COB、cacheElement、addNodeChild：
 * 展开/收起节点，按选择风格(BSS)传递复选框状态，把选中节点的ID保存为名为 cacheElementName 的隐藏域，
 * 以便随表单提交。
 */
function ETree() {
	this.treeIcons = {};
	this.currTreeName = "";
	this.cacheElementName = "treeIds";
	this.cahceElementIdSuffix = "_SNS";
	this.cahceArea = "treeIds_SNS_AREA";
	this.isTable = false;
	this.checkBoxDisable = false;
	this.isAsync = false;
	this.asyncDataLodaerClass = "";
	this.asyncDataMapDefined = "";
	this.asyncTreeBeanId = "";
	this.CHECK = "1";
	this.UNCHECK = "3";
	this.SIMCHECK = "5";
	this.DPX = "_E_";
	this.JPX = "_F_";
	this.IPX = "_D_";
	this.BPX = "_B_";
	this.BVPX = "_C_";
	this.BSS = "all";
	this.ASS = "all";
	this.DSS = "down";
	this.USS = "up";
	this.NSS = "nor";
	this.SSS = "single";
	this.treeNodes = [];
	this.checkedNodes = [];
	// 已异步加载过子节点的节点ID
	this.loadedNodes = {};
	// 表格方式下各节点的展开状态
	this.openedNodes = {};
	this.nodeIndex = null;
	this.nodeIndexSize = -1;
}

/**
 * 按节点ID取 treeNodes 中的节点，异步加载追加节点后重建索引
 */
ETree.prototype.getNode = function (id) {
	if (this.nodeIndex == null || this.nodeIndexSize != this.treeNodes.length) {
		this.nodeIndex = {};
		for (var i = 0; i < this.treeNodes.length; i++) {
			if (this.treeNodes[i]) {
				this.nodeIndex[this.treeNodes[i].nid] = this.treeNodes[i];
			}
		}
		this.nodeIndexSize = this.treeNodes.length;
	}
	return this.nodeIndex[id];
};

/**
 * 子节点ID列表
 */
ETree.prototype.getChildIds = function (id) {
	var node = this.getNode(id);
	var ids = [];
	if (node && node.chr) {
		for (var i = 0; i < node.chr.length; i++) {
			ids.push(node.chr[i].cid);
		}
	}
	return ids;
};

/**
 * 展开或收起节点；异步树第一次展开时先加载子节点
 * @param id 节点ID
 * @param isLast 是否是最后一个兄弟节点（1/0），决定连接线图标
 */
ETree.prototype.openOrClose = function (id, isLast) {
	var tree = this;
	if (this.isAsync && !this.loadedNodes[id] && typeof asyncLoadTreeNode == "function") {
		this.loadedNodes[id] = true;
		asyncLoadTreeNode(this, id, function () {
			tree.showNode(id, isLast, true);
		});
		return;
	}
	this.showNode(id, isLast, !this.isOpened(id));
};

/**
 * 节点当前是否是展开的
 */
ETree.prototype.isOpened = function (id) {
	if (!this.isTable) {
		var div = document.getElementById(this.DPX + id);
		return div != null && div.style.display != "none";
	}
	if (this.openedNodes[id] === undefined) {
		var img = document.getElementById(this.JPX + id);
		var src = img ? img.getAttribute("src") : "";
		this.openedNodes[id] = (src == this.treeIcons.openJoin || src == this.treeIcons.bottomOpenJoin);
	}
	return this.openedNodes[id];
};

/**
 * 显示或隐藏节点的子节点，并切换连接线图标
 */
ETree.prototype.showNode = function (id, isLast, open) {
	var img = document.getElementById(this.JPX + id);
	if (img) {
		if (isLast == 1 || isLast === true) {
			img.src = open ? this.treeIcons.bottomOpenJoin : this.treeIcons.bottomCloseJoin;
		} else {
			img.src = open ? this.treeIcons.openJoin : this.treeIcons.closeJoin;
		}
	}
	if (this.isTable) {
		this.openedNodes[id] = open;
		this.showRows(id, open);
	} else {
		var div = document.getElementById(this.DPX + id);
		if (div) {
			div.style.display = open ? "" : "none";
		}
	}
};

/**
 * 表格方式：子节点的行（_TB_id）随父节点显示或隐藏，展开时只显示本身也展开的子孙
 */
ETree.prototype.showRows = function (id, show) {
	var ids = this.getChildIds(id);
	for (var i = 0; i < ids.length; i++) {
		var row = document.getElementById("_TB_" + ids[i]);
		if (row) {
			row.style.display = show ? "" : "none";
		}
		this.showRows(ids[i], show && this.isOpened(ids[i]));
	}
};

/**
 * 取节点的选中状态（CHECK/UNCHECK/SIMCHECK）
 */
ETree.prototype.getCheckState = function (id) {
	var input = document.getElementById(this.BVPX + id);
	if (input) {
		return "" + input.value;
	}
	var node = this.getNode(id);
	return node ? "" + node.cs : this.UNCHECK;
};

/**
 * 设置节点的选中状态：复选框图标、隐藏值、节点数据及缓存的隐藏域
 */
ETree.prototype.setCheckState = function (id, state) {
	state = "" + state;
	var input = document.getElementById(this.BVPX + id);
	if (input) {
		input.value = state;
	}
	var img = document.getElementById(this.BPX + id);
	if (img) {
		if (state == this.CHECK) {
			img.src = this.treeIcons.checked;
		} else if (state == this.SIMCHECK) {
			img.src = this.treeIcons.simchecked;
		} else {
			img.src = this.treeIcons.unchecked;
		}
	}
	var node = this.getNode(id);
	if (node) {
		node.cs = state;
	}
	if (state == this.UNCHECK) {
		this.removeCacheElement(id);
	} else {
		this.cacheElement(id);
	}
};

/**
 * 点击复选框：切换状态，并按选择风格传递
 * all：子孙与祖先；down：只传子孙；up：只传祖先；nor：只有本身；single：单选
 */
ETree.prototype.COB = function (id) {
	if (this.checkBoxDisable) {
		return;
	}
	var state = this.getCheckState(id) == this.CHECK ? this.UNCHECK : this.CHECK;
	var style = ("" + this.BSS).toLowerCase();
	if (style == this.SSS && state == this.CHECK) {
		for (var i = 0; i < this.treeNodes.length; i++) {
			var other = this.treeNodes[i];
			if (other && other.nid != id && this.getCheckState(other.nid) != this.UNCHECK) {
				this.setCheckState(other.nid, this.UNCHECK);
			}
		}
	}
	this.setCheckState(id, state);
	if (style == this.ASS || style == this.DSS) {
		this.checkChildren(id, state);
	}
	if (style == this.ASS || style == this.USS) {
		this.checkParents(id);
	}
};

/**
 * 子孙节点取同一状态
 */
ETree.prototype.checkChildren = function (id, state) {
	var ids = this.getChildIds(id);
	for (var i = 0; i < ids.length; i++) {
		this.setCheckState(ids[i], state);
		this.checkChildren(ids[i], state);
	}
};

/**
 * 祖先节点按子节点状态重算：全选为CHECK，全不选为UNCHECK，否则为SIMCHECK
 */
ETree.prototype.checkParents = function (id) {
	var node = this.getNode(id);
	while (node && !node.rt) {
		var parent = this.getNode(node.pid);
		if (!parent) {
			return;
		}
		var ids = this.getChildIds(parent.nid);
		var checked = 0;
		var unchecked = 0;
		for (var i = 0; i < ids.length; i++) {
			var state = this.getCheckState(ids[i]);
			if (state == this.CHECK) {
				checked++;
			} else if (state == this.UNCHECK) {
				unchecked++;
			}
		}
		if (checked == ids.length) {
			this.setCheckState(parent.nid, this.CHECK);
		} else if (unchecked == ids.length) {
			this.setCheckState(parent.nid, this.UNCHECK);
		} else {
			this.setCheckState(parent.nid, this.SIMCHECK);
		}
		node = parent;
	}
};

ETree.prototype.getCacheElementId = function (id) {
	return this.cacheElementName + this.cahceElementIdSuffix + "_" + id;
};

/**
 * 将选中节点的ID保存为隐藏域（name为cacheElementName），放在cahceArea中
 */
ETree.prototype.cacheElement = function (id) {
	var area = document.getElementById(this.cahceArea);
	if (!area || document.getElementById(this.getCacheElementId(id))) {
		return;
	}
	var input = document.createElement("input");
	input.type = "hidden";
	input.name = this.cacheElementName;
	input.id = this.getCacheElementId(id);
	input.value = id;
	area.appendChild(input);
};

/**
 * 去掉节点ID的隐藏域
 */
ETree.prototype.removeCacheElement = function (id) {
	var input = document.getElementById(this.getCacheElementId(id));
	if (input) {
		input.parentNode.removeChild(input);
	}
};

/**
 * 异步加载后设置节点的子节点
 * @param parentId 父节点ID
 * @param childs 子节点，格式 [{cid:"id",chc:true},...]
 */
ETree.prototype.addNodeChild = function (parentId, childs) {
	var node = this.getNode(parentId);
	if (node) {
		node.chr = childs;
		node.hc = childs.length > 0;
	}
	this.loadedNodes[parentId] = true;
	this.nodeIndex = null;
};
