<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<w:excelExport fileName="员工">
	<w:sheet tableName="XL_EMP" sheetName="员工表" title="$[unit]员工工资" order="1">
		<w:sheetCondition>SALARY > $[minSalary]</w:sheetCondition>
		<w:sheetOrderBy>ID DESC</w:sheetOrderBy>
		<w:column dataCol="NAME" excelCol="姓名" order="1" countCol="true"/>
		<w:column dataCol="SALARY" excelCol="工资" order="2" sumCol="true"/>
	</w:sheet>
</w:excelExport>
