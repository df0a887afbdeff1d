<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<input id="kb" name="kb"/><w:softkey bindId="kb" bindEvent="onclick"/>
