<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<% request.setAttribute("uname", "Tom"); request.setAttribute("user", Collections.singletonMap("name", "Ann")); %>
<h:form id="f1">
T1[<h:text id="t1" value="uname"/>]
T2[<h:text id="t2" value="literal" size="8" maxlength="9"/>]
T3[<h:text id="t3" defaultValue="dflt" vTypes="required" vErrorMessage="必填"/>]
T4[<h:text id="t4" bean="user" property="name"/>]
T5[<h:text id="uname"/>]
P[<h:password id="p1" value="secret" readonly="true"/>]
H[<h:hidden id="h1" name="uname"/>|<h:hidden id="h2" defaultValue="d2"/>]
A[<h:textarea id="ta" value="uname" rows="3" vTypes="required">B</h:textarea>]
</h:form>
