<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
[mouse:<w:zoom zoomId="pic" zoomEvent="onmouseover"/>]
[button:<w:zoom zoomId="pic" zoomType="button" zoomEvent="onclick" zoomButtonId="zin" shrinkButtonId="zout" resizeButtonId="zreset"/>]
