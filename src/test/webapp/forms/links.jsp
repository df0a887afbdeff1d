<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<% request.setAttribute("home", "index.jsp?u=$[u]"); request.setAttribute("headline", "今天天气很好"); request.setAttribute("pic", "img/a.png"); request.setAttribute("num", 42); %>
A[<h:a href="home" value="headline" length="4" showTitle="true" target="_blank"/>]
A2[<h:a href="big.jsp" value="num" showTitle="true"/>]
I[<h:img src="pic" link="big.jsp" isLabel="true" labelText="图片说明文字" labelPosition="bottom-center" labelLength="4"/>]
I2[<h:img src="pic" isLabel="true" labelText="说明"/>]
B[<h:label id="lb" label="名称" fontColor="red" textAlign="right">*</h:label>]
A3[<h:a id="top" value="回到顶部"/>]
