/*
 * Subclass of BaseGenerator that adds only an empty constructor and an empty main method.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseGenerator;

public class TreeNodeMapGenerator extends BaseGenerator{
    public TreeNodeMapGenerator(){
      
    }


    public static void main(String[] args){
      
    }
}
