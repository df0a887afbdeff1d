/*
 * JSP tag for one status of a switch. At the start tag it finds the enclosing SwitchButtonTag and
 * copies its switch name. At the end tag it builds a StatusButtonBean with a StatusButtonGenerator
 * and renders the button and its script. The body is always skipped.
 */
package com.solririx.taglibs.webcomps.switchbutton;

import com.solririx.taglibs.html.buttons.tags.ButtonTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class StatusButtonTag extends ButtonTag {
	private String switchName;
	private String statusValue;
	private String nextStatusValue;
	private String statusLabel;
	private String statusOrder;
	private String showLabel;
	private String showButton;
	/**
	 * The parent is checked first, then findAncestorWithClass searches the outer tags. The switch
	 * name has to be copied here, inside the parent's body, because the parent's doEndTag clears
	 * its own name. With no enclosing switch or no name, it skips without copying.
	 */
	public int doStartTag() throws JspException {
		this.filtProperyNameVar();
		Tag tag = this.getParent();
		SwitchButtonTag parentTag = null;
		if (tag != null && tag instanceof SwitchButtonTag) {
			parentTag = (SwitchButtonTag) tag;
		}else{
			tag = findAncestorWithClass(this.getParent(), SwitchButtonTag.class);
			if(tag != null ){
				parentTag = (SwitchButtonTag) tag;
			}
		}	
		if (parentTag == null) {
			System.out.println("parentTag==null , return this.SKIP_BODY");
			return this.SKIP_BODY;
		}
		if (this.isNull(parentTag.getSwitchName())) {
			System.out.println("this.isNull(parentTag.getSwitchName()) , return this.SKIP_BODY");
			return this.SKIP_BODY;
		}		
		this.setSwitchName(parentTag.getSwitchName());
		return this.SKIP_BODY;
	}
	@Override
	public void filtProperyNameVar() {
		super.filtProperyNameVar();
		String tempVars = this.fillVars(this.nextStatusValue);
		this.setNextStatusValue(tempVars);
		tempVars = this.fillVars(this.showButton);
		this.setShowButton(tempVars);
		tempVars = this.fillVars(this.showLabel);
		this.setShowLabel(tempVars);
		tempVars = this.fillVars(this.statusLabel);
		this.setStatusLabel(tempVars);
		tempVars = this.fillVars(this.statusValue);
		this.setStatusValue(tempVars);
		tempVars = this.fillVars(this.statusOrder);
		this.setStatusOrder(tempVars);
		tempVars = this.fillVars(this.switchName);
		this.setSwitchName(tempVars);	
	}
	/**
	 * All output happens here, after doStartTag has taken the switch name, so the addStatus script
	 * names the parent's script variable.
	 */
	public int doEndTag() throws JspException {
		this.init(StatusButtonBean.class.getName(), StatusButtonGenerator.class.getName());
		this.generateStartTag();
		return this.EVAL_PAGE;
	}

	/**
	 * @return the statusValue
	 */
	public String getStatusValue() {
		return statusValue;
	}

	/**
	 * @param statusValue the statusValue to set
	 */
	public void setStatusValue(String statusValue) {
		this.statusValue = statusValue;
	}

	/**
	 * @return the nextStatusValue
	 */
	public String getNextStatusValue() {
		return nextStatusValue;
	}

	/**
	 * @param nextStatusValue the nextStatusValue to set
	 */
	public void setNextStatusValue(String nextStatusValue) {
		this.nextStatusValue = nextStatusValue;
	}

	/**
	 * @return the statusLabel
	 */
	public String getStatusLabel() {
		return statusLabel;
	}

	/**
	 * @param statusLabel the statusLabel to set
	 */
	public void setStatusLabel(String statusLabel) {
		this.statusLabel = statusLabel;
	}

	/**
	 * @return the statusOrder
	 */
	public String getStatusOrder() {
		return statusOrder;
	}

	/**
	 * @param statusOrder the statusOrder to set
	 */
	public void setStatusOrder(String statusOrder) {
		this.statusOrder = statusOrder;
	}

	/**
	 * @return the showLabel
	 */
	public String getShowLabel() {
		return showLabel;
	}

	/**
	 * @param showLabel the showLabel to set
	 */
	public void setShowLabel(String showLabel) {
		this.showLabel = showLabel;
	}

	/**
	 * @return the showButton
	 */
	public String getShowButton() {
		return showButton;
	}

	/**
	 * @param showButton the showButton to set
	 */
	public void setShowButton(String showButton) {
		this.showButton = showButton;
	}

	/**
	 * @param switchName the switchName to set
	 */
	public void setSwitchName(String switchName) {
		this.switchName = switchName;
	}
	/**
	 * @return the switchName
	 */
	public String getSwitchName() {
		return this.switchName;
	}
	/**
	 * Defaults to true, but isPrivilege overwrites it on every call.
	 */
	private boolean isPrivilege = true;

	/**
	 * Recomputed from isAuthorized() each time, so a value given to setPrivilege does not last
	 * past the next call; the generator prints it as the last addStatus argument.
	 */
	public boolean isPrivilege() {
		if (this.isAuthorized()) {
			isPrivilege = true;
		}else{
			isPrivilege = false;
		}
		return isPrivilege;
	}

	public void setPrivilege(boolean isPrivilege) {
		this.isPrivilege = isPrivilege;
	}
	public static void main(String[] args) {

	}

}
