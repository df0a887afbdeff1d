package com.solririx.taglibs.html.otherselements.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

import java.util.List;
import java.util.Map;

public class PageBean extends BaseHtmlBean
{

	// 设置基础路径名称
	private String basePathName = null;
	//是否设置基础路径
	private String isBase = null;
	
	
	// 设置页面使用的编码以及浏览器显示解码
	// 以特殊标签的方式影响浏览器解码
	private String contentType = null;
	// 设置页面使用的语言以及浏览器显示解码,正常情况下不用使用此属性
	// 以特殊标签的方式影响浏览器解码
	private String contentLanguage = null;
	// 定时刷新指定页面
	// 以特殊标签的方式影响浏览器解码
	private String refresh = null;
	// 禁止浏览器加载缓冲区中的页面,禁止浏览器缓冲页面
	private String pragma = null;
	// 禁止浏览器缓冲页面
	private String cacheControl = null;
	// 设置页面在某个时间或者在没有显示内容的时候过期
	private String expires = null;
	//设置Cookie
	private String setCookie = null;
	//设置页面的关键字
	private String keywords = null;
	//设置页面作者信息
	private String author = null;
	//设置网页的描述
	private String description = null;
	//设置Internet搜索引擎结果的robots
	private String robots = null;
	//设置文档是否兼容和策略
	private String compatible = null;
	//设置页面评级
	private String picsLabel = null;
	//设置是否刊登网页广告
	private String windowsTarget = null;
	//设计进入时的效果
	private String pageEnter = null;
	//设计退出时的效果
	private String pageExit = null;
	
	
	private String 	 showMessage = null;							//是否显示提示信息
	
	private String   showAfterLoadPage = null;						//是否在页面加载后再显示消息
	
	private String 	 showMethod = null;								//提示信息的显示方式
	
	private String  pageMessage = null;								//页面提示信息
	
	
	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#basePathName
	 * @return 
	 * 		the basePathName
	 */
	
