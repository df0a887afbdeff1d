/*
 * Declares no fields or members apart from a static main that does nothing when run.
 */
package com.solririx.taglibs.webcomps.menu;

/**------------------------------------------------------------------------------
 * 
 * 快速入门组件库
 * @说明: TabMenuBean 标签菜单Bean
 * 
 *-----------------------------------------------------------------------------*/  
public class TabMenuBean {

	public static void main(String[] args) {

	}
}
