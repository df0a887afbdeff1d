/*
 * Holds FCKeditor settings as strings, and each getter returns a default when isNull reports the
 * field unset. checkBrowser and displayErrors are normalised: only a case-insensitive "false"
 * yields "false" and anything else yields "true". For example, "FALSE" becomes "false" and "no"
 * becomes "true". That keeps them usable as bare script literals in EditorGenerator.
 */
package com.solririx.taglibs.webcomps.fckeditor;

import com.solririx.taglibs.base.BaseBean;

public class EditorBean extends BaseBean {
    private String instanceName;
    private String height;
    private String width;
    private String defalutValue;
    private String checkBrowser;
    private String displayErrors;
    public String getInstanceName() {
    	// The default name is also used by the generator as the script variable and element id
    	// prefix.
    	if(isNull(instanceName)){
    		return "FCKInstance_01";
    	}
		return instanceName;
	}
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}
	public String getWidth() {
		if(isNull(width)){
			return "100%";
		}
		return width;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	public String getDefalutValue() {
		if(isNull(defalutValue)){
			return "";
		}
		return defalutValue;
	}
	public void setDefalutValue(String defalutValue) {
		this.defalutValue = defalutValue;
	}
	public String getCheckBrowser() {
		if(isNull(checkBrowser)){
			return "true";
		}
		if("false".equalsIgnoreCase(checkBrowser)){
			return "false";
		}
		return "true";
	}
	public void setCheckBrowser(String checkBrowser) {
		this.checkBrowser = checkBrowser;
	}
	public String getDisplayErrors() {
		if(isNull(displayErrors)){
			return "true";
		}
		if("false".equalsIgnoreCase(displayErrors)){
			return "false";
		}
		return "true";
	}
	public void setDisplayErrors(String displayErrors) {
		this.displayErrors = displayErrors;
	}
	public String getHeight() {
		if(isNull(height)){
			// Height and width default to "200" and "100%", and the generator emits both inside
			// quotes.
			return "200";
		}
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
    
	public static void main(String[] args) {

	}

}
