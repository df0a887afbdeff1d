/*
 * Holds the settings that FunMenuGenerator turns into the function-area menu script. Most item
 * fields hold property names, not values: the generator reads each object of menuItems by these
 * names, for example itemName "title" makes it call the title property of each item. The random
 * fields are kept as text and parsed by the generator: attachRandom counts as true only for "true"
 * or "1", and randomLen falls back to 64 when it does not parse as an int.
 */
package com.solririx.taglibs.webcomps.menu;

import com.solririx.taglibs.base.BaseBean;

import java.util.List;

/**------------------------------------------------------------------------------
 * 
 * 快速入门组件库
 * @说明: FunMenuBean 功能区菜单Bean
 * 
 *-----------------------------------------------------------------------------*/  
public class FunMenuBean extends BaseBean {
	
	/**
	 * Written into the script as _outerIds.menuBoxId; if null, the script receives the text
	 * "null".
	 */
	private String menuBoxId;		//菜单Box的ID
	private String menuBoxTitle;	//菜单Box的标题
	/**
	 * Written into the script as _outerIds.contenFrameId.
	 */
	private String contenLoaderId;	//内容装载器的id，一般是iframe
	/**
	 * A name used to look up the item list; the generator itself reads only menuItems.
	 */
	private String menuList;		//用于绑定的功能集
	/**
	 * An item whose value under this property is blank is left out of the menu; a blank name here
	 * leaves out every item.
	 */
	private String itemId;			//绑定菜单项唯一id的对象属性名
	private String itemName; 		//绑定菜单项名的对象属性名
	/**
	 * Items with no value under this property get parent id "-1".
	 */
	private String itemParentId;	//绑定菜单项父级的对象属性名
	/**
	 * Items with no value under this property get their zero-based index in menuItems as their
	 * order.
	 */
	private String itemShowOrder; 	//绑定菜单项显示顺序的对象属性名
	/**
	 * Items with no value under this property get the url "#".
	 */
	private String itemUrl;			//绑定菜单项url的对象属性名
	
	private String attachRandom;	//是否将随机数附加到url对象对象
	/**
	 * Non-numeric text and null both become 64 in the generator, because the parse failure is
	 * caught.
	 */
	private String randomLen;		//随机数的长度
	/**
	 * Emitted as __random only when it is not blank after trimming.
	 */
	private String random;			//标题内容上的随机数

	/**
	 * A raw List of arbitrary objects whose properties are read by name; when null,
	 * FunMenuGenerator emits no script at all.
	 */
	private List menuItems;			//菜单项
	
	public String getMenuBoxId() {
		return menuBoxId;
	}
	public void setMenuBoxId(String menuBoxId) {
		this.menuBoxId = menuBoxId;
	}
	public String getMenuBoxTitle() {
		return menuBoxTitle;
	}
	public void setMenuBoxTitle(String menuBoxTitle) {
		this.menuBoxTitle = menuBoxTitle;
	}
	public String getContenLoaderId() {
		return contenLoaderId;
	}
	public void setContenLoaderId(String contenLoaderId) {
		this.contenLoaderId = contenLoaderId;
	}
	public String getMenuList() {
		return menuList;
	}
	public void setMenuList(String menuList) {
		this.menuList = menuList;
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
	public String getItemParentId() {
		return itemParentId;
	}
	public void setItemParentId(String itemParentId) {
		this.itemParentId = itemParentId;
	}
	public String getItemShowOrder() {
		return itemShowOrder;
	}
	public void setItemShowOrder(String itemShowOrder) {
		this.itemShowOrder = itemShowOrder;
	}
	public String getItemUrl() {
		return itemUrl;
	}
	public void setItemUrl(String itemUrl) {
		this.itemUrl = itemUrl;
	}
	public String getAttachRandom() {
		return attachRandom;
	}
	public void setAttachRandom(String attachRandom) {
		this.attachRandom = attachRandom;
	}
	public String getRandomLen() {
		return randomLen;
	}
	public void setRandomLen(String randomLen) {
		this.randomLen = randomLen;
	}
	public String getRandom() {
		return random;
	}
	public void setRandom(String random) {
		this.random = random;
	}
	public List getMenuItems() {
		return menuItems;
	}
	public void setMenuItems(List menuItems) {
		this.menuItems = menuItems;
	}
	
	/**
	 * Does nothing when run.
	 */
	public static void main(String[] args) {

	}

}
