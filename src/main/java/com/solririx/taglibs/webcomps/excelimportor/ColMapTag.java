/*
 * Holds one column mapping's attributes as raw strings and ints. At its end tag it turns them into
 * a ColMapBean for the nearest enclosing SheetMapTag. All parsing happens in ColMapBean's setters,
 * not here: the notNull text becomes the isNull flag, and the simple rule text becomes
 * exchange-map entries. Without an enclosing SheetMapTag the attributes are discarded.
 */
package com.solririx.taglibs.webcomps.excelimportor;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class ColMapTag extends BaseTag {

    public int doStartTag() throws JspException {
        return Tag.EVAL_PAGE;
    }

    public int doEndTag() throws JspException {
        filtProperyNameVar();
        Tag parent = getParent();
        SheetMapTag excelSheet = null;
        // The direct parent is tried first; otherwise findAncestorWithClass finds the nearest
        // SheetMapTag further up.
        if ((parent != null) && (parent instanceof SheetMapTag)) {
            excelSheet = (SheetMapTag) parent;
        } else {
            parent = findAncestorWithClass(getParent(), SheetMapTag.class);
            if (parent != null) {
                excelSheet = (SheetMapTag) parent;
            }
        }
        if (excelSheet == null) {
            return Tag.EVAL_PAGE;
        }
        // A new bean at each end tag keeps mappings from different uses of this handler separate.
        ColMapBean colMap = new ColMapBean();
        colMap.setExcelColName(this.getExcelColName());
        // An unset index passes through as -1, the same start value the bean uses.
        colMap.setExcelColIndex(this.getExcelColIndex());
        // Passed raw. The bean's getter falls back to tableColName when this value is null or
        // empty.
        colMap.setBeanPropertyName(this.getBeanPropertyName());
        colMap.setTableColName(this.getTableColName());
        colMap.setDefaultValue(this.getDefaultValue());
        // setNotNull converts the text, so only "true" after trimming marks the column as not
        // nullable.
        colMap.setNotNull(this.getNotNull());
        colMap.setIsComplement(this.getIsComplement());
        colMap.setExchangeClass(this.getExchangeClass());
        // setSimpleExcRule parses the rule into the bean's exchange map, and a rule with no colon
        // leaves the bean without a map. setExchangeMap is not called here, so these parsed pairs
        // are the bean's only exchange rules.
        colMap.setSimpleExcRule(this.getSimpleExcRule());
        excelSheet.setColMap(colMap);
        return Tag.EVAL_PAGE;
    }

    /**
     * @Fields excelColName : Excel表中列名
     */
    private String excelColName;

    /**
     * @return excelColName
     */
    public String getExcelColName() {
        return excelColName;
    }

    /**
     * @param excelColName
     */
    public void setExcelColName(String excelColName) {
        this.excelColName = excelColName;
    }

    /**
     * @Fields excelColIndex : 该列对应的EXCEL列序号 从0列起
     */
    private int excelColIndex = -1;

    /**
     * @return excelColIndex
     */
    public int getExcelColIndex() {
        return excelColIndex;
    }

    /**
     * @param excelColIndex
     */
    public void setExcelColIndex(int excelColIndex) {
        this.excelColIndex = excelColIndex;
    }

    /**
     * @Fields beanPropertyName : Java BEAN 中的属性名
     */
    private String beanPropertyName;

    /**
     * @return beanPropertyName
     */
    public String getBeanPropertyName() {
        return beanPropertyName;
    }

    /**
     * @param beanPropertyName
     */
    public void setBeanPropertyName(String beanPropertyName) {
        this.beanPropertyName = beanPropertyName;
    }

    /**
     * @Fields tableColName : 数据库表中的列名
     */
    private String tableColName;

    /**
     * @return tableColName
     */
    public String getTableColName() {
        return tableColName;
    }

    /**
     * @param tableColName
     */
    public void setTableColName(String tableColName) {
        this.tableColName = tableColName;
    }

    private String defaultValue;

    /**
     * @return defaultValue
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * @param defaultValue
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * @Fields notNull : 不能为空
     */
    private String notNull;

    /**
     * Kept as text. Any value other than "true" after trimming leaves the bean nullable.
     */
    public String getNotNull() {
        return notNull;
    }

    /**
     * @param notNull
     */
    public void setNotNull(String notNull) {
        this.notNull = notNull;
    }

    /**
     * @Fields isComplement : 是否补码
     */
    private String isComplement;

    public String getIsComplement() {
        return isComplement;
    }

    /**
     * @param isComplement
     */
    public void setIsComplement(String isComplement) {
        this.isComplement = isComplement;
    }

    /**
     * @Fields exchangeClass : 互换的实现CLASS
     */
    private String exchangeClass;

    public String getExchangeClass() {
        return exchangeClass;
    }

    /**
     * @param exchangeClass
     */
    public void setExchangeClass(String exchangeClass) {
        this.exchangeClass = exchangeClass;
    }

    /**
     * @Fields simpleExcRule : 简单规则
     */
    private String simpleExcRule;

    public String getSimpleExcRule() {
        return simpleExcRule;
    }

    /**
     * @param simpleExcRule
     */
    public void setSimpleExcRule(String simpleExcRule) {
        // Stored unparsed. A value such as "A:1;B:2" becomes map entries only when it is copied
        // into ColMapBean.
        this.simpleExcRule = simpleExcRule;
    }

}
