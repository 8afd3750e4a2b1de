/*
 * Handles the response to NetApi.changeOrderDetailByOrderNO. It parses the JSON envelope and
 * passes the data as a list of ChangeOrderAll to the static NetApi.changeOrderCallBack, or passes
 * null when the request fails. That static listener must be registered before the response
 * arrives, because both branches call it directly.
 */
package com.weltavel.huanxinji.utils;

import com.weltavel.huanxinji.bean.ChangeOrderAll;
import com.weltavel.huanxinji.bean.ChangeOrderAllInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

class ChangeOrderCallback extends RequestCallBack<String> {
    @Override
    public void onFailure(HttpException e, String s) {
        // A network failure reports null, the same value a rejected response gives, so the
        // listener cannot tell the two cases apart.
        NetApi.changeOrderCallBack.getChangeOrderAll(null);
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        ChangeOrderAllInfo allInfo = JsonUtil.getObject(info.result, ChangeOrderAllInfo.class);
        // Only status code 10000000 counts as success; an unparseable body (null) also falls
        // through to the null branch.
        if (allInfo != null && "10000000".equals(allInfo.getStatusCode())) {
            List<ChangeOrderAll> changeOrderAlls = new ArrayList<ChangeOrderAll>();
            changeOrderAlls = JsonUtil.getList(allInfo.getData(), ChangeOrderAll.class);
            NetApi.changeOrderCallBack.getChangeOrderAll(changeOrderAlls);
        } else {
            NetApi.changeOrderCallBack.getChangeOrderAll(null);
        }
    }
}
