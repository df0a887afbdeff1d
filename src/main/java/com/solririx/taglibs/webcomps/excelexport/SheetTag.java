/*
 * Gathers one sheet's export settings and hands them to the enclosing ExcelExportTag as a
 * SheetBean. doStartTag gives the tag an empty column list and includes its body, so nested tags
 * run while this tag is open: SheetSqlTag, SheetConditionTag and SheetOrderByTag write sql,
 * conditions and orderBy back into it, and addColumnBean appends columns. Nested end tags finish
 * before this doEndTag runs, so the settings are complete by then. doEndTag builds the SheetBean,
 * attaches the column list and adds the bean through addSheetBean.
 */
package com.solririx.taglibs.webcomps.excelexport;

import com.solririx.taglibs.base.BaseTag;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

public class SheetTag extends BaseTag {
	@SuppressWarnings("unchecked")
	public int doStartTag() throws JspException {
		filtProperyNameVar();
		// A fresh list at each start tag keeps columns from an earlier use of a reused tag handler
		// out of this sheet.
		this.columnList = new ArrayList();
		// The body goes straight to the page rather than being buffered. The sheet reads nothing
		// from it and gets its data from nested tags calling back.
		return Tag.EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		Tag parent = getParent();
		
		ExcelExportTag tag = null;
		// The direct parent is preferred; otherwise findAncestorWithClass searches further up for
		// the nearest ExcelExportTag.
		if (parent != null && parent instanceof ExcelExportTag) {
			tag = (ExcelExportTag)parent;
		} else {
			parent = findAncestorWithClass(getParent(), ExcelExportTag.class);
			if (parent != null) {
				tag = (ExcelExportTag)parent;
			}
		}
		// A sheet outside any ExcelExportTag is dropped without error.
		if (tag == null) {
			return Tag.EVAL_PAGE;
		}

		SheetBean sbean = new SheetBean();
		// Whatever copyProperties transfers, the column list is then set explicitly, handing the
		// bean this tag's list reference.
		tool.copyProperties(this, sbean);
		// size() relies on doStartTag having created the list. The list is non-null unless
		// setColumnList(null) was called in between.
		System.out.println("this.getColumnList()---------------------->>" + (this.getColumnList()).size());
		sbean.setColumnList(this.getColumnList());
		// A new SheetBean is built on every end tag, so two sheets never share one bean object.
		tag.addSheetBean(sbean);
		return Tag.EVAL_PAGE;
	}
	private String loaderClass = null;
	private String dataName = null;
	/**
	 * @Fields tableName : excel tableHead
	 */
	private String tableName;

	/**  
	 * @return loaderClass  
	 */
	public String getLoaderClass() {
		return loaderClass;
	}

	/**
	 * @param 加载数据的类
	 */
	public void setLoaderClass(String loaderClass) {
		this.loaderClass = loaderClass;
	}

	/**  
	 * @return 数据源集合的名称
	 */
	public String getDataName() {
		return dataName;
	}

	/**
	 * @param 数据源集合的名称
	 */
	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

	/**  
	 * @return tableName  
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * @param tableName
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	
	private String sheetName;
	/**  
	 * @return sheetName  
	 */
	public String getSheetName() {
		return sheetName;
	}

