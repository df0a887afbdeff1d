/*
 * Holds every attribute of an image element as a raw string. The attributes fall into the image
 * itself and its link, an optional label with its own link and styling, and an optional zoom panel
 * with events and size. Values pass in and out unchanged: this class parses, trims and defaults
 * nothing, so flags such as isLabel keep whatever text was set.
 */
package com.solririx.taglibs.html.formelements.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

public class ImgBean extends BaseHtmlBean {

    private String src;
    private String link;
    private String linkTarget;
    private String border;
    private String hand;
    /**
     * Flag held as text; nothing here converts it to a boolean, so null, "" and "false" are each
     * stored as given.
     */
    private String isLabel;
    private String labelText;
    private String labelPosition;
    private String labelStyle;
    private String labelLink;
    private String labelLinkTitle;
    private String labelLinkTarget;
    /**
     * Label length is kept as a string; no numeric check is made here.
     */
    private String labelLength;
    /**
     * isZoom and the fields after it describe the zoom panel; none has a default, so unset ones
     * read back as null.
     */
    private String isZoom;
    private String showEvent;
    private String hideEvent;
    private String isNewPannel;
    /**
     * Panel width and height are strings, so units or numbers are passed through without
     * validation.
     */
    private String pannelWidth;
    private String pannelHeight;
    private String zoomStyle;

    public String getSrc() {
        return src;
    }

    public void setSrc( String src ) {
        this.src = src;
    }

    public String getLinkTarget() {
        return linkTarget;
    }

    public void setLinkTarget( String linkTarget ) {
        this.linkTarget = linkTarget;
    }

    public String getLink() {
        return link;
    }

    public void setLink( String link ) {
        this.link = link;
    }

    /**
     * Overrides the base accessor and keeps the border in this class's own field instead of
     * delegating to the base implementation.
     */
    @Override
    public String getBorder() {
        return border;
    }

    @Override
    public void setBorder( String border ) {
        this.border = border;
    }

    public String getHand() {
        return hand;
    }

    public void setHand( String hand ) {
        this.hand = hand;
    }

    public String getIsLabel() {
        return isLabel;
    }

    public void setIsLabel( String isLabel ) {
        this.isLabel = isLabel;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText( String labelText ) {
        this.labelText = labelText;
    }

    public String getLabelPosition() {
        return labelPosition;
    }

    public void setLabelPosition( String labelPosition ) {
        this.labelPosition = labelPosition;
    }

    public String getLabelStyle() {
        return labelStyle;
    }

    public void setLabelStyle( String labelStyle ) {
        this.labelStyle = labelStyle;
    }

    public String getLabelLink() {
        return labelLink;
    }

    public void setLabelLink( String labelLink ) {
        this.labelLink = labelLink;
    }

    public String getLabelLength() {
        return labelLength;
    }

    public void setLabelLength( String labelLength ) {
        this.labelLength = labelLength;
    }

    public String getIsZoom() {
        return isZoom;
    }

    public void setIsZoom( String isZoom ) {
        this.isZoom = isZoom;
    }

    public String getShowEvent() {
        return showEvent;
    }

    public void setShowEvent( String showEvent ) {
        this.showEvent = showEvent;
    }

    public String getHideEvent() {
        return hideEvent;
    }

    public void setHideEvent( String hideEvent ) {
        this.hideEvent = hideEvent;
    }

    public String getIsNewPannel() {
        return isNewPannel;
    }

    public void setIsNewPannel( String isNewPannel ) {
        this.isNewPannel = isNewPannel;
    }

    public String getPannelWidth() {
        return pannelWidth;
    }

    public void setPannelWidth( String pannelWidth ) {
        this.pannelWidth = pannelWidth;
    }

    public String getPannelHeight() {
        return pannelHeight;
    }

    public void setPannelHeight( String pannelHeight ) {
        this.pannelHeight = pannelHeight;
    }

    public String getZoomStyle() {
        return zoomStyle;
    }

    public void setZoomStyle( String zoomStyle ) {
        this.zoomStyle = zoomStyle;
    }

    public String getLabelLinkTitle() {
        return labelLinkTitle;
    }

    public void setLabelLinkTitle( String labelLinkTitle ) {
        this.labelLinkTitle = labelLinkTitle;
    }

    public String getLabelLinkTarget() {
        return labelLinkTarget;
    }

    public void setLabelLinkTarget( String labelLinkTarget ) {
        this.labelLinkTarget = labelLinkTarget;
    }

}
