/*
 * Holds a template file name as a shared constant.
 */
package com.solririx.utils;

/**
 * 模板名称
 */
public class TMPL {
	public static final String AJAX_INVOKE_TMPL = "ajax-invoke.tmpl";
}
