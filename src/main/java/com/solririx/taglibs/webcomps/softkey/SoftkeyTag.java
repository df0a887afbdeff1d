/*
 * JSP tag that takes bindId, bindEvent and enterId attributes and renders the softkey script at
 * the start tag.
 */
package com.solririx.taglibs.webcomps.softkey;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;

public class SoftkeyTag extends BaseTag {
	
	private String bindId;
	private String bindEvent;
	
	private String enterId;

	public String getBindId() {
		return bindId;
	}

	public void setBindId(String bindId) {
		this.bindId = bindId;
	}

	public String getBindEvent() {
		return bindEvent;
	}

	public void setBindEvent(String bindEvent) {
		this.bindEvent = bindEvent;
	}

	public String getEnterId() {
		return enterId;
	}

	public void setEnterId(String enterId) {
		this.enterId = enterId;
	}
	
	/**
	 * Variables in the attributes are filled before init names the bean and generator classes. The
	 * body is skipped because all output comes from the start tag.
	 */
	public int doStartTag() throws JspException {
		filtProperyNameVar();
		this.init(SoftkeyBean.class.getName(),
				SoftkeyGenerator.class.getName());
		this.generateStartTag();
		return SKIP_BODY;
	}
	 

}
