/* Stand-in for the full wubi input table wbx.js (outside data, not served by any registry):
 * a few common codes only, wubi code -> candidate characters. */
var __softkey_wbx = {
	"dd": "大", "ip": "学", "j": "是", "k": "中", "l": "国", "q": "我", "r": "的",
	"vb": "好", "w": "人", "wq": "你", "wu": "们"
};
