<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<w:validator formId="f1">
	<w:vElement id="mail" types="url" isNull="true" email="true" submitValidate="true">
		<w:vMessage type="email" level="error" content="mail-error"/>
		<w:init size="30" maxlength="40" initValue="a@b.c" disabled="true"/>
	</w:vElement>
	<w:vMessage id="age" type="integer" level="error" content="age-error"/>
	<w:vRule type="even" tester="/^\d*[02468]$/" errorMessage="even-error"/>
</w:validator>
<w:validator formId="f3" showNormal="false" defaultFireEvent="onchange">
	<w:vElement id="zip" types="Number"/>
</w:validator>
<w:validator formId="f4" showNormal="false">
	<w:vElement id="q" types="number">
		<w:vMessage type="number" level="error" content='Type "1"'/>
	</w:vElement>
</w:validator>
