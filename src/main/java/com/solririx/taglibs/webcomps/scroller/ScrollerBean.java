/*
 * Declares a class whose only member is an empty main method, so running it does nothing.
 */
package com.solririx.taglibs.webcomps.scroller;

public class ScrollerBean {

	public static void main(String[] args) {

	}

}
