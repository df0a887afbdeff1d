/*
 * Declares an empty class with no fields or methods.
 */
package com.solririx.taglibs.html.fonts.tags;

public class FontTag {
}
