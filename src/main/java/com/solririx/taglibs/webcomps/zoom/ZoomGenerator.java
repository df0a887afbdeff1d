/*
 * Turns a ZoomBean into an inline script appended to the HTML builder when the start tag is
 * generated; the other generate phases emit nothing. generateStartTag calls zoom, which reads the
 * bean from getTagBean and writes one SCRIPT block whose function names all carry the same
 * getRandom suffix. In button mode the block defines one handler per configured button plus a
 * setup function that, on the zoomId element's event, initializes __buttonZooming and binds the
 * buttons' onclick. Otherwise a single function adds the element to __mouseZooming on that event.
 */
package com.solririx.taglibs.webcomps.zoom;

import com.solririx.taglibs.base.BaseGenerator;

public class ZoomGenerator extends BaseGenerator {
	/**
	 * Returns the tag bean only when it is a ZoomBean; a null bean or a bean of any other type
	 * yields null, which makes zoom emit nothing.
	 */
	public ZoomBean getZoomBean(){
		if (this.getTagBean()==null) {
			return null;
		}
		if (this.getTagBean() instanceof ZoomBean) {
			return (ZoomBean)this.getTagBean();
		}
		return null;
	}
	public void generate() {
		//nothing to do
	}
	public void generateBody() {
		//nothing to do
	}

	public void generateEndTag() {
		//nothing to do;
	}
	
	public void generateStartTag() {
		zoom();
	}
	/**
	 * Emits the script that binds button or mouse zooming to the element with the bean's zoomId.
	 */
	public void zoom(){
		ZoomBean zoomBean = this.getZoomBean();
		// Without a bean or a target id there is nothing to bind, so no script is written.
		if(zoomBean==null||zoomBean.getZoomId()==null){
			return;
		}
		// One suffix for every function name in this block, so each binding call below refers to
		// the function defined in the same block.
		String random = this.getRandom();

		String type = zoomBean.getZoomType();		
		String event = zoomBean.getZoomEvent();
		
		String zoomId = zoomBean.getZoomId();
		
		// Example: zoomType " Button " trims and matches, choosing button mode; null or "mouse"
		// falls to the else branch.
		if(type!=null&&"button".equalsIgnoreCase(type.trim())){  
			
			String zoomButtonId = zoomBean.getZoomButtonId();
			String shrinkButtonId = zoomBean.getShrinkButtonId();
			String resizeButtonId = zoomBean.getResizeButtonId();
			String scaleButtonId = zoomBean.getScaleButtonId();

			// The whole block is skipped unless the zoom or resize button id is set, so a tag that
			// names only shrink or scale buttons writes no script.
			if(!this.isNull(zoomButtonId) || !this.isNull(resizeButtonId)){
				this.getHtmlBuilder().append("<SCRIPT>");
				
				if(!this.isNull(zoomButtonId)){
					this.getHtmlBuilder().append("function __zooming_").append(random).append("(){__buttonZooming.zooming();}");
				}
				if(!this.isNull(shrinkButtonId)){
					this.getHtmlBuilder().append("function __shrink_").append(random).append("(){__buttonZooming.shrink();}");
				}
				if(!this.isNull(resizeButtonId)){
					this.getHtmlBuilder().append("function __resize_").append(random).append("(){__buttonZooming.resize();}");
				}
				if(!this.isNull(scaleButtonId)){
					this.getHtmlBuilder().append("function __scale_").append(random).append("(){__buttonZooming.scale();}");
				}
	
				// The button handlers are bound inside this function, so they only take effect
				// after the zoomId element's event has fired and init has run on that element.
				this.getHtmlBuilder().append("function __buttonZooming_").append(random).append("(){")
					   .append("var instance = document.getElementById('").append(zoomId).append("');")
					   .append("if(instance ==undefined||instance==null){return;}")
					   .append("__buttonZooming.init(instance);");					
					   
				if(!this.isNull(zoomButtonId)){
					this.getHtmlBuilder().append("__dynamicBindObjectEvent(\"").append(zoomButtonId).append("\",[\"onclick\"],").append("__zooming_")
					.append(random).append(",").append("false);");	
				}	
				
				if(!this.isNull(shrinkButtonId)){
					this.getHtmlBuilder().append("__dynamicBindObjectEvent(\"").append(shrinkButtonId).append("\",[\"onclick\"],").append("__shrink_")
					.append(random).append(",").append("false);");	
				}		
				
				if(!this.isNull(resizeButtonId)){
					this.getHtmlBuilder().append("__dynamicBindObjectEvent(\"").append(resizeButtonId).append("\",[\"onclick\"],").append("__resize_")
					.append(random).append(",").append("false);");	
				}	
				
				if(!this.isNull(scaleButtonId)){
					this.getHtmlBuilder().append("__dynamicBindObjectEvent(\"").append(scaleButtonId).append("\",[\"onclick\"],").append("__scale_")
					.append(random).append(",").append("false);");	
				}			
				
				this.getHtmlBuilder().append("}");
				
				// Binding the setup function to the configured event of the target element is what
				// sets everything else in motion.
				this.getHtmlBuilder().append("__dynamicBindObjectEvent(\"").append(zoomId).append("\",[\"").append(event).append("\"],").append("__buttonZooming_")
				.append(random).append(",").append("false);")
				.append("</SCRIPT>");
			}
		}else{
			
			this.getHtmlBuilder().append("<SCRIPT>");				
					
			// Looks the element up when the event fires and returns quietly if it is not in the
			// page.
			this.getHtmlBuilder().append("function __mouseZooming_").append(random).append("(){")
				   .append("var instance = document.getElementById('").append(zoomId).append("');")
				   .append("if(instance ==undefined||instance==null){return;}")
				   .append("__mouseZooming.add(instance);")
				   .append("}").append("");	
					
			this.getHtmlBuilder().append("__dynamicBindObjectEvent(\"").append(zoomId).append("\",[\"").append(event).append("\"],").append("__mouseZooming_")
			.append(random).append(",").append("false);")
			.append("</SCRIPT>");
		} 
	}
	
	public static void main(String[] args) {
	}
}
