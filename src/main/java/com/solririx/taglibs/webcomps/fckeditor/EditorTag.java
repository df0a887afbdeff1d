/*
 * JSP tag for an FCKeditor, and all its work happens at the end tag. There it resolves the default
 * value, initialises the bean and the generator by class name through init, and calls
 * generateEndTag to write the editor markup.
 */
package com.solririx.taglibs.webcomps.fckeditor;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;

/**
 * fckeditor标记
 * 
 */
public class EditorTag extends BaseTag {
    private String instanceName;
    private String width;
    private String height;
    private String defalutValue;
    private String checkBrowser;
    private String displayErrors;
	@Override
	public int doStartTag() throws JspException {
		return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException {
		filtProperyNameVar();
		// Called for its side effect: the field is replaced by the looked-up value before init
		// runs.
		getDefalutValue();
		init(EditorBean.class.getName(),EditorGenerator.class.getName());
		generateEndTag();
		return EVAL_PAGE;
	}
	public String getInstanceName() {
		return instanceName;
	}
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}
	public String getWidth() {
		return width;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	/**
	 * When set, the field is treated as a key for getValueByKey. The field is overwritten only
	 * when the lookup gives a value that isNull does not reject, and otherwise the raw text stays.
	 * Each call repeats the lookup on the current field value.
	 */
	public String getDefalutValue() {
		if(!isNull(defalutValue)){
			String value=(String)getValueByKey(defalutValue);
			defalutValue=isNull(value)?defalutValue:value;
		}
		return defalutValue;
	}
	public void setDefalutValue(String defalutValue) {
		this.defalutValue = defalutValue;
	}
	public String getCheckBrowser() {
		return checkBrowser;
	}
	public void setCheckBrowser(String checkBrowser) {
		this.checkBrowser = checkBrowser;
	}
	public String getDisplayErrors() {
		return displayErrors;
	}
	public void setDisplayErrors(String displayErrors) {
		this.displayErrors = displayErrors;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
    
	public static void main(String[] args) {

	}

}
