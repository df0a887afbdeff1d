/*
 * Holds the attributes of a text input as strings, plus a group of v-prefixed validation settings.
 * Three setters replace a null or blank value with a default, while every other accessor passes
 * values through. The defaults exist only once a setter has run, so an untouched field reads back
 * as null.
 */
package com.solririx.taglibs.html.formelements.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

public class TextBean extends BaseHtmlBean {

    private String defaultValue;
    private String size;
    private String maxlength;
    private String readonly;
    private String disabled;
    /**
     * len is stored apart from maxlength and size; no relation between them is enforced here.
     */
    private String len;

    /**
     * The lowercase v after get and set keeps the JavaBeans property name as vFormId; a getter
     * named getVFormId would map to the property VFormId instead.
     */
    private String vFormId;
    private String vElementId;
    private String vTypes;
    private String vFireEvent;
    private String vIsSubmit;
    private String vShowNormal;
    private String vErrorMessage;
    private String vCorrectMessage;
    private String vNormalMessage;

    public String getLen() {
        return len;
    }

    public void setLen( String len ) {
        this.len = len;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled( String disabled ) {
        this.disabled = disabled;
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

    public String getReadonly() {
        return readonly;
    }

    public void setReadonly( String readonly ) {
        this.readonly = readonly;
    }

    public String getSize() {
        return size;
    }

    public void setSize( String size ) {
        this.size = size;
    }

    public String getvFormId() {
        return vFormId;
    }

    public void setvFormId( String vFormId ) {
        this.vFormId = vFormId;
    }

    public String getvElementId() {
        return vElementId;
    }

    public void setvElementId( String vElementId ) {
        this.vElementId = vElementId;
    }

    public String getvTypes() {
        return vTypes;
    }

    public void setvTypes( String vTypes ) {
        this.vTypes = vTypes;
    }

    public String getvFireEvent() {
        return vFireEvent;
    }

    public void setvFireEvent( String vFireEvent ) {
        // Null or blank becomes "onblur"; non-blank input is stored untrimmed, so " onchange "
        // keeps its spaces.
        vFireEvent = ( vFireEvent == null || "".equals( vFireEvent.trim() ) ) ? "onblur" : vFireEvent;
        this.vFireEvent = vFireEvent;
    }

    public String getvIsSubmit() {
        return vIsSubmit;
    }

    public void setvIsSubmit( String vIsSubmit ) {
        // Null or blank becomes the string "false"; the value stays a string, not a boolean.
        vIsSubmit = ( vIsSubmit == null || "".equals( vIsSubmit.trim() ) ) ? "false" : vIsSubmit;
        this.vIsSubmit = vIsSubmit;
    }

    public String getvShowNormal() {
        return vShowNormal;
    }

    public void setvShowNormal( String vShowNormal ) {
        // Defaults to "true" on null or blank input, unlike vIsSubmit, which defaults to "false".
        vShowNormal = ( vShowNormal == null || "".equals( vShowNormal.trim() ) ) ? "true" : vShowNormal;
        this.vShowNormal = vShowNormal;
    }

    public String getvErrorMessage() {
        return vErrorMessage;
    }

    public void setvErrorMessage( String vErrorMessage ) {
        this.vErrorMessage = vErrorMessage;
    }

    public String getvCorrectMessage() {
        return vCorrectMessage;
    }

    public void setvCorrectMessage( String vCorrectMessage ) {
        this.vCorrectMessage = vCorrectMessage;
    }

    public String getvNormalMessage() {
        return vNormalMessage;
    }

    public void setvNormalMessage( String vNormalMessage ) {
        this.vNormalMessage = vNormalMessage;
    }

}
