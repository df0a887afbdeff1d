/*
 * Renders a two-list picker tag: at the end tag it reads a right and a left list of beans from the
 * page by name, turns each bean into an OptionBean, stores the lists on the matching box beans and
 * prints the strings a LorBoxGenerator produces. doStartTag only resolves placeholders in the text
 * attributes, and all list work happens in doEndTag. The right list must be built first because,
 * when duplicate filtering is on, that pass fills rightOptionsMap with one key per option and the
 * left pass drops any option whose key is already there. clear() then empties the map and drops
 * both box beans so the next use of the tag instance starts fresh.
 */
package com.solririx.taglibs.webcomps.lorbox;

import com.solririx.taglibs.base.BaseTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;

public class LorBoxTag extends BaseTag{

    private String lorBoxName;
    private String lorBoxStyle;
    private String lorBoxClass;
    private String filtDuplicated;            //String;['true'|'1'] filter duplicated options,default is false
    /**
     * Read by getLeftOptions for the list name, property names and the resulting options; clear()
     * empties and nulls it after each render, so it must be set again for the next one.
     */
    private LeftBoxBean leftBoxBean;
    /**
     * Read by getRightOptions in the same way as the left box bean, and likewise cleared and
     * nulled after each render.
     */
    private RightBoxBean rightBoxBean;

    @Override
    public int doStartTag() throws JspException {

        //将属性中所有的变量进行赋值
        this.filtProperyNameVar();

        // EVAL_BODY_INCLUDE writes the body straight to the page without buffering; this tag never
        // reads the body content itself.
        return EVAL_BODY_INCLUDE;
    }

    @Override
    public int doEndTag() throws JspException {
        //先拼右边的option串
        this.getRightOptions();
        //再拼左边的LorBox串
        this.getLeftOptions();

        //init
        this.init(LorBoxBean.class.getName(),LorBoxGenerator.class.getName());

        // init receives the class names of LorBoxBean and LorBoxGenerator; the generator fetched
        // here may be null, in which case nothing is printed but clear() still runs.
        LorBoxGenerator generator = (LorBoxGenerator)this.getGenerator();
        if(generator != null){
            List<String> lorBoxStrings = generator.generateLorBox();
            if(lorBoxStrings != null){
                int lorBoxStringsLen = lorBoxStrings.size();
                // Generated strings are printed in list order; a null list prints nothing.
                for (int i = 0; i < lorBoxStringsLen; i++) {
                    this.print(lorBoxStrings.get(i));
                }
                lorBoxStrings.clear();
                lorBoxStrings = null;
            }

        }

        //clear
        this.clear();

        // EVAL_PAGE lets the rest of the JSP page continue after the tag.
        return EVAL_PAGE;
    }


    /**
     * 将按钮名称、lorBoxName、操作区上下标签进行变量赋值
     */
    @Override
    public void filtProperyNameVar() {
        // Base class properties are resolved first, then seven name and label attributes go
        // through fillVars and are written back; style and class attributes, including lorBoxStyle
        // and lorBoxClass, keep the values they were given.
        super.filtProperyNameVar();

        String tempVars = this.fillVars(deleteAllButtonName);
        this.setDeleteAllButtonName(tempVars);

        tempVars = this.fillVars(deleteButtonName);
        this.setDeleteButtonName(tempVars);

        tempVars = this.fillVars(lorBoxName);
        this.setLorBoxName(tempVars);

        tempVars = this.fillVars(operationBoxBottomLabel);
        this.setOperationBoxBottomLabel(tempVars);

        tempVars = this.fillVars(operationBoxTopLabel);
        this.setOperationBoxTopLabel(tempVars);

        tempVars = this.fillVars(selectAllButtonName);
        this.setSelectAllButtonName(tempVars);

        tempVars = this.fillVars(selectButtonName);
        this.setSelectButtonName(tempVars);

    }

    public String getLorBoxName() {
        return lorBoxName;
    }

    public void setLorBoxName(String lorBoxName) {
        this.lorBoxName = lorBoxName;
    }

    public String getLorBoxStyle() {
        return lorBoxStyle;
    }

    public void setLorBoxStyle(String lorBoxStyle) {
        this.lorBoxStyle = lorBoxStyle;
    }

    public String getLorBoxClass() {
        return lorBoxClass;
    }

    public void setLorBoxClass(String lorBoxClass) {
        this.lorBoxClass = lorBoxClass;
    }

    public String getFiltDuplicated() {
        return filtDuplicated;
    }

