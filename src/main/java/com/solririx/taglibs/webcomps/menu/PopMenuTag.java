package com.solririx.taglibs.webcomps.menu;

import com.solririx.taglibs.base.BaseTag;

/**------------------------------------------------------------------------------
 * 
 * 快速入门组件库
 * @说明: PopMenuTag 弹出窗菜单Tag类
 * 
 *-----------------------------------------------------------------------------*/  
public class PopMenuTag extends BaseTag {

}
