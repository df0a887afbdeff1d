/*
 * Builds an .xls workbook from an export description stored in the HTTP session and sends it as a
 * download. export calls generateExportExcelFile, which finds the description by the excelExportId
 * parameter, writes one sheet per description with columns and data to a temporary file, and
 * returns its path. export then streams that file and deletes it. Each sheet has a title at row 0,
 * headers at row 1, one row per non-null record from row 2 and a totals row, with column 0
 * numbering the rows and configured columns shifted right by one. Row values pass through
 * getDataValue and dillWithData, and colOperate feeds the totals.
 */
package com.solririx.taglibs.webcomps.excelexport;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import tools.tool;

public class ExcelExporter 
{    
   /**
    * Returns true only when a workbook was generated and fully copied to the response, and the
    * temporary file is removed after a successful copy. Any failure while streaming is printed and
    * reported as false.
    */
   public boolean export(HttpServletRequest request,HttpServletResponse response)
   {
      String filePath=generateExportExcelFile(request,response);
	  // A null path means there was nothing to export or generation failed, so no body bytes have
	  // been written, though the download headers may already be set.
	  if(filePath==null)
	  {
		return false;  
	  }
	 try
	 {   
	    FileInputStream fis=new FileInputStream(new File(filePath));                      
        byte[] b=new byte[1024]; //这里指定每次读取的文件大小                      
        int length;        
        OutputStream out=response.getOutputStream();                       
        // read returns -1 at end of stream, which ends the loop. Each pass writes only the bytes
        // actually read, so the last partial block is not padded.
        while ((length=fis.read(b))>0) 
        {   
           out.write(b, 0, length);  
        }
        out.flush();  
        out.close();  
        fis.close();     
        File exportFile = new File(filePath);
        // The temporary file made for this request is deleted once its bytes have been sent.
        exportFile.delete();
        return true;
      }
     catch(Exception ex)
     {
       ex.printStackTrace();
       return false; 
     }
   }
	