    public void setFiltDuplicated(String filtDuplicated) {
        this.filtDuplicated = filtDuplicated;
    }

    public LeftBoxBean getLeftBoxBean() {
        return leftBoxBean;
    }

    public void setLeftBoxBean(LeftBoxBean leftBoxBean) {
        this.leftBoxBean = leftBoxBean;
    }

    public RightBoxBean getRightBoxBean() {
        return rightBoxBean;
    }

    public void setRightBoxBean(RightBoxBean rightBoxBean) {
        this.rightBoxBean = rightBoxBean;
    }

    /**
     * right options map
     */
    private Map<String,String> rightOptionsMap = new HashMap<String, String>();

    //OPERATION BOX AREA
    private String operationBoxStyle;
    private String operationBoxClass;
    private String operationBoxTopStyle;
    private String operationBoxTopClass;
    private String operationBoxBottomStyle;
    private String operationBoxBottomClass;
    private String operationBoxTopLabel;
    private String operationBoxBottomLabel;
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
    //OPERATION AREA ##########

    /**
     * 清理数据
     */
    private void clear(){
        // The map is emptied and replaced by a new one so that keys from this render never filter
        // options in the next render of a reused tag instance.
        rightOptionsMap.clear();
        rightOptionsMap = null;
        rightOptionsMap = new HashMap<String, String>();

        // Each box bean's own clear() runs before the reference is dropped; with both references
        // null, the next doEndTag skips both lists unless new box beans are set.
        if(this.getLeftBoxBean() != null){
            this.getLeftBoxBean().clear();
            this.setLeftBoxBean(null);
        }

        if(this.getRightBoxBean() != null){
            this.getRightBoxBean().clear();
            this.setRightBoxBean(null);
        }
    }

    /**
     * 是否要过滤重复的
     * @return
     */
    private boolean isFiltDuplicated(){
        // Only "true" or "1" in any letter case turn filtering on, so "TRUE" gives true while
        // "yes", "0" or a value isNull accepts give false.
        String filtDu = this.getFiltDuplicated();
        if(this.isNull(filtDu)){
            return false;
        }
        if("true".equalsIgnoreCase(filtDu) || "1".equalsIgnoreCase(filtDu)){
            return true;
        }
        return false;
    }

    /**
     * 获取右边的options
     */
    private void getRightOptions(){
        RightBoxBean rightBoxBean = this.getRightBoxBean();
        // With no right box, or a named list that is missing or not a List, no options are built
        // and rightOptionsMap stays empty, so the left pass then filters nothing.
        if(rightBoxBean == null) return;

        String rightBoxListName = rightBoxBean.getList();
        // The box bean's list attribute is a name; getValueByKey resolves it to the actual
        // collection of beans.
        Object rightOptionsList = this.getValueByKey(rightBoxListName);

        //如果不为null,同时为集合类型
        if (rightOptionsList == null || !(rightOptionsList instanceof List)) {
            return;
        }

        List beanArr = (List)rightOptionsList; //right options list
        List<OptionBean> options = new ArrayList<OptionBean>();

        String itemIds = rightBoxBean.getItemId();
        String itemLabels = rightBoxBean.getItemLabel();
        String itemValues = rightBoxBean.getItemValue();
        String appends = rightBoxBean.getItemLabelAppend();

        // Append property names come as one comma-separated string and only the whole string is
        // trimmed, so "a, b" yields "a" and " b", while a null or blank value yields no names at
        // all.
        appends = this.isNull(appends) ? "" : appends.trim();
        String[] arrAppends = appends.length() == 0 ? new String[0] : appends.split(",");

        boolean filtDuplicated = this.isFiltDuplicated(); //是否过滤重复项目

        int len = beanArr.size();
        for (int i = 0; i < len; i++) {
            Object bean = beanArr.get(i);

            // Each bean is read through the property names set on the box; when no value property
            // is named, the id doubles as the value.
            String itemId = this.getBeanPropertyValue(bean,itemIds);
            String itemLabel = this.getBeanPropertyValue(bean,itemLabels);
            String itemValue = this.isNull(itemValues) ? itemId : this.getBeanPropertyValue(bean,itemValues);

            // An empty id takes the value and an empty value takes the id, so id "" with value "5"
            // becomes id "5" and value "5"; the isNull check on id and label runs only after this
            // swap.
            itemId = "".equals(itemId) ? itemValue:itemId;
            itemValue = "".equals(itemValue) ? itemId:itemValue;

            if(this.isNull(itemId) || this.isNull(itemLabel)){
                continue;
            }

            OptionBean optionBean = new OptionBean();

            optionBean.setItemId(itemId);
            optionBean.setItemLabel(itemLabel);
            optionBean.setItemValue(itemValue);

            // Every option shares the same array of append names, while setAppendsValues fills
            // each option's own map one property at a time, skipping empty names such as the
            // middle one in "a,,b".
            if(!(arrAppends.length == 0)){
                //有要输出的其它属性名称
                optionBean.setAppends(arrAppends);

                for (int j = 0; j < arrAppends.length; j++) {
                    String filedName = arrAppends[j];
                    if(this.isNull(filedName)){
                        continue;
                    }
                    String filedValue = this.getBeanPropertyValue(bean,filedName);
                    optionBean.setAppendsValues(filedName,filedValue);
                }
            }

            //判断是否过滤重复
            if(filtDuplicated){
                //true,过滤重复项目
                String tempKey = (new StringBuilder(String.valueOf(itemId))).append(itemValue).append(itemLabel).toString();
                rightOptionsMap.put(tempKey,tempKey);
            }

            options.add(optionBean); //放入列表中
        }

        // The options list replaces the box bean's list even when empty, which happens when every
        // bean was skipped for a missing id or label.
        this.getRightBoxBean().setOptions(options);

    }

