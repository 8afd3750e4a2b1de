/*
 * Outcome of the dialog-driven cache key check, reported by CheckCacheKeyResponseHandler and its
 * follow-up callbacks.
 */
package com.weltavel.huanxinji.utils;

public interface CacheKeyResultListener {
    public void onFailure();

    public void onSucceed();
}
