/*
 * Adapts a cancel-button click to AlertCallBack.onCancel. The clicked dialog argument is ignored,
 * and callBack must be non-null.
 */
package com.weltavel.huanxinji.utils;

import com.weltavel.huanxinji.view.sweetalert.OnSweetClickListener;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;

class AlertCancelListener implements OnSweetClickListener {
    private final AlertCallBack callBack;

    AlertCancelListener(AlertCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        callBack.onCancel();
    }
}
