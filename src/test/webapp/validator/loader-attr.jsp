<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<w:loader checkall="1" validator="TRUE" js="a.js,b.css"/>
