/*
 * Extends BaseGenerator without adding fields or overriding anything, so all of its generation
 * behaviour is BaseGenerator's.
 */
package com.solririx.taglibs.webcomps.menu;

import com.solririx.taglibs.base.BaseGenerator;

/**------------------------------------------------------------------------------
 * 
 * 快速入门组件库
 * @说明: FlatMenuGenerator 扁平菜单Generator
 * 
 *-----------------------------------------------------------------------------*/  
public class FlatMenuGenerator extends BaseGenerator	{

	/**
	 * Does nothing when run.
	 */
	public static void main(String[] args) {
		

	}

}
