/*
 * Generator named next to TreeOperationBean when TreeOperationTag calls init; it adds no behavior.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseGenerator;

public class TreeOperationGenerator extends BaseGenerator{
    public TreeOperationGenerator(){
      
    }
}
