/*
 * Reads a static int field of cls by name through reflection, returning -1 when the field is
 * missing or cannot be read as an int.
 */
package com.weltavel.huanxinji.utils;

import java.lang.reflect.Field;

public class ResourceUtil {
	public static int getResId(String variableName, Class<?> cls) {
		try {
			Field idField = cls.getDeclaredField(variableName);
			// For a static field, the object argument is ignored.
			return idField.getInt(idField);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
}
