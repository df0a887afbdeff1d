/*
 * Renders a page-level element through a PageBean and PageGenerator pair that init builds.
 * doStartTag first caches the base path and substitutes variables in the page attributes. It then
 * reads a message string and a list of maps from the context under two fixed keys and attaches the
 * list to the bean before the start markup is emitted. The body is written straight through, and
 * doEndTag emits the end markup and clears both context keys.
 */
package com.solririx.taglibs.html.otherselements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.otherselements.beans.PageBean;
import com.solririx.taglibs.html.otherselements.generators.PageGenerator;

import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;

/**
 * 渲染页面类
 */
public class PageTag extends BaseHtmlTag {
	
	/**
	 * Context key for the page message, read in doStartTag and removed in doEndTag; it is public
	 * and non-final, so reassigning it changes both the lookup and the removal.
	 */
	public  static String MESSAGE  = "PAGE_INFO__X13579x_MESSAGE__y02468Y_O";
	/**
	 * Context key for the list of maps handed to PageBean; it is read and removed at the same
	 * points as MESSAGE.
	 */
	public  static String VMSG  = "V_MSG__y02468Y_O__X13579x_vMsG";
	
	private String pageMessage;
	
	public String getPageMessage() {
		return pageMessage;
	}

	public void setPageMessage(String pageMessage) {
		this.pageMessage = pageMessage;
	}
	
	/**
	 * Whatever the VMSG lookup returns, null included, is stored here and passed on to the bean.
	 */
	private List<Map<String,String>> vcodeMsgMap = null;
	