	/**
	 * Returns the path of the written workbook, or null when the request has no excelExportId, no
	 * bean is stored under it, the bean has no sheets, or writing fails. It also sets the download
	 * headers, so it must run before any body bytes are written to the response.
	 */
	public String generateExportExcelFile(HttpServletRequest request,HttpServletResponse response)
	{            
      String excelExportId=request.getParameter("excelExportId");            
      if(excelExportId==null||"".equals(excelExportId.trim()))
      {
        System.out.println("excelExportId==null");
      	return null;  
      }
      // The export id is used as a session attribute name, so the bean must have been stored there
      // earlier in the same session.
      ExcelExportBean excelExportBean=(ExcelExportBean)request.getSession().getAttribute(excelExportId);           
      if(excelExportBean==null||excelExportBean.equals(""))
      {
      	System.out.println("excelExportBean==null"); 
      	return null;  
      }
      String fileName=null;    
	
      fileName=excelExportBean.getFileName();
        
      String showFileName=null;
		
	  try 
      {
		// The UTF-8 bytes of the name are reinterpreted one byte per character, so the header
		// carries the raw UTF-8 bytes. An ASCII name such as report comes through unchanged as
		// report.xls.
		showFileName=new String(fileName.getBytes("UTF-8"),"ISO-8859-1")+".xls";
      } 
	  catch (UnsupportedEncodingException e1) 
      {
	    e1.printStackTrace();
      }	
      response.setCharacterEncoding("UTF-8");          	          	
      response.setHeader("Content-type","text/html;charset=UTF-8"); 
      response.setHeader("Content-Disposition", "attachment;filename="+showFileName);
	  System.out.println(fileName);
      // The workbook is written under /excelfile/ in the web root, in a new file for each export
      // that starts with the bean's file name, so exports of the same name keep apart.
      String filePath=request.getRealPath("/excelfile/"+fileName);	  
	  System.out.println(filePath);
      File excelFile=null;
      try
      {
        // filePath is replaced by the temporary file's path, which is what the caller streams and
        // deletes. The prefix always meets createTempFile's three-character minimum because of the
        // _export suffix.
        excelFile=File.createTempFile(fileName+"_export", ".xls", new File(filePath).getParentFile());
        filePath=excelFile.getPath();
        WritableWorkbook workbook = Workbook.createWorkbook(new File(filePath));
        SheetBean sheetBean=null;  
        List<SheetBean> sheetList=excelExportBean.getSheetList();  
        // With no sheets there is nothing to write, so the empty file is removed and the caller
        // gets null.
        if(sheetList==null||sheetList.isEmpty())
	    {
	      excelFile.delete();
	      return null;	
	    }
		List<ColumnBean> columnList=null;
		WritableSheet excelSheet=null;
		tool.sortList(sheetList,"order", false);  
		
		ExcelExportDataLoader  exportDataLoader=new ExcelExportDataLoader();
		List dataList=null;
		Object data=null;		 
		int titleRowIndex=0;
		// Row 0 holds the sheet title and row 1 the column headers, and data rows start on the row
		// after headerRowIndex.
		int headerRowIndex=1;
		System.out.println("sheetList.size()=="+sheetList.size());        
		int rowIndex=0;		
		int colSize=0;                                     
        int sheetIndex=0;
	    Map colDataMap=null;
	    
        int size=sheetList.size();
        for(int i=0;i<size;i++)
        {
          sheetBean=sheetList.get(i);                  
          columnList=sheetBean.getColumnList();
          // A sheet description with no columns or no data rows is skipped and gets no sheet in
          // the workbook.
          if(columnList==null||columnList.isEmpty())
          {            
           System.out.println("columnList==null||columnList.isEmpty() sheetBeanName="+sheetBean.getSheetName());  
           continue;	  
          }	                                                              
          dataList=exportDataLoader.loadSheetData(request,response, sheetBean);
          if(dataList==null||dataList.isEmpty())
          { 
              System.out.println("dataList==null||dataList.isEmpty() sheetBeanName="+sheetBean.getSheetName());
              continue;
          }          
          // sheetIndex only advances after a sheet is created, so skipped descriptions leave no
          // gap: if the first has no data, the second becomes sheet 0.
          excelSheet=workbook.createSheet(sheetBean.getSheetName(),sheetIndex);
		  if(excelSheet==null)
		  {
			continue;  
		  }
		  sheetIndex++;
		  colSize=columnList.size();		  					                    
		  // The title cell spans columns 0 to colSize inclusive, that is colSize+1 cells, covering
		  // the numbering column plus one column per bean. With 3 columns the merge covers columns
		  // 0 to 3 of row 0.
		  excelSheet.mergeCells(0,0, colSize, 0); 
		  tool.sortList(columnList, "order", false);
		  setSheetTitle(excelSheet,sheetBean);
		  setExcelHeaderGrid(excelSheet,headerRowIndex, columnList);
		  System.out.println("dataList.size()===============>"+dataList.size()+", sheetBeanName="+sheetBean.getSheetName());
		  // rowIndex is pre-incremented per record, so the first record lands on row 2. Null
		  // records are skipped without using a row, which keeps the numbering continuous.
		  rowIndex=headerRowIndex;
		  // A fresh map per sheet holds the running sums and counts, keyed by data column name
		  // plus _SUM or _COUNT, so totals never carry over between sheets.
		  colDataMap=new HashMap();
		  int rSize=dataList.size();
		  for(int r=0;r<rSize;r++)
		  {
		    data=dataList.get(r);
			if(data==null)
			{
			  continue;	
			}			
			rowIndex++;
			setExcelRowDataGrid(excelSheet,rowIndex, columnList,data,colDataMap);
			
		  }
		  // The totals row follows directly after the last written record: with two non-null
		  // records on rows 2 and 3, it goes on row 4.
		  rowIndex++;
		  setExcelLastRowGrid(excelSheet,rowIndex, columnList,colDataMap);
		  tool.clear(colDataMap);
		  colDataMap=null;
		  tool.clear(dataList);
		  dataList=null;
         }
         // write puts the whole workbook into the file and close completes it. Both run once,
         // after all sheets are built.
         workbook.write();         		 
         workbook.close(); 
		 tool.clear(sheetList);
         // Removing the bean makes each export id usable for one download. A repeat request with
         // the same id finds no bean and gets null.
         request.getSession().removeAttribute(excelExportId);
         return filePath;     
    }
    catch (Exception e) 
    {   
            e.printStackTrace(); 
            // On failure the bean is also dropped and the partly written file is removed.
            request.getSession().removeAttribute(excelExportId);
            if(excelFile!=null)
            {
              excelFile.delete();
            }
	        return null; 
    }
  }   
	
