/*
 * Tests the Excel export and import tags end to end. The @BeforeAll step builds the XL_ tables
 * through DBTool; export tests pull an exportServlet link from a page and read the returned
 * workbook with JExcelAPI, and import tests write workbooks with POI, pass their paths to
 * tagCommonServlet with the ExcelImportor class, and read XL_IMP back. The import tests share
 * XL_IMP, XL_P and XL_C, so each expectation relies on the cleaning that every import run does
 * first.
 */
package com.solririx.taglibs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.FormulaError;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.solririx.mydbc.database.DBTool;
import com.solririx.taglibs.webcomps.excelexport.ExportDataLoaderApi;

import jxl.Cell;

public class ExcelTest {
	/**
	 * One DBTool shared by the table setup and the result checks.
	 */
	private static final DBTool DB = new DBTool();

	/** The rows of the loaderClass sheet. */
	public static class Loader implements ExportDataLoaderApi {
		private HttpServletRequest request;
		private HttpServletResponse response;

		public HttpServletRequest getRequest() {
			return request;
		}

		public void setRequest(HttpServletRequest request) {
			this.request = request;
		}

		public HttpServletResponse getResponse() {
			return response;
		}

		public void setResponse(HttpServletResponse response) {
			this.response = response;
		}

		public List loadData(HttpServletRequest request, HttpServletResponse response) {
			List rows = new ArrayList();
			// One row whose code is "A-" plus the excelExportId parameter; the export test expects
			// A-xlSources.
			rows.add(Collections.singletonMap("code", "A-" + request.getParameter("excelExportId")));
			return rows;
		}

		public List loadData() {
			return null;
		}
	}

	@BeforeAll
	public static void tables() throws Exception {
		// Tables are dropped and recreated so each run starts from the same rows.
		DB.update("DROP TABLE IF EXISTS XL_EMP");
		DB.update("CREATE TABLE XL_EMP(ID INT, NAME VARCHAR(40), SALARY INT, BONUS INT, DEPT VARCHAR(20))");
		// Two IT employees earn more than 4000 (张三 5000, 王五 7000); 李四 in HR earns 3000.
		Object[][] rows = { { 1, "张三", 5000, 800, "IT" }, { 2, "李四", 3000, 100, "HR" }, { 3, "王五", 7000, 0, "IT" } };
		for (Object[] row : rows) {
			DB.update("INSERT INTO XL_EMP VALUES(?,?,?,?,?)", row);
		}
		// XL_C is dropped before XL_P because XL_C references it.
		DB.update("DROP TABLE IF EXISTS XL_C");
		DB.update("DROP TABLE IF EXISTS XL_P");
		DB.update("CREATE TABLE XL_P(ID INT PRIMARY KEY)");
		// The foreign key means XL_P rows can be deleted only after their XL_C rows.
		DB.update("CREATE TABLE XL_C(PID INT REFERENCES XL_P(ID))");
		DB.update("DROP TABLE IF EXISTS XL_IMP");
		DB.update("CREATE TABLE XL_IMP(EMPLOY VARCHAR(40), SEX VARCHAR(4), AGE VARCHAR(4), SRC VARCHAR(10))");
	}

	private static jxl.Workbook export(String page, String params) throws Exception {
		// The page must render a link ending in exportServlet?excelExportId=..., which is then
		// fetched with the extra parameters appended.
		Matcher m = Pattern.compile("href=\"[^\"]*/(exportServlet\\?excelExportId=\\w+)\"").matcher(TomcatSupport.get(page));
		assertTrue(m.find());
		byte[] xls = TomcatSupport.fetchBytes(m.group(1) + params).body();
		return jxl.Workbook.getWorkbook(new ByteArrayInputStream(xls));
	}

	private static String[] row(jxl.Sheet sheet, int r) {
		Cell[] cells = sheet.getRow(r);
		String[] texts = new String[cells.length];
		for (int i = 0; i < cells.length; i++) {
			// getContents gives the text jxl reports for the cell, so summed numbers appear as
			// 12000.0.
			texts[i] = cells[i].getContents();
		}
		return texts;
	}

	@Test
	public void exportWritesTableSheetWithTitleHeaderAndTotals() throws Exception {
		// unit=IT goes to the page and minSalary=4000 to the export request itself.
		jxl.Workbook book = export("excel/export.jsp?unit=IT", "&minSalary=4000");
		jxl.Sheet sheet = book.getSheet(0);
		assertEquals("员工表", sheet.getName());
		assertEquals("IT员工工资", sheet.getCell(0, 0).getContents());
		assertEquals("[序号, 姓名, 工资]", Arrays.toString(row(sheet, 1)));
		// condition and order by from the tag bodies: SALARY > 4000, ID DESC
		assertEquals("[1, 王五, 7000]", Arrays.toString(row(sheet, 2)));
		assertEquals("[2, 张三, 5000]", Arrays.toString(row(sheet, 3)));
		// The totals row holds the row count, 2, and the salary sum, 5000 + 7000 = 12000.0.
		assertEquals("[合计, 2, 12000.0]", Arrays.toString(row(sheet, 4)));
		// Title, header, two data rows and the totals make five rows.
		assertEquals(5, sheet.getRows());
		// the file the export was built in is gone once it is sent
		String[] left = new File("src/main/webapp/excelfile").list();
		Arrays.sort(left);
		// Only the placeholder files may remain in the export folder.
		assertEquals("[.gitignore, .gitkeep]", Arrays.toString(left));
	}

