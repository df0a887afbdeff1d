<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<html><head><script type="text/javascript" src="../resources/ajax/ajax.js"></script></head><body>
<input type="button" id="go" value="go"/><input type="button" id="go2" value="go2"/><div id="answer"></div>
<script type="text/javascript">function show(text){ document.getElementById("answer").innerHTML = "answer:" + text; }</script>
<w:ajax triggerId="go" triggerEvent="onclick" servlet="../contoller.do" params="a=1" implCalss="com.solririx.taglibs.webcomps.ajax.DefaultAjax" callBack="show"></w:ajax>
<w:ajax triggerId="go2" triggerEvent="onclick" servlet="../contoller.do" params="price=$5" callBack="show"></w:ajax>
</body></html>
