/*
 * Has only an empty main method and performs no work.
 */
package com.solririx.taglibs.webcomps.excelimportor;

public class ExcelDBOperator {

    public static void main(String[] args) {
    }

}
