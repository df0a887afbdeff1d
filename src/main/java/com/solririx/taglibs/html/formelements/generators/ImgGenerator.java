/*
 * Renders an image tag, optionally wrapped in a link, and, when a label is turned on with a
 * recognised position, lays the label and the image out in a borderless table. generateStartTag
 * hands off to generateLableImg, which picks the layout. generateImg and generateLabel then write
 * into the HTML builder, and align/valign set the attributes of each table cell. Every method
 * reads the same tag bean and appends to the same builder, so the order of the calls decides the
 * order of the markup. The isLink and isLablelLink flags record that an anchor was opened, so that
 * the matching close is written.
 */
package com.solririx.taglibs.html.formelements.generators;

import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.formelements.beans.ImgBean;

import tools.tool;

public class ImgGenerator extends BaseHtmlGenerator{

	/**
	 * Yields the tag bean only when it is an ImgBean, otherwise null. Each accessor below checks
	 * for null and then returns without writing anything.
	 */
	public ImgBean getImgBean(){
		if(getTagBean()!=null && getTagBean() instanceof ImgBean)
				return (ImgBean)getTagBean();
		else return null;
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
		super.generateEndTag();
	}

	/**
	 * 生成开始标记
	 */
	public void generateStartTag() {
		// All start-tag output comes from the label/image layout below. The end tag is left to the
		// base class.
		generateLableImg();
		
	}
	
	public void generateLableImg(){
		
		// A plain image is written when labels are off or the position starts with none of the
		// four keywords. For example, labelPosition "center" gives a bare image even when isLabel
		// is true.
		if(!isLabel() || !(isTop() || isBottom() || isLeft() || isRight())){
			generateImg();
			return;
		}
		//带有Label的Image
		// <table><tr><td valign="top" align="center"><img ...><td></tr></table>
		//生成表格
		getHtmlBuilder().append("\n<table margin=0 border=0 padding=0 >");
		
		// Top and bottom use two rows with one cell each. The label row comes first for top and
		// second for bottom.
		if(isTop()|| isBottom()){//上下位置
			//Top
			if(isTop()){
			getHtmlBuilder().append("\n\t<tr>")//new line
							  .append("\n\t\t<td ");
			// Each call appends its attribute inside the open td. For "topleft", align() writes
			// left and valign() writes middle.
			align().valign();
			getHtmlBuilder().append(">")//new line
											  .append("\n\t\t\t");
			    generateLabel();
			getHtmlBuilder().append("\n\t\t</td>") //new line
						    .append("\n\t</tr>");
			
			getHtmlBuilder().append("\n\t<tr>")//new line
			  .append("\n\t\t<td ");
			align().valign();
			getHtmlBuilder().append(">")//new line
							  .append("\n\t\t\t");
					generateImg();
			getHtmlBuilder().append("\n\t\t</td>") //new line
				    .append("\n\t</tr>");
			    
			}else{
				//bottom
				getHtmlBuilder().append("\n\t<tr>")//new line
				  .append("\n\t\t<td ");
				align().valign();
				getHtmlBuilder().append(">")//new line
									 .append("\n\t\t\t");
					   generateImg();
				getHtmlBuilder().append("\n\t\t</td>") //new line
						.append("\n\t</tr>");
				
				getHtmlBuilder().append("\n\t<tr>")//new line
				.append("\n\t\t<td ");
				align().valign();
				getHtmlBuilder().append(">")//new line
				 					.append("\n\t\t\t");
				    generateLabel();
				getHtmlBuilder().append("\n\t\t</td>") 
				    .append("\n\t</tr>");
				
			}
		}

		// Left and right use one row with two cells. Positions are matched by prefix, so a value
		// starts with at most one keyword and only one of the two layout blocks runs.
		if(isLeft() || isRight()){//左右位置
			//left
			if(isLeft()){
			
			getHtmlBuilder().append("\n\t<tr>")//new line
				    .append("\n\t\t<td ");
			align().valign();
			getHtmlBuilder().append(">")//new line
												.append("\n\t\t\t");
				  generateLabel();
			getHtmlBuilder().append("\n\t\t</td>")
					  .append("\n\t\t<td ");
			align().valign();
			getHtmlBuilder().append(">")//new line
												.append("\n\t\t\t");
						 generateImg();
			getHtmlBuilder().append("\n\t\t</td>") //new line
							 .append("\n\t</tr>");
			}else{
				//right
				getHtmlBuilder().append("\n\t<tr>")//new line
								.append("\n\t\t<td ");
				align().valign();
				getHtmlBuilder().append(">")//new line
												 	.append("\n\t\t\t");
						generateImg();
				getHtmlBuilder().append("\n\t\t</td>")//new line
								.append("\n\t\t<td ");
				align().valign();
				getHtmlBuilder().append(">")//new line
							 	.append("\n\t\t\t");
				       generateLabel();
				getHtmlBuilder().append("\n\t\t</td>") //new line
							   .append("\n\t</tr>");
			}
		}
		
		//new Line
		getHtmlBuilder().append("\n</table>");
		
	}
	
