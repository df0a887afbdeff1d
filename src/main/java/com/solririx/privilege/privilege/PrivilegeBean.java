/*
 * Holds one privilege record as plain string properties behind getters and setters, and inherits
 * toBeanMap from AbstractBean. BaseTag.isAuthorized reads a session list of these beans and
 * compares each getPrivCode value with a tag's privilege code to decide whether tag output is
 * written.
 */
package com.solririx.privilege.privilege;

import com.solririx.beans.AbstractBean;

import java.io.Serializable;

public class PrivilegeBean extends AbstractBean implements Serializable {
	/**
	 * Fixed serialization id, so serialized instances stay readable while it is unchanged.
	 */
	private static final long serialVersionUID = 4715443537866654258L;
	private String privId;
	private String privName;
	/**
	 * Compared by BaseTag.isAuthorized. A null code counts as empty there, and it matches either
	 * when equal to the tag's code or when it ends with a dot plus that code.
	 */
	private String privCode;
	private String privDesc;
	private String privAddr;
	private String privParentId;
	private String privType;
	private String isValidate;
	private String privOrder;
	private String sysId;
	private String isDefault;
	private String defaultId;
	
	public String getPrivId() {
		return privId;
	}

	public void setPrivId(String privId) {
		this.privId = privId;
	}

	public String getPrivName() {
		return privName;
	}

	public void setPrivName(String privName) {
		this.privName = privName;
	}

	public String getPrivCode() {
		return privCode;
	}

	public void setPrivCode(String privCode) {
		this.privCode = privCode;
	}

	public String getPrivDesc() {
		return privDesc;
	}

	public void setPrivDesc(String privDesc) {
		this.privDesc = privDesc;
	}

	public String getPrivAddr() {
		return privAddr;
	}

	public void setPrivAddr(String privAddr) {
		this.privAddr = privAddr;
	}

	public String getPrivParentId() {
		return privParentId;
	}

	public void setPrivParentId(String privParentId) {
		this.privParentId = privParentId;
	}
	
	public String getPrivType() {
		return privType;
	}

	public void setPrivType(String privType) {
		this.privType = privType;
	}

	public String getIsValidate() {
		return isValidate;
	}

	public void setIsValidate(String isValidate) {
		this.isValidate = isValidate;
	}
	
	public String getDefaultId() {
		return defaultId;
	}
	
	public void setDefaultId(String defaultId) {
		this.defaultId = defaultId;
	}
	
	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
	
	public String getSysId() {
		return sysId;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}
	
	public String getPrivOrder() {
		return privOrder;
	}

	public void setPrivOrder(String privOrder) {
		this.privOrder = privOrder;
	}

	/**
	 * Prints toBeanMap for a fresh instance, so every property in it is still null.
	 */
	public static void main(String[] args) {
		System.out.println(new PrivilegeBean().toBeanMap());

	}

}
