<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<% request.setAttribute("target", "http://example.test/a?b=1+2"); %>
<w:queryCode id="qr" url="$[target]" width="200" height="200"/>
<w:queryCode id="qr2" url="plain"/>
