/*
 * Dialog helpers: a blocking loading dialog that is shown and returned so the caller can dismiss
 * it later, plus a top-notice request.
 */
package com.weltavel.huanxinji.utils;

import android.app.Activity;
import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import com.weltavel.huanxinji.view.sweetalert.LoadingDialog;

public class DialogUtils extends AlertDialogUtil {
    public static LoadingDialog progressAlertDialog(Context context) {
        return progressAlertDialog(new LoadingDialog(context));
    }

    public static LoadingDialog progressAlertDialog(LoadingDialog dialog) {
        dialog.setTitleText("Loading...")
                .setContentText(null)
                .showCancelButton(false)
                .changeAlertType(5);
        // Not cancelable, so the back button cannot close it; whoever receives it must call
        // dismiss.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    // 首页公告: 显示最新的一条
    public static void showTopNotice(Activity activity) {
        // Sent directly rather than through ApiRequest, so it neither advances ApiRequest.last nor
        // reaches the shared listener.
        new HttpUtils().send(HttpRequest.HttpMethod.GET, ApiRequest.getApiUrl("/API/Notice/GetTopNotice?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY"), new TopNoticeCallback(activity));
    }
}