	/**
	 * @param sheetName
	 */
	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}

	/**
	 * @Fields columnList : 列标头集合
	 */
	@SuppressWarnings("unchecked")
	private List<ColumnBean> columnList = null;

	@SuppressWarnings("unchecked")
	public void addColumnBean(ColumnBean column){
		if (column == null) {
			return;
		}
		this.columnList = this.columnList==null?(new ArrayList()):this.columnList;
		this.columnList.add(column);
		
	}
	/**  
	 * @return columnList  
	 */
	@SuppressWarnings("unchecked")
	public List<ColumnBean> getColumnList() {
		return columnList;
	}

	/**
	 * @param columnList
	 */
	@SuppressWarnings("unchecked")
	public void setColumnList(List<ColumnBean> columnList) {
		this.columnList = columnList;
	}
	/**
	 * order is 0 when the attribute is not set.
	 */
	private int order;
	
	/**  
	 * @return order  
	 */
	public int getOrder() {
		return order;
	}
	/**
	 * @Fields sql : 自己控制的SQL语句
	 */
	private String sql = null;
	/**  
	 * @return sql  
	 */
	public String getSql() {
		return sql;
	}

	/**
	 * @param sql
	 */
	public void setSql(String sql) {
		this.sql = sql;
	}

	/**
	 * @param order
	 */
	public void setOrder(int order) {
		this.order = order;
	}
	
	private String conditions;

	/**  
	 * @return conditions  
	 */
	public String getConditions() {
		return conditions;
	}

	/**
	 * @param conditions
	 */
	public void setConditions(String conditions) {
		this.conditions = conditions;
	}
	
	private String orderBy;
	/**  
	 * @return orderBy  
	 */
	public String getOrderBy() {
		return orderBy;
	}

	/**
	 * @param orderBy
	 */
	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}
	
	/**
	 * @Fields title : 创建的SHEET表名
	 */
	private String title;
	/**  
	 * @return title  
	 */
	@Override
	public String getTitle() {
		// getTitle and setTitle override the inherited accessors, so the title is held in this
		// class's own field.
		return title;
	}

	/**
	 * @param title
	 */
	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * Title Style
	 */
	private String titleGridColor = "";
	/**
	 * Title style defaults are empty strings for grid color, font and font color, a font size of
	 * 12, and no italic, bold or wrap until attributes set them.
	 */
	private String titleFont = "";
	private int titleFontSize = 12;
	private String titleFontColor = "";
	private boolean titleItalic = false;
	private boolean titleBlod = false;
	private boolean titleWrap = false;
	/**  
	 * @return titleWrap  
	 */
	public boolean isTitleWrap() {
		return titleWrap;
	}
	/**
	 * @param titleWrap
	 */
	public void setTitleWrap(boolean titleWrap) {
		this.titleWrap = titleWrap;
	}

	/**
	 * Both alignment fields start as "left".
	 */
	private String titleAlign = "left";
	private String titleValign = "left";
	/**  
	 * @return titleGridColor  
	 */
	public String getTitleGridColor() {
		return titleGridColor;
	}
	/**
	 * @param titleGridColor
	 */
	public void setTitleGridColor(String titleGridColor) {
		this.titleGridColor = titleGridColor;
	}
	/**  
	 * @return titleFont  
	 */
	public String getTitleFont() {
		return titleFont;
	}
	/**
	 * @param titleFont
	 */
	public void setTitleFont(String titleFont) {
		this.titleFont = titleFont;
	}
	/**  
	 * @return titleFontSize  
	 */
	public int getTitleFontSize() {
		return titleFontSize;
	}
	/**
	 * @param titleFontSize
	 */
	public void setTitleFontSize(int titleFontSize) {
		this.titleFontSize = titleFontSize;
	}
	/**  
	 * @return titleFontColor  
	 */
	public String getTitleFontColor() {
		return titleFontColor;
	}
	/**
	 * @param titleFontColor
	 */
	public void setTitleFontColor(String titleFontColor) {
		this.titleFontColor = titleFontColor;
	}
	/**  
	 * @return titleItalic  
	 */
	public boolean isTitleItalic() {
		return titleItalic;
	}
	/**
	 * @param titleItalic
	 */
	public void setTitleItalic(boolean titleItalic) {
		this.titleItalic = titleItalic;
	}
	/**  
	 * @return titleBlod  
	 */
	public boolean isTitleBlod() {
		return titleBlod;
	}
	/**
	 * @param titleBlod
	 */
	public void setTitleBlod(boolean titleBlod) {
		this.titleBlod = titleBlod;
	}
	/**  
	 * @return titleAlign  
	 */
	public String getTitleAlign() {
		return titleAlign;
	}
	/**
	 * @param titleAlign
	 */
	public void setTitleAlign(String titleAlign) {
		this.titleAlign = titleAlign;
	}
	/**  
	 * @return titleValign  
	 */
	public String getTitleValign() {
		return titleValign;
	}
	/**
	 * @param titleValign
	 */
	public void setTitleValign(String titleValign) {
		this.titleValign = titleValign;
	}

	/**
	 * height starts at 1080 when no value is given.
	 */
	private int height = 1080;

	/**  
	 * @return height  
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * @param height
	 */
	public void setHeight(int height) {
		this.height = height;
	}
}
