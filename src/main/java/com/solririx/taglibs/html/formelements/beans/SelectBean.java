/*
 * Holds the attributes of a select element as strings. These include its option source, the option
 * label and value keys, the selected value, and a set of cascade settings linking one select to
 * another with asynchronous loading options. Most accessors pass values through unchanged, but
 * three getters add behaviour. The id is generated on first read when empty, isCascadeSource is
 * defaulted to "false" and stored, and isCascadeEdit is reduced to "true" or "false".
 */
package com.solririx.taglibs.html.formelements.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

import java.util.List;

import tools.tool;

public class SelectBean extends BaseHtmlBean {

    /**
     * list is a string, while listData holds a raw List; the two are set independently and nothing
     * here keeps them in step.
     */
    private String list;
    private String disabled;
    private String multiple;
    private String size;
    private String unselectable;
    private String cascadeStyle;
    private String isCascadeAsync;
    private String asyncClass;
    private String asyncLabel;
    private String asyncValue;
    private String isCascade;
    private String isCascadeSource;
    private String cascadeTarget;
    private String cascadeValue;
    private String optionLabel;
    private String optionValue;
    private List listData;
    private String isCascadeEdit;
    /**
     * Selected value is stored as given; nothing here checks it against the options.
     */
    private String selectedValue;
    private String cascadeSource;

    public String getList() {
        return list;
    }

    public void setList( String list ) {
        this.list = list;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled( String disabled ) {
        this.disabled = disabled;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple( String multiple ) {
        this.multiple = multiple;
    }

    public String getSize() {
        return size;
    }

    public void setSize( String size ) {
        this.size = size;
    }

    public String getUnselectable() {
        return unselectable;
    }

    public void setUnselectable( String unselectable ) {
        this.unselectable = unselectable;
    }

    public String getIsCascadeAsync() {
        return isCascadeAsync;
    }

    public void setIsCascadeAsync( String isCascadeAsync ) {
        this.isCascadeAsync = isCascadeAsync;
    }

    public String getAsyncClass() {
        return asyncClass;
    }

    public void setAsyncClass( String asyncClass ) {
        this.asyncClass = asyncClass;
    }

    public String getAsyncLabel() {
        return asyncLabel;
    }

    public void setAsyncLabel( String asyncLabel ) {
        this.asyncLabel = asyncLabel;
    }

    public String getAsyncValue() {
        return asyncValue;
    }

    public void setAsyncValue( String asyncValue ) {
        this.asyncValue = asyncValue;
    }

    public String getCascadeStyle() {
        return cascadeStyle;
    }

    public void setCascadeStyle( String cascadeStyle ) {
        this.cascadeStyle = cascadeStyle;
    }

    public String getIsCascade() {
        return isCascade;
    }

    public void setIsCascade( String isCascade ) {
        this.isCascade = isCascade;
    }

    public String getCascadeTarget() {
        return cascadeTarget;
    }

    public void setCascadeTarget( String cascadeTarget ) {
        this.cascadeTarget = cascadeTarget;
    }

    //确认是否是级联源
    public String getIsCascadeSource() {
        // Writes "false" into the field when isNull reports it empty, so this getter changes state
        // and later reads return the stored "false".
        if ( isNull( this.isCascadeSource ) )
            this.isCascadeSource = "false";
        return isCascadeSource;
    }

    @Override
    public String getId() {
        // When the base id is empty, an id of "select" followed by tool.getRandomUUID(8) is built
        // and written back with super.setId before being returned through super.getId.
        if ( isNull( super.getId() ) ) {
            super.setId( new StringBuilder( "select" ).append( tool.getRandomUUID( 8 ) ).toString() );
        }
        return super.getId();
    }

    public void setIsCascadeSource( String isCascadeSource ) {
        this.isCascadeSource = isCascadeSource;
    }

    public String getCascadeValue() {
        return cascadeValue;
    }

    public void setCascadeValue( String cascadeValue ) {
        this.cascadeValue = cascadeValue;
    }

    public String getOptionLabel() {
        return optionLabel;
    }

    public void setOptionLabel( String optionLabel ) {
        this.optionLabel = optionLabel;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue( String optionValue ) {
        this.optionValue = optionValue;
    }

    public List getListData() {
        return listData;
    }

    public void setListData( List listData ) {
        this.listData = listData;
    }

    /**
     * @return the selectedValue
     */
    public String getSelectedValue() {
        return selectedValue;
    }

    /**
     * @param selectedValue the selectedValue to set
     */
    public void setSelectedValue( String selectedValue ) {
        this.selectedValue = selectedValue;
    }

    public String getIsCascadeEdit() {
        // Normalises to exactly "true" or "false" without changing the field: "TRUE" gives "true",
        // while null, "" or "yes" give "false".
        if ( isNull( this.isCascadeEdit ) )
            return "false";
        if ( "true".equalsIgnoreCase( this.isCascadeEdit ) )
            return "true";
        return "false";
    }

    public void setIsCascadeEdit( String isCascadeEdit ) {
        this.isCascadeEdit = isCascadeEdit;
    }

    public String getCascadeSource() {
        return cascadeSource;
    }

    public void setCascadeSource( String cascadeSource ) {
        this.cascadeSource = cascadeSource;
    }
}
