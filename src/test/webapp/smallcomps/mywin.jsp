<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<w:myWin winId="w1" title="窗口" bindId="open" width="300">内容<b>粗</b></w:myWin>
