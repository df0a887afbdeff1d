/*
 * Holds one option of the picker: its id, value and label, plus the extra property names in
 * appends and their values in appendsValues, which LorBoxTag fills and the rendering reads back
 * through getAppendValue.
 */
package com.solririx.taglibs.webcomps.lorbox;

import java.util.HashMap;
import java.util.Map;

public class OptionBean {

    private String itemId;
    private String itemValue;
    private String itemLabel;
    private String[] appends;
    private Map<String,String> appendsValues;

    public OptionBean() {
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getItemLabel() {
        return itemLabel;
    }

    public void setItemLabel(String itemLabel) {
        this.itemLabel = itemLabel;
    }

    public String[] getAppends() {
        return appends;
    }

    public void setAppends(String[] appends) {
        this.appends = appends;
    }

    public Map<String, String> getAppendsValues() {
        return appendsValues;
    }

    /**
     * Returns "-" when no map exists, the name is absent, or the value is null or only whitespace,
     * so callers always get a printable string.
     */
    public String getAppendValue(String name){
        if(appendsValues == null){
            return "-";
        }

        String value = appendsValues.get(name);
        if(value == null || "".equals(value.trim())){
            return "-";
        }

        return value;
    }

    public void setAppendsValues(Map<String, String> appendsValues) {
        this.appendsValues = appendsValues;
    }

    /**
     * Creates the map on first use, so an option without appended names keeps a null map; a
     * repeated key overwrites the earlier value.
     */
    public void setAppendsValues(String key,String value) {
        if(this.appendsValues == null){
            this.appendsValues = new HashMap<String, String>();
        }
        this.appendsValues.put(key,value);
    }

    /**
     * Drops appended names and values but keeps id, value and label; the shared appends array is
     * only unreferenced, not modified.
     */
    public void clear(){
        if(this.appendsValues != null){
            this.appendsValues.clear();
            this.appendsValues = null;
        }
        this.appends = null;
    }

    public static void main(String[] args) {

    }
}
