package com.solririx.taglibs.html.otherselements.beans;

import com.solririx.taglibs.html.BaseHtmlBean;

/**
 * the encapsulation bean of span Tag
 * 
 *
 */

public class SpanBean extends BaseHtmlBean
{
	public static void main(String[] args)
	{
	}
}
