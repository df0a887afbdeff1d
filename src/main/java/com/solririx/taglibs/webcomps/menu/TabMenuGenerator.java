/*
 * Declares no fields and extends nothing; its only member is a static main that does nothing.
 */
package com.solririx.taglibs.webcomps.menu;

/**------------------------------------------------------------------------------
 * 
 * 快速入门组件库
 * @说明: TabMenuGenerator 标签菜单生成器Generator
 * 
 *-----------------------------------------------------------------------------*/  
public class TabMenuGenerator {

	public static void main(String[] args) {

	}
}
