/*
 * JSP tag for one sheet mapping. The container sets its attributes, and the body is evaluated so
 * that column mappings can be added through setColMap. At the end tag the attributes and the
 * collected columns are copied into a new SheetMapBean. That bean is handed to the enclosing
 * ExcelImportorTag through setSheetMap.
 */
package com.solririx.taglibs.webcomps.excelimportor;

import com.solririx.taglibs.base.BaseTag;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * 一SHEET的模型与Excel对照Tag; <webc:sheetMap sheetName='1' tableName='employ' beanName='Employ' contentStartIndex='2' sheetOrder='0' headerStartIndex='0' headerEndIndex='1' importOrder='0'>
  *  <webc:colMap excelColName='姓名' excelColIndex='0' tableColName='" name" modelColName='name' />
 *  </webc:sheetMap> 
 *
 */
public class SheetMapTag extends BaseTag {
    /**
     * Stays null until the first setColMap call, and is reset to null after each hand-off in
     * doEndTag.
     */
    private List<ColMapBean> colsMapList=null;
    private String sheetName;
    private String beanName;
    private String tableName;
    private int sheetOrder;
    private int headerStartIndex;
    private int headerEndIndex;
    private int contentStartIndex;
    private int importOrder;
    /**
     * 加入所包含的列对照;
     * 
     * @param colMap
     */
    public void setColMap(ColMapBean colMap){
    	if(colsMapList==null){
    		colsMapList=new ArrayList<ColMapBean>();
    	}
    	colsMapList.add(colMap);
    }
    //解析体
    public int doStartTag() throws JspException {
    	filtProperyNameVar();
    	return EVAL_BODY_INCLUDE;
    }
    /**
     * Uses the direct parent when it is an ExcelImportorTag, and otherwise searches further up the
     * tag ancestors. If there is no importer, no bean is built and the rest of the page is still
     * evaluated.
     */
    public int doEndTag() throws JspException {
    	//找上ExcelImportor对象
    	Tag parent=getParent();
    	ExcelImportorTag excelImportor=null;
		if(parent!=null && parent instanceof ExcelImportorTag){
			excelImportor=(ExcelImportorTag)parent;
		}else{
			parent=findAncestorWithClass(getParent(),ExcelImportorTag.class);
			if(parent!=null)excelImportor=(ExcelImportorTag)parent;
		}//程序结束
		if(excelImportor==null){
			return EVAL_PAGE;
		}
		// The sheet id is not set here, so the bean makes its own on first read.
		SheetMapBean sheetMap=new SheetMapBean();
		sheetMap.setSheetName(getSheetName());
		sheetMap.setTableName(getTableName());
		sheetMap.setContentStartIndex(getContentStartIndex());
		sheetMap.setHeaderStartIndex(getHeaderStartIndex());
		sheetMap.setHeaderEndIndex(getHeaderEndIndex());
		sheetMap.setBeanName(getBeanName());
		sheetMap.setSheetOrder(getSheetOrder());
		sheetMap.setImportOrder(getImportOrder());
		if(colsMapList==null){
			System.out.println("colsMapList====null");
		}else{
			System.out.println("colsMapList===="+colsMapList.size());
		}
		// A null list leaves the bean without column mappings.
		sheetMap.setColsNamesMap(colsMapList);
		excelImportor.setSheetMap(sheetMap);
		// Clearing the list lets the next use of this tag instance start with no columns.
		colsMapList=null;
		return EVAL_PAGE;
	}
	public String getSheetName() {
		return sheetName;
	}
	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}
	public String getBeanName() {
		return beanName;
	}
	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	public int getSheetOrder() {
		return sheetOrder;
	}
	public void setSheetOrder(int sheetOrder) {
		this.sheetOrder = sheetOrder;
	}
	public int getHeaderStartIndex() {
		return headerStartIndex;
	}
	public void setHeaderStartIndex(int headerStartIndex) {
		this.headerStartIndex = headerStartIndex;
	}
	public int getHeaderEndIndex() {
		return headerEndIndex;
	}
	public void setHeaderEndIndex(int headerEndIndex) {
		this.headerEndIndex = headerEndIndex;
	}
	public int getContentStartIndex() {
		return contentStartIndex;
	}
	public void setContentStartIndex(int contentStartIndex) {
		this.contentStartIndex = contentStartIndex;
	}
	public int getImportOrder() {
		return importOrder;
	}
	public void setImportOrder(int importOrder) {
		this.importOrder = importOrder;
	}
}
