/*
 * Empty SideBoxBean subtype that LeftBoxTag fills and hands to LorBoxTag.
 */
package com.solririx.taglibs.webcomps.lorbox;

public class LeftBoxBean extends SideBoxBean
{
    public LeftBoxBean()
    {
    }

    public static void main(String[] args)
    {

    }
}
