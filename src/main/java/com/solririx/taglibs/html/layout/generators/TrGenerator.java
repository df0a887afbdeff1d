/*
 * Emits a table row start and end tag when the current tag bean is a TrBean. The start tag is one
 * ordered chain of attribute writers. style and styleClass are overridden so that header rows take
 * their style and class from the bean's header values instead of the inherited ones.
 */
package com.solririx.taglibs.html.layout.generators;

import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.layout.beans.TrBean;

public class TrGenerator extends BaseHtmlGenerator {

	
	
	public TrBean getTrBean() {
		if (getTagBean() != null && getTagBean() instanceof TrBean) {
			return (TrBean)getTagBean();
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
		if (getTrBean() == null) return;
		this.trEnd();
	}
	
	@Override
	public void generateStartTag() {
		if (getTrBean() == null) return;
		
		this.tr().id().name();
		width().height().align().valign().styleClass().style().title().append();
		bgColor().background().borderColor().border().margin();
		dir().lang();
		accesskey().tabindex().onfocus().onblur().onselect().onchange().onclick().ondblclick();
		onmousedown().onmouseup().onmousemove().onmouseover().onmouseout();
		onkeydown().onkeypress().onkeyup().close();
		

	}
	
	
	
	public TrGenerator tr() {
		// The builder gets 1 here and in trEnd, so the opening and closing calls match.
		getHtmlBuilder().tr(1);
		
		return this;
	}
	
	
	
	
	
	@Override
	public TrGenerator style() {
		TrBean trBean = getTrBean();
		
		
		// Requires a TrBean to be set: generateStartTag returns early without one, so the chain
		// only reaches this point with a bean present.
		if (trBean.isHeader()) {
			String style = trBean.getHeaderStyle();
			// A header row with no header style writes no style at all; it does not fall back to
			// the inherited style.
			if (!isNull(style)) {
				getHtmlBuilder().style(style);
			}
		} else {
			super.style();
		}
		
		
		return this;
	}
	
	
	
	@Override
	public TrGenerator styleClass() {
		
		
		TrBean trBean = getTrBean();
		// This follows the same rule as style(): header rows use only the header class, and one
		// that isNull rejects means no class attribute is written.
		if (trBean.isHeader()) {
			String styleClass = trBean.getHeaderStyleClass();
			if (!isNull(styleClass)) {
				getHtmlBuilder().styleClass(styleClass);
			}
		} else {
			super.styleClass();
		}
		
		
		return this;
	}
	
	
	
	
	
	public TrGenerator bgColor() {
		TrBean trBean = getTrBean();
		if (trBean == null || isNull(trBean.getBgColor())) return this;
		getHtmlBuilder().append(" bgcolor=\"").append(trBean.getBgColor()).append("\" ");
		return this;
	}

	public TrGenerator background() {
		TrBean trBean = getTrBean();
		if (trBean == null || isNull(trBean.getBackground())) return this;
		getHtmlBuilder().append(" background=\"").append(trBean.getBackground()).append("\" ");
		return this;
	}
	
	public TrGenerator borderColor() {
		TrBean trBean = getTrBean();
		if (trBean == null || isNull(trBean.getBorderColor())) return this;
		getHtmlBuilder().append(" borderColor=\"").append(trBean.getBorderColor()).append("\" ");
		return this;
	}
	
	
	public void trEnd() {
		getHtmlBuilder().trEnd(1);
	}
	
	
	
	
	
	public static void main(String[] args) {
		
	}
}
