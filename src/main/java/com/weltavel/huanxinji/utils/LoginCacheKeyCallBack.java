/*
 * Callback interface with one method that receives a cache key string.
 */
package com.weltavel.huanxinji.utils;

public interface LoginCacheKeyCallBack {
	public void getCaCheKey(String caCheKey);
}
