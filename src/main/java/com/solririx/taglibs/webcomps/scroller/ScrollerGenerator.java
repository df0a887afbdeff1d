/*
 * Declares a class whose only member is a main method with an empty body.
 */
package com.solririx.taglibs.webcomps.scroller;

public class ScrollerGenerator {

	public static void main(String[] args) {

	}
}
