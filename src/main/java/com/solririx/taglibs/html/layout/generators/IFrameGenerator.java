/*
 * Emits an iframe start and end tag when the current tag bean is an IFrameBean. For any other
 * bean, or none, it writes nothing. generateStartTag opens the tag and then chains inherited and
 * local attribute writers, each of which returns this. Each local writer appends its attribute
 * only when isNull does not reject the bean value. The src writer can add a random query
 * parameter, so the URL differs from one render to the next.
 */
package com.solririx.taglibs.html.layout.generators;

import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.layout.beans.IFrameBean;

import tools.tool;

public class IFrameGenerator extends BaseHtmlGenerator {

	
	
	public IFrameBean getIFrameBean() {
		if (getTagBean() != null && getTagBean() instanceof IFrameBean) {
			return (IFrameBean)getTagBean();
		} else
		return null;
	}

	
	
	@Override
	public void generateEndTag() {
		if (getIFrameBean() == null) return;
		
		iframeEnd();
	}
	
	@Override
	public void generateStartTag() {
		if (getIFrameBean() == null) return;
		
		// src is written straight after the opening text, so it is always the first attribute of
		// the tag.
		iframe().src().id().name();
		width().height().styleClass().style().title().append();
		frameBorder().marginHeight().marginWidth().scrolling().vSpace().hSpace().allowTransparency().onload();
		dir().lang();
		onclick().ondblclick().accesskey().tabindex().onfocus().onblur();
		onmousedown().onmouseup().onmousemove().onmouseover().onmouseout();
		onkeydown().onkeypress().onkeyup().close();
	}
	
	
	
	private IFrameGenerator iframe() {
		// The trailing space separates the tag name from the first attribute, and the attribute
		// writers also pad their own output with spaces.
		getHtmlBuilder().append("<iframe ");
		
		return this;
	}
	
	
	private IFrameGenerator iframeEnd() {
		getHtmlBuilder().append("</iframe>");
		
		return this;
	}
	
	
	
	
	public IFrameGenerator allowTransparency() {
		IFrameBean bean = getIFrameBean();
		
		// Every attribute writer below follows this pattern: with no bean, or a value that isNull
		// rejects, it leaves the output untouched and still returns this, so the chain continues.
		if (bean == null || isNull(bean.getAllowTransparency())) return this;
		
		getHtmlBuilder().append(" allowTransparency=\"").append(bean.getAllowTransparency()).append("\" ");
		
		return this;
	}
	
	private IFrameGenerator frameBorder() {
		IFrameBean bean = getIFrameBean();
		
		if (bean == null || isNull(bean.getFrameBorder())) return this;
		
		getHtmlBuilder().append(" frameborder=\"").append(bean.getFrameBorder()).append("\" ");
		
		return this;
	}
	
	
	private IFrameGenerator marginHeight() {
		IFrameBean bean = getIFrameBean();
		
		if (bean == null || isNull(bean.getMarginHeight())) return this;
		
		getHtmlBuilder().append(" marginheight=\"").append(bean.getMarginHeight()).append("\" ");
		
		return this;
	}
	
	
	private IFrameGenerator marginWidth() {
		IFrameBean bean = getIFrameBean();
		
		if (bean == null || isNull(bean.getMarginWidth())) return this;
		
		getHtmlBuilder().append(" marginwidth=\"").append(bean.getMarginWidth()).append("\" ");
		
		return this;
	}
	
	
	private IFrameGenerator scrolling() {
		IFrameBean bean = getIFrameBean();
		
		if (bean == null || isNull(bean.getScrolling())) return this;
		
		getHtmlBuilder().append(" scrolling=\"").append(bean.getScrolling()).append("\" ");
		
		return this;
	}
	
	
	private IFrameGenerator vSpace() {
		IFrameBean bean = getIFrameBean();
		
		if (bean == null || isNull(bean.getvSpace())) return this;
		
		getHtmlBuilder().append(" vspace=\"").append(bean.getvSpace()).append("\" ");
		
		return this;
	}
	
	
	private IFrameGenerator hSpace() {
		IFrameBean bean = getIFrameBean();
		
		if (bean == null || isNull(bean.gethSpace())) return this;
		
		getHtmlBuilder().append(" hspace=\"").append(bean.gethSpace()).append("\" ");
		
		return this;
	}
	
	
	
	private IFrameGenerator src() {
		IFrameBean bean = getIFrameBean();
		
		if (bean == null || isNull(bean.getSrc())) return this;
		
		
		String url = bean.getSrc();
		
		String isRandom = bean.getIsRandom();
		// A missing flag counts as empty, so trim() below cannot fail on null and the URL stays as
		// given.
		isRandom = (isRandom == null ? "" : isRandom); 
		if ("true".equalsIgnoreCase(isRandom.trim()) || "1".equals(isRandom.trim())) {// 请求的路径中是否要附带随机数
			// For example, "page.jsp" becomes "page.jsp?i_rid=" followed by the
			// tool.getRandomUUID(64) result, while "page.jsp?a=1" gets "&i_rid=" instead.
			if (url.indexOf("?") == -1) {// 如果链接地址中没有?号，则我们需要用加上?号
				url = url + "?i_rid=" + tool.getRandomUUID(64);
			} else {// 如果链接地址中已有?号，则我们就要加&符号
				url = url + "&i_rid=" + tool.getRandomUUID(64);
			}
		}
		
		
		getHtmlBuilder().append(" src=\"").append(url).append("\" ");
		
		return this;
	}
	
	
	
	
	
	
	
	public static void main(String[] args) {
		
	}
}
