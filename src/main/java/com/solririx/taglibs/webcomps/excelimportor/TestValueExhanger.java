/*
 * A ValueExchangeApi that swaps three fixed codes for names when the key is "EMPLOY". Every other
 * key or value is returned unchanged.
 */
package com.solririx.taglibs.webcomps.excelimportor;

public class TestValueExhanger implements ValueExchangeApi {

	public static void main(String[] args) {

	}

	public Object exchange(String keyName, Object value) {
		if("EMPLOY".equals(keyName)){
			if("B1".equals(value))return "张三";
			if("B3".equals(value))return "李四";
			if("B5".equals(value))return "王五";
		}
		
		return value;
	}

}
