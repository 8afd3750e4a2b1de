/*
 * Response handler for the order-manager list. When the response parses and reports status code
 * "10000000", it replaces the activity's orderManagerInfos with the list parsed from the data
 * field. Any other body leaves the list unchanged, and an HTTP failure only writes a log line.
 */
package com.weltavel.huanxinji.activity;

import android.util.Log;

import com.weltavel.huanxinji.bean.OrderManagerInfo;
import com.weltavel.huanxinji.bean.ResponseInfoData;
import com.weltavel.huanxinji.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;

class OrderManagerInfoHandler extends RequestCallBack<String> {

    final OrderInfoActivity activity;

    OrderManagerInfoHandler(OrderInfoActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onFailure(HttpException e, String s) {
        Log.i("mOrderManagerInfo", "网络繁忙");
    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ResponseInfoData responseInfoData = JsonUtil.getObject(responseInfo.result, ResponseInfoData.class);
        if (responseInfoData != null && "10000000".equals(responseInfoData.getStatusCode())) { //加载数据列表成功
            // The whole list is replaced rather than appended, so the last successful response
            // wins.
            activity.orderManagerInfos = (ArrayList<OrderManagerInfo>) JsonUtil.getList(responseInfoData.getData(), OrderManagerInfo.class);
        }
    }
}
