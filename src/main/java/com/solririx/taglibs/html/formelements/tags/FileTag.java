/*
 * Declares FileTag as a class with no fields, methods or superclass.
 */
package com.solririx.taglibs.html.formelements.tags;

public class FileTag {	
}
