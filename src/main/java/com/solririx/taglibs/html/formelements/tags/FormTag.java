/*
 * Renders an HTML form through the shared tag base. On start it passes each form attribute through
 * fillVars and fills request parameters into a non-blank action with tool.fillParams. It then
 * gives the FormBean and FormGenerator class names to init and writes the opening tag, and
 * doEndTag writes the closing one. When loadCache is "true" and an id is set, a Map kept in the
 * session is copied into request attributes before the body runs.
 */
package com.solririx.taglibs.html.formelements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;
import com.solririx.taglibs.html.formelements.beans.FormBean;
import com.solririx.taglibs.html.formelements.generators.FormGenerator;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;

import tools.tool;

/**
 * 
 * <body>
 * <form action="test.jsp" method="get" target="_blank" name="formName">
 * 
 * </form>
 * </body>
 * 
 *
 */
public class FormTag extends BaseHtmlTag {

	/**
	 * 此属性规定在提交表单时所使用的字符集
	 */
	private String acceptCharset;
	private String action;
	private String autocomplete;
	private String disabled;
	
	private String encoding;
	/**
	 * enctype 属性规定在发送到服务器之前应该如何对表单数据进行编码。
	 * 注意: 只有当 method 属性设置为 "post" 时，enctype 属性才可以使用。
	 */
	private String enctype;
	/**
	 * method: get, post
	 * method 属性规定在提交表单时所用的 HTTP 方法（GET 或 POST）。
	 */
	private String method;
	private String isContentEditable;
	private String target;
	/**
	 * Only "true", ignoring case and surrounding spaces, turns on cache loading; null, blank or
	 * any other value leaves the request untouched. Unlike the other attributes, it is not passed
	 * through fillVars.
	 */
	private String loadCache;
	
	public String getAcceptCharset() {
		return acceptCharset;
	}
	public void setAcceptCharset(String acceptCharset) {
		this.acceptCharset = acceptCharset;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public String getAutocomplete() {
		return autocomplete;
	}
	public void setAutocomplete(String autocomplete) {
		this.autocomplete = autocomplete;
	}
	public String getDisabled() {
		return disabled;
	}
	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}
	public String getEncoding() {
		return encoding;
	}
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
	public String getEnctype() {
		return enctype;
	}
	public void setEnctype(String enctype) {
		this.enctype = enctype;
	}
	public String getMethod() {
		return method;
	}
	public void setMethod(String method) {
		this.method = method;
	}
	public String getIsContentEditable() {
		return isContentEditable;
	}
	public void setIsContentEditable(String isContentEditable) {
		this.isContentEditable = isContentEditable;
	}
	public String getTarget() {
		return target;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public String getLoadCache() {
		return loadCache;
	}
	public void setLoadCache(String loadCache) {
		this.loadCache = loadCache;
	}
	
	public int doStartTag() throws JspException {
		// Attribute variables are filled first, so the action checked below and the values written
		// by generateStartTag are the filled ones.
		filtProperyNameVar();

		String action = getAction();
		// A null or blank action is kept as it is and skips parameter filling.
		if (action != null && !"".equals(action.trim())) {
			action = tool.fillParams(action, (HttpServletRequest) pageContext.getRequest());
			setAction(action);
		}
		
		init(FormBean.class.getName(), FormGenerator.class.getName());
		generateStartTag();
		// Runs after the opening tag and before the body, so request attributes set here are in
		// place when tags in the body run.
		loadCache();
		return EVAL_BODY_INCLUDE;
	}

	
	public int doEndTag() throws JspException {
		generateEndTag();
		return EVAL_PAGE;
	}
	
	/**
	 * Example: session id "S1" and tag id "userForm" give the key "S1userForm"; if that session
	 * attribute is a Map {name=Li}, the request gets attribute "name" = "Li". Returns early when
	 * id is unset, the request or session is null, or the attribute is missing or not a Map.
	 */
	public void loadCache() {
		
		if (isNull(getId())) {
			return;
		}
		
		String loadCache = getLoadCache();
		if (loadCache == null || "".equals(loadCache.trim())) {
		} else if ("true".equalsIgnoreCase(loadCache.trim())) {
			HttpServletRequest request = getRequest();
			if (request == null) return;
			HttpSession session = request.getSession();
			if (session == null) return;
			// The session id is joined directly to the tag id, with no separator.
			String cacheId = session.getId() + getId();
			if (isNull(cacheId)) {
				return;
			}
			Object obj = session.getAttribute(cacheId);
			if (obj == null || !(obj instanceof Map)) {
				return;
			}
			@SuppressWarnings("rawtypes")
			Map cacheMap = (Map)obj;
			@SuppressWarnings("rawtypes")
			Set set = cacheMap.keySet();
			@SuppressWarnings("rawtypes")
			Iterator it = set.iterator();
			String keyName = null;
			Object key = null;
			while(it.hasNext()) {
				key = it.next();
				// Null keys are skipped; other keys become attribute names through toString.
				if (key == null) continue;
				keyName = key.toString();
				Object value = cacheMap.get(key);
				request.setAttribute(keyName, value);
			}
		}
		return;
	}
	
	/**
	 * The base attributes are filled first, then each form-specific attribute is replaced by its
	 * fillVars result.
	 */
	public void filtProperyNameVar() {
		super.filtProperyNameVar();
		String tempVars = fillVars(acceptCharset);
		setAcceptCharset(tempVars);
		tempVars = fillVars(action);
		setAction(tempVars);
		tempVars = fillVars(autocomplete);
		setAutocomplete(tempVars);
		tempVars = fillVars(disabled);
		setDisabled(tempVars);
		tempVars = fillVars(encoding);
		setEncoding(tempVars);
		tempVars = fillVars(enctype);
		setEnctype(tempVars);
		tempVars = fillVars(isContentEditable);
		setIsContentEditable(tempVars);
		tempVars = fillVars(method);
		setMethod(tempVars);
		tempVars = fillVars(target);
		setTarget(tempVars);		
	}
}
