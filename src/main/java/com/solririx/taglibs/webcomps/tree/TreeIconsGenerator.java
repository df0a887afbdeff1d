/*
 * Generator named next to TreeIconsBean when TreeIconsTag calls init; it adds nothing to
 * BaseGenerator.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseGenerator;

public class TreeIconsGenerator extends BaseGenerator{
    public TreeIconsGenerator(){
      
    }


    public static void main(String[] args){
      
    }
}
