<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<w:switchButton switchName="sw1$[part]" talbeName="orders" idName="id" idValue="9" statusName="status" statusValue="A" isSave="true" ajaxUrl="save.do">
<w:statusButton typeId="button" value="启用" statusValue="A" nextStatusValue="B" statusLabel="已启用" statusOrder="1"/>
<w:statusButton id="btnB" typeId="button" value="停用" statusValue="B" nextStatusValue="A" statusLabel="已停用" statusOrder="2"/>
</w:switchButton>