    /**
     * 获取左边的options
     * 如果有重复的项目，那么指定过滤则不出现，否则全部入列
     */
    private void getLeftOptions(){
        LeftBoxBean leftBoxBean = this.getLeftBoxBean();
        // Runs after getRightOptions, so rightOptionsMap already holds the right side's keys when
        // filtering is on.
        if(leftBoxBean == null) return;

        String leftBoxListName = leftBoxBean.getList();
        Object leftOptionsList = this.getValueByKey(leftBoxListName);

        //如果不是空，且是List对象
        if (leftOptionsList == null || !(leftOptionsList instanceof List)) {
            return;
        }

        List beanArr = (List)leftOptionsList; //left options list
        List<OptionBean> options = new ArrayList<OptionBean>();

        String itemIds = leftBoxBean.getItemId();
        String itemLabels = leftBoxBean.getItemLabel();
        String itemValues = leftBoxBean.getItemValue();
        String appends = leftBoxBean.getItemLabelAppend();

        appends = this.isNull(appends) ? "" : appends.trim();
        String[] arrAppends = appends.length() == 0 ? new String[0] : appends.split(",");

        boolean filtDuplicated = this.isFiltDuplicated();

        //左边的各个options
        int len = beanArr.size();
        for (int i = 0; i < len; i++) {
            Object bean = beanArr.get(i);

            // Same id, value and label resolution as the right pass, so the same bean produces the
            // same key on both sides.
            String itemId = this.getBeanPropertyValue(bean,itemIds);
            String itemLabel = this.getBeanPropertyValue(bean,itemLabels);
            String itemValue = this.isNull(itemValues) ? itemId : this.getBeanPropertyValue(bean,itemValues);

            itemId = "".equals(itemId) ? itemValue:itemId;
            itemValue = "".equals(itemValue) ? itemId:itemValue;

            if(this.isNull(itemId) || this.isNull(itemLabel)){
                continue;
            }

            OptionBean optionBean = new OptionBean();

            optionBean.setItemId(itemId);
            optionBean.setItemLabel(itemLabel);
            optionBean.setItemValue(itemValue);

            if(!(arrAppends.length == 0)){
                //有要输出的其它属性名称
                optionBean.setAppends(arrAppends);

                for (int j = 0; j < arrAppends.length; j++) {
                    String filedName = arrAppends[j];
                    if(this.isNull(filedName)){
                        continue;
                    }
                    String filedValue = this.getBeanPropertyValue(bean,filedName);
                    optionBean.setAppendsValues(filedName,filedValue);
                }
            }

            // Built exactly like the right-side key, e.g. "77Apple" for id "7", value "7", label
            // "Apple", so a match means identical id, value and label.
            String tempKey = (new StringBuilder(String.valueOf(itemId))).append(itemValue).append(itemLabel).toString();

            // With filtering on, a left option is dropped only when its key came from the right
            // list; two identical left beans are both kept, since left keys are never recorded.
            if(filtDuplicated){
                if(rightOptionsMap.get(tempKey) == null){
                    options.add(optionBean);
                }
            }else{
                options.add(optionBean);
            }

        }

        // Stored even when empty, for example when every left option was already present on the
        // right.
        this.getLeftBoxBean().setOptions(options);
    }

