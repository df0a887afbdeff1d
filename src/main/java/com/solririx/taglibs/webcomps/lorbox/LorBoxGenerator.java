/*
 * Builds the HTML for a two-list chooser from the LorBoxBean held as the tag bean: one table row
 * with a left box cell, a middle button cell and a right box cell. generateLorBox gathers the
 * pieces, and both sides are drawn by the same generateSideBox, with every button drawn by
 * button(). Each dynamic value passes through text for element content or attr for attribute
 * values, and values placed inside onclick JavaScript are first escaped with js and then with
 * attr. The onclick handlers call __lorbox.move, search, reset and order with the table id and the
 * box ids, so the ids written into the markup must match the ones passed to those calls.
 */
package com.solririx.taglibs.webcomps.lorbox;

import com.solririx.taglibs.base.BaseGenerator;

import java.util.ArrayList;
import java.util.List;

/**------------------------------------------------------------------------------
 * 
 * 快速入门组件库
 * @说明: LorBoxGenerator 左右选择列表框Generator
 * 
 * 生成三部分: 左边选择框, 中间操作区(全选/选择/删除/全删), 右边选择框。
 * 每边可带查询栏(关键字/查询/重置)和排序栏(置顶/上移/下移/置底)。
 * 右边列表的值以 lorBoxName 为名的隐藏域提交, 由 lorbox.js 保持最新。
 * 
 *-----------------------------------------------------------------------------*/
public class LorBoxGenerator extends BaseGenerator {

	public LorBoxGenerator() {
		super();
	}

	/**
	 * 取得当前的LorBoxBean, 没有时返回null
	 */
	public LorBoxBean getLorBoxBean() {
		// Any other bean type also yields null, so generateLorBox renders nothing when the tag
		// holds a different bean.
		if (this.getTagBean() != null && this.getTagBean() instanceof LorBoxBean) {
			return (LorBoxBean) this.getTagBean();
		}
		return null;
	}

	/**
	 * 生成左右选择列表框, 没有bean时返回null
	 */
	public List<String> generateLorBox() {
		LorBoxBean lorBoxBean = this.getLorBoxBean();
		// The caller gets null, not an empty list, when there is no bean.
		if (lorBoxBean == null) {
			return null;
		}
		LeftBoxBean leftBoxBean = lorBoxBean.getLeftBoxBean();
		RightBoxBean rightBoxBean = lorBoxBean.getRightBoxBean();
		// A missing side bean is replaced by a fresh one, so the code below can call getters
		// without null checks and that side is drawn with the new bean's defaults.
		leftBoxBean = leftBoxBean == null ? new LeftBoxBean() : leftBoxBean;
		rightBoxBean = rightBoxBean == null ? new RightBoxBean() : rightBoxBean;

		// A blank id is replaced by getRandom and a given id is trimmed. The one value is reused
		// for the table id, the "_values" span and every handler call, so it is computed only
		// here.
		String lorBoxId = isNull(lorBoxBean.getId()) ? this.getRandom() : lorBoxBean.getId().trim();
		// The box ids are used as given, without trimming. The same strings become the select ids
		// in generateSideBox and the data-left and data-right attributes.
		String leftId = leftBoxBean.getBoxId();
		String rightId = rightBoxBean.getBoxId();
		String lorBoxName = lorBoxBean.getLorBoxName();

		// The result always has five entries in this order: the table and row opening, the left
		// cell, the operation cell, the right cell, and the closing tags.
		List<String> list = new ArrayList<String>();
		StringBuilder buffer = new StringBuilder();
		buffer.append("\n<table id=\"").append(attr(lorBoxId)).append("\"");
		buffer.append(" class=\"").append(attr(lorBoxBean.getLorBoxClass())).append("\"");
		buffer.append(" style=\"").append(attr(lorBoxBean.getLorBoxStyle())).append("\"");
		buffer.append(" data-left=\"").append(attr(leftId)).append("\"");
		buffer.append(" data-right=\"").append(attr(rightId)).append("\"");
		buffer.append(" data-name=\"").append(attr(lorBoxName)).append("\">");
		buffer.append("\n<tr>");
		list.add(buffer.toString());

		// 左边选择框
		list.add("\n<td valign=\"top\">" + generateSideBox(leftBoxBean, lorBoxId) + "\n</td>");
		// 操作区
		list.add(generateOperationBox(lorBoxBean, lorBoxId, leftId, rightId));
		// 右边选择框, 及提交用的隐藏域
		buffer = new StringBuilder();
		// The right side goes through the same generateSideBox as the left, so it gets the same
		// optional search and order bars.
		buffer.append("\n<td valign=\"top\">").append(generateSideBox(rightBoxBean, lorBoxId));
		// The span id is the table id plus "_values"; for example, table "roles" gives span
		// "roles_values". It is hidden with display:none.
		buffer.append("\n<span id=\"").append(attr(lorBoxId)).append("_values\" style=\"display:none\">");
		List<OptionBean> options = rightBoxBean.getOptions();
		// Inputs are written only when a name is set and the right bean has options, one per
		// option in list order, all sharing the name. For example, options "a" and "b" under name
		// "roles" give two inputs, roles=a and roles=b. The left box's options never produce
		// inputs.
		if (!isNull(lorBoxName) && options != null) {
			for (OptionBean optionBean : options) {
				buffer.append("<input type=\"hidden\" name=\"").append(attr(lorBoxName)).append("\" value=\"")
						.append(attr(optionBean.getItemValue())).append("\"/>");
			}
		}
		buffer.append("</span>");
		buffer.append("\n</td>");
		list.add(buffer.toString());
		list.add("\n</tr>\n</table>\n");
		return list;
	}

