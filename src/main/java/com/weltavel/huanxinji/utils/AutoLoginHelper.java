/*
 * Holds the shared success callback for automatic re-login. It also turns an existing dialog into
 * a two-button timeout prompt answered by ReLoginCallBack.
 */
package com.weltavel.huanxinji.utils;

import android.app.Activity;
import android.content.Context;

import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;

public class AutoLoginHelper {
    public Context context;
    public SweetAlertDialog dialog;
    /**
     * Static, so the last LoginSuccessCallBack passed to the second constructor is the one
     * LoginCheckCallBack invokes; it must be set before a re-login succeeds.
     */
    public static LoginSuccessCallBack successCallBack;
    public AutoLoginHelper(Context context,SweetAlertDialog dialog){
        this.context=context;
        this.dialog =dialog;
    }
    public AutoLoginHelper(LoginSuccessCallBack successCallBack){
        AutoLoginHelper.successCallBack =successCallBack;
    }
    public static void AutoLoginUtil(Context context , SweetAlertDialog dialog) {
        // context must be an Activity for this cast.
        final Activity activity = (Activity) context;
        AlertDialogUtil.progressAlertDialogChangeType(dialog, 3, null, "登陆已超时,请重新登录!", "确认", "取消", new ReLoginCallBack(dialog,context,activity));
    }
}
