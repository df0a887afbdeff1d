<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="/solririx-webcomps" prefix="w" %>
<w:simpleUpload fileId="photo" sortDir="junit" reName="renamed" isImage="true" imgWidth="80" imgHeight="60" viewPath="simpleupload/junit/old.png" />
<% request.setAttribute("docPath", "simpleupload\\junit\\Q&A.txt"); %>
<w:simpleUpload fileId="doc" onlyView="true" viewPath="$[docPath]" />
