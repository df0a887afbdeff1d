<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<w:excelImportor importorName="xlImp" importFileName="xlFile" value="导入">
	<w:clean table="XL_P" order="3"/>
	<w:clean table="XL_IMP" order="1"/>
	<w:clean table="XL_C" order="2"/>
	<w:sheetMap sheetName="人员" tableName="XL_IMP" headerStartIndex="0" headerEndIndex="0" contentStartIndex="1">
		<w:colMap excelColName="员工" beanPropertyName="EMPLOY" tableColName="EMP_X" notNull="true"
			exchangeClass="com.solririx.taglibs.webcomps.excelimportor.TestValueExhanger"/>
		<w:colMap excelColName="性别" tableColName="SEX" simpleExcRule="男:M;女:F"/>
		<w:colMap excelColName="年龄" tableColName="AGE"/>
		<w:colMap tableColName="SRC" isComplement="true" defaultValue="excel"/>
	</w:sheetMap>
</w:excelImportor>
