/*
 * Declares a class with an empty main method and no other members.
 */
package com.solririx.taglibs.webcomps.scroller;

public class ScrollerTag {

	public static void main(String[] args) {

	}
}
