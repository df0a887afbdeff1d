/*
 * Builds a map from each readable JavaBean property of a subclass instance to its current value,
 * found by reflection.
 */
package com.solririx.beans;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 实体bean的基类
 */
public abstract class AbstractBean {

	/**
	 * 属性名到属性值的Map
	 */
	public Map<String, Object> toBeanMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		try {
			// Using AbstractBean as the stop class drops getClass. Setter-only properties are
			// skipped, and a failing getter leaves the map only partly filled.
			for (PropertyDescriptor pd : Introspector.getBeanInfo(getClass(), AbstractBean.class).getPropertyDescriptors()) {
				if (pd.getReadMethod() != null) {
					map.put(pd.getName(), pd.getReadMethod().invoke(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}
}
