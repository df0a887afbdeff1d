<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<w:loader comps="Validator,checkall" binder="true" zoom="no" js="js/a.js,http://cdn.example/b.js,https://cdn.example/c.js" css="css/x.css,//cdn.example/y.css"/>
