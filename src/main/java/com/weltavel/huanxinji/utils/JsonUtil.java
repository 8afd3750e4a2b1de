package com.weltavel.huanxinji.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonUtil {
	public static List<Map<String, Object>> getListMap(String json) {
		List<Map<String, Object>> t = new ArrayList<>();
		try {
			t = JSON.parseObject(json, new ListMapTypeReference());
		} catch (Exception e) {
		}
		return t;
	}
	public static <T> T getPerson(String json, Class<T> t) {
		T person = null;
		try {
			person = JSON.parseObject(json, t);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return person;
	}

	public static <T> List<T> getPersons(String json, Class<T> t) {
		List<T> lst = new ArrayList<T>();
		try {
			lst = JSON.parseArray(json, t);
		} catch (Exception e) {
		}
		return lst;
	}
}
