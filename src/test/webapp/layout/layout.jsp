<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<% request.setAttribute("frameUrl", "inner.jsp?a=1"); request.setAttribute("cls", "box"); %>
DIV[<h:div id="d1" styleClass="$[cls]" width="100">div-body</h:div>]
SPAN[<h:span id="s1" style="color:red">span-body</h:span>]
FRAME[<h:iFrame id="f1" src="frameUrl" frameBorder="0" scrolling="no" isRandom="true"></h:iFrame>]
PLAIN[<h:iFrame id="f2" src="plain.jsp"></h:iFrame>]
