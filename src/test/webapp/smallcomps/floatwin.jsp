<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<w:floatWin winName="fw1" winTop="10" winLeft="20" step="2" delay="30">广告</w:floatWin>
