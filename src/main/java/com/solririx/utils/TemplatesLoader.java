/*
 * Reads a named template from the classpath as UTF-8 text, returning null for a blank name, a
 * missing resource or any read error.
 */
package com.solririx.utils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 从classpath的templates目录加载模板，找不到时返回null
 */
public class TemplatesLoader {
	private static final String TEMPLATES_DIR = "templates/";

	public static String getTemplate(String name) {
		if (name == null || "".equals(name.trim())) {
			return null;
		}
		// The name is trimmed and prefixed, so " a.tmpl " reads templates/a.tmpl; nothing is
		// cached, so each call reads the file again.
		try (InputStream in = TemplatesLoader.class.getClassLoader().getResourceAsStream(TEMPLATES_DIR + name.trim())) {
			if (in == null) {
				return null;
			}
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}
}
