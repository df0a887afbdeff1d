/*
 * Extends ButtonBean with the importer name, the name of the parameter that carries the file name,
 * and a debug flag kept as text.
 */
package com.solririx.taglibs.webcomps.excelimportor;

import com.solririx.taglibs.html.buttons.beans.ButtonBean;

public class ExcelImportorBean extends ButtonBean {
   

    /**
     * @Fields importFileName : 导入文件的文件名的KEY
     */
    private String importFileName;
	/**  
	 * @return importFileName  
	 */
	public String getImportFileName() {
		return importFileName;
	}
	/**
	 * @param importFileName
	 */
	public void setImportFileName(String importFileName) {
		this.importFileName = importFileName;
	}
	/**
     * @Fields importorName : 导入器的名称
	 * 导入器的配置按此名称存放在HttpSession中
     */
    private String importorName;
	/**  
	 * @return importorName  
	 */
	public String getImportorName() {
		return importorName;
	}
	/**
	 * @param importorName
	 */
	public void setImportorName(String importorName) {
		this.importorName = importorName;
	}
	
	/**
	 * @Fields justDebug : 是否DEBUG，"true"或"1"时为DEBUG
	 */
	private String justDebug = "false";
	/**  
	 * @return justDebug  
	 */
	public String getJustDebug() {
		return justDebug;
	}
	/**
	 * @param justDebug
	 */
	public void setJustDebug(String justDebug) {
		this.justDebug = justDebug;
	}
	/**  
	 * @return isDebug  
	 */
	public boolean isDebug() {
		// Matches "true" or "1" case-insensitively without trimming, so " true" and a null flag
		// both give false. With the default "false", isDebug is false until the flag is set.
		return 
		("true".equalsIgnoreCase(this.getJustDebug())
		||"1".equalsIgnoreCase(this.getJustDebug()));
	}

    public static void main(String[] args) {}

}
