/*
 * Emits a table cell start and end tag when the current tag bean is a TdBean, and chooses a header
 * cell or a data cell from the bean's isHead value. The same isHead test runs for both the start
 * tag and the end tag, so the two match only while that value stays the same between the calls.
 * Attribute writers, inherited and local, are chained in order. Each returns this and skips values
 * that isNull rejects.
 */
package com.solririx.taglibs.html.layout.generators;

import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.layout.beans.TdBean;

public class TdGenerator extends BaseHtmlGenerator {

	
	
	public TdBean getTdBean() {
		if (getTagBean() != null && getTagBean() instanceof TdBean) {
			return (TdBean)getTagBean();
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
		if (getTdBean() == null) return;
		this.tdEnd();
	}
	
	@Override
	public void generateStartTag() {
		if (getTdBean() == null) return;
		
		this.td().id().name();
		bgColor().background().borderColor().nowrap().unselectable().colspan().rowspan();
		width().height().align().valign().styleClass().style().title().append();
		border().margin();
		dir().lang();
		accesskey().tabindex().onfocus().onblur().onselect().onchange().onclick().ondblclick();
		onmousedown().onmouseup().onmousemove().onmouseover().onmouseout();
		onkeydown().onkeypress().onkeyup().close();
		

	}
	
	

	
	
	public TdGenerator td() {
		
		// The builder gets 2 here, while TableGenerator passes 0 and TrGenerator passes 1 for
		// their own tags.
		if (isHead()) {
			getHtmlBuilder().th(2);
		} else {
			getHtmlBuilder().td(2);
		}
		
		
		
		return this;
	}
	
	
	
	
	public boolean isHead() {
		TdBean tdBean = getTdBean();
		
		// A missing bean or value counts as a data cell, so the default output is td.
		if (tdBean == null || isNull(tdBean.getIsHead())) return false;
		
		// Only "1" or any case of "true" selects a header. "TRUE" gives th, while "yes", or "
		// true" with a leading space, gives td, because the value is not trimmed.
		if("1".equals(tdBean.getIsHead()) || "true".equalsIgnoreCase(tdBean.getIsHead())) return true;
		
		return false;
	}
	
	
	
	public TdGenerator bgColor() {
		TdBean tdBean = getTdBean();
		if (tdBean == null || isNull(tdBean.getBgColor())) return this;
		getHtmlBuilder().append(" bgcolor=\"").append(tdBean.getBgColor()).append("\" ");
		return this;
	}

	public TdGenerator background() {
		TdBean tdBean = getTdBean();
		if (tdBean == null || isNull(tdBean.getBackground())) return this;
		getHtmlBuilder().append(" background=\"").append(tdBean.getBackground()).append("\" ");
		return this;
	}
	
	public TdGenerator borderColor() {
		TdBean tdBean = getTdBean();
		if (tdBean == null || isNull(tdBean.getBorderColor())) return this;
		getHtmlBuilder().append(" borderColor=\"").append(tdBean.getBorderColor()).append("\" ");
		return this;
	}
	
	
	public TdGenerator colspan() {
		TdBean tdBean = getTdBean();
		if (tdBean == null || isNull(tdBean.getColspan())) return this;
		getHtmlBuilder().append(" colspan=\"").append(tdBean.getColspan()).append("\" ");
		return this;
	}
	
	public TdGenerator rowspan() {
		TdBean tdBean = getTdBean();
		if (tdBean == null || isNull(tdBean.getRowspan())) return this;
		getHtmlBuilder().append(" rowspan=\"").append(tdBean.getRowspan()).append("\" ");
		return this;
	}
	
	public TdGenerator nowrap() {
		TdBean tdBean = getTdBean();
		if (tdBean == null || isNull(tdBean.getNowrap())) return this;
		getHtmlBuilder().append(" nowrap=\"").append(tdBean.getNowrap()).append("\" ");
		return this;
	}
	
	public TdGenerator unselectable() {
		TdBean tdBean = getTdBean();
		if (tdBean == null || isNull(tdBean.getUnselectable())) return this;
		getHtmlBuilder().append(" unselectable=\"").append(tdBean.getUnselectable()).append("\" ");
		return this;
	}
	
	
	
	
	public void tdEnd() {
		
		
		// This must repeat the decision made in td() so that the closing tag matches the one that
		// was opened.
		if (isHead()) {
			getHtmlBuilder().thEnd();
		} else {
			getHtmlBuilder().tdEnd();
		}
		
		
	}
	
	
	
	
	
	public static void main(String[] args) {
		
	}
}
