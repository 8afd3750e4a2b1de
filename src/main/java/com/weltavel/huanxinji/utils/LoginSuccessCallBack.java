/*
 * Notification that automatic re-login stored a new cache key.
 */
package com.weltavel.huanxinji.utils;

public interface LoginSuccessCallBack {
    public void SuccessLoginCallBack();
}