    public String getOperationBoxStyle() {
        return operationBoxStyle;
    }

    public void setOperationBoxStyle(String operationBoxStyle) {
        this.operationBoxStyle = operationBoxStyle;
    }

    public String getOperationBoxClass() {
        return operationBoxClass;
    }

    public void setOperationBoxClass(String operationBoxClass) {
        this.operationBoxClass = operationBoxClass;
    }

    public String getSelectAllButtonName() {
        return selectAllButtonName;
    }

    public void setSelectAllButtonName(String selectAllButtonName) {
        this.selectAllButtonName = selectAllButtonName;
    }

    public String getSelectAllButtonStyle() {
        return selectAllButtonStyle;
    }

    public void setSelectAllButtonStyle(String selectAllButtonStyle) {
        this.selectAllButtonStyle = selectAllButtonStyle;
    }

    public String getSelectAllButtonClass() {
        return selectAllButtonClass;
    }

    public void setSelectAllButtonClass(String selectAllButtonClass) {
        this.selectAllButtonClass = selectAllButtonClass;
    }

    public String getSelectButtonName() {
        return selectButtonName;
    }

    public void setSelectButtonName(String selectButtonName) {
        this.selectButtonName = selectButtonName;
    }

    public String getSelectButtonStyle() {
        return selectButtonStyle;
    }

    public void setSelectButtonStyle(String selectButtonStyle) {
        this.selectButtonStyle = selectButtonStyle;
    }

    public String getSelectButtonClass() {
        return selectButtonClass;
    }

    public void setSelectButtonClass(String selectButtonClass) {
        this.selectButtonClass = selectButtonClass;
    }

    public String getDeleteAllButtonName() {
        return deleteAllButtonName;
    }

    public void setDeleteAllButtonName(String deleteAllButtonName) {
        this.deleteAllButtonName = deleteAllButtonName;
    }

    public String getDeleteAllButtonStyle() {
        return deleteAllButtonStyle;
    }

    public void setDeleteAllButtonStyle(String deleteAllButtonStyle) {
        this.deleteAllButtonStyle = deleteAllButtonStyle;
    }

    public String getDeleteAllButtonClass() {
        return deleteAllButtonClass;
    }

    public void setDeleteAllButtonClass(String deleteAllButtonClass) {
        this.deleteAllButtonClass = deleteAllButtonClass;
    }

    public String getDeleteButtonName() {
        return deleteButtonName;
    }

    public void setDeleteButtonName(String deleteButtonName) {
        this.deleteButtonName = deleteButtonName;
    }

    public String getDeleteButtonStyle() {
        return deleteButtonStyle;
    }

    public void setDeleteButtonStyle(String deleteButtonStyle) {
        this.deleteButtonStyle = deleteButtonStyle;
    }

    public String getDeleteButtonClass() {
        return deleteButtonClass;
    }

    public void setDeleteButtonClass(String deleteButtonClass) {
        this.deleteButtonClass = deleteButtonClass;
    }

    public String getOperationBoxTopStyle() {
        return operationBoxTopStyle;
    }

    public void setOperationBoxTopStyle(String operationBoxTopStyle) {
        this.operationBoxTopStyle = operationBoxTopStyle;
    }

    public String getOperationBoxTopClass() {
        return operationBoxTopClass;
    }

    public void setOperationBoxTopClass(String operationBoxTopClass) {
        this.operationBoxTopClass = operationBoxTopClass;
    }

    public String getOperationBoxBottomStyle() {
        return operationBoxBottomStyle;
    }

    public void setOperationBoxBottomStyle(String operationBoxBottomStyle) {
        this.operationBoxBottomStyle = operationBoxBottomStyle;
    }

    public String getOperationBoxBottomClass() {
        return operationBoxBottomClass;
    }

    public void setOperationBoxBottomClass(String operationBoxBottomClass) {
        this.operationBoxBottomClass = operationBoxBottomClass;
    }

    public String getOperationBoxBottomLabel() {
        return operationBoxBottomLabel;
    }

    public void setOperationBoxBottomLabel(String operationBoxBottomLabel) {
        this.operationBoxBottomLabel = operationBoxBottomLabel;
    }

    public String getOperationBoxTopLabel() {
        return operationBoxTopLabel;
    }

    public void setOperationBoxTopLabel(String operationBoxTopLabel) {
        this.operationBoxTopLabel = operationBoxTopLabel;
    }
}
