/*
 * Static helpers used across the tags: properties files read once from the classpath and cached
 * per file name, $[name] placeholder parsing and filling from request scopes, JavaBean property
 * read, write and copy through Introspector, reflective instance creation, random identifiers,
 * sorting by a property, file copy, URL-safe Base64 and date formatting. Failures are mostly
 * absorbed: the helpers print a stack trace or return null, -1 or false instead of throwing.
 */
package tools;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 公共工具类
 */
public class tool {
	private static final String DEFAULT_PROPERTIES = "tag-properties.properties";
	private static final String LOCAL_PROPERTIES = "taglib-locale.properties";
	/**
	 * Letters only, so the first character of a random id is never a digit.
	 */
	private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private static final String CHARS = LETTERS + "0123456789";
	private static final SecureRandom RANDOM = new SecureRandom();
	/**
	 * Cache keyed by properties file name, shared by all threads.
	 */
	private static final Map<String, Properties> PROPERTIES = new ConcurrentHashMap<String, Properties>();

	private static Properties loadProperties(String file) {
		// Two threads may load the same file at once and either result is kept; a missing file is
		// cached as an empty Properties, so later lookups return null without a retry.
		Properties props = PROPERTIES.get(file);
		if (props == null) {
			props = new Properties();
			try (InputStream in = tool.class.getClassLoader().getResourceAsStream(file)) {
				if (in != null) {
					// Read through a UTF-8 reader, so non-ASCII values can be written directly in
					// the file.
					props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			PROPERTIES.put(file, props);
		}
		return props;
	}

	public static String getProperty(String file, String key) {
		if (file == null || key == null) {
			return null;
		}
		return loadProperties(file).getProperty(key);
	}

	public static String getProperty(String key) {
		return getProperty(DEFAULT_PROPERTIES, key);
	}

	public static String getLocal(String key) {
		return getProperty(LOCAL_PROPERTIES, key);
	}

	public static String fillLocation(String text) {
		if (text == null) {
			return null;
		}
		// The key is trimmed, but text with no translation comes back unchanged, spaces included.
		String local = getLocal(text.trim());
		return local == null ? text : local;
	}

	/**
	 * 用request参数、request属性或session中的值替换$[name]
	 */
	public static String fillParams(String text, HttpServletRequest request) {
		// Each entry is the whole bracket content, default included, so the exact placeholder text
		// can be replaced below.
		String[] params = parseParams(text);
		if (params == null || request == null) {
			return text;
		}
		HttpSession session = request.getSession(false);
		for (String param : params) {
			String name = param.split(":", 2)[0];
			// Lookup order is request parameter, request attribute, then session; application
			// scope is not consulted here.
			Object value = request.getParameter(name);
			if (value == null) {
				value = request.getAttribute(name);
			}
			if (value == null && session != null) {
				value = session.getAttribute(name);
			}
			if (value == null && param.indexOf(":") != -1) {
				// The default is everything after the first colon, so "$[n:a:b]" falls back to
				// "a:b".
				value = param.substring(param.indexOf(":") + 1);
			}
			// Every occurrence of that placeholder is replaced; one with no value and no default
			// becomes an empty string.
			text = text.replace("$[" + param + "]", value == null ? "" : value.toString());
		}
		return text;
	}

	/**
	 * 取出表达式中每个$[...]的内容，没有时返回null
	 */
	public static String[] parseParams(String expression) {
		if (expression == null) {
			return null;
		}
		List<String> params = new ArrayList<String>();
		// Scans left to right: "$[a]x$[b]$[a]" yields a and b once each; "$[$[x]]" yields "$[x",
		// because the first "]" closes the placeholder.
		int begin = expression.indexOf("$[");
		while (begin != -1) {
			int end = expression.indexOf("]", begin + 2);
			// An unclosed "$[" ends the scan, and the text after it is ignored.
			if (end == -1) {
				break;
			}
			String param = expression.substring(begin + 2, end);
			if (!params.contains(param)) {
				params.add(param);
			}
			begin = expression.indexOf("$[", end + 1);
		}
		// Null rather than an empty array when there are no placeholders.
		return params.isEmpty() ? null : params.toArray(new String[params.size()]);
	}

	private static PropertyDescriptor getDescriptor(Class<?> cls, String property) throws Exception {
		// Property names are matched exactly, including inherited properties found by
		// Introspector.
		BeanInfo info = Introspector.getBeanInfo(cls);
		for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
			if (pd.getName().equals(property)) {
				return pd;
			}
		}
		return null;
	}

	public static Object getBeanPropertyValue(Object bean, String property) {
		if (bean == null || property == null) {
			return null;
		}
		if (bean instanceof Map) {
			Map<?, ?> map = (Map<?, ?>) bean;
			// An exact key wins; otherwise the first key whose text matches ignoring case, in the
			// map's iteration order.
			if (map.containsKey(property)) {
				return map.get(property);
			}
			for (Map.Entry<?, ?> entry : map.entrySet()) {
				if (entry.getKey() != null && property.equalsIgnoreCase(entry.getKey().toString())) {
					return entry.getValue();
				}
			}
			return null;
		}
		// A missing property, a missing getter or a getter that throws all give null, the same as
		// a null value.
		try {
			PropertyDescriptor pd = getDescriptor(bean.getClass(), property);
			if (pd == null || pd.getReadMethod() == null) {
				return null;
			}
			return pd.getReadMethod().invoke(bean);
		} catch (Exception e) {
			return null;
		}
	}

	public static void setBeanPropertyValue(Object bean, String property, Object value) {
		if (bean == null || property == null) {
			return;
		}
		try {
			PropertyDescriptor pd = getDescriptor(bean.getClass(), property);
			if (pd == null || pd.getWriteMethod() == null) {
				return;
			}
			Class<?> type = pd.getPropertyType();
			// Only String values bound for numeric or boolean properties are converted; "abc" into
			// an int throws, is printed, and leaves the property unchanged, and Boolean.valueOf
			// reads anything but "true" (ignoring case) as false.
			if (value instanceof String && type != String.class && type != Object.class) {
				String s = ((String) value).trim();
				if (type == int.class || type == Integer.class) {
					value = Integer.valueOf(s);
				} else if (type == long.class || type == Long.class) {
					value = Long.valueOf(s);
				} else if (type == double.class || type == Double.class) {
					value = Double.valueOf(s);
				} else if (type == float.class || type == Float.class) {
					value = Float.valueOf(s);
				} else if (type == boolean.class || type == Boolean.class) {
					value = Boolean.valueOf(s);
				}
			}
			// Other type mismatches fail in invoke and are printed, not thrown.
			pd.getWriteMethod().invoke(bean, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将源对象的同名属性复制到目标对象，目标没有的属性跳过
	 */
	public static void copyProperties(Object src, Object dest) {
		if (src == null || dest == null) {
			return;
		}
		try {
			// Walks the destination's properties; a property with no setter, such as the read-only
			// class property, is skipped.
			BeanInfo destInfo = Introspector.getBeanInfo(dest.getClass());
			for (PropertyDescriptor pd : destInfo.getPropertyDescriptors()) {
				Method writer = pd.getWriteMethod();
				if (writer == null) {
					continue;
				}
				try {
					PropertyDescriptor srcPd = getDescriptor(src.getClass(), pd.getName());
					if (srcPd == null || srcPd.getReadMethod() == null) {
						continue;
					}
					Object value = srcPd.getReadMethod().invoke(src);
					Class<?> type = writer.getParameterTypes()[0];
					// Null is copied only to non-primitive targets, and a non-null value needs an
					// assignable type or its exact wrapper; there is no widening, so an Integer
					// into a long property is skipped.
					if (value == null ? !type.isPrimitive() : isAssignable(type, value.getClass())) {
						writer.invoke(dest, value);
					}
				} catch (Exception e) {
					// 无法读取或写入的属性跳过
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static boolean isAssignable(Class<?> type, Class<?> valueType) {
		// Integer into int is accepted by the wrapper check below, but Integer into long is not.
		if (type.isAssignableFrom(valueType)) {
			return true;
		}
		if (!type.isPrimitive()) {
			return false;
		}
		return (type == int.class && valueType == Integer.class) || (type == boolean.class && valueType == Boolean.class)
				|| (type == long.class && valueType == Long.class) || (type == double.class && valueType == Double.class)
				|| (type == float.class && valueType == Float.class) || (type == short.class && valueType == Short.class)
				|| (type == char.class && valueType == Character.class) || (type == byte.class && valueType == Byte.class);
	}

	public static Object createInstance(String className) {
		if (className == null || "".equals(className.trim())) {
			return null;
		}
		try {
			// Needs an accessible no-argument constructor; any Throwable, class initialisation
			// errors included, is logged to stdout and gives null.
			return Class.forName(className.trim()).getDeclaredConstructor().newInstance();
		} catch (Throwable e) {
			System.out.println("tool.createInstance: cannot create " + className + ": " + e);
			return null;
		}
	}

	public static Object getInstance(String className, Object[] args) {
		return createInstance(className);
	}

	/**
	 * 随机字符串，首字符为字母，可作为页面元素id和js变量名
	 */
	public static String getRandomUUID(int len) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < len; i++) {
			// The first character comes from letters so the result can start an element id or
			// variable name; an 8-character id has 52 × 62^7 possible values, and a length of zero
			// or less gives "".
			String chars = i == 0 ? LETTERS : CHARS;
			sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
		}
		return sb.toString();
	}

	public static int toInt(String value) {
		if (value == null) {
			// -1 marks null or unparsable text, so an actual "-1" cannot be told apart from a
			// failure.
			return -1;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	public static void clear(List list) {
		if (list != null) {
			list.clear();
		}
	}

	public static void clear(Map map) {
		if (map != null) {
			map.clear();
		}
	}

	public static void sortList(List list, final String property, final boolean desc) {
		if (list == null || list.size() < 2) {
			return;
		}
		Collections.sort(list, new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				Object v1 = getBeanPropertyValue(o1, property);
				Object v2 = getBeanPropertyValue(o2, property);
				int result;
				// Ascending order puts null values first; desc negates the result, so they go
				// last.
				if (v1 == null || v2 == null) {
					result = v1 == v2 ? 0 : (v1 == null ? -1 : 1);
				} else if (v1 instanceof Comparable && v1.getClass() == v2.getClass()) {
					result = ((Comparable) v1).compareTo(v2);
				} else {
					result = v1.toString().compareTo(v2.toString());
				}
				return desc ? -result : result;
			}
		});
	}

	public static boolean copyFile(String src, String dest) {
		try {
			File destFile = new File(dest);
			// Creates missing parent folders and overwrites an existing target; any failure is
			// printed and returns false.
			if (destFile.getParentFile() != null) {
				destFile.getParentFile().mkdirs();
			}
			Files.copy(new File(src).toPath(), destFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static String base64Encode(String text) {
		if (text == null) {
			return null;
		}
		// URL-safe alphabet with "-" and "_" and padding kept; base64Decode expects the same
		// alphabet.
		return Base64.getUrlEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}

	public static String base64Decode(String text) {
		if (text == null) {
			return null;
		}
		// Input is trimmed; text that is not valid Base64 makes the decoder throw
		// IllegalArgumentException to the caller.
		return new String(Base64.getUrlDecoder().decode(text.trim()), StandardCharsets.UTF_8);
	}

	public static class DateUtil {
		public static String getFormatDate(String pattern) {
			pattern = pattern == null ? "yyyy-MM-dd" : pattern;
			// A new SimpleDateFormat on each call, because instances are not thread-safe; the
			// default locale and time zone apply.
			return new SimpleDateFormat(pattern).format(new Date());
		}
	}
}
