/*
 * Callback carrying a single boolean result to its implementer.
 */
package com.weltavel.huanxinji.utils;

public interface DelayCaCheKeyCallBack {
    public void getDelayCaCheKeyCallBack(boolean ret);
}
