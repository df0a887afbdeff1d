/*
 * Contract for turning a value into a replacement, selected by a key name.
 */
package com.solririx.taglibs.webcomps.excelimportor;

/**
 * 默认值比换;
 *
 */
public interface ValueExchangeApi {
	public Object exchange(String keyName, Object value);
}
