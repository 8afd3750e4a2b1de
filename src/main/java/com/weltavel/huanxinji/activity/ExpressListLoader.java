/*
 * Loads the express-company list after the cache-key check. On success it sends a GET whose reply
 * ExpressListResponseHandler uses to fill the activity's picker. On failure it turns the given
 * progress dialog into a closing message.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.CacheKeyResultListener;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;

/**
 * 描述: 加载快递公司列表回调
 */
class ExpressListLoader implements CacheKeyResultListener {

    final OrderExpressInfoActivity activity;

    private final SweetAlertDialog dialog;

    ExpressListLoader(OrderExpressInfoActivity activity, SweetAlertDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onSucceed() {
        activity.httpUtils.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, "http://api.service.example/API/Express/GetExpressList?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY", new ExpressListResponseHandler(this, dialog));
    }


    @Override
    public void onFailure() {
        // Failure reuses the caller's dialog instead of opening a new one, and passes no finish
        // callback, so the activity stays open.
        AlertDialogUtil.autoCloseProgressAlertDialogChangeType(activity, 500, dialog, 7, "数据加载失败~", null, null, 1000, null);
    }
}
