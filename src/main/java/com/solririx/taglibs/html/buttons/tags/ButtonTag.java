/*
 * Base JSP tag for every button type. It keeps the attributes set on the page, and on start it
 * resolves variables in them, fills request parameters into the link, binds ButtonBean and
 * ButtonGenerator, and writes the opening markup. The body is always evaluated, and after the end
 * tag the rest of the page continues.
 */
package com.solririx.taglibs.html.buttons.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.buttons.beans.ButtonBean;
import com.solririx.taglibs.html.buttons.generators.ButtonGenerator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import tools.tool;

public class ButtonTag extends BaseHtmlTag {
	private String typeId;//按钮类型
	private String href;//超链接
	private String hrefTarget;//超连接打开方式_blank _top
	private String disabled;//是否可用
	

	public String getHrefTarget() {
		return hrefTarget;
	}

	public void setHrefTarget(String hrefTarget) {
		this.hrefTarget = hrefTarget;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	/**
	 * Variables are resolved first and request parameters filled into the link second, and both
	 * happen before init() and generateStartTag(). A null or blank href skips parameter filling
	 * and is left as is.
	 */
	public int doStartTag() throws JspException {
		filtProperyNameVar();
		String href = getHref();
		if(!(href==null||"".equals(href.trim()))){
			href = tool.fillParams(href, (HttpServletRequest)this.pageContext.getRequest());
			setHref(href);
		}
		
		init(ButtonBean.class.getName(),ButtonGenerator.class.getName());
		generateStartTag();
		
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		generateEndTag();
		return EVAL_PAGE;
	}
	
	/**
	 * Runs the base resolution first, then passes each of the four button attributes through
	 * fillVars and stores the result back through its setter.
	 */
	public void filtProperyNameVar(){
		super.filtProperyNameVar();
		String tempVars = fillVars(this.disabled);
		this.setDisabled(tempVars);
		tempVars = fillVars(this.href);
		this.setHref(tempVars);
		tempVars = fillVars(this.hrefTarget);
		this.setHrefTarget(tempVars);
		tempVars = fillVars(this.typeId);
		this.setTypeId(tempVars);
	}
}
