/*
 * Renders the export button. generateEndTag writes a link to the export servlet that carries the
 * bean's exportId as the excelExportId query parameter, and wraps a button showing the bean's name
 * and style in it. The other generation steps defer to the base generator.
 */
package com.solririx.taglibs.webcomps.excelexport;

import com.solririx.taglibs.base.BaseGenerator;

/**
 * generator，用来生成输出代码<br>
 */
public class ExcelExportGenerator extends BaseGenerator {

	public ExcelExportGenerator() {
		super();
	}
	
	public ExcelExportBean getExcelExportBean(){
		if(this.getTagBean() !=null && this.getTagBean() instanceof ExcelExportBean){
			return (ExcelExportBean)this.getTagBean();
		}
		return null;
	}
	
	public void generate(){
		super.generate();
	}

	public void generateStartTag(){
		super.generateEndTag();
	}

	public void generateBody(){
		super.generateBody();
	}

	public void generateEndTag(){
		ExcelExportBean excelExportBean=getExcelExportBean();
		if(excelExportBean==null){
			return;
		}
		// The link is built from the base path, then the servlet path, then ?excelExportId= and
		// the id; with the defaults this is the base path followed by exportServlet?excelExportId=
		// and the id.
		getHtmlBuilder().append("<a href=\"").append(getBasePath()).append(excelExportBean.getServletPath())
		.append("?excelExportId=").append(excelExportBean.getExportId())
		.append("\"  style=\"border:0;text-decoration:none;\">");
		getHtmlBuilder().append("<input type=\"button\" value=\"").append(excelExportBean.getBtnName())
		.append("\" style=\"").append(excelExportBean.getBtnStyle()).append("\">");
		getHtmlBuilder().append("</a>");
	}
	

	/**
	 * 测试main函数<br>
	 * @param args<br>
	 */
	public static void main(String[] args) {
		
	}
}
