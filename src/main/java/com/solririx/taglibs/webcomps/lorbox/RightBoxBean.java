/*
 * Settings for the right-hand option list; its properties come from SideBoxBean.
 */
package com.solririx.taglibs.webcomps.lorbox;

public class RightBoxBean extends SideBoxBean {

    public static void main(String[] args) {

    }
}
