/*
 * Carries the attributes of a flat-menu JSP tag on top of BaseTag, one private field with a plain
 * getter and setter per attribute, with no checks or defaults. It overrides neither doStartTag nor
 * doEndTag nor filtProperyNameVar, so its tag lifecycle and any variable filling are those of
 * BaseTag. Its accessor names and types match FlatMenuBean's, except that the bean also declares
 * showStyle.
 */
package com.solririx.taglibs.webcomps.menu;

import com.solririx.taglibs.base.BaseTag;

/**------------------------------------------------------------------------------
 * 
 * 快速入门组件库
 * @说明: FlatMenuTag 扁平菜单Tag类
 * 
 *-----------------------------------------------------------------------------*/  
public class FlatMenuTag extends BaseTag {

	/**
	 * Pinned so that serialized instances stay compatible when members change, instead of relying
	 * on a version computed from the class shape.
	 */
	private static final long serialVersionUID = 8275155491427017164L;
	
	private String menuName;		//用于安装菜单的菜单控制器名
	private String useStyle;		//使用的菜单样式
	private String loader;			//ifame装在器id
	private String itemId;			//菜单项的唯一标志
	/**
	 * Holds a property name that is looked up on each data-set object, not the display text.
	 */
	private String itemName; 		//在数据集里，指定显示的对象属性名
	private String channel;			//在数据集中，制定栏目名对应的对象属性名
	private String card;			//卡片数据内容装载器id
	private String cardId;			//卡片数据内容唯一标识属性名
	private String channelLink;		//栏目对应的链接，指向频道程序
	private String defItemStyle;	//默认的菜单项显示样式
	private String selectedItemstyle;//被选中的菜单项的显示样式
	/**
	 * A primitive int, so 0 is its value until the setter is called.
	 */
	private int order;				//order在使用分组的时候，定义频道分组索引
	/**
	 * A String, so values such as "true" are stored as given and not parsed here.
	 */
	private String isShowName;		//是否显示频道名
	public String getMenuName() {
		return menuName;
	}
	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
	public String getUseStyle() {
		return useStyle;
	}
	public void setUseStyle(String useStyle) {
		this.useStyle = useStyle;
	}
	public String getLoader() {
		return loader;
	}
	public void setLoader(String loader) {
		this.loader = loader;
	}
	public String getItemId() {
		return itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public String getCard() {
		return card;
	}
	public void setCard(String card) {
		this.card = card;
	}
	public String getCardId() {
		return cardId;
	}
	public void setCardId(String cardId) {
		this.cardId = cardId;
	}
	public String getChannelLink() {
		return channelLink;
	}
	public void setChannelLink(String channelLink) {
		this.channelLink = channelLink;
	}
	public String getDefItemStyle() {
		return defItemStyle;
	}
	public void setDefItemStyle(String defItemStyle) {
		this.defItemStyle = defItemStyle;
	}
	public String getSelectedItemstyle() {
		return selectedItemstyle;
	}
	public void setSelectedItemstyle(String selectedItemstyle) {
		this.selectedItemstyle = selectedItemstyle;
	}
	public int getOrder() {
		return order;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public String getIsShowName() {
		return isShowName;
	}
	public void setIsShowName(String isShowName) {
		this.isShowName = isShowName;
	}
	/**
	 * Does nothing when run.
	 */
	public static void main(String[] args) {

	}

}
