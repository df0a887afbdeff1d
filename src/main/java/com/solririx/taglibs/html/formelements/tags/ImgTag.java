/*
 * Writes an image, with optional link, caption and zoom settings, through the shared tag base.
 * Start fills every attribute with fillVars and resolves src as a lookup key. It then fills
 * request parameters into a non-blank src, initialises ImgBean and ImgGenerator, and writes the
 * element while skipping any body. Flags such as isLabel and isZoom are held as text, for example
 * "true", not as booleans.
 */
package com.solririx.taglibs.html.formelements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.formelements.beans.ImgBean;
import com.solririx.taglibs.html.formelements.generators.ImgGenerator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import tools.tool;

/**
 * 显示图片
 * 
 *
 */
public class ImgTag extends BaseHtmlTag {

	private String src;
	private String link;
	/**
	 * 是否在新的窗口打开链接地址
	 */
	private String linkTarget;
	
	/**
	 * 内置边框宽度
	 */
	private String border;
	/**
	 * 鼠标状态 hand 手型
	 */
	private String hand;
	/**
	 * 是否显示说明文字，true为显示
	 */
	private String isLabel;
	private String labelText;
	/**
	 * top, bottom, left, right
	 */
	private String labelPosition;
	private String labelStyle;
	private String labelLink;
	private String labelLinkTitle;//链接标题
	private String labelLinkTarget;//链接跳转方向
	/**
	 * 字数限制。
	 */
	private String labelLength;
	private String isZoom;//"true"表示要显示，其它为不显示地出放大图标(此属性在此与isNewPannel共同生效)
	/**
	 * 鼠标经过显示事件：click 点击事件，在其它事件的地方屏蔽
	 */
	private String showEvent;
	/**
	 * 鼠标离开时的方法，无需这么多,可以填：mouseout, mouseleave
	 */
	private String hideEvent;
	/**
	 * 是否使用在新的面板生成大图
	 */
	private String isNewPannel;
	private String pannelWidth;//放大图面板的宽度
	private String pannelHeight;
	/**
	 * div的效果样式
	 */
	private String zoomStyle;
	
	
	/**
	 * src is first treated as a key for getValueByKey. A result that isNull does not reject
	 * replaces the field itself, so later calls see the resolved value rather than the key. The
	 * lookup result must be a String or the cast fails.
	 */
	public String getSrc() {
		String tempSrc = (String) getValueByKey(src);
		
		src = isNull(tempSrc) ? src : tempSrc;
		return src;
	}
	public void setSrc(String src) {
		this.src = src;
	}
	public String getLinkTarget() {
		return linkTarget;
	}
	public void setLinkTarget(String linkTarget) {
		this.linkTarget = linkTarget;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	/**
	 * Border is kept in this class's own field rather than through the base getter, and is filled
	 * in filtProperyNameVar below.
	 */
	@Override
	public String getBorder() {
		return border;
	}
	@Override
	public void setBorder(String border) {
		this.border = border;
	}
	public String getHand() {
		return hand;
	}
	public void setHand(String hand) {
		this.hand = hand;
	}
	
	public String getIsLabel() {
		return isLabel;
	}
	public void setIsLabel(String isLabel) {
		this.isLabel = isLabel;
	}
	public String getLabelText() {
		return labelText;
	}
	public void setLabelText(String labelText) {
		this.labelText = labelText;
	}
	public String getLabelPosition() {
		return labelPosition;
	}
	public void setLabelPosition(String labelPosition) {
		this.labelPosition = labelPosition;
	}
	public String getLabelStyle() {
		return labelStyle;
	}
	public void setLabelStyle(String labelStyle) {
		this.labelStyle = labelStyle;
	}
	public String getLabelLink() {
		return labelLink;
	}
	public void setLabelLink(String labelLink) {
		this.labelLink = labelLink;
	}
	public String getLabelLength() {
		return labelLength;
	}
	public void setLabelLength(String labelLength) {
		this.labelLength = labelLength;
	}
	public String getIsZoom() {
		return isZoom;
	}
	public void setIsZoom(String isZoom) {
		this.isZoom = isZoom;
	}
	public String getShowEvent() {
		return showEvent;
	}
	public void setShowEvent(String showEvent) {
		this.showEvent = showEvent;
	}
	public String getHideEvent() {
		return hideEvent;
	}
	public void setHideEvent(String hideEvent) {
		this.hideEvent = hideEvent;
	}
	public String getIsNewPannel() {
		return isNewPannel;
	}
	public void setIsNewPannel(String isNewPannel) {
		this.isNewPannel = isNewPannel;
	}
	public String getPannelWidth() {
		return pannelWidth;
	}
	public void setPannelWidth(String pannelWidth) {
		this.pannelWidth = pannelWidth;
	}
	public String getPannelHeight() {
		return pannelHeight;
	}
	public void setPannelHeight(String pannelHeight) {
		this.pannelHeight = pannelHeight;
	}
	public String getZoomStyle() {
		return zoomStyle;
	}
	public void setZoomStyle(String zoomStyle) {
		this.zoomStyle = zoomStyle;
	}
	public String getLabelLinkTitle() {
		return labelLinkTitle;
	}
	public void setLabelLinkTitle(String labelLinkTitle) {
		this.labelLinkTitle = labelLinkTitle;
	}
	public String getLabelLinkTarget() {
		return labelLinkTarget;
	}
	public void setLabelLinkTarget(String labelLinkTarget) {
		this.labelLinkTarget = labelLinkTarget;
	}
	
	public int doStartTag() throws JspException {
		filtProperyNameVar();
		
		// getSrc stores its lookup result, so the parameter filling below works on the looked-up
		// address when one exists.
		String src = getSrc();
		// A null or blank src skips tool.fillParams and is used as it is.
		if (src != null && !"".equals(src.trim())) {
			src = tool.fillParams(src, (HttpServletRequest) pageContext.getRequest());
			setSrc(src);
		}

		init(ImgBean.class.getName(), ImgGenerator.class.getName());
		generateStartTag();
		// Any tag body is skipped.
		return SKIP_BODY;
	}
	
	/**
	 * The base attributes are filled first, then each image attribute. Each fill touches only its
	 * own field, so the order among them has no effect.
	 */
	public void filtProperyNameVar() {
		super.filtProperyNameVar();
		String tempVars = fillVars(border);
		setBorder(tempVars);
		tempVars = fillVars(hand);
		setHand(tempVars);
		tempVars = fillVars(hideEvent);
		setHideEvent(tempVars);
		tempVars = fillVars(isLabel);
		setIsLabel(tempVars);
		tempVars = fillVars(isNewPannel);
		setIsNewPannel(tempVars);
		tempVars = fillVars(isZoom);
		setIsZoom(tempVars);
		tempVars = fillVars(labelLength);
		setLabelLength(tempVars);
		tempVars = fillVars(labelLink);
		setLabelLink(tempVars);
		tempVars = fillVars(labelLinkTarget);
		setLabelLinkTarget(tempVars);
		tempVars = fillVars(labelLinkTitle);
		setLabelLinkTitle(tempVars);
		tempVars = fillVars(labelPosition);
		setLabelPosition(tempVars);
		tempVars = fillVars(labelStyle);
		setLabelStyle(tempVars);
		tempVars = fillVars(labelText);
		setLabelText(tempVars);
		tempVars = fillVars(link);
		setLink(tempVars);
		tempVars = fillVars(linkTarget);
		setLinkTarget(tempVars);
		tempVars = fillVars(pannelHeight);
		setPannelHeight(tempVars);
		tempVars = fillVars(pannelWidth);
		setPannelWidth(tempVars);
		tempVars = fillVars(showEvent);
		setShowEvent(tempVars);
		// Reads the field directly rather than through getSrc, so no key lookup happens at this
		// step; that lookup runs afterwards in doStartTag.
		tempVars = fillVars(src);
		setSrc(tempVars);
		tempVars = fillVars(zoomStyle);
		setZoomStyle(tempVars);
	}
}
