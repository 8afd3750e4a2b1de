/*
 * Callback contract that receives an integer status for a cache key.
 */
package com.weltavel.huanxinji.utils;

public interface CacheKeyCallBack {
    void getCaCheKeyCallBack(int status);
}
