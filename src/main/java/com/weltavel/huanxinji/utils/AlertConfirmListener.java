/*
 * Adapts a confirm-button click to AlertCallBack.onFinish. The clicked dialog argument is ignored,
 * and callBack must be non-null.
 */
package com.weltavel.huanxinji.utils;

import com.weltavel.huanxinji.view.sweetalert.OnSweetClickListener;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;

class AlertConfirmListener implements OnSweetClickListener {
    private final AlertCallBack callBack;

    AlertConfirmListener(AlertCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        callBack.onFinish();
    }
}
