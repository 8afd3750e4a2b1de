/*
 * Single notification run when a timed dialog sequence or a confirm click ends.
 */
package com.weltavel.huanxinji.utils;

public interface FinishCallBack {
    public void onFinish();
}
