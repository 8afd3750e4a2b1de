/*
 * Parses the express-company list response and fills two pieces of state on
 * OrderExpressInfoActivity: the ordered name list the picker shows, and the name-to-id map read
 * when a name is picked. A response is accepted only when it parses and its status code equals
 * "10000000". Any other body, or an HTTP failure, ends in an auto-closing message on the same
 * dialog.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.bean.Express;
import com.weltavel.huanxinji.bean.ExpressInfo;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.JsonUtil;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 加载快递公司回调处理
 */
class ExpressListResponseHandler extends RequestCallBack<String> {

    final ExpressListLoader loader;

    private final SweetAlertDialog dialog;

    ExpressListResponseHandler(ExpressListLoader loader, SweetAlertDialog dialog) {

        this.loader = loader;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        AlertDialogUtil.autoCloseProgressAlertDialogChangeType(loader.activity, 500, dialog, 7, "物流公司获取失败~", null, null, 1000, null);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ExpressInfo expressInfo = JsonUtil.getObject(responseInfo.result, ExpressInfo.class);
        if (expressInfo != null && "10000000".equals(expressInfo.getStatusCode())) {
            List<Express> expresses = new ArrayList<Express>();
            expresses = JsonUtil.getList(expressInfo.getData(), Express.class);
            // Names are cleared before refilling, so a reload does not duplicate entries. The id
            // map is not cleared, but put overwrites the entry for a title that appears again.
            loader.activity.expressNames.clear();
            for (Express e : expresses) {
                loader.activity.expressNames.add(e.getTitle());
                loader.activity.expressIdMap.put(e.getTitle(), e.getId());
            }
            loader.activity.optionsPicker.setPicker(loader.activity.expressNames);
            loader.activity.optionsPicker.setCyclic(false);
            // Restores an earlier choice: with names ["A","B"] and "B" selected before, indexOf
            // gives 1. A stored name no longer in the list yields -1, which is passed on as is.
            if (loader.activity.selectedExpressName != null) {
                loader.activity.optionsPicker.setSelectOptions(loader.activity.expressNames.indexOf(loader.activity.selectedExpressName));
            }
            // The dialog is dismissed only after the picker holds the new list.
            dialog.dismiss();

        } else {
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(loader.activity, 500, dialog, 7, "物流公司加载异常!", null, null, 1000, null);
        }
    }
}
