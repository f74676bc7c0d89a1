/*
 * Looks up the implementation class configured for a key and returns the object from that class's
 * static no-argument getInstance method, loading the class through the template's class loader.
 * The key is either the template's class name or that name plus "$" and a suffix. Each result is
 * cached per key in a static map. config must run before the first lookup that misses the cache.
 */
package com.dravaza.safe.util;

import com.dravaza.safe.util.exception.UtilRuntimeException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Properties;

public class FactoryUtil {
	private static final transient String mark = "10BCC85DDC54DDF27A18E78A2AA7EB50A27C9789E7CDBE9FD4DD9C9DC56D7247A585625B8AE77885";
	private static HashMap<String, Object> instanceMap = new HashMap<String, Object>();
	private static Properties prop = null;
	
	private FactoryUtil() {
		// empty
	}
	
	public static void config(Properties config) {
		prop = config;
	}
	
	@SuppressWarnings({ "rawtypes"})
	public static Object getInstance(Class template, String classTp) {
		// The suffix is joined with "$", so template com.x.Dao with classTp "Oracle" is looked up
		// under "com.x.Dao$Oracle".
		return getInstance(template.getName() + "$" + classTp, template.getClassLoader());
	}
	
	@SuppressWarnings({ "rawtypes"})
	public static Object getInstance(Class template) {
		return getInstance(template.getName(), template.getClassLoader());
	}
	
	private static Object getInstance(String templateName, ClassLoader classLoader) {
		// A cache hit returns before the properties are read, so calling config again does not
		// replace objects already created.
		if (instanceMap.containsKey(templateName)) {
			return instanceMap.get(templateName);
		}
		if (!prop.containsKey(templateName)) {
			throw new IllegalArgumentException("Cannot find " + templateName + "'s configuration");
		}
		try {
			String className = prop.getProperty(templateName);
			@SuppressWarnings({ "rawtypes" })
			Class cls = Class.forName(className, true, classLoader);
			@SuppressWarnings("unchecked")
			Method method = cls.getMethod("getInstance");
			// The null target works only for a static getInstance; every reflective failure is
			// wrapped in UtilRuntimeException below.
			Object instance = method.invoke(null);
			instanceMap.put(templateName, instance);
			return instance;
		} catch (Exception e) {
			throw new UtilRuntimeException(e);
		}
	}
}
