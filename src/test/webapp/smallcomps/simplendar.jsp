<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<% request.setAttribute("birth", "2020-02-29"); %>
[a:<w:simplendar id="d1" name="d1" value="birth"/>]
[b:<w:simplendar id="d2" name="d2" defaultToday="true" lang="en_us"/>]
[c:<w:simplendar id="d3" name="d3" lang="2"/>]
[d:<w:simplendar id="d4" name="d4" lang="zh_tw"/>]
[e:<w:simplendar id="d5" name="d5"/>]
