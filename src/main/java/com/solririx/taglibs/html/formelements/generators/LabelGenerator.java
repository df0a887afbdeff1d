/*
 * Renders a label as a div that wraps a font element and the label text. The start tag opens the
 * div with its attributes and an inline style built from the bean's layout fields, then opens the
 * font element with the font fields. The end tag writes the text, then closes the font and the
 * div, the reverse of the opening order. Because the text is written at end-tag time, it follows
 * anything emitted between the two tags.
 */
package com.solririx.taglibs.html.formelements.generators;

import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.formelements.beans.LabelBean;

public class LabelGenerator extends BaseHtmlGenerator {
	/**
	 * Yields the tag bean only when it is a LabelBean, otherwise null.
	 */
	public LabelBean getLabelBean(){
		if(getTagBean()!=null && getTagBean() instanceof LabelBean)
			return (LabelBean)getTagBean();else return null;
	}
	/**
	 * 生成标记
	 */
	public void generate() {
		super.generate();
	}

	/**
	 * 生成标记体
	 */
	public void generateBody() {
		super.generateBody();
	}

	/**
	 * 生成结束标记
	 */
	public void generateEndTag() {
		// The text goes inside the font element, so fontEnd must come after label() and before the
		// div is closed.
		label();
		fontEnd();
		getHtmlBuilder().divEnd();
	}

	/**
	 * 生成开始标记
	 */
	public void generateStartTag() {
		//Div
		getHtmlBuilder().append("<div ");
		id().name().styleClass();
		style().append();
		dir().lang().width().height();
		accesskey().tabindex().onfocus().onblur().onselect().onchange().onclick().ondblclick();
		onmousedown().onmouseup().onmousemove().onmouseover().onmouseout();
		onkeydown().onkeypress().onkeyup().end();
		//font
		fontStart();
	}
	
	/**
	 * Builds one CSS declaration string, each declaration ending in ';'. A LabelBean must be
	 * present, since its getters are called with no null check.
	 */
	public  LabelGenerator style(){
		LabelBean labelBean = getLabelBean();
		StringBuffer buffer = new StringBuffer();
		if(labelBean.getStyle()!=null&&!isNull(labelBean.getStyle()))
			buffer.append(labelBean.getStyle()).append(";");
		if(labelBean.getWidth()!=null&&!isNull(labelBean.getWidth()))
			buffer.append("width:").append(labelBean.getWidth()).append(";");
		String heigth = labelBean.getHeight();
		if(heigth!=null&&!isNull(heigth)){
			buffer.append("height:").append(heigth).append(";");
			// Height is repeated as line-height, with px added when the value lacks it. "20" gives
			// "height:20;line-height:20px;". "30PX" is kept as is because the check lowercases the
			// value first.
			heigth = heigth.toLowerCase().indexOf("px")==-1?heigth+"px":heigth;
			buffer.append("line-height:").append(heigth).append(";");
		}
		if(labelBean.getTextIndent()!=null&&!isNull(labelBean.getTextIndent()))
			buffer.append("text-indent:").append(labelBean.getTextIndent()).append(";");
		if(labelBean.getTextAlign()!=null&&!isNull(labelBean.getTextAlign()))
			buffer.append("text-align:").append(labelBean.getTextAlign()).append(";");
		if(labelBean.getTextValign()!=null&&!isNull(labelBean.getTextValign()))
			buffer.append("vertical-align:").append(labelBean.getTextValign()).append(";");
		if(labelBean.getLetterSpacing()!=null&&!isNull(labelBean.getLetterSpacing()))
			buffer.append("letter-spacing:").append(labelBean.getLetterSpacing()).append(";");
		if(labelBean.getTextTransform()!=null&&!isNull(labelBean.getTextTransform()))
			buffer.append("text-transform:").append(labelBean.getTextTransform()).append(";");
		if(labelBean.getWhiteSpace()!=null&&!isNull(labelBean.getWhiteSpace()))
			buffer.append("white-space:").append(labelBean.getWhiteSpace()).append(";");
		if(labelBean.getDirection()!=null&&!isNull(labelBean.getDirection()))
			buffer.append("direction:").append(labelBean.getDirection()).append(";");
		// The attribute is written even when no field is set, giving an empty style value.
		this.getHtmlBuilder().append(" style=\"").append(buffer.toString()).append("\" ");
		return this;
	}
	
	
	/**
	 * Each font property is added only when set. The colour comes from fontColor. The attribute
	 * and the opening tag are closed whatever was added.
	 */
	public LabelGenerator fontStart(){
		getHtmlBuilder().append("<font style=\"");
		LabelBean labelBean = getLabelBean();
		
		if(labelBean.getFontFamily()!=null&&!isNull(labelBean.getFontFamily()))
			getHtmlBuilder().append("font-family:")
							.append(labelBean.getFontFamily())
							.append(";");
		
		if(labelBean.getFontWeight()!=null&&!isNull(labelBean.getFontWeight()))
			getHtmlBuilder().append("font-weight:")
							.append(labelBean.getFontWeight())
							.append(";");
		
		if(labelBean.getFontSize()!=null&&!isNull(labelBean.getFontSize()))
			getHtmlBuilder().append("font-size:")
							.append(labelBean.getFontSize())
							.append(";");
		
		if(labelBean.getFontColor()!=null&&!isNull(labelBean.getFontColor()))
			getHtmlBuilder().append("color:")
							.append(labelBean.getFontColor())
							.append(";");
		
		getHtmlBuilder().append("\">");

		return this;
	}
	
	public LabelGenerator fontEnd(){
		getHtmlBuilder().append("</font>");
		return this;
	}
	
	/**
	 * The label text is appended as given, with no escaping or truncation.
	 */
	public LabelGenerator label(){
		LabelBean labelBean = getLabelBean();
		if(labelBean!=null&&!isNull(labelBean.getLabel())){
			getHtmlBuilder().append(labelBean.getLabel());
		}
		return this;
	}

	public static void main(String[] args) {
	}
}
