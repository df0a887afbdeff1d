/*
 * An empty class that holds no state and defines no behaviour.
 */
package com.solririx.taglibs.webcomps.upload;

public class UploadFileBean {
}
