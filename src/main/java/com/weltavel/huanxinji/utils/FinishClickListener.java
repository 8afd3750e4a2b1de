/*
 * Adapts a confirm-button click to FinishCallBack.onFinish. The clicked dialog argument is
 * ignored, and callBack must be non-null.
 */
package com.weltavel.huanxinji.utils;

import com.weltavel.huanxinji.view.sweetalert.OnSweetClickListener;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;

class FinishClickListener implements OnSweetClickListener {
    private final FinishCallBack callBack;

    FinishClickListener(FinishCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        callBack.onFinish();
    }
}
