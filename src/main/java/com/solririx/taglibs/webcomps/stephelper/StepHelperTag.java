/*
 * Declares a class with no declared fields or methods.
 */
package com.solririx.taglibs.webcomps.stephelper;

public class StepHelperTag {

}
