package com.solririx.taglibs.webcomps.menu;

import com.solririx.taglibs.base.BaseTag;

import java.util.List;

import javax.servlet.jsp.JspException;

import tools.tool;

/**------------------------------------------------------------------------------
 * 
 * 快速入门组件库
 * @说明: ChannelMenuTag 栏目菜单Tag类
 * 
 *-----------------------------------------------------------------------------*/  

public class ChannelMenuTag extends BaseTag	{
	private String menuName;		//用于安装菜单的菜单控制器名
	private String loader;			//ifame装在器id
	private String showStyle;		//栏目菜单项的显示样式
	private String defaultItemClass;//默认菜单显示样式
	private String selectItemClass; //选中的菜单项显示样式
	private String isShowName;//是否显示栏目名标识
	/**
	 * The field is set back to null after every doEndTag.
	 */
	private List<MenuItemBean> menuItems; //菜单项
	private String initLoadCode;//初始加载代码
	private String refIdName; 	//引用的ID的名
	private String isSubMenus;  		//是否是子菜单
	private String isConfig;  		//是否配置
	private String configUrl;  		//菜单项配置用的url
	private String configBoxStyle;  		//栏目配置菜单项pop框样式
	private String configLogo;  		//栏目菜单配置icon用到的图片地址
	private String configEvent;  		//栏目菜单配置icon要执行的函数
	private String configTarget;  		//栏目菜单配置icon的超级特性
	private String channelBoxClass;	//栏目样式
	private String channelItemBoxClass;//栏目内容框样式
	
	/**
	 * 获得topmeunbar样式
	 * @return
	 */
	public String getChannelBoxClass() {
		return channelBoxClass;
	}
	
	/**设置topmeunbar样式,多个可以用',',链接
	 * @param channelBoxClass
	 */
	public void setChannelBoxClass(String channelBoxClass) {
		this.channelBoxClass = channelBoxClass;
	}
	
	
	/**获得栏目显示样式
	 * @return
	 */
	public String getChannelItemBoxClass() {
		return channelItemBoxClass;
	}
	
	/**设置栏目显示样式
	 * @param channelItemBoxClass
	 */
	public void setChannelItemBoxClass(String channelItemBoxClass) {
		this.channelItemBoxClass = channelItemBoxClass;
	}
	
	
	/**栏目菜单配置icon的超级特性
	 * @return
	 */
	public String getConfigTarget() {
		return configTarget;
	}
	/**栏目菜单配置icon的超级特性
	 * @param configTarget
	 */
	public void setConfigTarget(String configTarget) {
		this.configTarget = configTarget;
	}
	
	/**栏目菜单配置icon要执行的函数
	 * @return
	 */
	public String getConfigEvent() {
		return configEvent;
	}
	/**栏目菜单配置icon要执行的函数,一般是跳转页,（参数1 栏目名,参数2 channleLink连接）
	 * @param configEvent
	 */
	public void setConfigEvent(String configEvent) {
		this.configEvent = configEvent;
	}
	
	/**栏目菜单配置icon用到的图片地址
	 * @return
	 */
	public String getConfigLogo() {
		return configLogo;
	}
	/**栏目菜单配置icon用到的图片地址
	 * @param configLogo
	 */
	public void setConfigLogo(String configLogo) {
		this.configLogo = configLogo;
	}

	/**返回栏目配置菜单项pop框样式
	 * @return
	 */
	public String getConfigBoxStyle() {
		return configBoxStyle;
	}

	/**设置栏目配置菜单项pop框样式
	 * @param configBoxStyle
	 */
	public void setConfigBoxStyle(String configBoxStyle) {
		this.configBoxStyle = configBoxStyle;
	}

	/**是否配置
	 * @return
	 */
	public String getIsConfig() {
		return isConfig;
	}

	/**是否配置的表达式,其结果可以为true, false
	 * @param isConfig
	 */
	public void setIsConfig(String isConfig) {
		this.isConfig = isConfig;
	}
	
	/**返回菜单项配置用的url
	 * @return
	 */
	public String getConfigUrl() {
		return configUrl;
	}

	/**菜单项模板
	 * @param configUrl
	 */
	public void setConfigUrl(String configUrl) {
		this.configUrl = configUrl;
	}
	
	

	/**返回是否为子菜单
	 * @return
	 */
	public String getIsSubMenus() {
		return isSubMenus;
	}
	/**是否为子菜单
	 * @param isSubMenus
	 */
	public void setIsSubMenus(String isSubMenus) {
		this.isSubMenus = isSubMenus;
	}
	
	/**返回定义的引用的ID的名
	 * @return
	 */
	public String getRefIdName() {
		return refIdName;
	}
	/**设置定义的引用的ID的名
	 * @param refIdName
	 */
	public void setRefIdName(String refIdName) {
		this.refIdName = refIdName;
	}
	/**
	 * Looks the filled text up with getValueByKey and stores the result back into the field; when
	 * the lookup gives null, the current text is kept.
	 */
	public String getInitLoadCode() {
		if(!isNull(initLoadCode)){
			Object value=getValueByKey(initLoadCode);
			initLoadCode=(value==null?initLoadCode:value.toString());
		}
		return initLoadCode;
	}
	public void setInitLoadCode(String initLoadCode) {
		this.initLoadCode = initLoadCode;
	}

