/*
 * Handles picking a new order status; the chosen name maps to a status id through orderStateIdMap.
 * Picking the current status only shows a short alert. Picking status 2 while the detail has
 * neither express name nor number opens OrderExpressInfoActivity for a result with request code
 * 100. Every other choice updates orderState and submits it with the order id and number.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.view.pickerview.OnOptionsSelectListener;
import com.lidroid.xutils.http.RequestParams;

class OrderStatusPickerListener implements OnOptionsSelectListener {

    final OrderInfoActivity activity;

    OrderStatusPickerListener(OrderInfoActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onOptionsSelect(int options1, int option2, int option3) {
        // 返回的分别是三个级别的选中位置
        String stateName = activity.orderStateNames.get(options1);
        // Unboxes the map value, so a name missing from orderStateIdMap throws
        // NullPointerException here.
        int orderStateID = activity.orderStateIdMap.get(stateName);
        if (activity.orderState == orderStateID) {
            AlertDialogUtil.alertDialog(activity, 8, "状态一样一样的~", 1000);
        } else {
            // Both express fields must be empty to take this branch; if either one is filled, the
            // change is submitted directly.
            if (orderStateID == 2 && TextUtils.isEmpty(activity.orderDetail.getExpressName()) && TextUtils.isEmpty(activity.orderDetail.getExpressNo())) {
                //转跳到快递信息填写界面
                Intent intent = new Intent(activity, OrderExpressInfoActivity.class);
                activity.startActivityForResult(intent, 100);
                activity.overridePendingTransition(0, 0);
            } else {
                // orderState changes only on this branch; the express branch leaves it as it was.
                activity.orderState = activity.orderStateIdMap.get(stateName);
                RequestParams params = new RequestParams();
                params.addBodyParameter("CacheKey", HuanXinJiApplication.cacheKey);
                params.addBodyParameter("OrderID", String.valueOf(activity.order.getID()));
                params.addBodyParameter("OrderNo", activity.order.getOrderNO());
                params.addBodyParameter("status", String.valueOf(activity.orderState));

                Log.i("status", String.valueOf(activity.orderState));
                activity.submitOrder(params, "修改状态成功!");
            }
        }
    }
}
