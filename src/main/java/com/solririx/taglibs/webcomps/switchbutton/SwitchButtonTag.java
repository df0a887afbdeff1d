package com.solririx.taglibs.webcomps.switchbutton;

import com.solririx.taglibs.html.BaseHtmlTag;

import javax.servlet.jsp.JspException;

import tools.tool;

/**
 * Outer tag of a switch. It writes the script setup and opening div at the start tag, includes the
 * nested status tags, and closes both at the end tag.
 */
public class SwitchButtonTag extends BaseHtmlTag {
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
	private String isSave;
	
	@Override
	public void init(String tagClass, String generatorClass) {
		// Called only for their side effects before super.init. statusValue and idValue are
		// replaced by the value found under their key, and a blank switchName gets a random one.
		this.getStatusValue();
		this.getIdValue();
		this.getSwitchName();
		super.init(tagClass,generatorClass );
	}

	public int doStartTag() throws JspException {
		// Variables are filled before init, so the key lookups in the getters use the filled text.
		this.filtProperyNameVar();
		this.init(SwitchButtonBean.class.getName(), SwitchButtonGenerator.class.getName());
		this.generateStartTag();
		// EVAL_BODY_INCLUDE lets the nested StatusButtonTags run and find this tag as their
		// ancestor.
		return this.EVAL_BODY_INCLUDE;
	}

	@Override
	public void filtProperyNameVar() {
		// operation, hideButton and isSave are not passed through fillVars and are used as given.
		super.filtProperyNameVar();
		String tempVars = this.fillVars(this.disabled);
		this.setDisabled(tempVars);
		tempVars = this.fillVars(this.ajaxUrl);
		this.setAjaxUrl(tempVars);	
		tempVars = this.fillVars(this.idName);
		this.setIdName(tempVars);
		tempVars = this.fillVars(this.idValue);
		this.setIdValue(tempVars);
		tempVars = this.fillVars(this.statusName);
		this.setStatusName(tempVars);
		tempVars = this.fillVars(this.statusValue);
		this.setStatusValue(tempVars);
		tempVars = this.fillVars(this.switchName);
		this.setSwitchName(tempVars);	
		tempVars = this.fillVars(this.talbeName);
		this.setTalbeName(tempVars);		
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

	public int doEndTag() throws JspException {
		this.generateEndTag();
		// Clearing the name means a reused tag instance gets a new random name unless one is set
		// again.
		this.switchName = null;
		return this.EVAL_PAGE;
	}

	/**
	 * @return the switchName
	 */
	public String getSwitchName() {
		// A blank name is replaced once with tool.getRandomUUID(64) and stored, so later calls
		// return the same name.
		if (this.isNull(switchName)) {
			switchName = tool.getRandomUUID(64);
		}
		return switchName;
	}

	/**
	 * @param switchName
	 *            the switchName to set
	 */
	public void setSwitchName(String switchName) {
		this.switchName = switchName;
	}

	/**
	 * @return the statusValue
	 */
	public String getStatusValue() {
		// statusValue is first tried as a key. If getValueByKey finds something, its text replaces
		// the field; otherwise the literal text stays. The field is overwritten, so the next call
		// looks up the resolved value.
		Object temp=this.getValueByKey(statusValue);
		statusValue = temp==null ? statusValue : temp.toString();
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
		// Same key lookup and overwrite as getStatusValue.
		Object temp=this.getValueByKey(idValue);
		idValue = temp==null ? idValue : temp.toString();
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
