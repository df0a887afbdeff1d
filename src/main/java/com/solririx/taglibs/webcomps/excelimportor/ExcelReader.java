/*
 * Reads Excel workbooks through Apache POI and either prints their contents or imports configured
 * sheets into database tables. readExcel is the main path. getWorkBook opens the file by extension
 * and cleanBeforeImport issues DELETE statements for the clean list. Then initColMap matches each
 * configured sheet's header rows to column mappings, and each content row becomes a parameterised
 * INSERT whose values pass through getCellValue, the column's exchange rules and an optional
 * cached ValueExchangeApi class. Configuration must be supplied first through setSheetsMap, which
 * fills both the ordered list and the sheetId-keyed map, and optionally through setCleanList.
 * showExcel and geneGame instead print tab-separated rows, expanding each row into five game lines
 * with counters kept across calls.
 */
package com.solririx.taglibs.webcomps.excelimportor;

import com.solririx.mydbc.database.DBTool;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import tools.tool;

public class ExcelReader {

	/**
	 * Prints one named sheet of a local sample workbook, starting from its second row (index 1).
	 */
	public static void main(String[] args) {
		ExcelReader reader = new ExcelReader();
		reader.showExcel("C:\\MyWorkSpace\\mytaglib\\WebRoot\\samples\\webcomps\\导入样板.xlsx", "声母表", 1);
	}
	
	/**
	 * When true, readExcel logs each INSERT with its parameters and never creates a DBTool, and
	 * neither readExcel nor cleanBeforeImport sends anything to the database.
	 */
	private boolean justDebug = false;
	
	public boolean isJustDebug() {
		return justDebug;
	}
	public void setJustDebug(boolean justDebug) {
		this.justDebug = justDebug;
	}
	
	/**
	 * Walks every sheet, row and cell, logging a separator for each sheet and each row, and reads
	 * each non-null cell through getCellValue; rows absent from the sheet are skipped.
	 */
	public void iterator(String excelPath){
		
		Workbook workBook = getWorkBook(excelPath);
		if(workBook == null){
			log("workBook==null");
			return ;
		}
		int sheetNumber = workBook.getNumberOfSheets();

		Sheet sheet = null;
		String sheetName = null;
		SheetMapBean sheetMapBean = null;
		Row row = null;
		Cell cell = null;
		int rowsNum = 0;
		int colNum = 0;
		for(int sheetIndex = 0; sheetIndex<sheetNumber; sheetIndex++){
			sheet = workBook.getSheetAt(sheetIndex);
			if(sheet==null){
				log("sheet["+sheetIndex+"]为空，暂时不导入。");
				continue;
			}
			log("****************************["+sheet.getSheetName()+"****************************");
			//获取每个Sheet表中的行数
			rowsNum = sheet.getLastRowNum();
			// getLastRowNum is the index of the last row, so the bound is inclusive.
			for(int rowIndex = 0; rowIndex<=rowsNum; rowIndex++){
				
				row = sheet.getRow(rowIndex);
				if(row==null){
					continue;
				}
				// getLastCellNum is one past the last cell index, so the column bound is
				// exclusive.
				colNum = row.getLastCellNum();
				log("..................................................");
				for (int colIndex = 0; colIndex < colNum; colIndex++) {
					cell = row.getCell(colIndex);
					if (cell != null) {
						getCellValue(rowIndex, colIndex, cell);
					}
				}
			}

		}
	}
	
	/**
	 * Treats null and whitespace-only strings alike as empty; it guards paths, class names, sheet
	 * names and default values.
	 */
	public boolean isNull(String str){
		if(str==null || "".equals(str.trim())){
			return true;
		}else{
			return false;
		}
	}
	
	public void log(String message){
		System.out.println(message);
	}
	