	/**是否显示栏目名称,true显示,false不显示
	 * @return
	 */
	public String getIsShowName() {
		return isShowName;
	}

	/**是否显示栏目名称,true显示,false不显示.可以表达式
	 * @param isShowName
	 */
	public void setIsShowName(String isShowName) {
		this.isShowName = isShowName;
	}

	/**显示样式
	 * @return
	 */
	public String getShowStyle() {
		return showStyle;
	}

	/**显示样式
	 * @param showStyle
	 */
	public void setShowStyle(String showStyle) {
		this.showStyle = showStyle;
	}

	/**默认样式
	 * @return
	 */
	public String getDefaultItemClass() {
		return defaultItemClass;
	}

	/**默认样式
	 * @param defaultItemClass
	 */
	public void setDefaultItemClass(String defaultItemClass) {
		this.defaultItemClass = defaultItemClass;
	}

	/**返回菜单项
	 * @return
	 */
	public List<MenuItemBean> getMenuItems() {
		return menuItems;
	}

	/**设置菜单项
	 * @param menuItems
	 */
	public void setMenuItems(List<MenuItemBean> menuItems) {
		this.menuItems = menuItems;
	}

	/**菜单控制名
	 * @return
	 */
	public String getMenuName() {
		return menuName;
	}
	/**菜单控制名
	 * @param menuName
	 */
	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
	
	/**菜单装载器名
	 * @return
	 */
	public String getLoader() {
		return loader;
	}
	
	/** 菜单装载器名
	 * @param loader
	 */
	public void setLoader(String loader) {
		this.loader = loader;
	}
	
	/**被选中的菜单项的样式
	 * @return
	 */
	public String getSelectItemClass() {
		return selectItemClass;
	}
	/**被选中的菜单项的样式
	 * @param selectItemClass
	 */
	public void setSelectItemClass(String selectItemClass) {
		this.selectItemClass = selectItemClass;
	}
	/**
	 * Fills variables in the attributes before the body runs, then returns EVAL_BODY_INCLUDE so
	 * the body is written into the page rather than skipped.
	 */
	public int doStartTag() throws JspException {
		this.filtProperyNameVar();
		return BaseTag.EVAL_BODY_INCLUDE;
	}
	
	/**
	 * Builds the menu at the end tag: init is given the bean and generator class names before the
	 * generator and bean are fetched, attributes are copied onto the bean, and the generated
	 * buffers are shown and then released.
	 */
	public int doEndTag() throws JspException {
		this.init(ChannelMenuBean.class.getName(), ChannelMenuGenerator.class.getName());
		ChannelMenuGenerator generator=(ChannelMenuGenerator)this.getGenerator();
		tool.copyProperties(this,this.getTagBean());
		ChannelMenuBean tagBean=(ChannelMenuBean)this.getTagBean();
		// These two are set after copyProperties so the bean holds this tag's item list and the
		// init code as resolved by getInitLoadCode.
		tagBean.setMenuItems(this.getMenuItems());
		tagBean.setInitLoadCode(this.getInitLoadCode());
		generator.setTagBean(this.getTagBean());
		List bufferList= generator.generateMenu();
		// Runs only after generateMenu. Dropping the reference keeps a reused tag instance from
		// carrying old items into its next use, and leaves the caller's own list intact.
		if(this.getMenuItems()!=null)
			this.setMenuItems(null);
		this.showList(bufferList);
		this.clear(bufferList);
		generator.clear();
		bufferList=null;
		return BaseTag.SKIP_BODY;
	}
	/**
	 * Passes each attribute through fillVars and writes it back. channelBoxClass,
	 * channelItemBoxClass and configTarget are not passed through, and unlike FunMenuTag this does
	 * not call the super method.
	 */
	@Override
	public void filtProperyNameVar() {
		String tempVars=null;
		tempVars=this.fillVars(configBoxStyle);
		setConfigBoxStyle(tempVars);
		tempVars=this.fillVars(configEvent);
		setConfigEvent(tempVars);
		tempVars=this.fillVars(configLogo);
		setConfigLogo(tempVars);
		tempVars=this.fillVars(configUrl);
		setConfigUrl(tempVars);
		tempVars=this.fillVars(defaultItemClass);
		setDefaultItemClass(tempVars);
		// The filled text is what getInitLoadCode later uses as its lookup key.
		tempVars=this.fillVars(initLoadCode);
		setInitLoadCode(tempVars);
		tempVars=this.fillVars(loader);
		setLoader(tempVars);
		tempVars=this.fillVars(menuName);
		setMenuName(tempVars);
		tempVars=this.fillVars(selectItemClass);
		setSelectItemClass(tempVars);
		tempVars=this.fillVars(isConfig);
		setIsConfig(tempVars);
		tempVars=this.fillVars(isShowName);
		setIsShowName(tempVars);
		tempVars=this.fillVars(isSubMenus);
		setIsSubMenus(tempVars);
		tempVars=this.fillVars(refIdName);
		setRefIdName(tempVars);
		tempVars=this.fillVars(showStyle);
		setShowStyle(tempVars);
	}

}
