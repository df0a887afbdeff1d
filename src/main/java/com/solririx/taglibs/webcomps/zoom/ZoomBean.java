/*
 * Holds the seven string settings of a zoom tag: the target element id, the zoom mode, the
 * triggering event and four control button ids. ZoomGenerator reads them through these getters
 * when it builds the script, and nothing in this class checks or defaults a value.
 */
package com.solririx.taglibs.webcomps.zoom;

import com.solririx.taglibs.base.BaseBean;

public class ZoomBean extends BaseBean{

	private String zoomId;
	/**
	 * Only the trimmed, case-insensitive value "button" selects button mode in ZoomGenerator; null
	 * or any other text gives mouse zooming.
	 */
	private String zoomType;
	/**
	 * Name of the event on the zoomId element that starts zooming, used in both modes.
	 */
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
	
}