	public int doStartTag() throws JspException {
		
		// Caching uses the raw basePathName, because it runs before filtProperyNameVar substitutes
		// that attribute.
		if (!isNull(getBasePathName())) {
			cacheParameter(getBasePathName(), getBasePath(),"request");
		}
		
		// Substitutes variables in the base and page attributes in place.
		filtProperyNameVar();

		// A value given through setPageMessage is overwritten here by the context entry.
		pageMessage = (String) getValueFromContext(MESSAGE);
		// The cast only checks that the entry is a List; the element types are not checked here.
		vcodeMsgMap = (List<Map<String,String>>) getValueFromContext(VMSG);
		init(PageBean.class.getName(), PageGenerator.class.getName());
		
		Object tagBean = getTagBean();
		// When init yields no bean, the list is not attached, but the start markup is still
		// generated.
		if(tagBean!=null){
			PageBean pageBean = (PageBean)tagBean;
			pageBean.setVcodeMsgMap(vcodeMsgMap);
			// The bean is set on the generator again after the list has been attached.
			getGenerator().setTagBean(pageBean);
		}
		generateStartTag();
		// The body is included unbuffered, so it appears between the start and end markup.
		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException {
		generateEndTag();
		// The entries are removed after the end markup, so a later page tag does not pick up this
		// tag's message or list.
		removeFromContext(MESSAGE);
		removeFromContext(VMSG);
		return EVAL_PAGE;
	}
	
	
	/**
	 * Plain string page attributes; each one is run through fillVars in filtProperyNameVar.
	 */
	private String basePathName;
	private String isBase;
	private String contentType;
	private String contentLanguage;
	private String refresh;
	private String pragma;
	private String cacheControl;
	private String expires;
	private String setCookie;
	private String keywords;
	private String author;
	private String description;
	private String robots;
	private String compatible;
	private String picsLabel;
	private String windowsTarget;
	private String pageEnter;
	private String pageExit;

	public String getBasePathName() {
		return basePathName;
	}

	public void setBasePathName(String basePathName) {
		this.basePathName = basePathName;
	}

	public String getIsBase() {
		return isBase;
	}

	public void setIsBase(String isBase) {
		this.isBase = isBase;
	}


	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getContentLanguage() {
		return contentLanguage;
	}

	public void setContentLanguage(String contentLanguage) {
		this.contentLanguage = contentLanguage;
	}

	public String getRefresh() {
		return refresh;
	}

	public void setRefresh(String refresh) {
		this.refresh = refresh;
	}

	public String getPragma() {
		return pragma;
	}

	public void setPragma(String pragma) {
		this.pragma = pragma;
	}

	public String getCacheControl() {
		return cacheControl;
	}

	public void setCacheControl(String cacheControl) {
		this.cacheControl = cacheControl;
	}

	public String getExpires() {
		return expires;
	}

	public void setExpires(String expires) {
		this.expires = expires;
	}

	public String getSetCookie() {
		return setCookie;
	}

	public void setSetCookie(String setCookie) {
		this.setCookie = setCookie;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRobots() {
		return robots;
	}

	public void setRobots(String robots) {
		this.robots = robots;
	}

	public String getCompatible() {
		return compatible;
	}

	public void setCompatible(String compatible) {
		this.compatible = compatible;
	}

	public String getPicsLabel() {
		return picsLabel;
	}

	public void setPicsLabel(String picsLabel) {
		this.picsLabel = picsLabel;
	}

	public String getWindowsTarget() {
		return windowsTarget;
	}

	public void setWindowsTarget(String windowsTarget) {
		this.windowsTarget = windowsTarget;
	}

	public String getPageEnter() {
		return pageEnter;
	}

	public void setPageEnter(String pageEnter) {
		this.pageEnter = pageEnter;
	}

	public String getPageExit() {
		return pageExit;
	}

	public void setPageExit(String pageExit) {
		this.pageExit = pageExit;
	}

	/**
	 * Each page attribute is substituted and written back through its setter, so calling this
	 * twice substitutes already-substituted text again. showMessage, showAfterLoadPage, showMethod
	 * and pageMessage are not run through fillVars here.
	 */
	public void filtProperyNameVar() {
		// The base class attributes are substituted first.
		super.filtProperyNameVar();
		String tempVars = fillVars(this.author);
		setAuthor(tempVars);
		
		tempVars = fillVars(this.basePathName);
		setBasePathName(tempVars);
		
		tempVars = fillVars(this.cacheControl);
		setCacheControl(tempVars);
		
		tempVars = fillVars(this.compatible);
		setCompatible(tempVars);
		
		tempVars = fillVars(this.contentLanguage);
		setContentLanguage(tempVars);
		
		tempVars = fillVars(this.contentType);
		setContentType(tempVars);
		
		tempVars = fillVars(this.description);
		setDescription(tempVars);
		
		tempVars = fillVars(this.expires);
		setExpires(tempVars);
		
		tempVars = fillVars(this.isBase);
		setIsBase(tempVars);
		
		tempVars = fillVars(this.keywords);
		setKeywords(tempVars);
		
		tempVars = fillVars(this.pageEnter);
		setPageEnter(tempVars);
		
		tempVars = fillVars(this.pageExit);
		setPageExit(tempVars);
		
		tempVars = fillVars(this.picsLabel);
		setPicsLabel(tempVars);
		
		tempVars = fillVars(this.pragma);
		setPragma(tempVars);
		
		tempVars = fillVars(this.refresh);
		setRefresh(tempVars);
		
		tempVars = fillVars(this.robots);
		setRobots(tempVars);
		
		tempVars = fillVars(this.setCookie);
		setSetCookie(tempVars);
		
		tempVars = fillVars(this.windowsTarget);
		setWindowsTarget(tempVars);
		

	}

	//弹出信息
	private String showMessage;
	//加载页面后是否显示
	private String showAfterLoadPage;
	//显示方法事件
	private String showMethod;


	public String getShowMessage() {
		return showMessage;
	}

	public void setShowMessage(String showMessage) {
		this.showMessage = showMessage;
	}

	public String getShowAfterLoadPage() {
		return showAfterLoadPage;
	}

	public void setShowAfterLoadPage(String showAfterLoadPage) {
		this.showAfterLoadPage = showAfterLoadPage;
	}

	public String getShowMethod() {
		return showMethod;
	}

	public void setShowMethod(String showMethod) {
		this.showMethod = showMethod;
	}
}
