/*
 * Holds one menu item as plain mutable properties: identity and place in a tree (code, parentCode,
 * order, intLevel), display and link values, event handler strings, and two parallel sets of style
 * class names, one for top-level channel items and one for submenu items. It has no base class,
 * and the setters store values as given with no checking. The tree is expressed only through the
 * code and parentCode strings, so nothing here ensures that a parent code exists or that the links
 * form no cycle.
 */
package com.solririx.taglibs.webcomps.menu;

/**------------------------------------------------------------------------------
 * 
 * 快速入门组件库
 * @说明: MenuItemBean 栏目菜单项Bean,由页面或服务端代码填充后交给ChannelMenuTag
 * 
 *-----------------------------------------------------------------------------*/  
public class MenuItemBean {

	private String code;	//菜单项编号
	private String parentCode;	//父菜单项编号
	/**
	 * Primitive, so items that never set it all default to 0 and tie.
	 */
	private int order;	//显示顺序
	/**
	 * Also a primitive, so it reads 0 until something sets it.
	 */
	private int intLevel;	//层级,由生成器计算
	private String name;	//菜单项名称
	private String link;	//菜单项链接
	private String target;	//链接打开的目标
	/**
	 * Kept as a string, so it may carry a unit or any other text unchanged.
	 */
	private String showHeight;	//子菜单框显示高度
	private String itemHover;	//鼠标经过时的样式
	private String beforeIcon;	//前置图标地址
	private String afterIcon;	//后置图标地址
	/**
	 * The four event fields hold script text as given; nothing here escapes or checks it.
	 */
	private String onclick;	//单击事件
	private String ondbclick;	//双击事件
	private String onmouseover;	//鼠标移入事件
	private String onmouseout;	//鼠标移出事件
	/**
	 * The channelItem* fields and the subMenuItem* fields run in parallel, each a plain class name
	 * string that is null until set.
	 */
	private String channelItemBoxClass;	//栏目项样式
	private String channelItemSelected;	//栏目项选中样式
	private String channelItemNameIndentBoxClass;	//栏目项名称缩进样式
	private String channelItemNameBeforeIconBoxClass;	//栏目项前置图标框样式
	private String channelItemNameBeforeIconClass;	//栏目项前置图标样式
	private String channelItemNameTextBoxClass;	//栏目项文本框样式
	private String channelItemNameTextClass;	//栏目项文本样式
	private String channelItemNameAfterIconBoxClass;	//栏目项后置图标框样式
	private String channelItemNameAfterIconClass;	//栏目项后置图标样式
	private String subMenuBoxClass;	//子菜单框样式
	private String subMenuItemBoxClass;	//子菜单项样式
	private String subMenuItemSelected;	//子菜单项选中样式
	private String subMenuItemNameBoxClass;	//子菜单项名称框样式
	private String subMenuItemNameIndentBoxClass;	//子菜单项名称缩进样式
	private String subMenuItemNameBeforeIconBoxClass;	//子菜单项前置图标框样式
	private String subMenuItemNameBeforeIconClass;	//子菜单项前置图标样式
	private String subMenuItemNameTextBoxClass;	//子菜单项文本框样式
	private String subMenuItemNameTextClass;	//子菜单项文本样式
	private String subMenuItemNameAfterIconBoxClass;	//子菜单项后置图标框样式
	private String subMenuItemNameAfterIconClass;	//子菜单项后置图标样式

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public int getIntLevel() {
		return intLevel;
	}

