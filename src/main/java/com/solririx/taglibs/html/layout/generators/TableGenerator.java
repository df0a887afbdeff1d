/*
 * Emits a table start and end tag when the current tag bean is a TableBean, and leaves the output
 * untouched for any other bean. The start tag is built by one chain of attribute writers,
 * inherited and local. Each writer returns this and skips values that isNull rejects. Attributes
 * appear in the order they are chained. generate and generateBody only delegate to the base class.
 */
package com.solririx.taglibs.html.layout.generators;

import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.layout.beans.TableBean;

public class TableGenerator extends BaseHtmlGenerator {

	
	
	public TableBean getTableBean() {
		if (getTagBean() != null && getTagBean() instanceof TableBean) {
			return (TableBean)getTagBean();
		} else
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
		if (getTableBean() == null) return;
		this.tableEnd();
	}
	
	@Override
	public void generateStartTag() {
		if (getTableBean() == null) return;
		
		this.table().id().name();
		width().height().align().valign().styleClass().style().title().append();
		bgColor().background().borderColor().border().margin();
		cellPadding().cellSpacing();
		disabled().dir().lang();
		accesskey().tabindex().onfocus().onblur().onselect().onchange().onclick().ondblclick();
		onmousedown().onmouseup().onmousemove().onmouseover().onmouseout();
		onkeydown().onkeypress().onkeyup().close();
		

	}
	
	
	public TableGenerator table() {
		// The builder receives 0 here and in tableEnd, so the opening and closing calls use the
		// same argument.
		getHtmlBuilder().table(0);
		
		return this;
	}
	
	
	
	
	public TableGenerator disabled() {
		TableBean tableBean = getTableBean();
		// Only the presence of a disabled value matters: any value that isNull accepts writes the
		// builder's disabled attribute, and the value itself never reaches the output.
		if (tableBean == null || isNull(tableBean.getDisabled())) return this;
		
		getHtmlBuilder().disabled();
		
		return this;
	}
	
	public TableGenerator bgColor() {
		TableBean tableBean = getTableBean();
		if (tableBean == null || isNull(tableBean.getBgColor())) return this;
		getHtmlBuilder().append(" bgcolor=\"").append(tableBean.getBgColor()).append("\" ");
		return this;
	}

	public TableGenerator background() {
		TableBean tableBean = getTableBean();
		if (tableBean == null || isNull(tableBean.getBackground())) return this;
		getHtmlBuilder().append(" background=\"").append(tableBean.getBackground()).append("\" ");
		return this;
	}
	
	public TableGenerator borderColor() {
		TableBean tableBean = getTableBean();
		if (tableBean == null || isNull(tableBean.getBorderColor())) return this;
		getHtmlBuilder().append(" borderColor=\"").append(tableBean.getBorderColor()).append("\" ");
		return this;
	}
	
	
	
	public TableGenerator cellSpacing() {
		TableBean tableBean = getTableBean();
		// For a value of "3" this appends cellSpacing="3" with a space on each side.
		if (tableBean == null || isNull(tableBean.getCellSpacing())) return this;
		getHtmlBuilder().append(" cellSpacing=\"").append(tableBean.getCellSpacing()).append("\" ");
		return this;
	}
	
	public TableGenerator cellPadding() {
		TableBean tableBean = getTableBean();
		if (tableBean == null || isNull(tableBean.getCellPadding())) return this;
		getHtmlBuilder().append(" cellPadding=\"").append(tableBean.getCellPadding()).append("\" ");
		return this;
	}
	
	
	
	
	public void tableEnd() {
		getHtmlBuilder().tableEnd(0);
	}
	
	
	
	
	
	public static void main(String[] args) {
		
	}
}
