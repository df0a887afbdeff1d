/*
 * Carries the export settings from ExcelExportTag to the code that serves the download. The tag
 * stores it in the HTTP session under its exportId, together with the sheet list collected from
 * nested tags. Getters fill in defaults for unset or empty values.
 */
package com.solririx.taglibs.webcomps.excelexport;

import com.solririx.taglibs.base.BaseBean;

import java.util.List;

import tools.tool;

/**
 *  标签bean，用来传递标签解析数据<br>
 */
public class ExcelExportBean extends BaseBean {
	public ExcelExportBean() {
		super();
	}

	/*
	 * 主体标签级别
	 */
	private String exportId;
	
	private String fileName;
	
	private String servletPath;//servlet路径，未设置时为exportServlet
	
	private String btnName;
	
	private String btnStyle;
	

	private List<SheetBean> sheetList=null;

	/**
	 * 导出文件名，未设置时返回随机生成的名称<br>
	 * @return<br>
	 */
	public String getFileName() {
		// A missing or empty name is not stored, so each call returns a new value from
		// getRandomUUID(32).
		return fileName!=null&&!"".equals(fileName)?fileName:tool.getRandomUUID(32);
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * 添加Sheet，用来标签解析。<br>
	 * @param sheetBean<br>
	 */
	public void addSheetBean(SheetBean sheetBean){
		sheetList.add(sheetBean);
	}

	public List<SheetBean> getSheetList() {
		return sheetList;
	}

	public void setSheetList(List<SheetBean> sheetList) {
		this.sheetList = sheetList;
	}
	
	public String getExportId() {
		// Unlike getFileName, this getter stores the generated id in the field. Later calls
		// therefore return the same id, and the tag relies on this to use one key for the link and
		// for the session entry.
		if(exportId==null||"".equals(exportId)){
			exportId=tool.getRandomUUID(32);
		}
		return exportId;
	}

	public void setExportId(String exportId) {
		this.exportId = exportId;
	}

	public String getServletPath() {
		// Falls back to exportServlet, which the generator appends to the base path.
		return servletPath!=null&&!"".equals(servletPath)?servletPath:"exportServlet";
	}

	public void setServletPath(String servletPath) {
		this.servletPath = servletPath;
	}

	public String getBtnName() {
		return btnName!=null&&!"".equals(btnName)?btnName:"导出Excel";
	}

	public void setBtnName(String btnName) {
		this.btnName = btnName;
	}

	public String getBtnStyle() {
		return btnStyle!=null&&!"".equals(btnStyle)?btnStyle:"width:90px;height:24px;background-image:url(resources/images/buttons/export-excel.gif);border-style:none;background-repeat:no-repeat;background-color:transparent;padding-left:25px;color:#1b4f9a;font-weight:bold;font-size:12px;cursor:pointer;";
	}

	public void setBtnStyle(String btnStyle) {
		this.btnStyle = btnStyle;
	}
}