	/**
	 * Builds a one-sheet configuration with five header-to-property mappings, the status column
	 * carrying two value exchange rules, and imports a workbook with it; setSheetsMap must come
	 * before readExcel, which returns early when no sheet list is set.
	 */
	public void testExcelReader() {
		
		SheetMapBean sheetMap = new SheetMapBean("游戏组","","",0,0,0,1,1);
	
		ColMapBean colMap = new ColMapBean("场景编号","scenId","");
		sheetMap.setColNameMap(colMap);
		
		colMap = new ColMapBean("关卡编号","sectionId","");
		sheetMap.setColNameMap(colMap);
		
		colMap = new ColMapBean("已入库","status","");
		colMap.setExchangeRule("0","未入库");
		colMap.setExchangeRule("1","已入库");
		sheetMap.setColNameMap(colMap);
		
		colMap = new ColMapBean("动画显示的词句","phrase","");
		sheetMap.setColNameMap(colMap);
		
		colMap = new ColMapBean("配音释义","explain","");
		sheetMap.setColNameMap(colMap);
		
		List<SheetMapBean> mapList = new ArrayList<SheetMapBean>();
		mapList.add(sheetMap);
		setSheetsMap(mapList);
		readExcel("E:\\FileRepository\\schemes\\字库文档\\王芳\\王芳 字库整理表5.18.xlsx");
	}

	/**
	 * 直接显示Excel全表，起始行自选且可以指定某个sheet表
	 * @param excelPath
	 * @param showSheetName
	 * @param startRow
	 */
	public void showExcel(String excelPath,String showSheetName,int startRow){
		
		Workbook workBook = getWorkBook(excelPath);
		if(workBook == null){
			log("workBook==null");
			return ;
		}
		int sheetNumber = workBook.getNumberOfSheets();

		Sheet sheet = null;
		String sheetName = null;
		String value = null;
		Row row = null;
		Cell cell = null;
		int rowsNum = 0;
		int colNum = 0;
		StringBuffer buffer = new StringBuffer();
		for(int sheetIndex = 0; sheetIndex<sheetNumber; sheetIndex++){
			sheet = workBook.getSheetAt(sheetIndex);
			if(sheet==null){
				log("sheet["+sheetIndex+"]为空，暂时不导入。");
				continue;
			}
			sheetName = sheet.getSheetName();
			// Only the sheet whose name matches exactly is printed, so a name absent from the
			// workbook prints nothing.
			if(!showSheetName.equals(sheetName)){
				continue;
			}

			rowsNum = sheet.getLastRowNum();
			for(int rowIndex = startRow; rowIndex<=rowsNum; rowIndex++){
				
				row = sheet.getRow(rowIndex);
				if(row==null){
					continue;
				}
				// getLastCellNum yields -1 both for a row without cells and when the wrapper
				// catches an exception, so such rows are skipped.
				colNum = getLastCellNum(row);
				if(colNum<1){
					continue;
				}
				buffer = new StringBuffer();
				for (int colIndex=0, colCount=0; colIndex<colNum; colIndex++) {
					cell = getCell(row,colIndex);
					if (cell != null) {
						value = getCellValue(rowIndex, colIndex, cell);
						// Blank values become a single space so every printed cell still fills its
						// own tab-separated field.
						value = isNull(value)?" ":value;
						buffer.append("\t").append(value);
					}
				}
				// Each row line is expanded into five game lines rather than printed directly.
				geneGame(buffer.toString());
			}
		}
	}
	
	/**
	 * Counters shared by all geneGame calls on this instance: gameCount numbers every emitted
	 * line, and resCount numbers only the lines that need a resource.
	 */
	private int gameCount = 1;
	private int resCount = 1;
	
	/**
	 * For each of the five types, appends game number, name, type and resource number to the row
	 * text. Types 1 and 2 get resource 0, and types 3 to 5 take the next resCount. Example: the
	 * first row yields games 1 to 5 with resources 0,0,1,2,3, and the second yields games 6 to 10
	 * with resources 0,0,4,5,6.
	 */
	private void geneGame(String groupInfo){
		String gameName[] = {"初识汉字","快速巩固","听音辨字","认字辨音","组词填写"};
		int gameType[] = {1,2,3,4,5};
		StringBuffer buffer= new StringBuffer();
		for(int i=0; i<gameName.length; i++){
			buffer = new StringBuffer();
			buffer.append(groupInfo).append("\t").append(gameCount);
			buffer.append("\t").append(gameName[i]);
			buffer.append("\t").append(gameType[i]);
			if(gameType[i]==1 || gameType[i]==2){
				buffer.append("\t").append(0);
			}else{
				buffer.append("\t").append(resCount);
				resCount++;
			}
			this.log(buffer.toString());
			gameCount++;
		}
	}

