package com.solririx.taglibs.webcomps.switchbutton;

import com.solririx.taglibs.base.BaseBean;

/**
 * Settings for one switch. switchName is used as both the JavaScript variable name and the id of
 * the container div. operation, talbeName, idName, idValue, statusName, statusValue and isSave go,
 * in that order, into the script's setting call.
 */
public class SwitchButtonBean extends BaseBean {
	private String switchName;
	private String disabled;
	
	private String idName;
	private String idValue;
	private String statusName;
	private String statusValue;
	private String operation;
	private String talbeName;
	private String ajaxUrl;
	private String hideButton;
	/**
	 * Kept as a string. The generator reduces it to "true" or "false" and uses "false" when it is
	 * blank.
	 */
	private String isSave;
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
	 * @return the statusName
	 */
	public String getStatusName() {
		return statusName;
	}
	/**
	 * @param statusName the statusName to set
	 */
	public void setStatusName(String statusName) {
		this.statusName = statusName;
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
	 * @return the hideButton
	 */
	public String getHideButton() {
		return hideButton;
	}
	/**
	 * @param hideButton the hideButton to set
	 */
	public void setHideButton(String hideButton) {
		this.hideButton = hideButton;
	}
	/**
	 * @return the isSave
	 */
	public String getIsSave() {
		return isSave;
	}
	/**
	 * @param isSave the isSave to set
	 */
	public void setIsSave(String isSave) {
		this.isSave = isSave;
	}
	/**
	 * @return the idName
	 */
	public String getIdName() {
		return idName;
	}
	/**
	 * @param idName the idName to set
	 */
	public void setIdName(String idName) {
		this.idName = idName;
	}
	/**
	 * @return the idValue
	 */
	public String getIdValue() {
		return idValue;
	}
	/**
	 * @param idValue the idValue to set
	 */
	public void setIdValue(String idValue) {
		this.idValue = idValue;
	}
	/**
	 * @return the operation
	 */
	public String getOperation() {
		return operation;
	}
	/**
	 * @param operation the operation to set
	 */
	public void setOperation(String operation) {
		this.operation = operation;
	}
	/**
	 * @return the talbeName
	 */
	public String getTalbeName() {
		return talbeName;
	}
	/**
	 * @param talbeName the talbeName to set
	 */
	public void setTalbeName(String talbeName) {
		this.talbeName = talbeName;
	}
	/**
	 * @return the ajaxUrl
	 */
	public String getAjaxUrl() {
		return ajaxUrl;
	}
	/**
	 * @param ajaxUrl the ajaxUrl to set
	 */
	public void setAjaxUrl(String ajaxUrl) {
		this.ajaxUrl = ajaxUrl;
	}
	/**
	 * @return the disabled
	 */
	public String getDisabled() {
		return disabled;
	}
	/**
	 * @param disabled the disabled to set
	 */
	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}
	public static void main(String[] args) {

	}

}
