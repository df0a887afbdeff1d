/*
 * Renders an Excel import button and the client script that submits the import. At end-tag time,
 * fileName writes a hidden input holding the import file name and points the bean's onclick at a
 * generated function. Then the button start tag is generated, and script emits that function. The
 * function sends an Ajax GET to tagCommonServlet with the file name, importorName, debug and
 * business class, and alerts the reply text. All ids and function names are built from the bean's
 * importorName.
 */
package com.solririx.taglibs.webcomps.excelimportor;

import com.solririx.taglibs.html.buttons.generators.ButtonGenerator;

public class ExcelImportorGenerator extends ButtonGenerator {

	/**
	 * Returns null unless the tag bean is an ExcelImportorBean, in which case fileName and script
	 * emit nothing.
	 */
	public ExcelImportorBean getExcelImportorBean() {
		if (this.getTagBean() != null
				&& this.getTagBean() instanceof ExcelImportorBean) {
			return (ExcelImportorBean) this.getTagBean();
		}
		return null;
	}

	@Override
	public void generate() {

		super.generate();
	}

	@Override
	public void generateBody() {

		super.generateBody();
	}

	@Override
	public void generateEndTag() {
		// fileName sets the bean's onclick before the start tag is generated, and the script
		// defining the called function is emitted after the tag.
		this.fileName();
		super.generateStartTag();
		this.script();
	}

	public ExcelImportorGenerator fileName() {
		ExcelImportorBean bean = this.getExcelImportorBean();
		if (bean == null) {
			return this;
		}
		bean.setOnclick(bean.getImportorName() + "Submit();");
		// The id carries an underscore and the name does not: importorName "imp" gives id
		// "imp_importFileName", which the script looks up, and name "impimportFileName".
		this.getHtmlBuilder().input("hidden")
				.id(bean.getImportorName() + "_importFileName")
				.name(bean.getImportorName() + "importFileName")
				.value(bean.getImportFileName()).close();
		return this;
	}

	public ExcelImportorGenerator formEnd() {
		this.getHtmlBuilder().formEnd();
		return this;
	}

	public ExcelImportorGenerator script() {
		ExcelImportorBean bean = this.getExcelImportorBean();
		if (bean == null) {
			return this;
		}
		// The function is named importorName plus "Submit", matching the onclick set in fileName.
		StringBuffer sb = new StringBuffer();
		sb.append("function ").append(bean.getImportorName())
				.append("Submit(){");
		sb.append("\tvar url ='").append(this.getBasePath())
				.append("tagCommonServlet';");
		sb.append("\tvar importFileName=document.getElementById('")
				.append(bean.getImportorName())
				.append("_importFileName').value;");
		sb.append("\tvar params='importFileName='+importFileName;");
		// The hidden field's value is itself used as an element id, so the page must hold an
		// element with that id, and its value is sent under that same name.
		sb
				.append("\t\tparams =params+'&'+importFileName+'='+document.getElementById(importFileName).value;");
		sb.append("\t\tparams =params+ '&importorName=").append(
				bean.getImportorName()).append("';");
		sb.append("\t\tparams =params+ '&debug=")
				.append(bean.isDebug()).append("';");
		sb
				.append("\t\tparams =params+ '&businessImplClass=com.solririx.taglibs.webcomps.excelimportor.ExcelImportor';");
		sb.append("\tvar callBack = new AjaxResult();");
		sb
				.append("\tcallBack.ajaxCallBack= function(httpText){if(httpText){alert(httpText);}else{alert('无返回信息，程序运行状态不明确。');}};");
		sb.append("\tvar ajax = new Ajax();");
		sb
				.append("\tajax.ajaxRequest(url,params,'get',callBack);");
		sb.append("}");
		this.getHtmlBuilder().script(sb.toString());

		return this;
	}

	public static void main(String args[]) {

		
	}

}
