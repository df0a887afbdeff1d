/* Stand-in for the full pinyin input table qpy.js (outside data, not served by any registry):
 * a few common syllables only, pinyin -> candidate characters. */
var __softkey_qpy = {
	"a": "啊阿", "ai": "爱哀", "da": "大打", "de": "的得地", "guo": "国过果", "hao": "好号",
	"jing": "京经静", "men": "们门", "ni": "你呢尼", "ren": "人认", "shi": "是时十事",
	"wo": "我握", "xue": "学雪", "zhong": "中种重"
};
