/*
 * Renders a table and, when the list attribute names a List in the page context, repeats its body
 * over the elements. doStartTag resolves the list and positions an iterator, and doAfterBody
 * drives the repetition. The body runs first as a header pass when isHead is set, then once with
 * no element fetched, then once per element. Each element is stored in beanData, where nested
 * TrTag and TdTag read it, and also as a request attribute named by getBean(). beanData is cleared
 * when the iterator runs out.
 */
package com.solririx.taglibs.html.layout.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.layout.beans.TableBean;
import com.solririx.taglibs.html.layout.generators.TableGenerator;

import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 此标签对应的html标记：<table></table>
 */
public class TableTag extends BaseHtmlTag {

	private String background;
	private String bgColor;
	private String borderColor;
	private String cellPadding;
	private String cellSpacing;
	private String disabled;

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public String getCellSpacing() {
		return cellSpacing;
	}

	public void setCellSpacing(String cellSpacing) {
		this.cellSpacing = cellSpacing;
	}

	public String getCellPadding() {
		return cellPadding;
	}

	public void setCellPadding(String cellPadding) {
		this.cellPadding = cellPadding;
	}

	public String getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(String borderColor) {
		this.borderColor = borderColor;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	/**
	 * Falls back to "__bean" when no bean name is set or it is blank, so rows are always published
	 * under some request attribute name.
	 */
	@Override
	public String getBean() {
		String bean = super.getBean();
		return ((bean == null || "".equals(bean.trim())) ? "__bean" : bean);
	}

	private Iterator iterator = null;

	private String list;

	private String isHead; // 是否标题

	private List listData;

	private Object beanData;

	public List getListData() {
		return listData;
	}

	public void setListData(List listData) {
		this.listData = listData;
	}

	public Object getBeanData() {
		return beanData;
	}

	public void setBeanData(Object beanData) {
		this.beanData = beanData;
	}

	public String getIsHead() {
		return isHead;
	}

	public void setIsHead(String isHead) {
		this.isHead = isHead;
	}

	/**
	 * Only "1" or a case-insensitive "true", after trimming, counts as a header; null, blank and
	 * any other text give false. Example: " TRUE " gives true, "yes" gives false.
	 */
	public boolean isHead() {
		if (getIsHead() == null || "".equals(getIsHead().trim()))
			return false;
		if ("1".equals(getIsHead().trim()) || "true".equalsIgnoreCase(getIsHead().trim()))
			return true;
		return false;
	}

	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}

	public int doStartTag() throws JspException {

		this.filtProperyNameVar();
		this.init(TableBean.class.getName(), TableGenerator.class.getName());

		// 此处为取值操作
		String list = getList();
		// Clears the previous list and iterator so that a missing or non-List value leaves the
		// table static instead of reusing earlier rows.
		this.listData = null;
		iterator = null;
		if (list != null && !"".equals(list.trim())) {
			Object listObject = getValueFromContext(list);
			if (listObject != null && listObject instanceof List) {
				this.listData = (List) listObject;
				// An empty list still leaves listData non-null, so isDynamic reports true, but no
				// iterator is created and no element is ever fetched.
				if (listData.size() > 0) {
					iterator = this.listData.iterator();
				}
			}
		}
		generateStartTag();
		return TagSupport.EVAL_BODY_INCLUDE;
	}

	//判断是否动态数据
	public boolean isDynamic() {
		if (getList() == null || getListData() == null) {
			return false;
		}
		return true;
	}

	/**
	 * With a header enabled, the first call clears the flag and repeats the body without fetching
	 * an element. That pass, like the initial pass of a table without a header, has no current
	 * row. Later calls fetch one element per pass until the iterator is exhausted.
	 */
	public int doAfterBody() throws JspException {

		// 判断是否显示标题
		if (isHead()) {
			setIsHead("false");
			return TagSupport.EVAL_BODY_AGAIN;
		} else {
			if (iterator != null && iterator.hasNext()) {
				// The element is published twice: in beanData for nested tags, and as a request
				// attribute under getBean() for other readers of the request.
				beanData = iterator.next();
				// 迭代设置
				pageContext.getRequest().setAttribute(getBean(), beanData);
				return TagSupport.EVAL_BODY_AGAIN;
			} else {
				setBeanData(null);
				beanData = null;
				return TagSupport.SKIP_BODY;
			}
		}
	}

	public int doEndTag() throws JspException {

		generateEndTag();
		return TagSupport.EVAL_PAGE;
	}

	@Override
	public void filtProperyNameVar() {
		super.filtProperyNameVar();

		String tempVars = fillVars(background);
		this.setBackground(tempVars);
		tempVars = fillVars(borderColor);
		this.setBorderColor(tempVars);
		tempVars = fillVars(bgColor);
		this.setBgColor(tempVars);

		tempVars = fillVars(cellPadding);
		this.setCellPadding(tempVars);

		tempVars = fillVars(cellSpacing);
		this.setCellSpacing(tempVars);
		tempVars = fillVars(disabled);
		this.setDisabled(tempVars);
	}
}
