/*
 * Holds the attributes of a channel menu tag as plain strings, plus the list of MenuItemBean
 * entries it shows. Most accessors just store and return their field, but a few getters fill in a
 * value when the stored one is unset, so callers read through getters rather than fields. Flags
 * such as isSubMenus, isConfig and isShowName are kept as text.
 */
package com.solririx.taglibs.webcomps.menu;

import com.solririx.taglibs.base.BaseBean;

import java.util.List;

public class ChannelMenuBean extends BaseBean{
	
	/* 菜单配置 */
	private static final long serialVersionUID = -4086949126966264515L;
	
	private String menuName;//菜单名称
	private String loader;//初始加载器
	private String showStyle;//显示样式
	private String defaultItemClass;//默认样式
	private String selectItemClass;//选择时的样式
	private String isShowName;//是否显示名称[true/false]
	/**
	 * The getter hands back the same list the setter received, so changes made through either
	 * reference are seen by both.
	 */
	private List<MenuItemBean> menuItems;//菜单列表
	private String initLoadCode;//初始加载项的编号
	private String refIdName;//引用编号名称
	/**
	 * Only this flag has a boolean reader, isSubMenus(); the other true/false attributes are
	 * returned as raw strings.
	 */
	private String isSubMenus;//是否为级联菜单[true/false]
	private String isConfig;//是否添加配置功能[true/false];
	private String configUrl;// 配置地址
	private String configBoxStyle;//配置窗口的box样式
	private String configLogo;// 配置按钮的logo样式
	private String configEvent;// 配置窗口默认事件[click/dblclick/mouseover/mouseout]
	private String configTarget;// 配置窗口打开形式[div/ipage/open]
	private String channelBoxClass;//面板box的样式
	private String channelItemBoxClass;//面板子项box的样式
	
	public String getDefaultItemClass() {
		return defaultItemClass;
	}

	public void setDefaultItemClass(String defaultItemClass) {
		this.defaultItemClass = defaultItemClass;
	}
	
	public String getSelectItemClass() {
		return selectItemClass;
	}

	public void setSelectItemClass(String selectItemClass) {
		this.selectItemClass = selectItemClass;
	}

	/**
	 * Trims the text and compares it without regard to case, so " TRUE " gives true, while null,
	 * "yes" or "1" give false.
	 */
	public boolean isSubMenus(){
		return getIsSubMenus() != null && "true".equalsIgnoreCase(getIsSubMenus().trim());
	}

	public String getIsSubMenus() {
		return isSubMenus;
	}

	public void setIsSubMenus(String isSubMenus) {
		this.isSubMenus = isSubMenus;
	}

	public String getRefIdName() {
		// Writes the fallback "chennelId" back into the field when isNull reports it unset, so
		// after the first call the field itself holds that value.
		return this.refIdName = isNull(this.refIdName)?"chennelId":this.refIdName;
	}

	public void setRefIdName(String refIdName) {
		this.refIdName = refIdName;
	}

	public String getInitLoadCode() {
		return initLoadCode;
	}

	public void setInitLoadCode(String initLoadCode) {
		this.initLoadCode = initLoadCode;
	}

	public String getShowStyle() {
		return showStyle;
	}

	public void setShowStyle(String showStyle) {
		this.showStyle = showStyle;
	}

	public String getChannelBoxClass() {
		return channelBoxClass;
	}

	public void setChannelBoxClass(String channelBoxClass) {
		this.channelBoxClass = channelBoxClass;
	}

	public String getChannelItemBoxClass() {
		return channelItemBoxClass;
	}

	public void setChannelItemBoxClass(String channelItemBoxClass) {
		this.channelItemBoxClass = channelItemBoxClass;
	}

	public String getConfigTarget() {
		return configTarget;
	}

	public void setConfigTarget(String configTarget) {
		this.configTarget = configTarget;
	}

	public String getConfigEvent() {
		return configEvent;
	}

	public void setConfigEvent(String configEvent) {
		this.configEvent = configEvent;
	}

	public String getConfigLogo() {
		return configLogo;
	}

	public void setConfigLogo(String configLogo) {
		this.configLogo = configLogo;
	}

	public String getIsConfig() {
		return isConfig;
	}

	public void setIsConfig(String isConfig) {
		this.isConfig = isConfig;
	}

	public String getConfigUrl() {
		// Returns "" for null or whitespace-only input, otherwise the stored value untrimmed, e.g.
		// " /cfg " comes back as " /cfg ".
		return this.configUrl != null && !"".equals(this.configUrl.trim())?this.configUrl:"";
	}

	public void setConfigUrl(String configUrl) {
		this.configUrl = configUrl;
	}

	public String getConfigBoxStyle() {
		return configBoxStyle;
	}

	public void setConfigBoxStyle(String configBoxStyle) {
		this.configBoxStyle = configBoxStyle;
	}

	public List<MenuItemBean> getMenuItems() {
		return menuItems;
	}

	public void setMenuItems(List<MenuItemBean> menuItems) {
		this.menuItems = menuItems;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getLoader() {
		return loader;
	}

	public void setLoader(String loader) {
		this.loader = loader;
	}

	public String getIsShowName() {
		return isShowName;
	}

	public void setIsShowName(String isShowName) {
		this.isShowName = isShowName;
	}

	@Override
	public String getStyleClass() {
		// Falls back to the class name "channel-menu" when the inherited style class is reported
		// unset by isNull; nothing is stored.
		if(isNull(super.getStyleClass())){
			return "channel-menu";
		}
		return super.getStyleClass();
	}

	@Override
	public String getStyle() {
		// Replaces an unset inherited style with an empty string.
		if(isNull(super.getStyle())){
			return "";
		}
		return super.getStyle();
	}

	public static void main(String[] args){
	}
	

}
