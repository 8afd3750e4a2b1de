/*
 * Receives the raw body of a successful reply, or the failure text.
 */
package com.weltavel.huanxinji.utils;

public interface HxjApiListener {
    void success(String result);

    void error(String errorInfo);
}
