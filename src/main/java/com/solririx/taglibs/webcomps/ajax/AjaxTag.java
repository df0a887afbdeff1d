package com.solririx.taglibs.webcomps.ajax;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;

import tools.tool;

/**
 *function:ajax组件标签描述类
 */
public class AjaxTag extends BaseTag {
	
	/**
	 * 触发该ajax组件的组件的id
	 */
	private String triggerId;
	
	/**
	 * 触发事件
	 */
	private String triggerEvent;
	
	/**
	 * xmlhttpRequest的http地址
	 */
	private String servlet;
	
	/**
	 * 需要交付给ajax的参数的集合
	 */
	private StringBuffer parameters;
	private String params;
	
	/**
	 * 用于实现的ajaxApi子类
	 */
	private String implCalss;
	
	/**
	 * 回调函数的名称
	 */
	private String callBack;
	
	/**
	 * 提交方式
	 */
	private String method;
	
	/**
	 * 在此组件内,当ajax返回文本信息后,用于显示返回的模板名称
	 */
	private String templName;
		
	/**
	 * Tag的初始化方法
	 */
	public int doStartTag() throws JspException {		
		filtProperyNameVar();
		String params = tool.fillParams(getParams(),getRequest());
		setParams(params);
		init(AjaxBean.class.getName(),AjaxGenerator.class.getName());
		generateStartTag();
		
		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException {
		init(AjaxBean.class.getName(),AjaxGenerator.class.getName());
		generateEndTag();
		parameters = null;
		return EVAL_PAGE;
	}

	/**
	 * 获取出发可ajax组件的id
	 * @return String 出发ajax的可以,id
	 */
	public String getTriggerId() {
		return triggerId;
	}

	/**
	 * 设置出发可ajax组件的id
	 * @param triggerId 出发ajax的可以,id
	 */
	public void setTriggerId(String triggerId) {
		this.triggerId = triggerId;
	}

	/**
	 * 获取需要传递给ajax组件的参数的集合
	 * @return StringBuffer 参数集合
	 */
	public StringBuffer getParameters() {
		return parameters;
	}
	
	/**
	 * 设置需要传递给ajax组件的参数的集合
	 * @param parameters 参数值
	 */
	public void setParameters(StringBuffer parameters) {
		this.parameters = parameters;
	}

	/**
	 * 获取需要上传给AJAX中的参数集合
	 * @return String 参数
	 */
	public String getParams() {
		return params;
	}

	/**
	 * 设置需要上传给AJAX中的参数集合
	 * @param params 参数
	 */
	public void setParams(String params) {
		this.params = params;
	}

	/**
	 * 获取返回显示处理的模板名称
	 * @return String
	 */
	public String getTemplName() {
		return templName;
	}

	/**
	 * 设置返回显示处理的模板名称
	 * @param String 模板名称
	 */
	public void setTemplName(String templName) {
		this.templName = templName;
	}

	/**
	 * 获取提交方式
	 * @return String 方式
	 */
	public String getMethod() {
		return method;
	}

	/**
	 * 设置提交方式
	 * @param method String
	 */
	public void setMethod(String method) {
		this.method = method;
	}

	/**
	 * 获取回调函数名称
	 * @return String 回调函数名称
	 */
	public String getCallBack() {
		return callBack;
	}

	/**
	 * 设置回调函数名称
	 * @param string 回调函数名称
	 */
	public void setCallBack(String callBack) {
		this.callBack = callBack;
	}

	/**
	 * 获取具体实现业务方法的类的名称
	 * @return String 类的名称
	 */
	public String getImplCalss() {
		return implCalss;
	}

	/**
	 * 设置具体实现业务方法的类的名称
	 * @param String 类的名称
	 */
	public void setImplCalss(String implCalss) {
		this.implCalss = implCalss;
	}

	/**
	 * 获取ajax的url
	 * @return String
	 */
	public String getServlet() {
		return servlet;
	}

	/**
	 * 设置ajax的URL
	 * @param String
	 */
	public void setServlet(String servlet) {
		this.servlet = servlet;
	}

	/**
	 * 获取触发事件的名称
	 * @return String
	 */
	public String getTriggerEvent() {
		return triggerEvent;
	}

	/**
	 * 设置触发事件的名称如：onblur
	 * @param String
	 */
	public void setTriggerEvent(String triggerEvent) {
		this.triggerEvent = triggerEvent;
	}

	
	/**
	 * 追加一个以"&name=value"形式传递给ajax的参数
	 * @param name
	 * @param value
	 */
	public void setParameters(String name,Object value){
		if(parameters==null){
			parameters = new StringBuffer();
		}
		if(name == null || "".equals(name.trim())){
			return ;
		}
		parameters.append("&").append(name).append("=").append(value);
	}
	
}