	/**
	 * 中间操作区: 上标签, 全选/选择/删除/全删按钮, 下标签
	 */
	private String generateOperationBox(LorBoxBean bean, String lorBoxId, String leftId, String rightId) {
		StringBuilder buffer = new StringBuilder();
		// The class attribute is always written, even when empty, while style is added only when
		// it is non-blank.
		buffer.append("\n<td valign=\"middle\" align=\"center\" class=\"").append(attr(bean.getOperationBoxClass())).append("\"");
		if (!isNull(bean.getOperationBoxStyle())) {
			buffer.append(" style=\"").append(attr(bean.getOperationBoxStyle())).append("\"");
		}
		buffer.append(">");
		// The top div always writes its style attribute, but the bottom div below adds style only
		// when it is set.
		buffer.append("\n<div class=\"").append(attr(bean.getOperationBoxTopClass())).append("\" style=\"")
				.append(attr(bean.getOperationBoxTopStyle())).append("\">").append(text(bean.getOperationBoxTopLabel())).append("</div>");
		// The table id is escaped once and shared by all four buttons.
		String ids = js(lorBoxId);
		// Select-all and select pass leftId and then rightId, while delete and delete-all swap
		// them to rightId and then leftId. The last argument is true only for the two "all"
		// buttons.
		buffer.append(button(bean.getSelectAllButtonName(), bean.getSelectAllButtonClass(), bean.getSelectAllButtonStyle(),
				"__lorbox.move('" + ids + "','" + js(leftId) + "','" + js(rightId) + "',true)"));
		buffer.append("<br/>");
		buffer.append(button(bean.getSelectButtonName(), bean.getSelectButtonClass(), bean.getSelectButtonStyle(),
				"__lorbox.move('" + ids + "','" + js(leftId) + "','" + js(rightId) + "',false)"));
		buffer.append("<br/>");
		buffer.append(button(bean.getDeleteButtonName(), bean.getDeleteButtonClass(), bean.getDeleteButtonStyle(),
				"__lorbox.move('" + ids + "','" + js(rightId) + "','" + js(leftId) + "',false)"));
		buffer.append("<br/>");
		buffer.append(button(bean.getDeleteAllButtonName(), bean.getDeleteAllButtonClass(), bean.getDeleteAllButtonStyle(),
				"__lorbox.move('" + ids + "','" + js(rightId) + "','" + js(leftId) + "',true)"));
		buffer.append("\n<div class=\"").append(attr(bean.getOperationBoxBottomClass())).append("\"");
		if (!isNull(bean.getOperationBoxBottomStyle())) {
			buffer.append(" style=\"").append(attr(bean.getOperationBoxBottomStyle())).append("\"");
		}
		buffer.append(">").append(text(bean.getOperationBoxBottomLabel())).append("</div>");
		buffer.append("\n</td>");
		return buffer.toString();
	}

