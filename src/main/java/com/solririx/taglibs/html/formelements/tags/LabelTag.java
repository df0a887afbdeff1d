/*
 * Writes a label with text styling attributes through the shared tag base. Start fills every
 * attribute with fillVars, settles the label text, initialises LabelBean and LabelGenerator and
 * writes the opening markup. The body is included in place, and doEndTag writes the closing
 * markup. Style settings are plain strings such as "5px" or "center", kept as given after variable
 * filling.
 */
package com.solririx.taglibs.html.formelements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.formelements.beans.LabelBean;
import com.solririx.taglibs.html.formelements.generators.LabelGenerator;

import javax.servlet.jsp.JspException;

public class LabelTag extends BaseHtmlTag {
	/*
	 * 
		line-height属性用于设置行间的距离（行高）。不允许负值。
		word-spacing属性用于设置单词间距
		letter-spacing属性设置字符间距
		text-indent属性用于指定块元素第一行的缩进
		text-align属性用于指定文本的横向排列方式，可选择的值有left、right、center、justify 
		text-transform属性用于控制文本大小写
		text-decoration属性用于向文本添加特殊效果可选值有none、underline overline line-through 
		vertical-align属性用于指定文本的垂直对齐方式
		white-space属性用于设置如何处理元素中的空白
		direction属性用于控制文本的排列方向
     * */
	
	/**
	 * 字距调整属性 letterSpacing=5px
	 */
	private String letterSpacing;//字距调整属性
	private String textIndent;//用于指定块元素第一行的缩进。可取任何值。
	/**
	 * 用于指定文本的横向排列方式。可取值为 left, right, center, justify。
	 * center 居中
	 */
	private String textAlign;
	/**
	 * 用于控制文本大小写。可取值为 capitalize, uppercase, lowercase, none。
	 * uppercase 全部转为大写
	 */
	private String textTransform;//用于控制文本大小写
	/**
	 * 用于向文本添加特殊效果。
	 * underline 下加线
	 */
	private String textDecoration;//用于向文本添加特殊效果
	/**
	 * 用于设置如何处理元素中的空白。可取值为：normal：不解析空格，pre：解析空格，nowrap：强制不换行
	 */
	private String whiteSpace;
	/**
	 * The label text; when it is blank, getLabel replaces it with the tag's body content if a body
	 * content object exists.
	 */
	private String label;
	private String fontFamily;
	private String fontSize;
	private String fontWeight;
	private String fontColor;
	private String textValign;
	/**
	 * 用于控制文本的排列方向。可取 ltr 或 rtl。
	 */
	private String direction;
	
	
	public int doStartTag() throws JspException {
		filtProperyNameVar();
		
		// Called for its side effect: when the label attribute is blank, the field takes the body
		// content text, so later reads of label find that text. The returned value is ignored.
		getLabel();

		init(LabelBean.class.getName(), LabelGenerator.class.getName());
		generateStartTag();
		// The body is written straight into the page rather than buffered.
		return EVAL_BODY_INCLUDE;
	}
	

	/**
	 * Writes the closing markup after the body; the rest of the page is always evaluated.
	 */
	public int doEndTag() throws JspException {
		generateEndTag();
		return EVAL_PAGE;
	}
	
	/**
	 * 此处处理一下，优先取label属性值，教本体内容
	 */
	public String getLabel() {
		// The attribute wins over the body. Body text is read only when isNull reports the label
		// blank and body content exists, and it is stored so later calls return the same text.
		// Example: label "" with body "Name" gives "Name".
		if (isNull(label) && super.getBodyContent() != null) {
			label = super.getBodyContent().getString();
		}
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getFontSize() {
		return fontSize;
	}
	public void setFontSize(String fontSize) {
		this.fontSize = fontSize;
	}
	public String getFontWeight() {
		return fontWeight;
	}
	public void setFontWeight(String fontWeight) {
		this.fontWeight = fontWeight;
	}
	public String getFontColor() {
		return fontColor;
	}
	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}
	
	public String getFontFamily() {
		return fontFamily;
	}
	
	public void setFontFamily(String fontFamily) {
		this.fontFamily = fontFamily;
	}
	
	public String getLetterSpacing() {
		return letterSpacing;
	}


	public void setLetterSpacing(String letterSpacing) {
		this.letterSpacing = letterSpacing;
	}


	public String getTextIndent() {
		return textIndent;
	}


	public void setTextIndent(String textIndent) {
		this.textIndent = textIndent;
	}


	public String getTextAlign() {
		return textAlign;
	}


	public void setTextAlign(String textAlign) {
		this.textAlign = textAlign;
	}


	public String getTextTransform() {
		return textTransform;
	}


	public void setTextTransform(String textTransform) {
		this.textTransform = textTransform;
	}


	public String getTextDecoration() {
		return textDecoration;
	}


	public void setTextDecoration(String textDecoration) {
		this.textDecoration = textDecoration;
	}


	public String getWhiteSpace() {
		return whiteSpace;
	}


	public void setWhiteSpace(String whiteSpace) {
		this.whiteSpace = whiteSpace;
	}


	public String getDirection() {
		return direction;
	}


	public void setDirection(String direction) {
		this.direction = direction;
	}


	public String getTextValign() {
		return textValign;
	}


	public void setTextValign(String textValign) {
		this.textValign = textValign;
	}


	/**
	 * The base attributes are filled first, then each style attribute and the label. setLabel
	 * stores the filled value directly; the body-content fallback runs only later, in getLabel.
	 */
	public void filtProperyNameVar() {
		super.filtProperyNameVar();
		String tempVars = fillVars(direction);
		setDirection(tempVars);
		tempVars = fillVars(fontColor);
		setFontColor(tempVars);
		tempVars = fillVars(fontFamily);
		setFontFamily(tempVars);
		tempVars = fillVars(fontSize);
		setFontSize(tempVars);
		tempVars = fillVars(fontWeight);
		setFontWeight(tempVars);
		tempVars = fillVars(label);
		setLabel(tempVars);
		tempVars = fillVars(letterSpacing);
		setLetterSpacing(tempVars);
		tempVars = fillVars(textAlign);
		setTextAlign(tempVars);
		tempVars = fillVars(textDecoration);
		setTextDecoration(tempVars);
		tempVars = fillVars(textIndent);
		setTextIndent(tempVars);
		tempVars = fillVars(textTransform);
		setTextTransform(tempVars);
		tempVars = fillVars(textValign);
		setTextValign(tempVars);
		tempVars = fillVars(whiteSpace);
		setWhiteSpace(tempVars);
	}
	
	public static void main(String[] args) {
	}
}
