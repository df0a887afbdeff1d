<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<%
	java.util.List<java.util.Map<String, Object>> rows = new java.util.ArrayList<java.util.Map<String, Object>>();
	java.util.Map<String, Object> row = new java.util.HashMap<String, Object>();
	row.put("city", "北京");
	rows.add(row);
	session.setAttribute("xlCities", rows);
%>
<w:excelExport exportId="xlSources">
	<w:sheet sheetName="sql" order="1">
		<w:sheetSql>SELECT NAME, SALARY, BONUS, DEPT FROM XL_EMP WHERE ID = 1</w:sheetSql>
		<w:column dataCol="NAME" order="1"/>
		<w:column dataCol="DEPT" order="2" countCol="true">
			<w:columnOperate type="replace" find="IT" replace="信息部"/>
		</w:column>
		<w:column dataCol="SALARY" order="3"/>
		<w:column dataCol="BONUS" order="4"/>
		<w:column dataCol="TOTAL" notDb="true" order="5" sumCol="true">
			<w:columnOperate type="sum" tragetCol="SALARY,BONUS"/>
		</w:column>
		<w:column dataCol="NET" notDb="true" order="6">
			<w:columnOperate type="subtract" sourceCol="SALARY" tragetCol="BONUS"/>
		</w:column>
	</w:sheet>
	<w:sheet sheetName="loader" order="2" loaderClass="com.solririx.taglibs.ExcelTest$Loader">
		<w:column dataCol="code" order="1"/>
	</w:sheet>
	<w:sheet sheetName="context" order="3" dataName="xlCities">
		<w:column dataCol="city" order="1"/>
	</w:sheet>
</w:excelExport>