	/**
	 * The extra tabs are written only in label mode, so the tag is indented inside its table cell.
	 */
	public void generateImg(){
		if(isLabel())
			getHtmlBuilder().append("\n\t\t\t\t");

		// The anchor is opened only when the bean has a link. Its target is added and the opening
		// tag is ended before the img tag starts.
		link();
		if(isLink)linkTarget().end();
		if(isLabel())
			getHtmlBuilder().append("\n\t\t\t\t\t");

		// The img attributes appear in the order of this chain. end() after onkeyup finishes the
		// tag.
		src().style().margin().border().padding().width().height().id().name().styleClass().title().append();
		dir().lang();
		accesskey().tabindex().onfocus().onblur().onselect().onchange().onclick().ondblclick();
		onmousedown().onmouseup().onmousemove().onmouseover().onmouseout();
		onkeydown().onkeypress().onkeyup().end();
		if(isLabel())
			getHtmlBuilder().append("\n\t\t\t\t");
		// Closes the anchor that link() opened, driven by the isLink flag.
		if(isLink)	linkEnd();
		//zoom
		isZoom();
	}
	
	
	/**
	 * When label mode is off, nothing is written. Otherwise an optional anchor is opened, given
	 * its target, title and style and ended, then the text is written and the anchor is closed.
	 */
	public void generateLabel(){
		
		if(!isLabel())
			return;
		labelLink();
		if(this.isLablelLink)
			labelLinkTarget().labelLinkTitle().labelLabelStyle().end();
	    labelText();
	    if(this.isLablelLink)
	    	linkEnd();
	}
	
	public ImgGenerator src(){
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return this;
		if(isNull(imgBean.getSrc())) return this;
		getHtmlBuilder().image(imgBean.getSrc());
		return this;
	}
	
	/**
	 * The style value and the hand pointer are merged. Style "color:red" with hand set gives
	 * "color:red;cursor:pointer;". Hand alone gives "cursor:pointer;". With neither, no style
	 * attribute is written.
	 */
	public ImgGenerator style(){
		ImgBean imgBean = this.getImgBean();
		
		if(imgBean!=null&&!isNull(imgBean.getStyle()))
		{
			
			String hand = imgBean.getHand();
			if(!isNull(hand))
			{
				getHtmlBuilder().style(imgBean.getStyle()+";cursor:pointer;");
			}
			else
			{
				getHtmlBuilder().style(imgBean.getStyle());
			}
		}
		else
		{
			if(imgBean!=null&&!isNull(imgBean.getHand()))
			{
				getHtmlBuilder().style("cursor:pointer;");
			}
		}
		return this;
	}

	/**
	 * Set by link() and read by generateImg to decide whether linkEnd must close the anchor.
	 */
	private boolean isLink = false;
	public ImgGenerator link(){
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return this;
		if(isNull(imgBean.getLink())) return this;
		getHtmlBuilder().a(imgBean.getLink());
		isLink = true;
		return this;
	}
	
	public ImgGenerator linkTarget(){
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return this;
		if(isNull(imgBean.getLinkTarget())) return this;
		getHtmlBuilder().target(imgBean.getLinkTarget());
		return this;
	}
	
	public ImgGenerator linkEnd(){
		getHtmlBuilder().aEnd();
		return this;
	}
	
	public ImgGenerator label(){
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return this;
		
		return this;
	}
	
	public ImgGenerator labelText(){
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return this;
		if(isNull(imgBean.getLabelText())) return this;
		
		// A labelLength of -1 turns truncation off. Otherwise longer text is cut: "Download" with
		// length 4 becomes "Down".
		int len = tool.toInt(imgBean.getLabelLength());
		String label = imgBean.getLabelText();
		
		
		if(len!=-1&&label.length()>len)
		{
			label = label.substring(0,len);
		}
		getHtmlBuilder().append(label);
		return this;
	}
	
	/**
	 * Set by labelLink() so that generateLabel closes the label's anchor.
	 */
	private boolean isLablelLink = false;
	public ImgGenerator labelLink(){
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return this;
		if(isNull(imgBean.getLabelLink())) return this;
		getHtmlBuilder().a(imgBean.getLabelLink());
		isLablelLink = true;
		return this;
	}
	