	/**
	 * 一边的选择框: 标签, 查询栏, 选择框, 排序栏
	 */
	private String generateSideBox(SideBoxBean bean, String lorBoxId) {
		// boxId is written raw (attr-escaped) as the select id, and it is js-escaped separately as
		// boxIds for the handler calls.
		String boxId = bean.getBoxId();
		String ids = js(lorBoxId);
		String boxIds = js(boxId);
		StringBuilder buffer = new StringBuilder();
		buffer.append("\n<div class=\"").append(attr(bean.getBoxClass())).append("\" style=\"").append(attr(bean.getBoxStyle())).append("\">");
		if (!isNull(bean.getBoxLabel())) {
			buffer.append("\n<div class=\"").append(attr(bean.getBoxLabelClass())).append("\" style=\"")
					.append(attr(bean.getBoxLabelStyle())).append("\">").append(text(bean.getBoxLabel())).append("</div>");
		}
		// 查询栏
		if (isTrue(bean.getSearch())) {
			// The search bar is drawn only when getSearch is "true" or "1". Without an explicit
			// keyword id the field is named after the box; for example, "leftBox" gives
			// "leftBox_keyword".
			String keywordId = isNull(bean.getSearchKeywordId()) ? boxId + "_keyword" : bean.getSearchKeywordId().trim();
			buffer.append("\n<div class=\"").append(attr(bean.getSearchBoxClass())).append("\" style=\"")
					.append(attr(bean.getSearchBoxStyle())).append("\">");
			buffer.append("<input type=\"text\" id=\"").append(attr(keywordId)).append("\" class=\"")
					.append(attr(bean.getSearchKeywordClass())).append("\" style=\"").append(attr(bean.getSearchKeywordStyle())).append("\"/>");
			// Search and reset receive the same box id and keyword id, so both act on this box's
			// input and select.
			buffer.append(button(bean.getSearchButtonName(), bean.getSearchButtonClass(), bean.getSearchButtonStyle(),
					"__lorbox.search('" + boxIds + "','" + js(keywordId) + "')"));
			buffer.append(button(bean.getResetButtonName(), bean.getResetButtonClass(), bean.getResetButtonStyle(),
					"__lorbox.reset('" + boxIds + "','" + js(keywordId) + "')"));
			buffer.append("</div>");
		}
		// 选择框
		buffer.append("\n<select multiple=\"multiple\" id=\"").append(attr(boxId)).append("\" size=\"")
				.append(attr(bean.getSelectBoxSize())).append("\" class=\"").append(attr(bean.getSelectBoxClass()))
				.append("\" style=\"").append(attr(bean.getSelectBoxStyle())).append("\">");
		// With null options the select is still emitted, just with no option elements.
		List<OptionBean> options = bean.getOptions();
		if (options != null) {
			for (OptionBean optionBean : options) {
				// Each option carries its value and a data-id, and always gets the per-item class.
				// Style is added only when set, and the visible label is text-escaped.
				buffer.append("\n<option value=\"").append(attr(optionBean.getItemValue())).append("\"");
				buffer.append(" data-id=\"").append(attr(optionBean.getItemId())).append("\"");
				buffer.append(" class=\"").append(attr(bean.getSelectItemClass())).append("\"");
				if (!isNull(bean.getSelectItemStyle())) {
					buffer.append(" style=\"").append(attr(bean.getSelectItemStyle())).append("\"");
				}
				buffer.append(">").append(text(getOptionLabel(optionBean))).append("</option>");
			}
		}
		buffer.append("\n</select>");
		// 排序栏
		if (isTrue(bean.getOrader())) {
			// The order bar is drawn only when getOrader is "true" or "1". Its four buttons pass
			// the table id, this box's id and one of "top", "up", "down" or "bottom".
			buffer.append("\n<div class=\"").append(attr(bean.getOrderBoxClass())).append("\" style=\"")
					.append(attr(bean.getOrderBoxStyle())).append("\">");
			// The caption span is omitted when the order name is blank.
			if (!isNull(bean.getOrderName())) {
				buffer.append("<span>").append(text(bean.getOrderName())).append("</span>");
			}
			buffer.append(button(bean.getTopButtonName(), bean.getTopButtonClass(), bean.getTopButtonStyle(),
					"__lorbox.order('" + ids + "','" + boxIds + "','top')"));
			buffer.append(button(bean.getUpButtonName(), bean.getUpButtonClass(), bean.getUpButtonStyle(),
					"__lorbox.order('" + ids + "','" + boxIds + "','up')"));
			buffer.append(button(bean.getDownButtonName(), bean.getDownButtonClass(), bean.getDownButtonStyle(),
					"__lorbox.order('" + ids + "','" + boxIds + "','down')"));
			buffer.append(button(bean.getBottomButtonName(), bean.getBottomButtonClass(), bean.getBottomButtonStyle(),
					"__lorbox.order('" + ids + "','" + boxIds + "','bottom')"));
			buffer.append("</div>");
		}
		buffer.append("\n</div>");
		return buffer.toString();
	}

