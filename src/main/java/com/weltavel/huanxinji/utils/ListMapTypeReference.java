/*
 * Captures the generic type List<Map<String, Object>> so fastjson can parse a JSON array of
 * objects into it.
 */
package com.weltavel.huanxinji.utils;

import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

class ListMapTypeReference extends TypeReference<List<Map<String, Object>>> {
	ListMapTypeReference() {
	}
}
