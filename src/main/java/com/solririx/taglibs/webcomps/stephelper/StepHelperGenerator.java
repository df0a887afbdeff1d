/*
 * Empty class whose only member is a main method that does nothing.
 */
package com.solririx.taglibs.webcomps.stephelper;

public class StepHelperGenerator {

	public static void main(String[] args) {

	}

}