	public void setIntLevel(int intLevel) {
		this.intLevel = intLevel;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getShowHeight() {
		return showHeight;
	}

	public void setShowHeight(String showHeight) {
		this.showHeight = showHeight;
	}

	public String getItemHover() {
		return itemHover;
	}

	public void setItemHover(String itemHover) {
		this.itemHover = itemHover;
	}

	public String getBeforeIcon() {
		return beforeIcon;
	}

	public void setBeforeIcon(String beforeIcon) {
		this.beforeIcon = beforeIcon;
	}

	public String getAfterIcon() {
		return afterIcon;
	}

	public void setAfterIcon(String afterIcon) {
		this.afterIcon = afterIcon;
	}

	public String getOnclick() {
		return onclick;
	}

	public void setOnclick(String onclick) {
		this.onclick = onclick;
	}

	public String getOndbclick() {
		return ondbclick;
	}

	public void setOndbclick(String ondbclick) {
		this.ondbclick = ondbclick;
	}

	public String getOnmouseover() {
		return onmouseover;
	}

	public void setOnmouseover(String onmouseover) {
		this.onmouseover = onmouseover;
	}

	public String getOnmouseout() {
		return onmouseout;
	}

	public void setOnmouseout(String onmouseout) {
		this.onmouseout = onmouseout;
	}

	public String getChannelItemBoxClass() {
		return channelItemBoxClass;
	}

	public void setChannelItemBoxClass(String channelItemBoxClass) {
		this.channelItemBoxClass = channelItemBoxClass;
	}

	public String getChannelItemSelected() {
		return channelItemSelected;
	}

	public void setChannelItemSelected(String channelItemSelected) {
		this.channelItemSelected = channelItemSelected;
	}

	public String getChannelItemNameIndentBoxClass() {
		return channelItemNameIndentBoxClass;
	}

	public void setChannelItemNameIndentBoxClass(String channelItemNameIndentBoxClass) {
		this.channelItemNameIndentBoxClass = channelItemNameIndentBoxClass;
	}

	public String getChannelItemNameBeforeIconBoxClass() {
		return channelItemNameBeforeIconBoxClass;
	}

	public void setChannelItemNameBeforeIconBoxClass(String channelItemNameBeforeIconBoxClass) {
		this.channelItemNameBeforeIconBoxClass = channelItemNameBeforeIconBoxClass;
	}

	public String getChannelItemNameBeforeIconClass() {
		return channelItemNameBeforeIconClass;
	}

	public void setChannelItemNameBeforeIconClass(String channelItemNameBeforeIconClass) {
		this.channelItemNameBeforeIconClass = channelItemNameBeforeIconClass;
	}

	public String getChannelItemNameTextBoxClass() {
		return channelItemNameTextBoxClass;
	}

	public void setChannelItemNameTextBoxClass(String channelItemNameTextBoxClass) {
		this.channelItemNameTextBoxClass = channelItemNameTextBoxClass;
	}

	public String getChannelItemNameTextClass() {
		return channelItemNameTextClass;
	}

	public void setChannelItemNameTextClass(String channelItemNameTextClass) {
		this.channelItemNameTextClass = channelItemNameTextClass;
	}

	public String getChannelItemNameAfterIconBoxClass() {
		return channelItemNameAfterIconBoxClass;
	}

	public void setChannelItemNameAfterIconBoxClass(String channelItemNameAfterIconBoxClass) {
		this.channelItemNameAfterIconBoxClass = channelItemNameAfterIconBoxClass;
	}

	public String getChannelItemNameAfterIconClass() {
		return channelItemNameAfterIconClass;
	}

	public void setChannelItemNameAfterIconClass(String channelItemNameAfterIconClass) {
		this.channelItemNameAfterIconClass = channelItemNameAfterIconClass;
	}

	public String getSubMenuBoxClass() {
		return subMenuBoxClass;
	}

	public void setSubMenuBoxClass(String subMenuBoxClass) {
		this.subMenuBoxClass = subMenuBoxClass;
	}

	public String getSubMenuItemBoxClass() {
		return subMenuItemBoxClass;
	}

	public void setSubMenuItemBoxClass(String subMenuItemBoxClass) {
		this.subMenuItemBoxClass = subMenuItemBoxClass;
	}

	public String getSubMenuItemSelected() {
		return subMenuItemSelected;
	}

	public void setSubMenuItemSelected(String subMenuItemSelected) {
		this.subMenuItemSelected = subMenuItemSelected;
	}

	public String getSubMenuItemNameBoxClass() {
		return subMenuItemNameBoxClass;
	}

	public void setSubMenuItemNameBoxClass(String subMenuItemNameBoxClass) {
		this.subMenuItemNameBoxClass = subMenuItemNameBoxClass;
	}

	public String getSubMenuItemNameIndentBoxClass() {
		return subMenuItemNameIndentBoxClass;
	}

	public void setSubMenuItemNameIndentBoxClass(String subMenuItemNameIndentBoxClass) {
		this.subMenuItemNameIndentBoxClass = subMenuItemNameIndentBoxClass;
	}

	public String getSubMenuItemNameBeforeIconBoxClass() {
		return subMenuItemNameBeforeIconBoxClass;
	}

	public void setSubMenuItemNameBeforeIconBoxClass(String subMenuItemNameBeforeIconBoxClass) {
		this.subMenuItemNameBeforeIconBoxClass = subMenuItemNameBeforeIconBoxClass;
	}

	public String getSubMenuItemNameBeforeIconClass() {
		return subMenuItemNameBeforeIconClass;
	}

	public void setSubMenuItemNameBeforeIconClass(String subMenuItemNameBeforeIconClass) {
		this.subMenuItemNameBeforeIconClass = subMenuItemNameBeforeIconClass;
	}

	public String getSubMenuItemNameTextBoxClass() {
		return subMenuItemNameTextBoxClass;
	}

	public void setSubMenuItemNameTextBoxClass(String subMenuItemNameTextBoxClass) {
		this.subMenuItemNameTextBoxClass = subMenuItemNameTextBoxClass;
	}

	public String getSubMenuItemNameTextClass() {
		return subMenuItemNameTextClass;
	}

	public void setSubMenuItemNameTextClass(String subMenuItemNameTextClass) {
		this.subMenuItemNameTextClass = subMenuItemNameTextClass;
	}

	public String getSubMenuItemNameAfterIconBoxClass() {
		return subMenuItemNameAfterIconBoxClass;
	}

	public void setSubMenuItemNameAfterIconBoxClass(String subMenuItemNameAfterIconBoxClass) {
		this.subMenuItemNameAfterIconBoxClass = subMenuItemNameAfterIconBoxClass;
	}

	public String getSubMenuItemNameAfterIconClass() {
		return subMenuItemNameAfterIconClass;
	}

	public void setSubMenuItemNameAfterIconClass(String subMenuItemNameAfterIconClass) {
		this.subMenuItemNameAfterIconClass = subMenuItemNameAfterIconClass;
	}

}
