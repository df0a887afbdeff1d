/*
 * Holds the attributes of a password input as strings. They cover display size and length limits,
 * read-only and disabled flags, and validation settings with three messages. They also cover
 * options for encryption, a security control and a second confirmation entry. Every accessor
 * stores and returns the value unchanged, with no defaults or parsing.
 */
package com.solririx.taglibs.html.formelements.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

public class PasswordBean extends BaseHtmlBean {

    /**
     * Preset value held as text; no setter in this class fills it in.
     */
    private String defaultValue;
    private String size;
    /**
     * maxlength and size are kept as strings, so non-numeric text is accepted here.
     */
    private String maxlength;
    private String readonly;
    /**
     * Validation type and message type are passed through as text; nothing here checks them
     * against a known set.
     */
    private String validateType;
    private String messageType;
    private String showStyle;
    /**
     * The error, success and tip messages are independent strings; each may be null if its setter
     * was never called.
     */
    private String errorMessage;
    private String successMessage;
    private String tipMessage;
    private String disabled;
    private String crypt;
    private String cryptId;
    private String softkey;
    private String confirm;

    //是否需要加密
    public String getCrypt() {
        return crypt;
    }

    public void setCrypt( String crypt ) {
        this.crypt = crypt;
    }

    //加密类型
    public String getCryptId() {
        return cryptId;
    }

    public void setCryptId( String cryptId ) {
        this.cryptId = cryptId;
    }

    //安全控件的属性
    public String getSoftkey() {
        return softkey;
    }

    public void setSoftkey( String softkey ) {
        this.softkey = softkey;
    }

    //是否需要两次密码
    public String getConfirm() {
        return confirm;
    }

    public void setConfirm( String confirm ) {
        this.confirm = confirm;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled( String disabled ) {
        this.disabled = disabled;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage( String errorMessage ) {
        this.errorMessage = errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage( String successMessage ) {
        this.successMessage = successMessage;
    }

    public String getTipMessage() {
        return tipMessage;
    }

    public void setTipMessage( String tipMessage ) {
        this.tipMessage = tipMessage;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue( String defaultValue ) {
        this.defaultValue = defaultValue;
    }

    public String getMaxlength() {
        return maxlength;
    }

    public void setMaxlength( String maxlength ) {
        this.maxlength = maxlength;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType( String messageType ) {
        this.messageType = messageType;
    }

    public String getReadonly() {
        return readonly;
    }

    public void setReadonly( String readonly ) {
        this.readonly = readonly;
    }

    public String getShowStyle() {
        return showStyle;
    }

    public void setShowStyle( String showStyle ) {
        this.showStyle = showStyle;
    }

    public String getSize() {
        return size;
    }

    public void setSize( String size ) {
        this.size = size;
    }

    public String getValidateType() {
        return validateType;
    }

    public void setValidateType( String validateType ) {
        this.validateType = validateType;
    }

}
