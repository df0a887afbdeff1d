<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<% request.setAttribute("uid", "7"); request.setAttribute("on", "1"); request.setAttribute("off", "0"); request.setAttribute("size", "15\" wide"); %>
[on:<w:switchBox boxId="sbOn" talbeName="users" idName="id" idValue="uid" varName="state" varValue="on" onValue="1" offValue="0" onLabel="开" offLabel="关" ajaxUrl="save.do"/>]
[off:<w:switchBox boxId="sbOff" talbeName="users" idName="id" idValue="uid" varName="state" varValue="off" onValue="1" offValue="0" onLabel="开" offLabel="关" isSave="false"/>]
[quote:<w:switchBox boxId="sbQ" talbeName="users" idName="id" idValue="size" varName="state" varValue="on" onValue="1" offValue="0" isSave="false"/>]