	public ImgGenerator labelLabelStyle(){
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return this;
		if(isNull(imgBean.getLabelStyle())) return this;
		getHtmlBuilder().style(imgBean.getLabelStyle());
		return this;
	}
	
	public ImgGenerator labelLinkTarget(){
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return this;
		if(isNull(imgBean.getLabelLinkTarget())) return this;
		getHtmlBuilder().target(imgBean.getLabelLinkTarget());
		return this;
	}


	public ImgGenerator labelLinkTitle(){
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return this;
		if(isNull(imgBean.getLabelLinkTitle())) return this;
		getHtmlBuilder().title(imgBean.getLabelLinkTitle());
		return this;
	}
	
	
	/**
	 * 返回图片是否带有Label
	 * @return
	 */
	public boolean isLabel(){
		// Only "true" in any case, or exactly "1", enables the label. Any other value or a missing
		// one means no label.
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return false;
		if(isNull(imgBean.getIsLabel())) return false;
		if("true".equalsIgnoreCase(imgBean.getIsLabel()) || "1".equals(imgBean.getIsLabel())) return true;
		else return false;
	}
	
	/**
	 * The position is trimmed and lowercased, then matched by prefix, so " Left-Top" counts as
	 * left. The other three checks work the same way.
	 */
	public boolean isLeft(){
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return false;
		if(isNull(imgBean.getLabelPosition())) return false;
		String position = imgBean.getLabelPosition().trim().toLowerCase();
		if(position.startsWith("left")) return true;
		else return false;
	}
	
	public boolean isRight(){
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return false;
		if(isNull(imgBean.getLabelPosition())) return false;
		String position = imgBean.getLabelPosition().trim().toLowerCase();
		if(position.startsWith("right")) return true;
		else return false;
	}
	
	public boolean isTop(){
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return false;
		if(isNull(imgBean.getLabelPosition())) return false;
		String position = imgBean.getLabelPosition().trim().toLowerCase();
		if(position.startsWith("top")) return true;
		else return false;
	}
	
	public boolean isBottom(){
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return false;
		if(isNull(imgBean.getLabelPosition())) return false;
		String position = imgBean.getLabelPosition().trim().toLowerCase();
		if(position.startsWith("bottom")) return true;
		else return false;
	}
	
	
	/**
	 * The default is middle. Only left/right positions read a suffix: "rightbottom" gives bottom,
	 * while "topright" stays middle. The suffixes exclude each other, so at most one overrides the
	 * default.
	 */
	public ImgGenerator valign(){
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return this;
		if(isNull(imgBean.getLabelPosition())) return this;
		String position = imgBean.getLabelPosition().trim().toLowerCase();
		String align = "middle";
		// only left/right positions choose a vertical alignment from their suffix
		if(position.startsWith("left") ||position.startsWith("right")){
			if(position.endsWith("top")) align = "top";
			if(position.endsWith("middle")) align = "middle";
			if(position.endsWith("bottom")) align= "bottom";
		}
		
		getHtmlBuilder().valign(align);
		return this;
	}
	
	/**
	 * The default is center. Only top/bottom positions read a suffix: "bottomleft" gives left,
	 * while "leftbottom" stays center.
	 */
	public ImgGenerator align(){
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return this;
		if(isNull(imgBean.getLabelPosition())) return this;
		String position = imgBean.getLabelPosition().trim().toLowerCase();
		String align = "center";
		// only top/bottom positions choose a horizontal alignment from their suffix
		if(position.startsWith("top") ||position.startsWith("bottom")){
			if(position.endsWith("left")) align = "left";
			if(position.endsWith("center")) align = "center";
			if(position.endsWith("right")) align= "right";
		}
		getHtmlBuilder().align(align);
		return this;
	}
	
	
	/**
	 * Parsed like isLabel: "true" in any case or "1" means yes.
	 */
	public boolean isZoom(){
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return false;
		if(isNull(imgBean.getIsZoom())) return false;
		if("true".equalsIgnoreCase(imgBean.getIsZoom()) || "1".equals(imgBean.getIsZoom())) return true;
		else return false;
	}
	
	
	/**
	 * The same rule as isZoom, applied to the new-panel flag.
	 */
	public boolean isNewPannel(){
		ImgBean imgBean = this.getImgBean();
		if(imgBean==null) return false;
		if(isNull(imgBean.getIsNewPannel())) return false;
		if("true".equalsIgnoreCase(imgBean.getIsNewPannel()) || "1".equals(imgBean.getIsNewPannel())) return true;
		else return false;
	}

	public static void main(String[] args) {
	}
}
