/*
 * Holds the settings of a box made of a left list, a right list and operation buttons, plus the
 * LeftBoxBean and RightBoxBean for the two sides. When isNull reports a field unset, most getters
 * pick a default; otherwise they trim the value, and in both cases they write the result back into
 * the field. Button names default to text from tool.getLocal, class names to a literal equal to
 * the field name, and styles and labels to an empty string. A few getters return the field
 * untouched, so those values can come back null.
 */
package com.solririx.taglibs.webcomps.lorbox;

import com.solririx.taglibs.base.BaseBean;

import tools.tool;

/**
 * 左右选择列表框的属性。
 * 未设置的样式、类名和按钮名称由对应的 get 方法给出默认值。
 */
public class LorBoxBean extends BaseBean
{
    /**
     * lorBoxName, filtDuplicated and the two side beans are kept as given, and their getters
     * supply no default.
     */
    private String lorBoxName;
    private String lorBoxStyle; //定义选择框的　style
    private String lorBoxClass; //定义选择框的　class
    /**
     * operationBoxStyle, operationBoxBottomStyle and operationBoxBottomClass also have no default,
     * unlike the other operation box fields.
     */
    private String operationBoxStyle;
    private String operationBoxClass;
    private String operationBoxTopStyle;
    private String operationBoxTopLabel;
    private String operationBoxBottomLabel;
    private String operationBoxTopClass;
    private String operationBoxBottomStyle;
    private String operationBoxBottomClass;
    private String selectAllButtonName;
    private String selectAllButtonStyle;
    private String selectAllButtonClass;
    private String selectButtonName;
    private String selectButtonStyle;
    private String selectButtonClass;
    private String deleteAllButtonName;
    private String deleteAllButtonStyle;
    private String deleteAllButtonClass;
    private String deleteButtonName;
    private String deleteButtonStyle;
    private String deleteButtonClass;
    private String filtDuplicated;

    /**
     * Set from outside; each stays null until setLeftBoxBean or setRightBoxBean is called.
     */
    private LeftBoxBean leftBoxBean;
    private RightBoxBean rightBoxBean;

    public LorBoxBean()
    {
    }

    public String getLorBoxName()
    {
        return lorBoxName;
    }

    public void setLorBoxName(String lorBoxName)
    {
        this.lorBoxName = lorBoxName;
    }

    public String getLorBoxStyle()
    {
        // Assigns before returning, so reading the property changes the field. A style of "
        // color:red " is stored and returned as "color:red", and an unset one becomes "".
        return this.lorBoxStyle=isNull(lorBoxStyle)?"":lorBoxStyle.trim();
    }

    /**
     * A set after a read replaces the stored value. Setting null makes the next read pick the
     * default again.
     */
    public void setLorBoxStyle(String lorBoxStyle)
    {
        this.lorBoxStyle = lorBoxStyle;
    }

    public String getLorBoxClass()
    {
        // An unset class falls back to the name "lorBoxClass", which is then kept in the field so
        // later reads return it directly.
        return this.lorBoxClass=isNull(lorBoxClass)?"lorBoxClass":lorBoxClass.trim();
    }

    public void setLorBoxClass(String lorBoxClass)
    {
        this.lorBoxClass = lorBoxClass;
    }

    /**
     * Returned as stored and still a string; no conversion to a flag happens here.
     */
    public String getFiltDuplicated()
    {
        return filtDuplicated;
    }

    public void setFiltDuplicated(String filtDuplicated)
    {
        this.filtDuplicated = filtDuplicated;
    }

    public LeftBoxBean getLeftBoxBean()
    {
        return leftBoxBean;
    }

    public void setLeftBoxBean(LeftBoxBean leftBoxBean)
    {
        this.leftBoxBean = leftBoxBean;
    }

    public RightBoxBean getRightBoxBean()
    {
        return rightBoxBean;
    }

    public void setRightBoxBean(RightBoxBean rightBoxBean)
    {
        this.rightBoxBean = rightBoxBean;
    }

    /**
     * No trimming or default here, so null comes back if the page never set it.
     */
    public String getOperationBoxStyle()
    {
        return operationBoxStyle;
    }

    public void setOperationBoxStyle(String operationBoxStyle)
    {
        this.operationBoxStyle = operationBoxStyle;
    }

    public String getOperationBoxClass()
    {
        return this.operationBoxClass=isNull(operationBoxClass)?"operationBoxClass":operationBoxClass.trim();
    }

    public void setOperationBoxClass(String operationBoxClass)
    {
        this.operationBoxClass = operationBoxClass;
    }

    public String getSelectAllButtonName()
    {
        // An unset name is replaced by the localized text for key taglib.webcom.lorbox.selectall,
        // and that text is stored. A later read then returns the stored text without asking
        // tool.getLocal again, as long as isNull does not treat that text as unset.
        return this.selectAllButtonName=isNull(selectAllButtonName)?tool.getLocal("taglib.webcom.lorbox.selectall"):selectAllButtonName.trim();
    }

    public void setSelectAllButtonName(String selectAllButtonName)
    {
        this.selectAllButtonName = selectAllButtonName;
    }

    public String getSelectAllButtonStyle()
    {
        // The fallback is an empty string, not null, so a caller can place the result in markup
        // without checking for null.
        return this.selectAllButtonStyle=isNull(selectAllButtonStyle)?"":selectAllButtonStyle.trim();
    }

    public void setSelectAllButtonStyle(String selectAllButtonStyle)
    {
        this.selectAllButtonStyle = selectAllButtonStyle;
    }

