package com.solririx.taglibs.webcomps.switchbutton;

import com.solririx.taglibs.html.buttons.beans.ButtonBean;

/**
 * One status of a switch. Its value, next value, label and order go into the enclosing switch's
 * addStatus script call, and switchName names that script object.
 */
public class StatusButtonBean extends ButtonBean {
	private String switchName;
	private String statusValue;
	private String nextStatusValue;
	private String statusLabel;
	private String statusOrder;
	private String showLabel;
	private String showButton;
	/**
	 * @return the switchName
	 */
	public String getSwitchName() {
		return switchName;
	}
	/**
	 * @param switchName the switchName to set
	 */
	public void setSwitchName(String switchName) {
		this.switchName = switchName;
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
	 * Defaults to true, so a bean that never gets setPrivilege marks its status as allowed. The
	 * generator writes it into addStatus as the quoted text "true" or "false".
	 */
	private boolean isPrivilege=true;
	
	/**
	 * @return the isPrivilege
	 */
	public boolean isPrivilege() {
		return isPrivilege;
	}
	/**
	 * @param isPrivilege the isPrivilege to set
	 */
	public void setPrivilege(boolean isPrivilege) {
		this.isPrivilege = isPrivilege;
	}
	public static void main(String[] args) {

	}

}
