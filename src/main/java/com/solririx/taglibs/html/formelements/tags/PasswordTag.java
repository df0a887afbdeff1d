/*
 * Renders a password input from string attributes. doStartTag first runs filtProperyNameVar, so
 * every attribute is replaced by what fillVars returns for it. It then calls init with the
 * PasswordBean and PasswordGenerator class names and generateStartTag. It returns SKIP_BODY, so
 * any body between the tags is never evaluated. Boolean-like options such as readonly, disabled
 * and confirm are kept as text rather than parsed here.
 */
package com.solririx.taglibs.html.formelements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.formelements.beans.PasswordBean;
import com.solririx.taglibs.html.formelements.generators.PasswordGenerator;

import javax.servlet.jsp.JspException;

/**
 * 密码框标签TAG
 */
public class PasswordTag extends BaseHtmlTag{
	/**
	 * 设置默认值
	 */
	private String defaultValue;
	/**
	 * 设置显示长度
	 */
	private String size;
	/**
	 * 设置录入最大位数
	 */
	private String maxlength;
	
	/**
	 * 设置只读
	 */
	private String readonly;
	
	private String validateType;
	
	private String messageType;
	
	private String showStyle;
	
	private String errorMessage;
	
	private String successMessage;
	
	private String tipMessage;
	
	private String disabled;
	
	private String crypt;
	
	private String cryptId;
	
	private String softkey;
	
	private String confirm;

	public String getCrypt() {
		return crypt;
	}

	public void setCrypt(String crypt) {
		this.crypt = crypt;
	}

	public String getCryptId() {
		return cryptId;
	}

	public void setCryptId(String cryptId) {
		this.cryptId = cryptId;
	}

	public String getSoftkey() {
		return softkey;
	}

	public void setSoftkey(String softkey) {
		this.softkey = softkey;
	}

	public String getConfirm() {
		return confirm;
	}

	public void setConfirm(String confirm) {
		this.confirm = confirm;
	}

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getSuccessMessage() {
		return successMessage;
	}

	public void setSuccessMessage(String successMessage) {
		this.successMessage = successMessage;
	}

	public String getTipMessage() {
		return tipMessage;
	}

	public void setTipMessage(String tipMessage) {
		this.tipMessage = tipMessage;
	}
	
	/**
	 * Filtering must come first: init and generateStartTag run after it, so anything they read
	 * through the getters already sees the replaced values rather than the raw attribute text.
	 */
	public int doStartTag() throws JspException {
		//变量值过滤
		filtProperyNameVar();
		// The bean and generator are passed by class name, which tells the base which bean type
		// and which generator to use for this tag.
		init(PasswordBean.class.getName(),PasswordGenerator.class.getName());
		generateStartTag();
		return SKIP_BODY;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getMaxlength() {
		return maxlength;
	}

	public void setMaxlength(String maxlength) {
		this.maxlength = maxlength;
	}

	public String getReadonly() {
		return readonly;
	}

	public void setReadonly(String readonly) {
		this.readonly = readonly;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}
	public String getMessageType() {
		return messageType;
	}
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	public String getShowStyle() {
		return showStyle;
	}
	public void setShowStyle(String showStyle) {
		this.showStyle = showStyle;
	}
	public String getValidateType() {
		return validateType;
	}
	public void setValidateType(String validateType) {
		this.validateType = validateType;
	}

	/**
	 * Calls super first so the base attributes are filtered too, then handles all fifteen fields
	 * declared here, storing each one through its setter. An attribute added to this class stays
	 * unfiltered unless a matching pair of lines is added here. A null field is handed to fillVars
	 * as it is.
	 */
	@Override
	public void filtProperyNameVar(){
		super.filtProperyNameVar();
		String tempVars=fillVars(disabled);
		setDisabled(tempVars);
		tempVars=fillVars(confirm);
		setConfirm(tempVars);
		tempVars=fillVars(crypt);
		setCrypt(tempVars);
		tempVars=fillVars(cryptId);
		setCryptId(tempVars);
		tempVars=fillVars(defaultValue);
		setDefaultValue(tempVars);
		tempVars=fillVars(errorMessage);
		setErrorMessage(tempVars);
		tempVars=fillVars(maxlength);
		setMaxlength(tempVars);
		tempVars=fillVars(messageType);
		setMessageType(tempVars);
		tempVars=fillVars(readonly);
		setReadonly(tempVars);
		tempVars=fillVars(showStyle);
		setShowStyle(tempVars);
		tempVars=fillVars(size);
		setSize(tempVars);
		tempVars=fillVars(softkey);
		setSoftkey(tempVars);
		tempVars=fillVars(successMessage);
		setSuccessMessage(tempVars);
		tempVars=fillVars(tipMessage);
		setTipMessage(tempVars);
		tempVars=fillVars(validateType);
		setValidateType(tempVars);
	}	
}