	/**
	 * Excel的sheet表映射表
	 */
	private Map<String,SheetMapBean> sheetsMap = new HashMap<String, SheetMapBean>();
	
	/**
	 * Tables to empty before an import; each entry's table gets a DELETE in the order
	 * tool.sortList gives on its order property.
	 */
	private List<CleanBean> cleanList = null;
	public List<CleanBean> getCleanList() {
		return cleanList;
	}
	public void setCleanList(List<CleanBean> cleanList) {
		this.cleanList = cleanList;
	}
	
	private List<SheetMapBean> sheetMapList = null;
	public List<SheetMapBean> getSheetMapList() {
		return sheetMapList;
	}
	public void setSheetMapList(List<SheetMapBean> sheetMapList) {
		this.sheetMapList = sheetMapList;
	}
	
	/**
	 * Stores the list for readExcel to iterate and indexes each entry by sheetId; a null or empty
	 * list leaves the earlier configuration in place.
	 */
	public void setSheetsMap(List<SheetMapBean> sheetMapList){
		if(sheetMapList==null||sheetMapList.size()==0){
			return ;
		}
		setSheetMapList(sheetMapList);
		int size=sheetMapList.size();
		for(int i=0; i<size; i++){
			setSheetsMap(sheetMapList.get(i));
		}
	}
	
	/**
	 * Entries without a sheet name are ignored; the rest are keyed by sheetId, so a later entry
	 * with the same id replaces the earlier one.
	 */
	public void setSheetsMap(SheetMapBean sheetMapBean){
		if(sheetMapBean==null||sheetMapBean.getSheetName()==null){
			return ;
		}
		sheetsMap.put(sheetMapBean.getSheetId(), sheetMapBean);
	}
	
	/**
	 * Runs from readExcel before any sheet is read. Each table gets one DELETE FROM statement,
	 * which is logged, and all of them go in one DBTool.update call unless debug mode is on or the
	 * list is empty.
	 */
	private void cleanBeforeImport(){
		List<CleanBean> cleanList = getCleanList();
		if(cleanList==null){
			log("cleanList==null");
			return ;
		}
		CleanBean cleanBean = null;
		List<String> sqlList = new ArrayList<String>();
		tool.sortList(cleanList, "order", false);
		for(int x=0, xsize=cleanList.size(); x<xsize; x++){
			cleanBean = cleanList.get(x);
			log("DELETE FROM "+cleanBean.getTable());
			sqlList.add("DELETE FROM "+cleanBean.getTable());
		}
		if(sqlList.size()==0 || isJustDebug()){
			return ;
		}
		DBTool dbtool = new DBTool();
		dbtool.update(sqlList);
	}
	
	/**
	 * 按ExchangeClass缓存的值转换实例
	 */
	private Map<String,ValueExchangeApi> exchangeApiInstancesMap = 
			new HashMap<String,ValueExchangeApi>();

	/**
	 * Applies the named ValueExchangeApi class to a value. A blank class name, a class that cannot
	 * be instantiated, or one that is not a ValueExchangeApi returns the value unchanged, and a
	 * null result from the exchanger also falls back to the input. Only successful instances are
	 * cached, so a failing class name is tried again on every call.
	 */
	public Object exchange(String exchangeClass, String keyName, Object value) {
		if(isNull(exchangeClass)){
			return value;
		}
		ValueExchangeApi exchangeInstance = exchangeApiInstancesMap.get(exchangeClass);
		if(exchangeInstance==null){
			Object instance = tool.getInstance(exchangeClass, null);
			if(instance==null){
				return value;
			}
			if(instance instanceof ValueExchangeApi){
				exchangeInstance = (ValueExchangeApi)instance;
				exchangeApiInstancesMap.put(exchangeClass, exchangeInstance);
			}else{
				return value;
			}
		}
		Object temp = exchangeInstance.exchange(keyName, value);
		temp = (temp==null)?value:temp;
		return temp;
	}
	