	public String getBasePathName()
	{
		return basePathName;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#basePathName
	 * @param basePathName 
	 * 		the basePathName to set
	 */
	
	public void setBasePathName(String basePathName)
	{
		this.basePathName = basePathName;
	}

	
	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#isBase
	 * @return 
	 * 		the isBase
	 */
	
	public String getIsBase()
	{
		return isBase;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#isBase
	 * @param isBase 
	 * 		the isBase to set
	 */

	public void setIsBase(String isBase)
	{
		this.isBase = isBase;
	}

	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#contentType
	 * @return 
	 * 		the contentType
	 */
	
	public String getContentType()
	{
		return contentType;
	}
	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#contentType
	 * @param contentType 
	 * 		the contentType to set
	 */
	
	public void setContentType(String contentType)
	{
		this.contentType = contentType;
	}

	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#contentLanguage
	 * @return 
	 * 		the contentLanguage
	 */
	
	public String getContentLanguage()
	{
		return contentLanguage;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#contentLanguage
	 * @param contentLanguage 
	 * 		the contentLanguage to set
	 */
	
	public void setContentLanguage(String contentLanguage)
	{
		this.contentLanguage = contentLanguage;
	}

	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#refresh
	 * @return 
	 * 		the refresh
	 */
	
	public String getRefresh()
	{
		return refresh;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#refresh
	 * @param refresh 
	 * 		the refresh to set
	 */
	
	public void setRefresh(String refresh)
	{
		this.refresh = refresh;
	}

	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#pragma
	 * @return 
	 * 		the pragma
	 */
	
	public String getPragma()
	{
		return pragma;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#pragma
	 * @param pragma 
	 * 		the pragma to set
	 */

	public void setPragma(String pragma)
	{
		this.pragma = pragma;
	}

	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#cacheControl
	 * @return 
	 * 		the cacheControl
	 */
	
	public String getCacheControl()
	{
		return cacheControl;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#cacheControl
	 * @param cacheControl 
	 * 		the cacheControl to set
	 */
	
	public void setCacheControl(String cacheControl)
	{
		this.cacheControl = cacheControl;
	}

	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#expires
	 * @return 
	 * 		the expires
	 */
	
	public String getExpires()
	{
		return expires;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#expires
	 * @param expires 
	 * 		the expires to set
	 */
	
	public void setExpires(String expires)
	{
		this.expires = expires;
	}

	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#setCookie
	 * @return 
	 * 		the setCookie
	 */
	
	public String getSetCookie()
	{
		return setCookie;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#setCookie
	 * @param setCookie 
	 * 		the setCookie to set
	 */
	
	public void setSetCookie(String setCookie)
	{
		this.setCookie = setCookie;
	}

	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#keywords
	 * @return 
	 * 		the keywords
	 */
	
	public String getKeywords()
	{
		return keywords;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#keywords
	 * @param keywords 
	 * 		the keywords to set
	 */
	
	public void setKeywords(String keywords)
	{
		this.keywords = keywords;
	}

	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#author
	 * @return 
	 * 		the author
	 */
	
	public String getAuthor()
	{
		return author;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#author
	 * @param author 
	 * 		the author to set
	 */
	
	public void setAuthor(String author)
	{
		this.author = author;
	}

	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#description
	 * @return 
	 * 		the description
	 */
	
	public String getDescription()
	{
		return description;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#description
	 * @param description 
	 * 		the description to set
	 */
	
	public void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#robots
	 * @return 
	 * 		the robots
	 */
	
	public String getRobots()
	{
		return robots;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#robots
	 * @param robots 
	 * 		the robots to set
	 */
	
	public void setRobots(String robots)
	{
		this.robots = robots;
	}

	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#compatible
	 * @return 
	 * 		the compatible
	 */
	
	public String getCompatible()
	{
		return compatible;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#compatible
	 * @param compatible 
	 * 		the compatible to set
	 */
	
	public void setCompatible(String compatible)
	{
		this.compatible = compatible;
	}

	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#picsLabel
	 * @return 
	 * 		the picsLabel
	 */
	
	public String getPicsLabel()
	{
		return picsLabel;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#picsLabel
	 * @param picsLabel 
	 * 		the picsLabel to set
	 */
	
	public void setPicsLabel(String picsLabel)
	{
		this.picsLabel = picsLabel;
	}

	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#windowsTarget
	 * @return 
	 * 		the windowsTarget
	 */
	
	public String getWindowsTarget()
	{
		return windowsTarget;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#windowsTarget
	 * @param windowsTarget 
	 * 		the windowsTarget to set
	 */
	
	public void setWindowsTarget(String windowsTarget)
	{
		this.windowsTarget = windowsTarget;
	}

	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#pageEnter
	 * @return 
	 * 		the pageEnter
	 */
	
	public String getPageEnter()
	{
		return pageEnter;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#pageEnter
	 * @param pageEnter 
	 * 		the pageEnter to set
	 */
	
	public void setPageEnter(String pageEnter)
	{
		this.pageEnter = pageEnter;
	}

	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#pageExit
	 * @return 
	 * 		the pageExit
	 */
	
	public String getPageExit()
	{
		return pageExit;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#pageExit
	 * @param pageExit 
	 * 		the pageExit to set
	 */

	public void setPageExit(String pageExit)
	{
		this.pageExit = pageExit;
	}
	
	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#showMessage
	 * @return 
	 * 		the showMessage
	 */

	public String getShowMessage()
	{
		return showMessage;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#showMessage
	 * @param showMessage 
	 * 		the showMessage to set
	 * 			value : true | false ; 1 | 0
	 * 
	 */
	
	public void setShowMessage(String showMessage)
	{
		this.showMessage = showMessage;
	}

	
	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#showAfterLoadPage
	 * @return 
	 * 		the showAfterLoadPage
	 */
	
	public String getShowAfterLoadPage()
	{
		return (showAfterLoadPage!=null && !"".equals(showAfterLoadPage.trim()))?showAfterLoadPage:"false";
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#showAfterLoadPage
	 * @param showAfterLoadPage 
	 * 		the showAfterLoadPage to set
	 * 			value : true | false ; 1 | 0
	 */

	public void setShowAfterLoadPage(String showAfterLoadPage)
	{
		this.showAfterLoadPage = showAfterLoadPage;
	}
	
	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#showMethod
	 * @return 
	 * 		the showMethod
	 */
	
	public String getShowMethod()
	{
		return showMethod;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#showMethod
	 * @param showMethod 
	 * 		the showMethod to set
	 * 			value : alert
	 */
	
	public void setShowMethod(String showMethod)
	{
		this.showMethod = showMethod;
	}

	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#pageMessage
	 * @return 
	 * 		the pageMessage
	 */
	
	public String getPageMessage()
	{
		return pageMessage;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#pageMessage
	 * @param pageMessage 
	 * 		the pageMessage to set
	 */
	
	public void setPageMessage(String pageMessage)
	{
		this.pageMessage = pageMessage;
	}
	
	private List<Map<String,String>> vcodeMsgMap = null;
	
	/**
	 * 
	 * getter method 
	 * 
	 * @see PageBean#vcodeMsgMap
	 * @return 
	 * 		the vcodeMsgMap
	 */
	
	public List<Map<String, String>> getVcodeMsgMap()
	{
		return vcodeMsgMap;
	}

	/**
	 * 
	 * setter method 
	 * 
	 * @see PageBean#vcodeMsgMap
	 * @param vcodeMsgMap 
	 * 		the vcodeMsgMap to set
	 */

	public void setVcodeMsgMap(List<Map<String, String>> vcodeMsgMap)
	{
		this.vcodeMsgMap = vcodeMsgMap;
	}


	
}
