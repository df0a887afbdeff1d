package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseGenerator;

/**
 * 树表的列生成器
 * 
 */
public class TreeTableColGenerator extends BaseGenerator {

	/**
	 * 主方法，用于调试程序
	 * 
	 * @param args
	 */
	public static void main(String args[]) {
	}

}
