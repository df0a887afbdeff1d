<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="/solririx-webcomps" prefix="w" %>
<% request.setAttribute("savedIds", new String[]{"idA", "idB"}); %>
<w:upload submitButtonLabel="开始上传" showCancel="false">
	<w:uploadSetting uploader="up1" buttonPlaceHolderId="up1Btn" buttonCursor="hand" buttonAction="file" promptMessage='请先点"上传"' />
	<w:uploadEventHandler fileQueued="onQueued" uploadSuccess="onSuccess" />
	<w:uploadPostParams name="module" value="news" />
	<w:uploadCustomSetting name="progressTarget" value="up1Progress" />
	<w:uploadCustomSetting name="hint" value='say "hi"' />
	<w:uploadFileSaveConfig diskRelativePath="docs" accessRelativePath="pub" />
	<w:uploadLoader loaderFile="savedIds" isDelete="false" />
</w:upload>
