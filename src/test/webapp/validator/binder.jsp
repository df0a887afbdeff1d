<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<w:binder id="btn" event="onclick" func="hello" isFalse="${param.flag}"/>
<w:binder id="btn2" event="onclick"/>
