<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<html><head><script type="text/javascript" src="<%=request.getContextPath()%>/resources/aselect/async-select.js"></script></head><body>
<h:select id="prov" isCascade="true" isCascadeSource="true" cascadeTarget="city" isCascadeAsync="true" asyncClass="com.solririx.taglibs.FormsCityLoader" asyncLabel="name" asyncValue="code"><h:option value="" label="--"/><h:option value="zj" label="浙江"/><h:option value="js" label="江苏"/></h:select>
<h:select id="city" isCascade="true" isCascadeAsync="true"></h:select>
</body></html>
