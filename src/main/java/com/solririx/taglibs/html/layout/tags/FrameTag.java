/*
 * Declares a class with no fields or methods, so it has no behaviour of its own.
 */
package com.solririx.taglibs.html.layout.tags;

public class FrameTag {
}
