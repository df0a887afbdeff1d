/*
 * Holds the import mapping for one Excel sheet: which bean and table it feeds, which rows hold the
 * header and where the content starts, plus its column mappings. Each ColMapBean is indexed by its
 * trimmed Excel column name in colNameMap and by its Excel column index in colIndexMap. Columns
 * flagged as complement are also kept in complementCols. Lookups go through getColNameMap and
 * getColIndexMap, and the sheet id is made on first read.
 */
package com.solririx.taglibs.webcomps.excelimportor;

import com.solririx.taglibs.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tools.tool;

/**
 * sheet 对好Bean
 * 
 */
public class SheetMapBean extends BaseBean {
	/**
	 * model列table列名等对应Bea,存有多个
	 */
	private List colMapBeanList=new ArrayList();
    /**
     * 补集
     */
	private List<ColMapBean> complementCols=new ArrayList<ColMapBean>();
	
	/**
	 * Returns the live list, so callers that add to it change this bean's complement set.
	 */
	public List<ColMapBean> getComplementCols() {
		return complementCols;
	}
	public void setComplementCols(List<ColMapBean> complementCols) {
		this.complementCols = complementCols;
	}
	/**
	 * 所有Excel列名=ColMapBean
	 */
	private Map colNameMap=new HashMap();
	/**
	 * 所有Excel实际索引=ColMapBean
	 */
	private Map colIndexMap=new HashMap();
    private String sheetName;
    private String beanName;
    private String tableName;
    private int sheetOrder;
    private int headerStartIndex;
    private int headerEndIndex;
    private int contentStartIndex;
    private int importOrder;
    private String sheetId;
    /**
     * Adds one mapping to the name index, keyed by the trimmed Excel name. A mapping with no Excel
     * name returns before the complement check, so it is never recorded as a complement here.
     */
    public void setColNameMap(ColMapBean colMapBean){
    	if(colMapBean==null){
    		return;
    	}
    	if(colMapBean.getExcelColName()==null || "".equals(colMapBean.getExcelColName())){
    		return;
    	}
    	// A later mapping with the same trimmed name replaces the earlier one in the map.
    	colNameMap.put(colMapBean.getExcelColName().trim(), colMapBean);
    	//是否存发补集假的值
    	if(colMapBean.getIsComplement()!=null && "true".equalsIgnoreCase(colMapBean.getIsComplement())){
    		complementCols.add(colMapBean);
    	}
    }
    /**
     * Bulk version of setColNameMap. Here the complement check runs before the Excel-name check
     * and also needs a table column name. For example, excelColName "", isComplement "TRUE" and
     * tableColName "dept" goes into complementCols but not colNameMap. Null entries are skipped,
     * and a null list leaves the bean unchanged.
     */
    public void setColsNamesMap(List<ColMapBean> colMapList){
    	if(colMapList==null){
    		return;
    	}
    	ColMapBean colMapBean=null;
    	int size=colMapList.size();
    	for(int i=0;i<size;i++){
    		colMapBean=colMapList.get(i);
    		if(colMapBean==null){
    			continue;
    		}
    		//是否存在补集
    		if(colMapBean.getIsComplement()!=null && "true".equalsIgnoreCase(colMapBean.getIsComplement()) && colMapBean.getTableColName()!=null && !"".equals(colMapBean.getTableColName())){
    			complementCols.add(colMapBean);
    		}
    		if(colMapBean.getExcelColName()==null || "".equals(colMapBean.getExcelColName())){
    			continue;
    		}
    		colNameMap.put(colMapBean.getExcelColName().trim(), colMapBean);
    	}
    }
    /**
     * Blank or whitespace-only names return null without a lookup. Other names are looked up
     * exactly as passed, without trimming.
     */
    public ColMapBean getColNameMap(String excelName){
    	if(excelName==null || "".equals(excelName.trim())){
    		return null;
    	}
    	return (ColMapBean)colNameMap.get(excelName);
    }
    
    /**
     * -1 marks a mapping with no Excel column index, and such a mapping is not indexed.
     */
    public void setColIndexMap(ColMapBean colMapBean){
    	if(colMapBean==null){
    		return;
    	}
    	if(colMapBean.getExcelColIndex()==-1){
    		return;
    	}
    	// The int key is boxed to Integer, and getColIndexMap boxes its argument the same way, so
    	// the keys match.
    	colIndexMap.put(colMapBean.getExcelColIndex(), colMapBean);
    }
    /**
     * Returns null when no mapping was registered for the index.
     */
    public ColMapBean getColIndexMap(int colIndex){
    	return (ColMapBean)colIndexMap.get(colIndex);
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
	/**
	 * When no id has been set, one is made by tool.getRandomUUID(32) on the first read. It is then
	 * kept, so later reads return the same id.
	 */
	public String getSheetId() {
		if(sheetId==null){
			sheetId=tool.getRandomUUID(32);
		}
		return sheetId;
	}
	public void setSheetId(String sheetId) {
		this.sheetId = sheetId;
	}
	public SheetMapBean(){
		
	}
	/**
	 * The startIndex, endIndex and conIndex arguments become the header start row, the header end
	 * row and the content start row.
	 */
	public SheetMapBean(String sheetName,String beanName,String tableName,int sheetOrder,int startIndex,int endIndex,int conIndex,int importOrder){
		setSheetName(sheetName);
		setBeanName(beanName);
		setTableName(tableName);
		setSheetOrder(sheetOrder);
		setHeaderStartIndex(startIndex);
		setHeaderEndIndex(endIndex);
		setContentStartIndex(conIndex);
		setImportOrder(importOrder);
	}
	public static void main(String[] args) {

	}

}
