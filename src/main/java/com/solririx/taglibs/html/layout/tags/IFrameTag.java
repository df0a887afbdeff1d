/*
 * Renders an iframe element from string attributes. Before any markup is written, doStartTag runs
 * filtProperyNameVar to substitute variables into every attribute. It then uses getSrc to resolve
 * src as a lookup key, and tool.fillParams expands request parameters in the result. Only after
 * that are the bean and generator prepared and the opening markup written. The body is included as
 * is, and doEndTag writes the closing markup.
 */
package com.solririx.taglibs.html.layout.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.layout.beans.IFrameBean;
import com.solririx.taglibs.html.layout.generators.IFrameGenerator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import tools.tool;

/**
 * 对应的html语法
 * <iframe src="/12.html" height="30"></iframe>
 */
public class IFrameTag extends BaseHtmlTag {
	private String isRandom;

	private String frameBorder; // 是否显示边框 ，即<frameBorder>
	// 标签为no或0
	private String marginHeight;// 框架边界与其内容之间的上下空白，单位为像素。其取值为大于0的整数，缺省不指定。
	private String marginWidth;// 框架边界与其内容之间的左右空白，单位为像素。其取值为大于0的整数，缺省不指定。
	private String scrolling;// 指定框架是否出现滚动条。其取值为“yes”表示总是显示滚动条，“no”表示总不显示滚动条，“auto”表示由浏览器自己决定，为缺省值。
	private String src;
	private String allowTransparency;
	private String vSpace;
	private String hSpace;

	/**
	 * Variable filling and src resolution both run before init and generateStartTag, so those
	 * calls see the final attribute values rather than the raw ones given on the tag.
	 */
	public int doStartTag() throws JspException {

		this.filtProperyNameVar();
		String src = getSrc();
		// A null or blank src is left as it is and skips parameter expansion.
		if (src != null && !"".equals(src.trim())) {
			src = tool.fillParams(src, (HttpServletRequest) pageContext.getRequest());
			setSrc(src);
		}
		this.init(IFrameBean.class.getName(), IFrameGenerator.class.getName());
		generateStartTag();
		return TagSupport.EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		generateEndTag();
		return TagSupport.EVAL_PAGE;
	}

	/**
	 * Extends the base substitution to this tag's own attributes. Each value passes through
	 * fillVars and is written back through its setter, so afterwards every field holds expanded
	 * text.
	 */
	@Override
	public void filtProperyNameVar() {
		super.filtProperyNameVar();
		String tempVars = fillVars(allowTransparency);
		this.setAllowTransparency(tempVars);
		tempVars = fillVars(frameBorder);
		this.setFrameBorder(tempVars);
		tempVars = fillVars(hSpace);
		this.sethSpace(tempVars);
		tempVars = fillVars(isRandom);
		this.setIsRandom(tempVars);
		tempVars = fillVars(marginHeight);
		this.setMarginHeight(tempVars);
		tempVars = fillVars(marginWidth);
		this.setMarginWidth(tempVars);
		tempVars = fillVars(scrolling);
		this.setScrolling(tempVars);
		tempVars = fillVars(src);
		this.setSrc(tempVars);
		tempVars = fillVars(vSpace);
		this.setvSpace(tempVars);
	}

	public String getFrameBorder() {
		return frameBorder;
	}

	public void setFrameBorder(String frameBorder) {
		this.frameBorder = frameBorder;
	}

	public String getMarginHeight() {
		return marginHeight;
	}

	public void setMarginHeight(String marginHeight) {
		this.marginHeight = marginHeight;
	}

	public String getMarginWidth() {
		return marginWidth;
	}

	public void setMarginWidth(String marginWidth) {
		this.marginWidth = marginWidth;
	}

	public String getScrolling() {
		return scrolling;
	}

	public void setScrolling(String scrolling) {
		this.scrolling = scrolling;
	}

	/**
	 * Treats the current src as a key. If getValueByKey finds a value that isNull does not reject,
	 * that value replaces the field; otherwise the field is kept. Because the field itself is
	 * overwritten, each call looks up the value left by the previous call.
	 */
	public String getSrc() {
		String tempSrc = (String) getValueByKey(this.src);
		this.src = isNull(tempSrc) ? this.src : tempSrc;
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getIsRandom() {
		return isRandom;
	}

	public void setIsRandom(String isRandom) {
		this.isRandom = isRandom;
	}

	public String getAllowTransparency() {
		return allowTransparency;
	}

	public void setAllowTransparency(String allowTransparency) {
		this.allowTransparency = allowTransparency;
	}

	public String getvSpace() {
		return vSpace;
	}

	public void setvSpace(String vSpace) {
		this.vSpace = vSpace;
	}

	public String gethSpace() {
		return hSpace;
	}

	public void sethSpace(String hSpace) {
		this.hSpace = hSpace;
	}
}
