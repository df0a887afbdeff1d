package com.solririx.taglibs.webcomps.ajax;

import com.solririx.taglibs.base.BaseBean;

/**
 *function:ajax组件的javaBean
 */
public class AjaxBean extends BaseBean {
	
	/**
	 * 触发该ajax组件的组件的id
	 */
	private String triggerId;
	
	/**
	 * 触发事件
	 */
	private String triggerEvent;
	
	/**
	 * 运行ajax组件的http地址
	 */
	private String servlet;
	
	/**
	 * 需要交付给ajax的参数的集合
	 */
	private StringBuffer parameters;
	
	/**
	 * 用于实现的ajaxApi子类
	 */
	private String implCalss;
	
	/**
	 * 回调函数的名称
	 */
	private String callBack;
	
	/**
	 * 需要上传给AJAX的参数
	 */
	private String params;
	
	/**
	 * 提交的方式,默认为"GET"
	 */
	private String method;
	
	/**
	 * 在此组件内,当ajax返回文本信息后,用于显示返回的模板名称
	 */
	private String templName;
	
	/**
	 * 获取触发事件的id
	 * @return String 触发事件的id
	 */
	public String getTriggerId() {
		return triggerId;
	}
	
	/**
	 * 设置触发事件的id
	 * @param String 触发事件的id
	 */
	public void setTriggerId(String triggerId) {
		this.triggerId = triggerId;
	}	
	
	/**
	 * 获取需要传递给ajax的参数的集合
	 * @return StringBuffer 参数集合
	 */
	public StringBuffer getParameters() {
		return parameters;
	}
	
	/**
	 * 设置需要传递给ajax的参数的集合
	 * @param parameters 参数值
	 */
	public void setParameters(StringBuffer parameters) {
		this.parameters = parameters;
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
	 * @return String 以post或者get提交
	 */
	public String getMethod() {
		return method;
	}

	/**
	 * 设置提交方式
	 * @param method post或者get
	 */
	public void setMethod(String method) {
		this.method = method;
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

}
