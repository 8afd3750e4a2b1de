/*
 * Two-outcome callback: AlertDialogUtil wires onFinish to the confirm button and onCancel to the
 * cancel button.
 */
package com.weltavel.huanxinji.utils;

public interface AlertCallBack {
    public void onCancel();
    public void onFinish();
}
