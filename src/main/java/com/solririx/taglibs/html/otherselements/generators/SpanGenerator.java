/*
 * Writes a span element through the inherited HTML builder. generateStartTag opens the span, emits
 * the common identity, size, style, direction, keyboard and mouse attributes through inherited
 * chained helpers, and then calls close(). generateEndTag writes the closing span. Both methods
 * write nothing unless the tag bean is a SpanBean.
 */
package com.solririx.taglibs.html.otherselements.generators;

import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.otherselements.beans.SpanBean;

/**
 * SpanGenerator 
 * 
 * generator of span Tag
 *
 */

public class SpanGenerator extends BaseHtmlGenerator
{

	/**
	 * the spanBean of span Tag
	 */
	
	public SpanBean getSpanBean()
	{
		// The instanceof test already fails for null, so this returns null for a missing bean as
		// well as a wrong type.
		if (this.getTagBean() != null && this.getTagBean() instanceof SpanBean)
			return (SpanBean) this.getTagBean();
		return null;
	}

	@Override
	public void generateEndTag()
	{
		if (this.getSpanBean() == null)
			return;
		this.getHtmlBuilder().spanEnd();
	}

	@Override
	public void generateStartTag()
	{
		if (this.getSpanBean() == null)
			return;
		this.getHtmlBuilder().span();
		// Attributes are written in the order of these chained calls, each returning the
		// generator.
		this.id().name().title();
		this.width().height().styleClass().style().append();
		this.dir().lang();
		this.onclick().ondblclick().accesskey().tabindex().onfocus().onblur();
		this.onmousedown().onmouseup().onmousemove().onmouseover().onmouseout();
		this.onkeydown().onkeypress().onkeyup().close();
	}

	public static void main(String[] args)
	{
	}
}
