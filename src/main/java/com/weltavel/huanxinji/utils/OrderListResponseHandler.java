/*
 * Delivers orders to NetApi.orderListCallBack with a status word. It passes the parsed list with
 * 成功 on a success StatusCode, null with 重试 for other or unparsable replies, and null with 失败 when
 * the request fails.
 */
package com.weltavel.huanxinji.utils;

import com.weltavel.huanxinji.bean.Order;
import com.weltavel.huanxinji.bean.OrderInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

class OrderListResponseHandler extends RequestCallBack<String> {
    @Override
    public void onFailure(HttpException e, String s) {
        NetApi.orderListCallBack.getOrderList(null,"失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        OrderInfo orderInfo = JsonUtil.getObject(info.result, OrderInfo.class);
        if (orderInfo != null && "10000000".equals(orderInfo.getStatusCode())) {
            List<Order> orders = new ArrayList<Order>();
            // Data is parsed directly into a list of Order items.
            orders = JsonUtil.getList(orderInfo.getData(), Order.class);
            NetApi.orderListCallBack.getOrderList(orders,"成功");
        } else {
            NetApi.orderListCallBack.getOrderList(null,"重试");
        }
    }
}
