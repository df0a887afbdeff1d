/*
 * Wraps one request to read a value across request, session and application scopes, or to store
 * one in a named scope; a null request or name makes each method return null or do nothing.
 */
package com.solririx.utils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 在request、session、application范围中存取值
 */
public class RequestHelper {
	private HttpServletRequest request;

	public RequestHelper(HttpServletRequest request) {
		this.request = request;
	}

	public String getParameter(String name) {
		if (request == null || name == null) {
			return null;
		}
		return request.getParameter(name);
	}

	/**
	 * 按request参数、request属性、session、application的顺序取值
	 */
	public Object getValueFromAllScopes(String name) {
		if (request == null || name == null) {
			return null;
		}
		// Parameters come first, so a query-string value hides a request attribute of the same
		// name.
		Object value = request.getParameter(name);
		if (value == null) {
			value = request.getAttribute(name);
		}
		// getSession(false) keeps a read from creating a session.
		HttpSession session = request.getSession(false);
		if (value == null && session != null) {
			value = session.getAttribute(name);
		}
		if (value == null) {
			value = request.getServletContext().getAttribute(name);
		}
		return value;
	}

	/**
	 * 保存值到范围中（空或request、session、application），值为null时移除
	 */
	public void setValueToOut(String name, Object value, String scope) {
		if (request == null || name == null) {
			return;
		}
		// A null, blank or "request" scope stores on the request; any unrecognised scope name
		// stores nothing.
		if (scope == null || "".equals(scope.trim()) || "request".equalsIgnoreCase(scope)) {
			request.setAttribute(name, value);
		} else if ("session".equalsIgnoreCase(scope)) {
			// getSession() creates a session when none exists yet.
			request.getSession().setAttribute(name, value);
		} else if ("application".equalsIgnoreCase(scope)) {
			request.getServletContext().setAttribute(name, value);
		}
	}
}