    public String getSelectAllButtonClass()
    {
        return this.selectAllButtonClass=isNull(selectAllButtonClass)?"selectAllButtonClass":selectAllButtonClass.trim();
    }

    public void setSelectAllButtonClass(String selectAllButtonClass)
    {
        this.selectAllButtonClass = selectAllButtonClass;
    }

    public String getSelectButtonName()
    {
        // Same pattern as the select-all name with its own message key; the four button name
        // getters differ only in the key.
        return this.selectButtonName=isNull(selectButtonName)?tool.getLocal("taglib.webcom.lorbox.add"):selectButtonName.trim();
    }

    public void setSelectButtonName(String selectButtonName)
    {
        this.selectButtonName = selectButtonName;
    }

    public String getSelectButtonStyle()
    {
        return this.selectButtonStyle=isNull(selectButtonStyle)?"":selectButtonStyle.trim();
    }

    public void setSelectButtonStyle(String selectButtonStyle)
    {
        this.selectButtonStyle = selectButtonStyle;
    }

    public String getSelectButtonClass()
    {
        return this.selectButtonClass=isNull(selectButtonClass)?"selectButtonClass":selectButtonClass.trim();
    }

    public void setSelectButtonClass(String selectButtonClass)
    {
        this.selectButtonClass = selectButtonClass;
    }

    public String getDeleteAllButtonName()
    {
        return this.deleteAllButtonName=isNull(deleteAllButtonName)?tool.getLocal("taglib.webcom.lorbox.unselectall"):deleteAllButtonName.trim();
    }

    public void setDeleteAllButtonName(String deleteAllButtonName)
    {
        this.deleteAllButtonName = deleteAllButtonName;
    }

    public String getDeleteAllButtonStyle()
    {
        return this.deleteAllButtonStyle=isNull(deleteAllButtonStyle)?"":deleteAllButtonStyle.trim();
    }

    public void setDeleteAllButtonStyle(String deleteAllButtonStyle)
    {
        this.deleteAllButtonStyle = deleteAllButtonStyle;
    }

    public String getDeleteAllButtonClass()
    {
        return this.deleteAllButtonClass=isNull(deleteAllButtonClass)?"deleteAllButtonClass":deleteAllButtonClass.trim();
    }

    public void setDeleteAllButtonClass(String deleteAllButtonClass)
    {
        this.deleteAllButtonClass = deleteAllButtonClass;
    }

    public String getDeleteButtonName()
    {
        return this.deleteButtonName=isNull(deleteButtonName)?tool.getLocal("taglib.webcom.lorbox.delete"):deleteButtonName.trim();
    }

    public void setDeleteButtonName(String deleteButtonName)
    {
        this.deleteButtonName = deleteButtonName;
    }

    public String getDeleteButtonStyle()
    {
        return this.deleteButtonStyle=isNull(deleteButtonStyle)?"":deleteButtonStyle.trim();
    }

    public void setDeleteButtonStyle(String deleteButtonStyle)
    {
        this.deleteButtonStyle = deleteButtonStyle;
    }

    public String getDeleteButtonClass()
    {
        return this.deleteButtonClass=isNull(deleteButtonClass)?"deleteButtonClass":deleteButtonClass.trim();
    }

    public void setDeleteButtonClass(String deleteButtonClass)
    {
        this.deleteButtonClass = deleteButtonClass;
    }

    public String getOperationBoxBottomLabel()
    {
        return this.operationBoxBottomLabel=isNull(operationBoxBottomLabel)?"":operationBoxBottomLabel.trim();
    }

    public void setOperationBoxBottomLabel(String operationBoxBottomLabel)
    {
        this.operationBoxBottomLabel = operationBoxBottomLabel;
    }

    public String getOperationBoxTopLabel()
    {
        return this.operationBoxTopLabel=isNull(operationBoxTopLabel)?"":operationBoxTopLabel.trim();
    }

    public void setOperationBoxTopLabel(String operationBoxTopLabel)
    {
        this.operationBoxTopLabel = operationBoxTopLabel;
    }

    public String getOperationBoxTopStyle()
    {
        return this.operationBoxTopStyle=isNull(operationBoxTopStyle)?"":operationBoxTopStyle.trim();
    }

    public void setOperationBoxTopStyle(String operationBoxTopStyle)
    {
        this.operationBoxTopStyle = operationBoxTopStyle;
    }

    public String getOperationBoxTopClass()
    {
        return this.operationBoxTopClass=isNull(operationBoxTopClass)?"operationBoxTopClass":operationBoxTopClass.trim();
    }

    public void setOperationBoxTopClass(String operationBoxTopClass)
    {
        this.operationBoxTopClass = operationBoxTopClass;
    }

    /**
     * Returned raw, unlike the top style getter, so it may be null.
     */
    public String getOperationBoxBottomStyle()
    {
        return operationBoxBottomStyle;
    }

    public void setOperationBoxBottomStyle(String operationBoxBottomStyle)
    {
        this.operationBoxBottomStyle = operationBoxBottomStyle;
    }

    /**
     * Also raw; there is no "operationBoxBottomClass" default, unlike operationBoxTopClass.
     */
    public String getOperationBoxBottomClass()
    {
        return operationBoxBottomClass;
    }

    public void setOperationBoxBottomClass(String operationBoxBottomClass)
    {
        this.operationBoxBottomClass = operationBoxBottomClass;
    }

}
