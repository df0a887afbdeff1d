/*
 * Describes one exported sheet: where its rows come from (loader class name, data name, table
 * name, SQL text, conditions, order by), its name and position, a formatted title row, and the
 * columns it holds. Title formatting mirrors the column format fields, with "" for unset strings,
 * 12 for font size and "left" for both alignments. Everything is set and read through plain
 * getters and setters with no checking.
 */
package com.solririx.taglibs.webcomps.excelexport;

import com.solririx.taglibs.base.BaseBean;

import java.util.List;

/**
 * 导出Excel的一个Sheet：数据来源、标题及列
 */
public class SheetBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * A class name kept as text; it is not resolved or loaded here.
	 */
	private String loaderClass;
	private String dataName;
	private String tableName;
	private String sheetName;
	/**
	 * Primitive, so sheets that never set it all default to 0.
	 */
	private int order;
	/**
	 * sql, conditions and orderBy are stored verbatim with no parsing or validation.
	 */
	private String sql;
	private String conditions;
	private String orderBy;
	private String title;
	private String titleGridColor = "";
	private String titleFont = "";
	private int titleFontSize = 12;
	private String titleFontColor = "";
	private boolean titleItalic = false;
	private boolean titleBlod = false;
	private boolean titleWrap = false;
	private String titleAlign = "left";
	private String titleValign = "left";
	/**
	 * Defaults to 1080 and is kept as given.
	 */
	private int height = 1080;
	/**
	 * Null until set, not an empty list; the setter keeps the given list instance.
	 */
	private List<ColumnBean> columnList;

	public String getLoaderClass() {
		return loaderClass;
	}

	public void setLoaderClass(String loaderClass) {
		this.loaderClass = loaderClass;
	}

	public String getDataName() {
		return dataName;
	}

	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getSheetName() {
		return sheetName;
	}

	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public String getConditions() {
		return conditions;
	}

	public void setConditions(String conditions) {
		this.conditions = conditions;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitleGridColor() {
		return titleGridColor;
	}

	public void setTitleGridColor(String titleGridColor) {
		this.titleGridColor = titleGridColor;
	}

	public String getTitleFont() {
		return titleFont;
	}

	public void setTitleFont(String titleFont) {
		this.titleFont = titleFont;
	}

	public int getTitleFontSize() {
		return titleFontSize;
	}

	public void setTitleFontSize(int titleFontSize) {
		this.titleFontSize = titleFontSize;
	}

	public String getTitleFontColor() {
		return titleFontColor;
	}

	public void setTitleFontColor(String titleFontColor) {
		this.titleFontColor = titleFontColor;
	}

	public boolean isTitleItalic() {
		return titleItalic;
	}

	public void setTitleItalic(boolean titleItalic) {
		this.titleItalic = titleItalic;
	}

	public boolean isTitleBlod() {
		return titleBlod;
	}

	public void setTitleBlod(boolean titleBlod) {
		this.titleBlod = titleBlod;
	}

	public boolean isTitleWrap() {
		return titleWrap;
	}

	public void setTitleWrap(boolean titleWrap) {
		this.titleWrap = titleWrap;
	}

	public String getTitleAlign() {
		return titleAlign;
	}

	public void setTitleAlign(String titleAlign) {
		this.titleAlign = titleAlign;
	}

	public String getTitleValign() {
		return titleValign;
	}

	public void setTitleValign(String titleValign) {
		this.titleValign = titleValign;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public List<ColumnBean> getColumnList() {
		return columnList;
	}

	public void setColumnList(List<ColumnBean> columnList) {
		this.columnList = columnList;
	}
}
