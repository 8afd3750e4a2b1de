/*
 * Delivers express entries to NetApi.expressListCallBack. It passes the Data field parsed as a
 * list when the status is the success text, or null on network failure or any other reply.
 */
package com.weltavel.huanxinji.utils;

import com.weltavel.huanxinji.bean.Express;
import com.weltavel.huanxinji.bean.ExpressInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

class GetExpressListResponseHandler extends RequestCallBack<String> {
    @Override
    public void onFailure(HttpException e, String s) {
        NetApi.expressListCallBack.getExpressList(null);
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        ExpressInfo expressInfo = JsonUtil.getObject(info.result, ExpressInfo.class);
        if (expressInfo != null && "10000000".equals(expressInfo.getStatusCode())){
            List<Express> expresses = new ArrayList<Express>();
            // Unlike the equipment reply, Data is parsed directly as the list, with no wrapping
            // object.
            expresses = JsonUtil.getList(expressInfo.getData(),Express.class);
            NetApi.expressListCallBack.getExpressList(expresses);
        }else {
            NetApi.expressListCallBack.getExpressList(null);
        }
    }
}