	/**
	 * 选择项显示文字: label 后接各扩展字段的值
	 */
	private String getOptionLabel(OptionBean optionBean) {
		// A null label starts the text as empty.
		StringBuilder label = new StringBuilder(optionBean.getItemLabel() == null ? "" : optionBean.getItemLabel());
		String[] appends = optionBean.getAppends();
		// Each non-blank name appends " [value]" and blank names are skipped. For example, label
		// "Alice" with names {"dept", "", "role"} and values Sales and Admin gives "Alice [Sales]
		// [Admin]". The caller escapes the whole result with text.
		if (appends != null) {
			for (String name : appends) {
				if (isNull(name)) {
					continue;
				}
				label.append(" [").append(optionBean.getAppendValue(name)).append("]");
			}
		}
		return label.toString();
	}

	private String button(String value, String claxx, String style, String onclick) {
		StringBuilder buffer = new StringBuilder();
		// The class attribute is always present, while style is added only when non-blank.
		buffer.append("<input type=\"button\" value=\"").append(attr(value)).append("\" class=\"").append(attr(claxx)).append("\"");
		if (!isNull(style)) {
			buffer.append(" style=\"").append(attr(style)).append("\"");
		}
		// onclick is attr-escaped after the caller's js escaping. For example, an id containing a
		// double quote survives js unchanged and becomes &quot; here, which the browser turns back
		// into a quote before running the script.
		buffer.append(" onclick=\"").append(attr(onclick)).append("\"/>");
		return buffer.toString();
	}

	/**
	 * "true" 或 "1" 为真
	 */
	private boolean isTrue(String value) {
		// The value is trimmed first. " TRUE " and "1" are true, while "yes", "0" and null are
		// false.
		return value != null && ("true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim()));
	}

	private static String text(String value) {
		if (value == null) {
			return "";
		}
		// & is replaced first, so the entities made by the later replacements are not escaped
		// again; for example, "a<b&c" becomes "a&lt;b&amp;c". Null becomes "".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String attr(String value) {
		// Adds only double-quote escaping, which is enough here because every attribute this class
		// writes is double-quoted.
		return text(value).replace("\"", "&quot;");
	}

	private static String js(String value) {
		if (value == null) {
			return "";
		}
		// Backslashes are doubled before quotes are escaped, so the backslash added before a quote
		// is not doubled again; for example, "it's" becomes "it\'s". Null becomes "".
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}
}
