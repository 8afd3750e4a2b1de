/*
 * Three-way result of a cache key check: failure, success or error.
 */
package com.weltavel.huanxinji.utils;

public interface CacheKeyCheckListener {
    public void onFailure();
    public void onSucceed();
    public void onError();
}
