/*
 * On a success StatusCode, unpacks nested JSON: Data into UserInfo, its Manager text into a
 * Manager, and ManagerInfo read with fastjson for StoreID. The real name, manager ID and store ID
 * are stored in application-wide fields before the manager is passed to NetApi.userInfoCallBack.
 * Any failure passes null.
 */
package com.weltavel.huanxinji.utils;

import com.alibaba.fastjson.JSON;
import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.bean.Manager;
import com.weltavel.huanxinji.bean.UserData;
import com.weltavel.huanxinji.bean.UserInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class UserInfoResponseHandler extends RequestCallBack<String> {
    @Override
    public void onFailure(HttpException e, String s) {
        NetApi.userInfoCallBack.getUserInfoCallBack(null);
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        UserData userData = JsonUtil.getObject(info.result, UserData.class);
        if (userData != null && "10000000".equals(userData.getStatusCode())) {
            UserInfo data = JsonUtil.getObject(userData.getData(), UserInfo.class);
            Manager manager = JsonUtil.getObject(data.getManager(), Manager.class);
            HuanXinJiApplication.realName = manager.getRealName();
            // The numeric ID is kept as text; for example, 42 becomes the string 42.
            HuanXinJiApplication.personId = String.valueOf(manager.getID());
            HuanXinJiApplication.storeId = JSON.parseObject(data.getManagerInfo()).getString("StoreID");
            NetApi.userInfoCallBack.getUserInfoCallBack(manager);
        } else {
            NetApi.userInfoCallBack.getUserInfoCallBack(null);
        }
    }
}