	/**
	 * Imports every configured sheet into its table and needs setSheetsMap beforehand. A missing
	 * workbook or sheet list returns before anything is deleted. Once past those checks, the
	 * clean-list tables are emptied even if no configured sheet exists in the workbook.
	 */
	public void readExcel(String excelPath) {
		
		Workbook workBook = getWorkBook(excelPath);
		if(workBook == null){
			log("workBook==null");
			return ;
		}
		List<SheetMapBean> sheetMapList = getSheetMapList();
		if(sheetMapList==null){
			log("sheetMapList==null");
			return ;
		}
		
		//*******************************************************
		//先清表
		cleanBeforeImport();

		//*******************************************************
		//然后按指定顺序导入
		tool.sortList(sheetMapList, "importOrder", false);
		
		int sheetNumber = workBook.getNumberOfSheets();
		Sheet sheet = null;
		String sheetName = null;
		SheetMapBean sheetMapBean = null;
		Row row = null;
		Cell cell = null;
		int rowsNum = 0;
		int colNum = 0;
		int startRow = 0;
		ColMapBean colMapBean = null;
		String beanName = null;
		String value = null;
		Object beanInstance = null;
		List sheetList = null;
		List<String> sqlList = new ArrayList<String>();
		List<Object[]> paramsList = new ArrayList<Object[]>();
		List<Object> params = null;
		StringBuffer sql = new StringBuffer();
		StringBuffer sqlCols = new StringBuffer();
		StringBuffer sqlVals = new StringBuffer();
		List<ColMapBean> complementCols = null;
		DBTool dbtool = null;
		// In debug mode no DBTool is created; every later database call is guarded by the same
		// flag.
		if(!isJustDebug()){
			dbtool = new DBTool();		
		}
		boolean isOmit = false;
		String importSheetName = null;
		String sheetId = null;
		Object tempObj = null;

		// Configurations are visited in importOrder, and for each one the workbook is scanned for
		// the sheet with the configured name.
		for(int x=0, xsize=sheetMapList.size(); x<xsize; x++){
			sheetMapBean = sheetMapList.get(x);
			
			//************************************************
			// 查找对应导入数据的Sheet表
			sheetId = sheetMapBean.getSheetId();
			// Configurations without a sheet name are skipped before any workbook scan.
			importSheetName=sheetMapBean.getSheetName();
			if(isNull(importSheetName)){
				continue;
			}
			for(int sheetIndex = 0; sheetIndex<sheetNumber; sheetIndex++){
				sheet = workBook.getSheetAt(sheetIndex);
				if(sheet==null){
					log("sheet["+sheetIndex+"]为空，暂时不导入。");
					continue;
				}
				sheetName = sheet.getSheetName();
				//找到指定名称的表以后，再做后续的导入
				if(!importSheetName.equals(sheetName)){
					continue;
				}

				log("****************************["+sheetName+"]****************************");
				
				//************************************************
				// >>>>>>>>>>获得导入配置对象
				sheetMapBean = sheetsMap.get(sheetId);
				// The sheetId-keyed map entry, not the list entry, drives the rest of this sheet's
				// import; a configuration missing from the map skips the sheet.
				if(sheetMapBean==null){
					log("["+sheetName+"]没有进行导入配置，暂不导入。");
					continue ;
				}
				//************************************************
				// >>>>>>>>>>初始化标题与列对应
				initColMap(sheetMapBean,sheet);
				
				//************************************************
				// >>>>>>>>>>初始化框架信息
				sheetList = new ArrayList();
				// Statement and parameter lists are reset for each sheet, so each dbtool.update
				// sends only that sheet's rows.
				sqlList = new ArrayList<String>();
				paramsList = new ArrayList<Object[]>();
				complementCols=sheetMapBean.getComplementCols();
				beanName=sheetMapBean.getBeanName();
				//获取每个Sheet表中的行数
				rowsNum = sheet.getLastRowNum();
				
				// A content start index below 1 is clamped to 0, so both 0 and negative values
				// read from the first row.
				startRow = sheetMapBean.getContentStartIndex();
				startRow = (startRow<1)?0:startRow;
				isOmit = false;
				for(int rowIndex = startRow; rowIndex<=rowsNum; rowIndex++){
					row = sheet.getRow(rowIndex);
					if(row==null){
						continue;
					}
					
					//每行初始化SQL语句
					sql = new StringBuffer();
					// sqlCols and sqlVals collect the column list and the placeholders, which are
					// joined into the statement after the column loop.
					sqlCols = new StringBuffer();
					sqlVals = new StringBuffer();
					params = new ArrayList<Object>();
					sql.append("INSERT INTO ").append(sheetMapBean.getTableName());
					
					colNum = getLastCellNum(row);
					if(colNum<1){
						continue;
					}
					isOmit = false;
					// A fresh bean or map for each row receives the accepted values through
					// setInstanceValue, alongside the SQL parameters.
					beanInstance = getBeanInstance(beanName);
					// Only columns that initColMap bound to a header are used, and colCount counts
					// the ones actually added so the first gets no leading comma.
					for (int colIndex=0, colCount=0; colIndex<colNum; colIndex++) {
						//************************************************
						// >>>>>>>>>>获取对象属性
						colMapBean = sheetMapBean.getColIndexMap(colIndex);
						if(colMapBean==null){
							continue;
						}
						String property = colMapBean.getBeanPropertyName();
						//************************************************
						// >>>>>>>>>>获取单元格
						cell = getCell(row,colIndex);
						if (cell == null) {
							continue;
						}
						//************************************************
						// >>>>>>>>>>获取取值，并根据取值规则进行转换，如果失败，直接给定默认值
						//初始化为Excel该单元格的值
						value = getCellValue(rowIndex, colIndex, cell);
						//经属性的Exchange转换规则值进行
						value = colMapBean.exchange(value);
						
						//经过ExchangeClass进行值的转换
						tempObj = exchange(colMapBean.getExchangeClass(), property, value);
						// A null exchange result becomes an empty string, so the not-null check
						// below catches it.
						value = (tempObj==null)?"":tempObj.toString();
						//************************************************
						// >>>>>>>>>>如果该属性值为Null，并且不能为Null时，该行被忽略，不导入到DB
						if(!colMapBean.isNull() && (value==null||"".equals(value.trim()))){
							log("["+rowIndex+","+colIndex+"]:property="+property+"的 值为空，该行被忽略");
							isOmit = true;
							break;
						}
						// 值作为SQL参数传入
						params.add(value);
						if(colCount==0){
							// Column names are the bean property names upper-cased; for example,
							// scenId and status give SCENID,STATUS.
							sqlCols.append(property.toUpperCase());
							sqlVals.append("?");
						}else{
							sqlCols.append(",").append(property.toUpperCase());
							sqlVals.append(",").append("?");
						}
						//忽略无用的列，以便对应第一个非空列的名称
						colCount++;
						//************************************************
						// >>>>>>>>>>设置属性对应的值
						setInstanceValue(beanInstance, property, value);
						
					}
					if(isOmit){
						continue;
					}
					// Complement columns follow the Excel columns with their default values, and
					// blank defaults become empty strings; they use the table column name rather
					// than a bean property.
					if(complementCols!=null){
						for(int n=0, nsize=complementCols.size(); n<nsize; n++){
							colMapBean = complementCols.get(n);
							String property = colMapBean.getTableColName();
							value = colMapBean.getDefaultValue();
							value = (isNull(value))?"":value;
							params.add(value);
							sqlCols.append(",").append(property.toUpperCase());
							sqlVals.append(",").append("?");
						}
					}
					// With the example columns and a table named T, the statement reads INSERT
					// INTO T(SCENID,STATUS)VALUES(?,?), with params in the same order.
					sql.append("(").append(sqlCols).append(")");
					sql.append("VALUES(").append(sqlVals).append(")");
					sheetList.add(beanInstance);
					if(isJustDebug()){
						log(sql.toString()+" "+params);
					}
					sqlList.add(sql.toString());
					paramsList.add(params.toArray());
				}

				// The sheet's rows go to the database in one update call, with one parameter array
				// per statement.
				if(!isJustDebug()){
					dbtool.update(sqlList, paramsList);
				}
			}
		}
	}
	