	@Test
	public void exportReadsSqlLoaderClassAndContextListAndRunsOperations() throws Exception {
		jxl.Workbook book = export("excel/export-sources.jsp", "");
		jxl.Sheet sql = book.getSheet("sql");
		// NAME, DEPT replaced, SALARY, BONUS, TOTAL = SALARY+BONUS, NET = SALARY-BONUS
		assertEquals("[1, 张三, 信息部, 5000, 800, 5800.0, 4200.0]", Arrays.toString(row(sql, 2)));
		// DEPT has an operation and is counted once; TOTAL is summed once
		assertEquals("[合计, , 1, , , 5800.0]", Arrays.toString(row(sql, 3)));
		// Column 1 of row 2 on the loader sheet, filled by Loader from the page's export id.
		assertEquals("A-xlSources", book.getSheet("loader").getCell(1, 2).getContents());
		assertEquals("北京", book.getSheet("context").getCell(1, 2).getContents());
	}

	private static File workbook(Workbook book, String name) throws Exception {
		Sheet sheet = book.createSheet("人员");
		// Row 0 is the header; the second data row has a blank 员工 and the ages are numeric cells.
		Object[][] rows = { { "员工", "性别", "年龄" }, { "B1", "男", 30.0 }, { "", "女", 20.0 }, { "B3", "女", 41.0 } };
		for (int r = 0; r < rows.length; r++) {
			Row row = sheet.createRow(r);
			for (int c = 0; c < rows[r].length; c++) {
				if (rows[r][c] instanceof Double) {
					row.createCell(c).setCellValue((Double) rows[r][c]);
				} else {
					row.createCell(c).setCellValue((String) rows[r][c]);
				}
			}
		}
		// An absolute path under target/, since the servlet is given the path to read.
		File file = new File("target/" + name).getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			book.write(out);
		}
		book.close();
		return file;
	}

	private static String importFile(File file, boolean debug) throws Exception {
		// The import page is rendered before the servlet call that names importor xlImp.
		TomcatSupport.get("excel/import.jsp");
		// The debug flag and the URL-encoded file path travel in the query string.
		return TomcatSupport.get("tagCommonServlet?businessImplClass=com.solririx.taglibs.webcomps.excelimportor.ExcelImportor"
				+ "&importorName=xlImp&importFileName=xlFile_DiskName&debug=" + debug + "&xlFile_DiskName="
				+ URLEncoder.encode(file.getPath(), StandardCharsets.UTF_8));
	}

	private static String imported() throws Exception {
		List<String> rows = new ArrayList<String>();
		// Ordered by EMPLOY so the joined text is stable between runs.
		for (Map<String, Object> row : DB.query("SELECT * FROM XL_IMP ORDER BY EMPLOY")) {
			rows.add(row.values().toString());
		}
		return rows.toString();
	}

	@Test
	public void importCleansThenInsertsMappedRowsFromXlsAndXlsx() throws Exception {
		// B1 maps to 张三, 男 to M and age 30.0 to "30"; B3 maps to 李四, 女 and 41; SRC is always
		// excel.
		String expected = "[[张三, M, 30, excel], [李四, F, 41, excel]]";
		// The old row must be cleaned away, and the XL_P/XL_C pair shows the order the clean tags
		// run in.
		DB.update("INSERT INTO XL_IMP VALUES('old', '', '', '')");
		DB.update("INSERT INTO XL_P VALUES(1)");
		DB.update("INSERT INTO XL_C VALUES(1)");
		assertEquals("导入成功!", importFile(workbook(new HSSFWorkbook(), "xl-import.xls"), false));
		// the row without 员工 (not null) is skipped; B1/B3 go through TestValueExhanger
		assertEquals(expected, imported());
		// the clean tags run by their order: the child table XL_C before XL_P
		assertEquals("[]", DB.query("SELECT * FROM XL_P").toString());
		// The .xlsx run cleans again and must leave the same rows.
		importFile(workbook(new XSSFWorkbook(), "xl-import.xlsx"), false);
		assertEquals(expected, imported());
	}

	@Test
	public void importTakesFormulaResultsAndLeavesErrorCellsEmpty() throws Exception {
		Workbook book = new HSSFWorkbook();
		Row row = book.createSheet("人员").createRow(0);
		row.createCell(0).setCellValue("员工");
		row.createCell(1).setCellValue("性别");
		row.createCell(2).setCellValue("年龄");
		row = row.getSheet().createRow(1);
		row.createCell(0).setCellValue("B1");
		row.createCell(1).setCellValue("男");
		// 20 + 21 is imported as 41 from the cached formula result.
		row.createCell(2).setCellFormula("20+21");
		row = row.getSheet().createRow(2);
		row.createCell(0).setCellValue("B3");
		row.createCell(1).setCellValue("女");
		// A #DIV/0! error cell becomes an empty age.
		row.createCell(2).setCellErrorValue(FormulaError.DIV0.getCode());
		// evaluateAll stores the formula results in the file, so the import can read 41 without
		// evaluating.
		book.getCreationHelper().createFormulaEvaluator().evaluateAll();
		File file = new File("target/xl-formula.xls").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			book.write(out);
		}
		book.close();
		assertEquals("导入成功!", importFile(file, false));
		assertEquals("[[张三, M, 41, excel], [李四, F, , excel]]", imported());
	}

	@Test
	public void importInDebugModeLeavesTablesAlone() throws Exception {
		// A single known row, so the debug run's effect is visible: it stays, and nothing is
		// added.
		DB.update("DELETE FROM XL_IMP");
		DB.update("INSERT INTO XL_IMP VALUES('old', '', '', '')");
		importFile(workbook(new HSSFWorkbook(), "xl-debug.xls"), true);
		assertEquals("[[old, , , ]]", imported());
	}
}
