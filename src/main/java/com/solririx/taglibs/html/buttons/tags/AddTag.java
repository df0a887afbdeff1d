/*
 * Empty class with no members; unlike the sibling tags, it does not extend ButtonTag.
 */
package com.solririx.taglibs.html.buttons.tags;

public class AddTag  {
}