	/**
	 * Exceptions from the row are printed and turned into null, which callers treat as an absent
	 * cell.
	 */
	public Cell getCell(Row row,int colIndex){
		try{
			return row.getCell(colIndex);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns one past the last cell index, or -1 when the row has no cells or the call throws;
	 * callers skip anything below 1.
	 */
	public int getLastCellNum(Row row){
		try{
			return row.getLastCellNum();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return -1;
	}
	
	/**
	 * All values are set as strings: map instances receive them by key, and other objects receive
	 * them through tool.setBeanPropertyValue. A null instance, a null value or a blank property
	 * name is only logged.
	 */
	public void setInstanceValue(Object instance, String propertyName, String value){
		if(instance==null||propertyName==null||"".equals(propertyName.trim())||value==null){
			log("instance==null||propertyName==null||value==null");
			return ;
		}
		if(instance instanceof Map){
			((Map)instance).put(propertyName, value);
		}else{
			tool.setBeanPropertyValue(instance, propertyName, value);
		}
	}
	
	/**
	 * Falls back to a HashMap when no bean name is given or tool.getInstance yields null, so every
	 * row has a target for setInstanceValue.
	 */
	public Object getBeanInstance(String beanName){
		if(beanName==null||"".equals(beanName)){
			return new HashMap();
		}
		Object bean = tool.getInstance(beanName, null);
		if(bean==null){
			return new HashMap();
		}
		return bean;
	}
	
	/**
	 * Scans header rows from headerStartIndex through headerEndIndex inclusive, both clamped to at
	 * least 0, and binds each non-blank header text that names a configured column to its index.
	 * Example: if the header for the scenId mapping is found in column 2, readExcel reads column 2
	 * into SCENID. When a name matches in several places, the last match sets the bean's column
	 * index.
	 */
	public void initColMap(SheetMapBean sheetMapBean, Sheet sheet) {
		int startIndex = sheetMapBean.getHeaderStartIndex();
		startIndex = (startIndex<1)?0:startIndex;
		int endIndex = sheetMapBean.getHeaderEndIndex();
		endIndex = (endIndex<1)?0:endIndex;
		
		Row row = null;
		Cell cell = null;
		int colNum = 0;
		String cellValue = null;
		ColMapBean colMapBean = null;
		for (int rowIndex = startIndex; rowIndex <= endIndex; rowIndex++) {
			
			row = sheet.getRow(rowIndex);
			if (row == null) {
				continue;
			}
			colNum = row.getLastCellNum();
			
			System.out.println("=====================>colNum=" + colNum);
			
			for (int colIndex = 0; colIndex < colNum; colIndex++) {
				cell = row.getCell(colIndex);
				// getCellValue returns an empty string for a missing cell, so gaps in the header
				// row are skipped below.
				cellValue = getCellValue(rowIndex, colIndex, cell);
				System.out.println("=====================>cellValue=" + cellValue);
				if(cellValue==null||"".equals(cellValue.trim())){
					continue;
				}
				colMapBean = sheetMapBean.getColNameMap(cellValue);
				if(colMapBean==null){
					continue;
				}
				colMapBean.setExcelColIndex(colIndex);
				System.out.println("=====================>colMapBean=" + colMapBean);
				sheetMapBean.setColIndexMap(colMapBean);
			}
		}
	}
	
	/**
	 * 查找合并单元格，目前总是返回null
	 * 
	 * @param sheet
	 * @param row
	 * @param column
	 * @return
	 */
	public String getMergedRegionValue(Sheet sheet, int row, int column) {
		int sheetMergeCount = sheet.getNumMergedRegions();
		// Merged-region bounds are inclusive at both ends, so a cell on the last row or column
		// still counts as inside.
		for (int i = 0; i < sheetMergeCount; i++) {
			CellRangeAddress ca = sheet.getMergedRegion(i);
			int firstColumn = ca.getFirstColumn();
			int lastColumn = ca.getLastColumn();
			int firstRow = ca.getFirstRow();
			int lastRow = ca.getLastRow();
			if (row >= firstRow && row <= lastRow) {
				if (column >= firstColumn && column <= lastColumn) {
					Row fRow = sheet.getRow(firstRow);
					Cell fCell = fRow.getCell(firstColumn);
				}
			}
		}
		return null;
	}

	/**
	 * Converts any cell to text. Formula cells are read by their cached result type, and numbers
	 * are written without scientific notation and with a trailing .0 removed. Booleans become true
	 * or false, and blank, error or missing cells give an empty string. Date cells are numeric, so
	 * they come back as their numeric value.
	 */
	public String getCellValue(int rowIndex, int colIndex, Cell cell) {
		// 判断是否为null
		Object value = "";
		if (cell == null) {
			return "";
		}
		// 判断数据的类型
		CellType cellType = cell.getCellType();
		if (cellType == CellType.FORMULA) {
			cellType = cell.getCachedFormulaResultType();
		}
		switch (cellType) {
		case NUMERIC: // 数字
			value = cell.getNumericCellValue();
			break;
		case STRING: // 字符串
			value = cell.getStringCellValue();
			break;
		case FORMULA: // 公式
			value = cell.getCellFormula();
			break;
		case BOOLEAN: // 布尔
			value = cell.getBooleanCellValue();
			break;
		default: // 其他类型
			value = "";
		}
		// 格式化数字
		String reValue = (value == null) ? "" : (value instanceof Double) ? BigDecimal.valueOf((Double) value).toPlainString() : value.toString();
		reValue = (value instanceof Double && reValue.endsWith(".0")) ? reValue.substring(0,reValue.lastIndexOf(".0")) : reValue;
		return reValue;
	}
	
	public void readSheet(Sheet sheet, SheetMapBean sheetMapBean){
		int rowsNum = sheet.getLastRowNum();
		if(rowsNum==0){
			log("["+sheet.getSheetName()+"]rowsNum==0");
			return ;
		}
		int startIndex = sheetMapBean.getContentStartIndex();
		if(startIndex>=rowsNum){
			log("["+sheet.getSheetName()+"]startIndex>=rowsNum("+startIndex+">="+rowsNum+")");
			return ;
		}
		Row row = null;
		for(int rowIndex=startIndex; rowIndex<rowsNum; rowIndex++){
			row = sheet.getRow(rowIndex);
		}
	}
	
	public void getColName() {

	}
	
	public void readRow(int rowIndex, Row row, String beanName){
		if(row == null || row.equals("")){
			log("row==null");
			return ;
		}
		int colNum = row.getRowNum();
		Cell cell = null;
		for(int i=0; i<colNum; i++){
			cell = row.getCell(i);
		}
		
	}
	
	/**
	 * Opens a workbook by file extension after turning backslashes into slashes: .xls gives an
	 * HSSFWorkbook, .xlsx gives an XSSFWorkbook, and any other extension returns null. Missing or
	 * unreadable files print the exception and also return null, which every caller checks.
	 */
	public Workbook getWorkBook(String excelPath) {
		if (isNull(excelPath)) {
			return null;
		}
		FileInputStream input = null;
		try {
			// @Message("将路径中的所有反斜杠替换成正斜杠")
			excelPath = excelPath.replaceAll("\\\\", "/");
			// @Message("扩展名判断使用小写的路径")
			String lowerPath = excelPath.toLowerCase();
			// @Message("产生Excel文件的实例")
			File excel_file = new File(excelPath);
			// @Message("读入到文件流中去")
			input = new FileInputStream(excel_file);
			// @Message("产生Excel表的操作句柄")
			Object object = null;
			
			// The extension test uses the lower-cased copy, so .XLS and .XLSX are recognised while
			// the file is still opened by its own path.
			if (lowerPath.endsWith(".xls")) {
				object = new HSSFWorkbook(input); // Excel 2003
			} else if (lowerPath.endsWith(".xlsx")) {
				object = new XSSFWorkbook(new BufferedInputStream(input)); // Excel 2007
			}
			return (Workbook)object;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// The stream is closed whether or not a workbook was built.
			if (input != null) {
				try {
					input.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
