<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="w" uri="/solririx-webcomps" %>
<w:vElement id="name" formId="f2" isNull="true" event="onkeyup">
	<w:vMessage type="isnull" level="error" content="name-error"/>
	<w:vMessage type="isnull" level="normal" content='Type "a name"'/>
</w:vElement>
<w:vElement id="quiet" isNull="true"/>
<w:vMessage id="name" type="isnull" normal="true" error="true" content="m-normal"/>
<w:vMessage id="name" type="isnull" level="normal" error="true" correct="true" content="m-error"/>
<w:vMessage id="name" type="isnull" level="error" correct="true" content="m-correct"/>
<w:vMessage id="name" email="true" url="true" level="error" content="m-email"/>
<w:vRule type="even" tester="/^\d*[02468]$/" correctMessage="even-ok"/>
<w:init id="name" size="20" maxlength="10" initValue="abc"/>
<w:vMessage id="quote" type="isnull" level="error" content='Type "yes"'/>
