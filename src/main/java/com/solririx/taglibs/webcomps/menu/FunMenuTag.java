/*
 * A JSP tag for the function-area menu that produces all of its output at start tag time.
 * doStartTag first fills variables in some of the attributes, then has BaseTag.init create a
 * FunMenuBean and a FunMenuGenerator by class name, then calls generateStartTag, and the body is
 * skipped. The item list comes either from setMenuItems or, when none was set, from the context
 * value named by the menuList attribute.
 */
package com.solririx.taglibs.webcomps.menu;

import com.solririx.taglibs.base.BaseTag;

import java.util.List;

import javax.servlet.jsp.JspException;

/**------------------------------------------------------------------------------
 * 
 * 快速入门组件库
 * @说明: FunMenuTag 功能区菜单Tag类
 * 
 *-----------------------------------------------------------------------------*/  
public class FunMenuTag extends BaseTag {

	/**
	 * Pinned so that serialized instances stay compatible when members change.
	 */
	private static final long serialVersionUID = 3923122916799837054L;
	
	private String menuBoxId;		//菜单Box的ID
	private String menuBoxTitle;	//菜单Box的标题
	private String contenLoaderId;	//内容装载器的id，一般是iframe
	/**
	 * The name of a context value holding the item list, not the list itself.
	 */
	private String menuList;		//用于绑定的功能集
	private String itemId;			//绑定菜单项唯一id的对象属性名
	private String itemName; 		//绑定菜单项名的对象属性名
	private String itemParentId;	//绑定菜单项父级的对象属性名
	private String itemShowOrder; 	//绑定菜单项显示顺序的对象属性名
	private String itemUrl;			//绑定菜单项url的对象属性名
	private String attachRandom;	//是否将随机数附加到url对象对象
	private String randomLen;		//随机数的长度
	private String random;			//标题内容上的随机数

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
		// A list set directly always wins; otherwise the context is looked up again on each call
		// and nothing is cached.
		if(menuItems==null){
			Object obj=this.getValueFromContext(this.getMenuList());
			// A context value that is missing or not a List gives null, not an error.
			if(obj != null && obj instanceof List){
				return (List)obj;
			}
			return null;
		}else{
			return this.menuItems;
		}
	}

	public void setMenuItems(List menuItems) {
		this.menuItems = menuItems;
	}
	
	public int doStartTag() throws JspException {
		// Variables are filled before init, so anything init reads from this tag already has its
		// placeholders filled.
		this.filtProperyNameVar();
		this.init(FunMenuBean.class.getName(), FunMenuGenerator.class.getName());
		this.generateStartTag();
		// The body is never evaluated; all output comes from generateStartTag.
		return BaseTag.SKIP_BODY;
	}
	
	@Override
	public void filtProperyNameVar() {
		// The base class runs first, then this class fills its own attributes; contenLoaderId,
		// menuList, itemShowOrder and randomLen are not passed through fillVars here.
		super.filtProperyNameVar();
		String tempVars=null;
		tempVars=this.fillVars(attachRandom);
		setAttachRandom(tempVars);
		tempVars=this.fillVars(itemId);
		setItemId(tempVars);
		tempVars=this.fillVars(itemName);
		setItemName(tempVars);
		tempVars=this.fillVars(itemParentId);
		setItemParentId(tempVars);
		tempVars=this.fillVars(itemUrl);
		setItemUrl(tempVars);
		tempVars=this.fillVars(menuBoxId);
		setMenuBoxId(tempVars);
		tempVars=this.fillVars(menuBoxTitle);
		setMenuBoxTitle(tempVars);
		tempVars=this.fillVars(random);
		setRandom(tempVars);
	}
		
}
