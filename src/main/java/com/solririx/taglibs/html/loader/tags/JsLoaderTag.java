/*
 * Declares an empty public class with no fields or methods.
 */
package com.solririx.taglibs.html.loader.tags;

public class JsLoaderTag
{

}
