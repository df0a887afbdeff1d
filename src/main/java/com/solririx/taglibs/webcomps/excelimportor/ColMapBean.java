/*
 * Describes how one Excel column maps to a bean property and a table column, together with a
 * not-null flag, a default value, complement settings and a value-exchange map. setNotNull derives
 * the boolean isNull from a string, setSimpleExcRule parses a rule string into the exchange map,
 * and exchange looks values up in that map. getBeanPropertyName falls back to tableColName, so a
 * column needs only tableColName to yield a property name.
 */
package com.solririx.taglibs.webcomps.excelimportor;

import com.solririx.taglibs.base.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class ColMapBean extends BaseBean {
	public ColMapBean() {

	}

	/**
	 * Routes through the setters, giving the same result as the default constructor followed by
	 * those calls.
	 */
	public ColMapBean(String excelColName, String beanPropertyName,
			String tableColName) {
		this.setExcelColName(excelColName);
		this.setBeanPropertyName(beanPropertyName);
		this.setTableColName(tableColName);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\n").append("======================[ColMapBean==================");
		sb.append("\n").append("excelColName=").append(excelColName);
		sb.append("\n").append("excelColIndex=").append(excelColIndex);
		sb.append("\n").append("beanPropertyName=").append(beanPropertyName);
		sb.append("\n").append("tableColName=").append(tableColName);
		sb.append("\n").append("defaultValue=").append(defaultValue);
		return sb.toString();
	}
	
	/**
	 * @Fields isNull : 是否允许为空 true:可以为空 false：不可以为空
	 */
	private boolean isNull = true;
	
	/**  
	 * @return notNull  
	 */
	public String getNotNull() {
		return notNull;
	}

	/**
	 * @param notNull
	 */
	public void setNotNull(String notNull) {
		// Only the trimmed, case-sensitive text "true" changes isNull, setting it to false. A null
		// or any other value leaves isNull as it was, so " true " gives false while "TRUE" changes
		// nothing.
		this.notNull = notNull;
		if (notNull != null && "true".equals(notNull.trim())) {
			this.isNull = false;
		}
	}

	/**  
	 * @return isNull  
	 */
	public boolean isNull() {
		return isNull;
	}

	/**
	 * @Fields notNull : 为"true"时不允许为空
	 */
	private String notNull;

	private int excelColIndex = -1;

	private String beanPropertyName;

	private String tableColName;

	/**
	 * @Fields defaultValue : 该列的默认值
	 */
	private String defaultValue;

	/**
	 * @Fields complement : 该列的补码规则，如[00]
	 */
	private String complement;

	public String getComplement() {
		return complement;
	}

	public void setComplement(String complement) {
		this.complement = complement;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * @Fields exchangeMap : 存放值互换的MAP
	 */
	private Map exchangeMap;

	/**
	 * @Fields simpleExcRule : 简单的值互换规则
	 * @Description:格式如：Name:内科;Id:111
	 */
	private String simpleExcRule;

	public String getSimpleExcRule() {
		return simpleExcRule;
	}

	/**
	 * @param simpleExcRule
	 */
	public void setSimpleExcRule(String simpleExcRule) {
		// Parses pairs into the exchange map and stores the string only if parsing gets that far.
		// "A:1;B:2" adds A to 1 and B to 2, a segment without a colon is skipped, and "A:1:x" uses
		// A to 1. With no colon at all, or a lone "A:" (split drops the trailing empty part), the
		// method returns early and leaves the field unchanged.
		if (isNull(simpleExcRule)) {
			return;
		}
		if (simpleExcRule.indexOf(":") == -1) {
			return;
		}
		if (simpleExcRule.indexOf(";") != -1) {
			String[] temp = (String[]) null;
			String[] temp1 = (String[]) null;
			temp = simpleExcRule.split(";");
			if (temp == null || temp.length == 0) {
				return;
			}
			for (int i = 0; i < temp.length; i++) {
				temp1 = temp[i].split(":");
				if (temp1 == null || temp1.length < 2) {
					continue;
				}
				this.setExchangeRule(temp1[0], temp1[1]);
			}
		} else {
			String[] temp = simpleExcRule.split(":");
			if (temp == null || temp.length < 2) {
				return;
			}
			this.setExchangeRule(temp[0], temp[1]);
		}
		this.simpleExcRule = simpleExcRule;
	}

	/**
	 * @Fields isComplement : 是否补码 true:需要补码 false：不需要补码
	 */
	private String isComplement;
	/**
	 * @Fields exchangeClass : 处理值互换的CLASS
	 */
	private String exchangeClass;

	/**
	 * 设置值映射规则
	 * 
	 */
	public void setExchangeRule() {
	}

	/**
	 * 设置值映射规则
	 * 
	 */
	public void setExchangeRule(String excelValue, String tableValue) {
		// The map is created on first use. A repeated Excel value overwrites the earlier mapping,
		// so with "A:1;A:2" A maps to 2.
		if (exchangeMap == null) {
			exchangeMap = new HashMap();
		}
		exchangeMap.put(excelValue, tableValue);
	}

	/**
	 * @param excelColValue
	 * @return 映射后的值，没有映射时返回原值
	 */
	public String exchange(String excelColValue) {
		// Returns the input unchanged when it is null or empty, when no map exists, or when the
		// value has no mapping. After "A:1", exchange("A") gives "1" and exchange("B") gives "B".
		if (excelColValue == null || "".equals(excelColValue)) {
			return excelColValue;
		}
		if (exchangeMap == null) {
			return excelColValue;
		}
		if (exchangeMap.get(excelColValue) == null) {
			return excelColValue;
		}
		return (String) exchangeMap.get(excelColValue);
	}

	public String getExcelColName() {
		return excelColName;
	}

	public void setExcelColName(String excelColName) {
		this.excelColName = excelColName;
	}

	public int getExcelColIndex() {
		return excelColIndex;
	}

	public void setExcelColIndex(int excelColIndex) {
		this.excelColIndex = excelColIndex;
	}

	public String getBeanPropertyName() {
		// A null or empty property name falls back to tableColName; new ColMapBean("x", "", "COL")
		// reports "COL".
		if (this.beanPropertyName == null || "".equals(this.beanPropertyName)) {
			return this.tableColName;
		}
		return beanPropertyName;
	}

	public void setBeanPropertyName(String beanPropertyName) {
		this.beanPropertyName = beanPropertyName;
	}

	public String getTableColName() {
		return tableColName;
	}

	public void setTableColName(String tableColName) {
		this.tableColName = tableColName;
	}

	public Map getExchangeMap() {
		return exchangeMap;
	}

	public void setExchangeMap(Map exchangeMap) {
		// Replaces the whole map, including pairs added by setSimpleExcRule, so calling it after
		// that setter discards those rules.
		this.exchangeMap = exchangeMap;
	}

	/**
	 * @return the isComplement
	 */
	public String getIsComplement() {
		return isComplement;
	}

	public void setIsComplement(String isComplement) {
		this.isComplement = isComplement;
	}

	/**
	 * @return the exchangeClass
	 */
	public String getExchangeClass() {
		return exchangeClass;
	}

	public void setExchangeClass(String exchangeClass) {
		this.exchangeClass = exchangeClass;
	}

	private String excelColName;

}
