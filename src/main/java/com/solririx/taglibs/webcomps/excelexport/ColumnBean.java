/*
 * Describes one exported spreadsheet column: where its data comes from, which sheet column it
 * fills, how its cells and its header are formatted, its position, sum and count flags, and a list
 * of operations applied to it. Cell and header formatting are separate field sets with the same
 * shape, and each header field has its own default. String style fields start as "" rather than
 * null, so an unset colour or font reads as empty. Everything is set and read through plain
 * getters and setters with no checking.
 */
package com.solririx.taglibs.webcomps.excelexport;

import com.solririx.taglibs.base.BaseBean;

import java.util.List;

/**
 * 导出Excel的一列：数据列、表头及格式、列操作
 */
public class ColumnBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * The source column name; unlike the style strings it has no default and stays null until set.
	 */
	private String dataCol;
	/**
	 * Primitive, so false unless set.
	 */
	private boolean notDb;
	/**
	 * Starts as "" rather than null, so an unset target reads as empty text.
	 */
	private String excelCol = "";
	/**
	 * Default 12; any int is accepted, including zero or negative values.
	 */
	private int gridWidth = 12;
	/**
	 * Default 540, kept as given with no range check.
	 */
	private int gridHeight = 540;
	private String gridColor = "";
	private String font = "";
	/**
	 * Cell font size defaults to 10, while headerFontSize defaults to 12.
	 */
	private int fontSize = 10;
	private String fontColor = "";
	private boolean italic = false;
	private boolean blod = false;
	private boolean wrap = false;
	/**
	 * Both align and valign default to "left"; the header pair below has the same defaults.
	 */
	private String align = "left";
	private String valign = "left";
	private String headerGridColor = "";
	private String headerFont = "";
	private int headerFontSize = 12;
	private String headerFontColor = "";
	private boolean headerItalic = false;
	private boolean headerBlod = false;
	private String headerAlign = "left";
	private String headerValign = "left";
	/**
	 * Primitive, so columns that never set it all share 0 and tie.
	 */
	private int order;
	/**
	 * Both sumCol and countCol are independent flags and may be true together.
	 */
	private boolean sumCol;
	private boolean countCol;
	/**
	 * No default, so it is null rather than empty until a list is set; the setter keeps the given
	 * list instance.
	 */
	private List<ColumnOperateBean> operateList;

	public String getDataCol() {
		return dataCol;
	}

	public void setDataCol(String dataCol) {
		this.dataCol = dataCol;
	}

	public boolean isNotDb() {
		return notDb;
	}

	public void setNotDb(boolean notDb) {
		this.notDb = notDb;
	}

	public String getExcelCol() {
		return excelCol;
	}

	public void setExcelCol(String excelCol) {
		this.excelCol = excelCol;
	}

	public int getGridWidth() {
		return gridWidth;
	}

	public void setGridWidth(int gridWidth) {
		this.gridWidth = gridWidth;
	}

	public int getGridHeight() {
		return gridHeight;
	}

	public void setGridHeight(int gridHeight) {
		this.gridHeight = gridHeight;
	}

	public String getGridColor() {
		return gridColor;
	}

	public void setGridColor(String gridColor) {
		this.gridColor = gridColor;
	}

	public String getFont() {
		return font;
	}

	public void setFont(String font) {
		this.font = font;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public String getFontColor() {
		return fontColor;
	}

	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}

	public boolean isItalic() {
		return italic;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	public boolean isBlod() {
		return blod;
	}

	public void setBlod(boolean blod) {
		this.blod = blod;
	}

	public boolean isWrap() {
		return wrap;
	}

	public void setWrap(boolean wrap) {
		this.wrap = wrap;
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public String getValign() {
		return valign;
	}

	public void setValign(String valign) {
		this.valign = valign;
	}

	public String getHeaderGridColor() {
		return headerGridColor;
	}

	public void setHeaderGridColor(String headerGridColor) {
		this.headerGridColor = headerGridColor;
	}

	public String getHeaderFont() {
		return headerFont;
	}

	public void setHeaderFont(String headerFont) {
		this.headerFont = headerFont;
	}

	public int getHeaderFontSize() {
		return headerFontSize;
	}

	public void setHeaderFontSize(int headerFontSize) {
		this.headerFontSize = headerFontSize;
	}

	public String getHeaderFontColor() {
		return headerFontColor;
	}

	public void setHeaderFontColor(String headerFontColor) {
		this.headerFontColor = headerFontColor;
	}

	public boolean isHeaderItalic() {
		return headerItalic;
	}

	public void setHeaderItalic(boolean headerItalic) {
		this.headerItalic = headerItalic;
	}

	public boolean isHeaderBlod() {
		return headerBlod;
	}

	public void setHeaderBlod(boolean headerBlod) {
		this.headerBlod = headerBlod;
	}

	public String getHeaderAlign() {
		return headerAlign;
	}

	public void setHeaderAlign(String headerAlign) {
		this.headerAlign = headerAlign;
	}

	public String getHeaderValign() {
		return headerValign;
	}

	public void setHeaderValign(String headerValign) {
		this.headerValign = headerValign;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public boolean isSumCol() {
		return sumCol;
	}

	public void setSumCol(boolean sumCol) {
		this.sumCol = sumCol;
	}

	public boolean isCountCol() {
		return countCol;
	}

	public void setCountCol(boolean countCol) {
		this.countCol = countCol;
	}

	public List<ColumnOperateBean> getOperateList() {
		return operateList;
	}

	public void setOperateList(List<ColumnOperateBean> operateList) {
		this.operateList = operateList;
	}
}
