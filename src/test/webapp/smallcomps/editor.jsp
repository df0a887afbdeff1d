<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<w:editor instanceName="content1" defalutValue="默认文本" height="150"/>
