/*
 * Bean type whose class alone makes DivGenerator emit a div.
 */
package com.solririx.taglibs.html.layout.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

public class DivBean extends BaseHtmlBean {
	
	public static void main(String[] args) {
		
	}
}
