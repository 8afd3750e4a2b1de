/*
 * Wraps fastjson parsing so callers get a fallback value instead of an exception.
 */
package com.weltavel.huanxinji.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonUtil {
	public static List<Map<String, Object>> getListMap(String json) {
		List<Map<String, Object>> listMap = new ArrayList<>();
		try {
			// On a parse exception, the empty list created above is returned.
			listMap = JSON.parseObject(json, new ListMapTypeReference());
		} catch (Exception e) {
		}
		return listMap;
	}
	public static <T> T getObject(String json, Class<T> cls) {
		T object = null;
		try {
			// Returns null when parsing throws, after printing the stack trace.
			object = JSON.parseObject(json, cls);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

	public static <T> List<T> getList(String json, Class<T> cls) {
		List<T> lst = new ArrayList<T>();
		try {
			// On a parse exception, the preallocated empty list is returned.
			lst = JSON.parseArray(json, cls);
		} catch (Exception e) {
		}
		return lst;
	}
}