	/**
	 * Writes the header row. Column 0 gets a fixed numbering caption, and each column bean i goes
	 * to sheet column i+1 with its own header font, alignment and width. The row height is the
	 * largest gridHeight among the columns, or 0 when none is positive. Any error is printed and
	 * the rest of the row is abandoned.
	 */
	public  void setExcelHeaderGrid(WritableSheet excelSheet,int rowIndex,List<ColumnBean>columnList) 
    {  
      ColumnBean columnBean=null;      
      WritableFont font=null;       
	  String value=null;   
	  try
	  {
        int maxHeight=0;
        int tempHeight=0;
        for(int colIndex=0;colIndex<columnList.size();colIndex++) 
        {              
          columnBean=columnList.get(colIndex);
		  // The numbering column has no bean of its own, so it borrows the first column's header
		  // style and width.
		  if(colIndex==0)
		  {

			font=new WritableFont(WritableFont.ARIAL, columnBean.getHeaderFontSize(),
									columnBean.isHeaderBlod()?WritableFont.BOLD:WritableFont.NO_BOLD,
									columnBean.isHeaderItalic(), UnderlineStyle.NO_UNDERLINE, Colour.BLACK); 
		    WritableCellFormat  cellFormat=new WritableCellFormat(font);
		    cellFormat.setBorder(Border.ALL,BorderLineStyle.NONE); 
            cellFormat.setWrap(columnBean.isWrap());
			value=columnBean.getHeaderAlign();
			// Alignment words are matched case-insensitively, and any other value leaves the
			// format's default alignment.
			if("left".equalsIgnoreCase(value))
			{
				cellFormat.setAlignment(Alignment.LEFT); 
			}
		    if("center".equalsIgnoreCase(value))
			{
				cellFormat.setAlignment(Alignment.CENTRE);
			}
		    if("right".equalsIgnoreCase(value))
			{
				cellFormat.setAlignment(Alignment.RIGHT);
			}
		    value=columnBean.getHeaderValign();
		    if("top".equalsIgnoreCase(value))
			{
				cellFormat.setVerticalAlignment(VerticalAlignment.TOP);
			}
		    if("center".equalsIgnoreCase(value))
			{
				cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			}
		    if("bottom".equalsIgnoreCase(value))
			{
				cellFormat.setVerticalAlignment(VerticalAlignment.BOTTOM); 
			}		  
            excelSheet.setColumnView(colIndex, columnBean.getGridWidth());  
            excelSheet.addCell(new Label(colIndex, rowIndex, "序号",cellFormat));	 
		  }		
          font=new WritableFont(WritableFont.ARIAL,columnBean.getHeaderFontSize(), 
						  columnBean.isHeaderBlod()?WritableFont.BOLD:WritableFont.NO_BOLD, 
						  columnBean.isHeaderItalic(),UnderlineStyle.NO_UNDERLINE, Colour.BLACK); 
          WritableCellFormat  cellFormat=new WritableCellFormat(font);
		  cellFormat.setBorder(Border.ALL,BorderLineStyle.NONE);  
          cellFormat.setWrap(columnBean.isWrap());
		  value=columnBean.getHeaderAlign();
		  if("left".equalsIgnoreCase(value))
		  {
			 cellFormat.setAlignment(Alignment.LEFT); 
		  }
		  if("center".equalsIgnoreCase(value))
		  {
			 cellFormat.setAlignment(Alignment.CENTRE);
		  }
		  if("right".equalsIgnoreCase(value))
		  {
			 cellFormat.setAlignment(Alignment.RIGHT);
		  }
		  value=columnBean.getHeaderValign();
		  if("top".equalsIgnoreCase(value))
		  {
			 cellFormat.setVerticalAlignment(VerticalAlignment.TOP);
		  }
		  if("center".equalsIgnoreCase(value))
		  {
			 cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE); 
		  }
		  if("bottom".equalsIgnoreCase(value))
		  {
			 cellFormat.setVerticalAlignment(VerticalAlignment.BOTTOM); 
		  }
          excelSheet.setColumnView(colIndex+1, columnBean.getGridWidth()); 
		  tempHeight=columnBean.getGridHeight();
		  if(tempHeight>maxHeight)
		  {
			maxHeight=tempHeight;  
		  }
          excelSheet.addCell(new Label(colIndex+1, rowIndex,columnBean.getExcelCol(),cellFormat)); 
        }
		excelSheet.setRowView(rowIndex, maxHeight, false);
	  }
      catch(Exception ex)
      {
    	ex.printStackTrace(); 
      }
     }

	/**
	 * Reads one field of a record. For a Map it tries the key as given, then in upper case, then
	 * in lower case, so a column named userName also matches a USERNAME key. For other objects the
	 * value comes from tool.getBeanPropertyValue. A null record, a blank property or a missing
	 * value yields an empty string.
	 */
	public  String getDataValue(Object data,String property) {
		if (data == null || property == null || "".equals(property.trim())) {
			return "";
		}

		Object value = null;
		if (data instanceof Map) {
			Map tempMap = (Map) data;
			value = tempMap.get(property);
			if(value!=null)
			{
			  return value.toString();	
			}
			value = tempMap.get(property.toUpperCase());
			if(value!=null)
			{
			  return value.toString();	
			}
			value = tempMap.get(property.toLowerCase());
			if(value!=null)
			{
			  return value.toString();	
			}
			return "";
		}

		value = tool.getBeanPropertyValue(data, property);
		return value==null?"":value.toString();
	}
 
	/**
	 * Runs a column's operations against the row's value map, after tool.sortList is applied with
	 * the order property. The type is trimmed and matched case-insensitively, and unknown or
	 * missing types do nothing. Each operation writes back into colsValuesMap, so later
	 * operations, and later columns, see the changed value.
	 */
	public void dillWithData(String colName,Map<String,String> colsValuesMap,List<ColumnOperateBean> operateList)
	{
		ColumnOperateBean operateBean=null; 
		String type=null;		
		String find=null; 
		String replace=null;  
		String targetCol=null;	 
		tool.sortList(operateList, "order", false);
		int size=operateList.size();
		for(int i=0;i<size;i++)
		{ 
		   operateBean=operateList.get(i);
		   type=operateBean.getType();
		   type=type==null?"":type.trim();
		   if("replace".equalsIgnoreCase(type))
		   {
			  replace(colName,colsValuesMap,operateBean);
		   }
		   else if("sum".equalsIgnoreCase(type))
		   {
		      sum(colName,colsValuesMap,operateBean);
		   }
		   else if("subtract".equalsIgnoreCase(type))
		   {
		      subtract(colName,colsValuesMap,operateBean);
		   }
		}		
	}

    
	/**
	 * Turns a cell string into a number. Null, blank or "null" map to 0.0, and unparsable text
	 * such as abc also gives 0.0 after the error is printed, so sums and differences go on past
	 * bad cells.
	 */
	private BigDecimal  getBigDecimal(String value)
	{
		try
		{
		  value=isNull(value)?"0.0":value;	
		  return new BigDecimal(value);	
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return  new BigDecimal("0.0"); 
		}
	}

	/**
	 * Sets the column to a minuend minus the sum of the targetCol columns. The minuend is the sum
	 * of the comma-separated sourceCol columns when those are given, otherwise the column's own
	 * value, and the column is left alone if that value is empty. Example: own value 100, targets
	 * a and b holding 30 and 20.5, gives 100 - 50.5 = 49.5.
	 */
	private void subtract(String colName,Map<String,String> colsValuesMap,ColumnOperateBean operateBean)
	{
		String type=null;		
		String find=null; 
		String replace=null;  
		String targetCol=null;
		String sourceCol=null; 
		sourceCol=operateBean.getSourceCol();
		BigDecimal  sourceValue=null;
		BigDecimal  temValue=null;		
		targetCol=operateBean.getTragetCol();
		if(isNull(targetCol))
		{
		  return;		
		}  		
		if(!isNull(sourceCol))
		{
		   String[] sourceCols=null;
		   // Names are split on commas and not trimmed, so spaces after commas become part of the
		   // key looked up. A key that is not found counts as 0.
		   if(sourceCol.indexOf(",")!=-1)
		   {
		     sourceCols=sourceCol.split(",");  
		   }
		   else
		   {
			 sourceCols=new String[]{sourceCol}; 
		   }		   		  
		   sourceValue=new	BigDecimal("0.0");	   
		   for(int i=0;i<sourceCols.length;i++)
		   {			     
			 temValue=getBigDecimal(colsValuesMap.get(sourceCols[i]));
			 sourceValue=sourceValue.add(temValue); 
		   }
		}
		else
		{
		   String value=colsValuesMap.get(colName);	
		   if(isNull(value))
		   {
			 return;
		   }
		   sourceValue=getBigDecimal(value);
		}       
		String[] targetCols=null;
		if(targetCol.indexOf(",")!=-1)
		{
		   targetCols=targetCol.split(",");  
		}
		else
		{
		   targetCols=new String[]{targetCol}; 
		}
		BigDecimal  values=new	BigDecimal("0.0");	
		for(int i=0;i<targetCols.length;i++)
		{ 
		   temValue=getBigDecimal(colsValuesMap.get(targetCols[i]));
		   values=values.add(temValue);
		}			   
		sourceValue=sourceValue.subtract(values);
		colsValuesMap.put(colName,""+sourceValue);	
	}

    /**
     * Replaces the column's value with the total of the comma-separated targetCol columns,
     * ignoring its previous value, and missing or non-numeric targets add 0. Because the running
     * total starts at 0.0, the result keeps at least one decimal place: targets holding 3 and 4
     * give 7.0.
     */
    private void sum(String colName,Map<String,String> colsValuesMap,ColumnOperateBean operateBean) 
	{
		String type=null;		
		String find=null; 
		String replace=null;  
		String targetCol=null;	
		targetCol=operateBean.getTragetCol();
		if(isNull(targetCol))
		{
		   return;		
		}		
		String[] targetCols=null;
		if(targetCol.indexOf(",")!=-1)
		{
		   targetCols=targetCol.split(",");  
		}
		else
		{
		   targetCols=new String[]{targetCol}; 
		}
		BigDecimal  values=new	BigDecimal("0.0");
		BigDecimal  temValue=null;
		for(int i=0;i<targetCols.length;i++)
		{ 
		   temValue=getBigDecimal(colsValuesMap.get(targetCols[i]));
		   values=values.add(temValue);
		}	
		colsValuesMap.put(colName,""+values);
	}
	
	/**
	 * Rewrites the column's value in two steps. First, when a replace class is named and
	 * tool.createInstance yields an ExportDataReplaceApi, that object's result replaces the value
	 * unless it is null. Then, when find is set, each regex match of find is replaced by the fixed
	 * replace text or, if that is empty, by the current value of the targetCol column.
	 */
	private void replace(String colName,Map<String,String> colsValuesMap,ColumnOperateBean operateBean)
	{
    	String find=null; 
		String replace=null; 
		String targetCol=null;		
		String replaceClass=null;
		String value=colsValuesMap.get(colName); 
		replaceClass=operateBean.getRepaceClass(); 
		// replace is still null here, so this step runs whenever a replace class is named.
		if(isNull(replace)&&!isNull(replaceClass))
		{
		   Object instance=tool.createInstance(replaceClass); 
		   if(instance==null||!(instance instanceof ExportDataReplaceApi))
		   {
		     //什么都不做	 
		   }
		   else
		   {
		     ExportDataReplaceApi exportDataReplaceInst=(ExportDataReplaceApi)instance; 
		     Object replaceValue=exportDataReplaceInst.replace(value); 
		     if(replaceValue!=null)
		     {
		       colsValuesMap.put(colName,replaceValue.toString());	
		     } 			
		   } 
		}
		// The value is read again so the regex step works on the output of the custom class.
		value=colsValuesMap.get(colName);
		find=operateBean.getFind(); 
		if(isNull(value)||isNull(find))
		{
		  return;	
		} 
		replace=operateBean.getReplace(); 
		targetCol=operateBean.getTragetCol();
		if(isNull(replace)&& isNull(targetCol))
		{
		  return;	
		} 		
		if(isNull(replace))
		{
		   replace=colsValuesMap.get(targetCol);
		}
		if(isNull(replace))
		{
			return;
		}
		try
		{
		  // replaceAll treats find as a regular expression and replace as a replacement pattern,
		  // in which $ and backslash are special. For example, A-B-C with find - and replace /
		  // becomes A/B/C. A malformed pattern is printed and the value stays as it was.
		  value=value.replaceAll(find,replace);
		  colsValuesMap.put(colName, value);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}			
	}
    
	/**
	 * Treats null, whitespace-only text and the word null in any case as empty. The null-word
	 * check is on the untrimmed text, so " null " counts as a value.
	 */
	public boolean isNull(String value)
	{
	  if(value==null||"".equals(value.trim())||"null".equalsIgnoreCase(value))
	  {
		return true;  
	  }
	  return false;
	}
    
	/**
	 * Adds one row's value into the sheet's totals. A sum column adds its parsed value to the
	 * BigDecimal under dataCol_SUM whenever the map holds any string for it, and blank strings add
	 * 0. A count column increments dataCol_COUNT on every call, starting at 1, whether or not the
	 * row had a value. Two columns with the same dataCol share these entries.
	 */
	public void colOperate(ColumnBean columnBean,Map<String,String> colsValuesMap,Map colDataMap) 
	{
	      String cellValue=null;
	      String colName=columnBean.getDataCol();
		  Object colValue=null;
		  BigDecimal bigDicemal=null;
		  BigDecimal colBigDicemal=null;
		  Integer colCount=1;
	      if(columnBean.isSumCol())
		  {
		    cellValue=colsValuesMap.get(colName);	
		    colValue=colDataMap.get(colName+"_SUM");
		    if(cellValue!=null)
			{
			  if(colValue==null)
			  {
			    bigDicemal=getBigDecimal("0.0");
			  }
			  else
			  {
				bigDicemal=(BigDecimal)colValue;
			  } 		  
			  colBigDicemal=getBigDecimal(cellValue); 
			  bigDicemal=bigDicemal.add(colBigDicemal); 		
			  colDataMap.put(colName+"_SUM", bigDicemal);  
			}  
		  }
		  if(columnBean.isCountCol())
		  {
		     colValue=colDataMap.get(colName+"_COUNT");
			 if(colValue==null)
			 {
			   colDataMap.put(colName+"_COUNT", colCount);   
			 }
			 else
			 {
		       colCount=(Integer)colValue;
			   colCount=colCount+1;
			   colDataMap.put(colName+"_COUNT", colCount);   
			 }				 
		  } 		
	}
    
	/**
	 * Writes one record row in three passes. It reads each database column into colsValuesMap and
	 * totals those without operations, then applies each column's operations in column order and
	 * totals those results, then writes the cells. Columns marked isNotDb are never read from the
	 * record, so they only get a value through operations. An operation can use any column that
	 * was read, but it sees another column's operation result only if that column comes earlier in
	 * the list.
	 */
	public  void setExcelRowDataGrid(WritableSheet excelSheet,int rowIndex,
						  List<ColumnBean>columnList,Object data,Map colDataMap) 
	{   
	  ColumnBean columnBean=null;      
	  WritableFont font=null;       
	  String value=null;      
	  String cellValue=null;
	  String colName=null;
	  List<ColumnOperateBean> operateList=null;
      Object ovalue=null;
	  Object colValue=null;
       BigDecimal bigDicemal=null;
	  Integer colCount=1;
	  Map<String,String> colsValuesMap=new HashMap<String, String>();
	  int colSize=columnList.size();
      for(int colIndex=0;colIndex<colSize;colIndex++) 
      {              
        columnBean=columnList.get(colIndex);
		if(columnBean.isNotDb())
		{
		  continue;	
		}
		colName=columnBean.getDataCol();
		value=getDataValue(data,colName);
		colsValuesMap.put(colName, value); 
		// 有列操作的列在操作之后再计算合计，这里不计，以免重复
		if(columnBean.getOperateList()==null||columnBean.getOperateList().isEmpty())
		{
		  colOperate(columnBean,colsValuesMap,colDataMap);
		}
      }		
	  int colSize1=columnList.size();
      for(int colIndex=0;colIndex<colSize1;colIndex++) 
      {              
        columnBean=columnList.get(colIndex);
        operateList=columnBean.getOperateList();		
		if(operateList==null||operateList.isEmpty())
		{
			continue;
		}
		colName=columnBean.getDataCol();
		dillWithData(colName,colsValuesMap,operateList);
		colOperate(columnBean,colsValuesMap,colDataMap);
      }	
	  
	  try
	  {
       int maxHeight=0;
       int tempHeight=0;
       int colSize2=columnList.size();
       for(int colIndex=0;colIndex<colSize2;colIndex++) 
       {              
          columnBean=columnList.get(colIndex);		
		
		  // The numbering cell uses the first column's header font and alignment, not the body
		  // style, as the header and totals rows do.
		  if(colIndex==0)
		  {

			font=new WritableFont(WritableFont.ARIAL, columnBean.getHeaderFontSize(),
									columnBean.isHeaderBlod()?WritableFont.BOLD:WritableFont.NO_BOLD,
									columnBean.isHeaderItalic(), UnderlineStyle.NO_UNDERLINE, Colour.BLACK); 
		    WritableCellFormat  cellFormat=new WritableCellFormat(font);
		    cellFormat.setBorder(Border.ALL,BorderLineStyle.NONE); 
            cellFormat.setWrap(columnBean.isWrap());
			value=columnBean.getHeaderAlign();
			if("left".equalsIgnoreCase(value))
			{
				cellFormat.setAlignment(Alignment.LEFT); 
			}
		    if("center".equalsIgnoreCase(value))
			{
				cellFormat.setAlignment(Alignment.CENTRE);
			}
		    if("right".equalsIgnoreCase(value))
			{
				cellFormat.setAlignment(Alignment.RIGHT);
			}
		    value=columnBean.getHeaderValign();
		    if("top".equalsIgnoreCase(value))
			{
				cellFormat.setVerticalAlignment(VerticalAlignment.TOP);
			}
		    if("center".equalsIgnoreCase(value))
			{
				cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			}
		    if("bottom".equalsIgnoreCase(value))
			{
				cellFormat.setVerticalAlignment(VerticalAlignment.BOTTOM); 
			}		  
            excelSheet.setColumnView(colIndex, columnBean.getGridWidth());  
            // The numbering cell counts the data rows from 1; the first data row is written at
            // sheet row index 2.
            excelSheet.addCell(new Label(colIndex, rowIndex, (rowIndex-1)+"",cellFormat));	 
		  }	
		  colName=columnBean.getDataCol();
          value=colsValuesMap.get(colName);	
			
					 
		  // A blank value leaves the cell empty, and that column then does not count toward this
		  // row's height.
		  if(value==null||"".equals(value.trim()))
		  {
			continue;  
		  }	
		  cellValue=value;	
		  font=new WritableFont(WritableFont.ARIAL,columnBean.getFontSize(), 
						  columnBean.isBlod()?WritableFont.BOLD:WritableFont.NO_BOLD, 
						  columnBean.isItalic(),UnderlineStyle.NO_UNDERLINE, Colour.BLACK); 
          WritableCellFormat  cellFormat=new WritableCellFormat(font);
          cellFormat.setBorder(Border.ALL,BorderLineStyle.NONE);  
          cellFormat.setWrap(columnBean.isWrap());
	  	  value=columnBean.getAlign();
		  if("left".equalsIgnoreCase(value))
		  {
		     cellFormat.setAlignment(Alignment.LEFT); 
		  }
		  if("center".equalsIgnoreCase(value))
		  {
		     cellFormat.setAlignment(Alignment.CENTRE);
		  }
		  if("right".equalsIgnoreCase(value))
		  {
	         cellFormat.setAlignment(Alignment.RIGHT);
		  }
		  value=columnBean.getValign();
		  if("top".equalsIgnoreCase(value))
		  {
			 cellFormat.setVerticalAlignment(VerticalAlignment.TOP);
		  }
		  if("center".equalsIgnoreCase(value))
		  {
			 cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE); 
		  }
		  if("bottom".equalsIgnoreCase(value))
		  {
			 cellFormat.setVerticalAlignment(VerticalAlignment.BOTTOM); 
		  }
          excelSheet.setColumnView(colIndex+1, columnBean.getGridWidth()); 
		  tempHeight=columnBean.getGridHeight();
		  if(tempHeight>maxHeight)
		  {
			maxHeight=tempHeight;  
		  }
          excelSheet.addCell(new Label(colIndex+1, rowIndex,cellValue,cellFormat)); 
      }
	  excelSheet.setRowView(rowIndex, maxHeight, false);
	  tool.clear(colsValuesMap);
	  colsValuesMap=null;
	 }
     catch(Exception ex)
      {
    	ex.printStackTrace();  
    	tool.clear(colsValuesMap);
   	    colsValuesMap=null;
      }
   }
	
	/**
	 * Writes the totals row. Column 0 gets a fixed totals caption in the first column's header
	 * style, and each sum or count column shows its accumulated value at its shifted position.
	 */
	public  void setExcelLastRowGrid(WritableSheet excelSheet,int rowIndex,List<ColumnBean>columnList,Map colDataMap) 
	{
		ColumnBean columnBean=null;      
	    WritableFont font=null;       
	    String value=null;      
		String cellValue=null;
		String colName=null;
      try
	  {
         int maxHeight=0;
         int tempHeight=0;
		 int colSize=columnList.size(); 
         for(int colIndex=0;colIndex<colSize;colIndex++) 
         {              
            columnBean=columnList.get(colIndex);
		    if(colIndex==0)
		    {
			  font=new WritableFont(WritableFont.ARIAL, columnBean.getHeaderFontSize(),
									columnBean.isHeaderBlod()?WritableFont.BOLD:WritableFont.NO_BOLD,
									columnBean.isHeaderItalic(), UnderlineStyle.NO_UNDERLINE, Colour.BLACK); 
		      WritableCellFormat  cellFormat=new WritableCellFormat(font);
		      cellFormat.setBorder(Border.ALL,BorderLineStyle.NONE); 
              cellFormat.setWrap(columnBean.isWrap());
			  value=columnBean.getHeaderAlign();
			  if("left".equalsIgnoreCase(value))
			  {
				 cellFormat.setAlignment(Alignment.LEFT); 
			  }
		      if("center".equalsIgnoreCase(value))
			  {
				 cellFormat.setAlignment(Alignment.CENTRE);
			  }
		      if("right".equalsIgnoreCase(value))
			  {
				 cellFormat.setAlignment(Alignment.RIGHT);
			  }
		      value=columnBean.getHeaderValign();
		      if("top".equalsIgnoreCase(value))
			  {
				 cellFormat.setVerticalAlignment(VerticalAlignment.TOP);
			  }
		      if("center".equalsIgnoreCase(value))
			  {
				 cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			  }
		      if("bottom".equalsIgnoreCase(value))
			  {
				 cellFormat.setVerticalAlignment(VerticalAlignment.BOTTOM); 
			  }		  
              excelSheet.setColumnView(colIndex, columnBean.getGridWidth());  
              excelSheet.addCell(new Label(colIndex, rowIndex, "合计",cellFormat));	 
		    }	
			
			colName=columnBean.getDataCol();
			cellValue="";
			// A sum key that was never filled gives null + "" = "null", which isNull treats as
			// empty, so such columns stay blank. A column that is both sum and count shows the
			// count, since that assignment comes last.
			if(columnBean.isSumCol())
			{
			  cellValue=colDataMap.get(colName+"_SUM")+"";	
			}
			if(columnBean.isCountCol())
			{
			  cellValue=colDataMap.get(colName+"_COUNT")+"";	
			}
            if(isNull(cellValue))
            {
               continue;
            }				
		    font=new WritableFont(WritableFont.ARIAL,columnBean.getFontSize(), 
						  columnBean.isBlod()?WritableFont.BOLD:WritableFont.NO_BOLD, 
						  columnBean.isItalic(),UnderlineStyle.NO_UNDERLINE, Colour.BLACK); 
            WritableCellFormat  cellFormat=new WritableCellFormat(font);
            cellFormat.setBorder(Border.ALL,BorderLineStyle.NONE);  
            cellFormat.setWrap(columnBean.isWrap());
	  	    value=columnBean.getAlign();
		    if("left".equalsIgnoreCase(value))
		    {
		       cellFormat.setAlignment(Alignment.LEFT); 
		    }
		    if("center".equalsIgnoreCase(value))
		    {
		       cellFormat.setAlignment(Alignment.CENTRE);
		    }
		    if("right".equalsIgnoreCase(value))
		    {
			   cellFormat.setAlignment(Alignment.RIGHT);
		    }
		    value=columnBean.getValign();
		    if("top".equalsIgnoreCase(value))
		    {
			   cellFormat.setVerticalAlignment(VerticalAlignment.TOP);
		    }
		    if("center".equalsIgnoreCase(value))
		    {
			   cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE); 
		    }
		    if("bottom".equalsIgnoreCase(value))
		    {
			   cellFormat.setVerticalAlignment(VerticalAlignment.BOTTOM); 
		    }
            excelSheet.setColumnView(colIndex+1, columnBean.getGridWidth()); 
		    tempHeight=columnBean.getGridHeight();
		    if(tempHeight>maxHeight)
		    {
			  maxHeight=tempHeight;  
		    }
            excelSheet.addCell(new Label(colIndex+1, rowIndex,cellValue,cellFormat)); 
         }
		 excelSheet.setRowView(rowIndex, maxHeight, false);
		}
        catch(Exception ex)
        {
    	ex.printStackTrace(); 
        }	
		
	}

	/**
	 * Writes the title into cell (0,0), the first cell of the range merged across the title row.
	 * Alignment defaults to centre both ways, and only left or right and top or bottom override
	 * it. A blank or "null" title falls back to a fixed caption.
	 */
	public void setSheetTitle(WritableSheet excelSheet,SheetBean sheetBean)
	{
	   String value=null;
	   try
	   {
		 WritableFont font = new WritableFont(WritableFont.ARIAL, sheetBean.getTitleFontSize(),
									sheetBean.isTitleBlod()?WritableFont.BOLD:WritableFont.NO_BOLD,
									sheetBean.isTitleItalic(), UnderlineStyle.NO_UNDERLINE, Colour.BLACK); 
		 WritableCellFormat  cellFormat=new WritableCellFormat(font);
		 cellFormat.setBorder(Border.ALL,BorderLineStyle.NONE);
		 cellFormat.setWrap(sheetBean.isTitleWrap());
		 
		 value=sheetBean.getTitleAlign();
		 cellFormat.setAlignment(Alignment.CENTRE);
		 if("left".equalsIgnoreCase(value))
		 {
			cellFormat.setAlignment(Alignment.LEFT); 
		 }
		 if("right".equalsIgnoreCase(value))
		 {
			cellFormat.setAlignment(Alignment.RIGHT); 
		 }
		 value=sheetBean.getTitleValign();
		 cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE); 
		 if("top".equalsIgnoreCase(value))
		 {
		   cellFormat.setVerticalAlignment(VerticalAlignment.TOP); 
		 }
		 if("bottom".equalsIgnoreCase(value))
		 {
			cellFormat.setVerticalAlignment(VerticalAlignment.BOTTOM); 
		 }
		 String title=sheetBean.getTitle();
		 title=isNull(title)?"标题":title;
		 excelSheet.addCell(new Label(0, 0,title,cellFormat));      		
	   }	
       catch(Exception ex)
       {
         ex.printStackTrace();
       }		
	}
   
}
