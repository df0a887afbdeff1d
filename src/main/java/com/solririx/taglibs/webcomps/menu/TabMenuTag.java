/*
 * Extends BaseTag without attributes or overrides, so all of its tag behaviour is BaseTag's; its
 * static main does nothing.
 */
package com.solririx.taglibs.webcomps.menu;

import com.solririx.taglibs.base.BaseTag;

/**------------------------------------------------------------------------------
 * 
 * 快速入门组件库
 * @说明: TabMenuTag 标签菜单Tag类
 * 
 *-----------------------------------------------------------------------------*/  
public class TabMenuTag extends BaseTag {


	public static void main(String[] args) {
		

	}

}
