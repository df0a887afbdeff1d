/*
 * Outer tag of the Excel export. Nested sheet tags add their beans to sheetList during the body.
 * doEndTag then packs the tag attributes and that list into an ExcelExportBean, stores it in the
 * HTTP session under its exportId, and writes the download button through ExcelExportGenerator.
 * The rendered link carries that same id, so the bean must be stored under the id the link uses.
 */
package com.solririx.taglibs.webcomps.excelexport;

import com.solririx.taglibs.base.BaseTag;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

/**
 * <xmp>
 * 导出 Excel 标签，内含若干Sheet标签，Sheet标签内含若干列标签，列标签内含若干列操作标签<br>
 * 属性：<br>
 *  exportId                导出标识，导出bean以此为键存入session，可选<br>
 *  fileName                导出文件名，可选<br>
 *  servletPath             导出servlet路径，可选<br>
 *  btnName                 导出按钮名称，可选<br>
 *  btnStyle                导出按钮样式，可选<br>
 * </xmp>
 */
public class ExcelExportTag extends BaseTag {
	
	public int doStartTag() throws JspException {
		filtProperyNameVar();
		// The list is created for each start tag, so sheets from an earlier use of this tag
		// instance do not leak in; addSheetBean needs it to be non-null.
		sheetList=new ArrayList<SheetBean>();
		return Tag.EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException {
		// init names the bean and generator classes and must come before getTagBean is cast below;
		// that bean's exportId, generated and kept if unset, becomes the session key.
		init(ExcelExportBean.class.getName(),ExcelExportGenerator.class.getName());
		
		//复制标签属性到导出bean
		ExcelExportBean excelExportBean=new ExcelExportBean();
		// Only the attributes are copied here; defaults such as the servlet path and button name
		// come from the bean's getters.
		tool.copyProperties(this, excelExportBean);
		//设置标签内收集的sheet列表
		excelExportBean.setSheetList(getSheetList());
		//与生成链接的bean使用同一个导出标识
		excelExportBean.setExportId(((ExcelExportBean)getTagBean()).getExportId());
		System.out.println("this.getSheetList()--------------------------->>>"+getSheetList().size()+",excelExportBean.getExportId()="+excelExportBean.getExportId());
		// The session key is the export id, so two export tags with the same exportId in one
		// session share one slot, and the later tag replaces the earlier bean.
		this.getRequest().getSession().setAttribute(excelExportBean.getExportId(), excelExportBean);
		//生成页面代码
		generateEndTag();
		return Tag.EVAL_PAGE;
	}
	
	private String exportId;
	
	private String fileName;
	
	private String servletPath;//servlet路径
	
	private String btnName;
	
	private String btnStyle;
	

	private List<SheetBean> sheetList=null;

	/**
	 * 导出文件名，未设置时返回随机生成的名称<br>
	 * @return<br>
	 */
	public String getFileName() {
		return fileName!=null&&!"".equals(fileName)?fileName:tool.getRandomUUID(32);
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * 添加Sheet，用来标签解析。<br>
	 * @param sheetBean<br>
	 */
	public void addSheetBean(SheetBean sheetBean){
		// Called by nested sheet tags; this works only after doStartTag has created the list.
		sheetList.add(sheetBean);
	}

	public List<SheetBean> getSheetList() {
		return sheetList;
	}

	public void setSheetList(List<SheetBean> sheetList) {
		this.sheetList = sheetList;
	}
	
	public String getExportId() {
		return exportId;
	}

	public void setExportId(String exportId) {
		this.exportId = exportId;
	}

	public String getServletPath() {
		return servletPath;
	}

	public void setServletPath(String servletPath) {
		this.servletPath = servletPath;
	}
    
    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

	public String getBtnStyle() {
		return btnStyle;
	}

	public void setBtnStyle(String btnStyle) {
		this.btnStyle = btnStyle;
	}
}
