/*
 * Cancels the current order on click. It sets the activity's order state to 1, submits the cache
 * key, order id and status 1 through submitOrder, then dismisses the activity's dialog.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.lidroid.xutils.http.RequestParams;

/**
 * 描述: 取消订单
 */
class CancelOrderClickListener implements View.OnClickListener {


    final OrderInfoActivity activity;

    CancelOrderClickListener(OrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("CacheKey", HuanXinJiApplication.cacheKey);
        params.addBodyParameter("OrderID", String.valueOf(activity.order.getID()));
        params.addBodyParameter("status", String.valueOf(1));
        // Set before submitOrder runs, so the local state already holds 1 while the request is in
        // flight.
        activity. orderState = 1;
        activity. submitOrder(params, "取消订单成功~");
        activity. dialog.dismiss();
    }
}
