/*
 * JSP tag handler for the zoom component: the container fills its seven attribute fields through
 * the setters, and doStartTag passes the ZoomBean and ZoomGenerator class names to the base class
 * before generating the start tag output.
 */
package com.solririx.taglibs.webcomps.zoom;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class ZoomTag extends BaseTag {
	private String zoomId;
	private String zoomType;		
	private String zoomEvent;
	private String zoomButtonId;
	private String shrinkButtonId;
	private String resizeButtonId;
	private String scaleButtonId;
	
	public String getZoomId() {
		return zoomId;
	}
	public void setZoomId(String zoomId) {
		this.zoomId = zoomId;
	}
	public String getZoomType() {
		return zoomType;
	}
	public void setZoomType(String zoomType) {
		this.zoomType = zoomType;
	}
	public String getZoomEvent() {
		return zoomEvent;
	}
	public void setZoomEvent(String zoomEvent) {
		this.zoomEvent = zoomEvent;
	}
	public String getZoomButtonId() {
		return zoomButtonId;
	}
	public void setZoomButtonId(String zoomButtonId) {
		this.zoomButtonId = zoomButtonId;
	}
	public String getShrinkButtonId() {
		return shrinkButtonId;
	}
	public void setShrinkButtonId(String shrinkButtonId) {
		this.shrinkButtonId = shrinkButtonId;
	}
	public String getResizeButtonId() {
		return resizeButtonId;
	}
	public void setResizeButtonId(String resizeButtonId) {
		this.resizeButtonId = resizeButtonId;
	}
	public String getScaleButtonId() {
		return scaleButtonId;
	}
	public void setScaleButtonId(String scaleButtonId) {
		this.scaleButtonId = scaleButtonId;
	}
	/**
	 * Runs filtProperyNameVar, then init, then generateStartTag in that order; returning SKIP_BODY
	 * means any tag body is not evaluated.
	 */
	public int doStartTag() throws JspException {
		
		this.filtProperyNameVar();
		
		// The fields here match ZoomBean's properties one for one.
		super.init(ZoomBean.class.getName(), ZoomGenerator.class.getName());
		
	    this.generateStartTag();
	    
		return Tag.SKIP_BODY;
	}
}
