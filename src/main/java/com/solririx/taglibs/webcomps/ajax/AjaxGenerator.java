/*
 * Renders the ajax tag by filling a script template with values from the AjaxBean and appending
 * the result to the HTML builder. generateEndTag first checks that the tag bean is an AjaxBean;
 * ajax() then picks the template, merges the parameter strings, fills in defaults and replaces
 * each {$...} placeholder.
 */
package com.solririx.taglibs.webcomps.ajax;

import com.solririx.taglibs.base.BaseGenerator;
import com.solririx.utils.TMPL;
import com.solririx.utils.TemplatesLoader;

import java.util.regex.Matcher;

import tools.tool;

/**
 * @function ajax组件标签资源生成器
 */
public class AjaxGenerator extends BaseGenerator {

	public AjaxGenerator() {
	}

	/**
	 * 获取ajax结构基本数据bean
	 * @return AjaxBean　ajax数据基本bean
	 */
	public AjaxBean getAjaxBean(){
		// Returns null when the tag bean is missing or of another type, and generateEndTag then
		// writes nothing.
		if(getTagBean()!=null && getTagBean() instanceof AjaxBean){
			return (AjaxBean) getTagBean();
		}
		return null;
	}
	
	public void generate() {
	}
	
	public void generateBody() {
	}
	
	public void generateEndTag() {
		AjaxBean ajaxBean = getAjaxBean();
		if(ajaxBean == null){
			return;
		}
		
		ajax();	
	}
	
	public void generateStartTag() {
	}
	
	/**
	 * 处理ajax调用
	 *
	 */
	public void ajax(){
		AjaxBean ajaxBean = getAjaxBean();
		String ajaxTmpl = getAjaxTemplates();
		if(ajaxTmpl == null){
			return;
		}	
		
		// A new random id is made on each call, so each rendered tag gets its own {$AJAX_ID}.
		String ajax = tool.getRandomUUID(32) + "_ajax";

		
		String params = ajaxBean.getParams();
		params = (params==null)?"":params;
		String implCalss = ajaxBean.getImplCalss();
		implCalss = (implCalss==null)?"":implCalss.trim();
		// Only a non-blank class name is added: params "a=1", class "x.Y" and a parameters buffer
		// holding "&b=2" give "a=1&ajaxImplClass=x.Y&b=2", and AjaxServlet reads ajaxImplClass
		// back from that.
		if(!("".equals(implCalss))){
			params += ("&ajaxImplClass="+implCalss);
		}
		StringBuffer parameters = ajaxBean.getParameters();
		parameters = (parameters==null)?new StringBuffer():parameters;
		params += parameters.toString();
		
		String method = ajaxBean.getMethod();
		method = (method==null)?"GET":method;
		
		String url = ajaxBean.getServlet();
		// A null or blank servlet falls back to "contoller.do", and a null callback becomes the
		// literal script text null.
		url=(url!=null&&!("".equals(url.trim())))?url:"contoller.do";
		String callBackObject = ajaxBean.getCallBack();
		callBackObject = (callBackObject==null)?"null":callBackObject;
		String triggerId = ajaxBean.getTriggerId();
		triggerId = (triggerId==null)?"":triggerId;
		String triggerEvent = ajaxBean.getTriggerEvent();
		triggerEvent = (triggerEvent==null)?"":triggerEvent;
		
		// Values other than the generated id go through Matcher.quoteReplacement, so any $ or \ in
		// them is inserted as written and not read as a group reference.
		ajaxTmpl = ajaxTmpl.replaceAll("\\{\\$AJAX_ID\\}",ajax);
		ajaxTmpl = ajaxTmpl.replaceAll("\\{\\$TARGET_ID\\}",Matcher.quoteReplacement(triggerId));
		ajaxTmpl = ajaxTmpl.replaceAll("\\{\\$AJAX_PARAMS\\}",Matcher.quoteReplacement(params));
		ajaxTmpl = ajaxTmpl.replaceAll("\\{\\$AJAX_URL\\}",Matcher.quoteReplacement(url));
		ajaxTmpl = ajaxTmpl.replaceAll("\\{\\$TARGET_ID\\}",Matcher.quoteReplacement(triggerId));
		ajaxTmpl = ajaxTmpl.replaceAll("\\{\\$EVENT_ID\\}",Matcher.quoteReplacement(triggerEvent));
		ajaxTmpl = ajaxTmpl.replaceAll("\\{\\$METHOD\\}",Matcher.quoteReplacement(method));
		ajaxTmpl = ajaxTmpl.replaceAll("\\{\\$CALL_BACK\\}",Matcher.quoteReplacement(callBackObject));
		getHtmlBuilder().append(ajaxTmpl);		
	}
	
	/**
	 * Loaded once when the class initialises and shared by all instances as the fallback template.
	 */
	private static String ajaxTemplates = TemplatesLoader.getTemplate(TMPL.AJAX_INVOKE_TMPL);
	
	/**
	 * 获取模板内容
	 * @return 模板内容
	 */
	public String getAjaxTemplates(){		
		// Expects a non-null AjaxBean, which holds because ajax() runs only after generateEndTag
		// has checked it; a named template that TemplatesLoader returns as null falls back to the
		// shared default.
		AjaxBean ajaxBean = getAjaxBean();
		String tmplName = ajaxBean.getTemplName();
		
		if( tmplName != null && !"".equals(tmplName.trim()) ){
			System.out.println("tmplName=" + tmplName);
			String tmplString = TemplatesLoader.getTemplate(tmplName);
			if( tmplString == null ){
				return ajaxTemplates;
			} else {
				return tmplString;
			}
		} else {
			return ajaxTemplates;			
		}		
	}	
	
}
