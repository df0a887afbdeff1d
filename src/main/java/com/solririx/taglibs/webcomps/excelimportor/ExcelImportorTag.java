/*
 * JSP tag that collects SheetMapBean and CleanBean entries through its setters and renders an
 * Excel import button. doStartTag sets the type id, fills in a missing importor name, and
 * registers ExcelImportorBean and ExcelImportorGenerator. doEndTag caches both lists in session
 * scope, keyed by the importor name and by the name plus "_cleanList", then renders and resets the
 * tag's state.
 */
package com.solririx.taglibs.webcomps.excelimportor;

import com.solririx.taglibs.html.buttons.tags.ButtonTag;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

public class ExcelImportorTag extends ButtonTag {

	public ExcelImportorTag() {
		super();
	}

	/**
	 * Both lists are set to null in doEndTag, so the setters recreate them on first use after a
	 * reset.
	 */
	private List<SheetMapBean> sheetMapList = new ArrayList<SheetMapBean>();
	private List<CleanBean> cleanList = new ArrayList<CleanBean>();

	public void setCleanBean(CleanBean cleanBean) {
		if (cleanBean == null) {
			return;
		}
		if (cleanList == null) {
			cleanList = new ArrayList<CleanBean>();
		}
		cleanList.add(cleanBean);

	}

	public void setSheetMap(SheetMapBean sheetMap) {
		if (sheetMap == null) {
			return;
		}
		if (sheetMapList == null) {
			sheetMapList = new ArrayList<SheetMapBean>();
		}
		sheetMapList.add(sheetMap);
	}

	public int doStartTag() throws JspException {
		filtProperyNameVar();
		this.setTypeId("import");
		// A missing name is replaced with tool.getRandomUUID(64), so the session keys and the
		// generated script names are always based on some name.
		if (this.isNull(this.getImportorName())) {
			this.importorName = tool.getRandomUUID(64);
		}
		this.getImportFileName();
		this
				.init(ExcelImportorBean.class.getName(),
						ExcelImportorGenerator.class.getName());
		return Tag.EVAL_PAGE;
	}

	public int doEndTag() throws JspException {
		
		// Earlier entries under both keys are removed before the current lists are cached.
		this.removeValue(this.getImportorName());
		this.removeValue(this.getImportorName() + "_cleanList");
		this.cacheParameter(this.getImportorName(), sheetMapList, "session");
		this.cacheParameter(this.getImportorName() + "_cleanList", cleanList,
				"session");
		// Rendering happens before the fields are cleared, so the generator still sees this tag's
		// name and file name.
		this.generateEndTag();
		this.sheetMapList = null;
		this.cleanList = null;
		this.importorName = null;
		this.importFileName = null;
		return Tag.EVAL_PAGE;
	}

	private String importFileName;

	public String getImportFileName() {

		return importFileName;
	}

	/**
	 * The stored value is the argument plus "_DiskName", so "data" is kept and returned as
	 * "data_DiskName".
	 */
	public void setImportFileName(String importFileName) {
		this.importFileName = importFileName + "_DiskName";
	}

	private String importorName;

	public String getImportorName() {
		return importorName;
	}

	public void setImportorName(String importorName) {
		this.importorName = importorName;
	}

	private String justDebug = "false";

	public String getJustDebug() {
		return justDebug;
	}

	public void setJustDebug(String justDebug) {
		this.justDebug = justDebug;
	}

	public static void main(String args[]) {

	}

}
