/*
 * Chooses the first-load path from the int that the cache key step reports. A 1 logs in and then
 * reloads via AutoLoginCallback. A 2 requests page 1 with the search keyword for
 * FirstPageOrderCallback. A 3 shows a load-failed dialog ending in OrderManageKeyFailedOnFinish.
 * Any other value does nothing.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.AutoLoginHelper;
import com.weltavel.huanxinji.utils.CacheKeyCallBack;
import com.weltavel.huanxinji.utils.NetApi;

class OrderManageKeyCallback implements CacheKeyCallBack {
    final OrderManageActivity activity;

    OrderManageKeyCallback(OrderManageActivity outer) {
        activity = outer;
    }

    @Override
    public void getCaCheKeyCallBack(int cacheKey) {
        if (cacheKey == 1) { // 自动登录
            AutoLoginHelper.AutoLoginUtil(activity, activity.progressDialog);
            // The result callback is handed over by constructing a helper after the static call;
            // the instance is not kept.
            new AutoLoginHelper(new AutoLoginCallback(this));
        } else if (cacheKey == 2) {// 加载订单列表
            // The int parameter only picks the branch. The request carries the application-wide
            // cacheKey.
            NetApi.getOrderListFromNet(HuanXinJiApplication.cacheKey, 10, 1, activity.searchKeyword, activity);
            new NetApi(new FirstPageOrderCallback(this));
        } else if (cacheKey == 3) { // 缓存数据获取错误
            Long afterDismiss = 1000L;
            AlertDialogUtil.autoCloseProgressAlertDialogChangeType(afterDismiss,
                    activity.progressDialog,
                    7, null, "加载失败,请重试!", null, afterDismiss, new OrderManageKeyFailedOnFinish(this));
        }
    }
}
