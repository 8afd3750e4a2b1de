/*
 * Wraps the remote account, order, equipment and express endpoints as static methods. Each method
 * fires an asynchronous xUtils HttpUtils request whose response handler reports to one of the
 * static listener fields. Constructing a NetApi only stores the given listener in the matching
 * static field. A screen must therefore construct one before triggering the related request, and a
 * later construction replaces that listener for every caller. Depending on the endpoint, requests
 * are POST with form-body fields or GET with query-string values.
 */
package com.weltavel.huanxinji.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

public class NetApi {
    /**
     * These slots are shared process-wide and hold only the most recently registered listener;
     * handlers read them when the response arrives, not when the request is sent.
     */
    public static UserInfoCallBack userInfoCallBack;
    public static OrderListCallBack orderListCallBack;
    public static EquipmentListCallBack equipmentListCallBack;
    public static ChangeOrderAllCallBack changeOrderCallBack;
    public static ExpressListCallBack expressListCallBack;
    public static CacheKeyCallBack cacheKeyCallBack;
    public static LoginCacheKeyCallBack loginCallBack;
    public static DelayCaCheKeyCallBack delayCacheKeyCallBack;


    /**
     * The constructors differ only by listener type; the instance itself holds no state and exists
     * just to register the listener.
     */
    public NetApi(ChangeOrderAllCallBack changeOrderCallBack) {
        NetApi.changeOrderCallBack = changeOrderCallBack;
    }

    public NetApi(UserInfoCallBack userInfoCallBack) {
        NetApi.userInfoCallBack = userInfoCallBack;
    }

    public NetApi(OrderListCallBack orderListCallBack) {
        NetApi.orderListCallBack = orderListCallBack;
    }

    public NetApi(EquipmentListCallBack equipmentListCallBack) {
        NetApi.equipmentListCallBack = equipmentListCallBack;
    }

    public NetApi(ExpressListCallBack expressListCallBack) {
        NetApi.expressListCallBack = expressListCallBack;
    }

    public NetApi(CacheKeyCallBack cacheKeyCallBack) {
        NetApi.cacheKeyCallBack = cacheKeyCallBack;
    }

    public NetApi(LoginCacheKeyCallBack loginCallBack) {
        NetApi.loginCallBack = loginCallBack;
    }

    public NetApi(DelayCaCheKeyCallBack delayCacheKeyCallBack) {
        NetApi.delayCacheKeyCallBack = delayCacheKeyCallBack;
    }

    //登录
    public static void checkLoginIn(String url, String name, String pass, Context context) {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here; LoginCallback needs the Activity to finish it when redirecting.
        final Activity activity = (Activity) context;
        RequestParams params = new RequestParams();
        params.addBodyParameter("UserName", name);
        params.addBodyParameter("Password", pass);
        HttpUtils http = new HttpUtils();
        // Unlike the other requests, which use fixed endpoints, this one takes its URL from the
        // caller.
        http.send(HttpRequest.HttpMethod.POST, url, params, new LoginCallback(activity, context));
    }


    // 获取用户信息
    public static void getUserInfoFromNet(String cacheKey, Context context) {
        RequestParams params = new RequestParams();
        // The key that a successful login reports through loginCallBack is sent here as the
        // CacheKey form field.
        params.addBodyParameter("CacheKey", cacheKey);
        HttpUtils http = new HttpUtils();
        String url = "http://api.shop.example/API/account/GetUserInfo?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY";
        http.send(HttpRequest.HttpMethod.POST, url, params, new UserInfoResponseHandler());
    }

    // 延长登录缓存
    public static void DelayCacheKey(String key, Context context) {
        // params stays empty; the key travels in the query string unencoded, so it must already be
        // URL-safe.
        final RequestParams params = new RequestParams();
        HttpUtils http = new HttpUtils();
        String url = "http://api.shop.example/API/Account/DelaySigninCache?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY&key=" + key;
        http.send(HttpRequest.HttpMethod.GET, url, params, new DelayCacheKeyResponseHandler());
    }

    // 获取全部订单
    public static void getOrderListFromNet(String cacheKey, int pageSize, int pageIndex, String strWhere, Context context) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("CacheKey", cacheKey);
        // Numbers go as decimal strings; for example, pageSize 20 and pageIndex 3 are sent as "20"
        // and "3".
        params.addBodyParameter("PageSize", String.valueOf(pageSize));
        params.addBodyParameter("PageIndex", String.valueOf(pageIndex));
        params.addBodyParameter("StrWhere", strWhere);
        HttpUtils http = new HttpUtils();
        String url = "http://api.shop.example/API/Order/GetOrderListByCacheKey?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY";
        http.send(HttpRequest.HttpMethod.POST, url, params, new OrderListResponseHandler());
    }


    // 获取设备列表
    public static void CreatOrderList(String cacheKey, int pageSize, int pageIndex, int categoryID, int brandID, String strWhere, Context context) {
        final RequestParams params = new RequestParams();
        HttpUtils http = new HttpUtils();
        // Only strWhere goes through Uri.encode, so spaces or '&' cannot break the query: "a b&c"
        // becomes "a%20b%26c". The integer values need no encoding.
        String url = "http://api.shop.example/API/Equipment/GetEquipmentList?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY&pageSize=" + pageSize + "&pageIndex=" + pageIndex + "&categoryID=" + categoryID + "&brandID=" + brandID + "&strWhere=" + Uri.encode(strWhere);
        // Unlike the other handlers, this one is given the context.
        http.send(HttpRequest.HttpMethod.GET, url, params, new EquipmentListResponseHandler(context));
    }

    // 获取快递列表
    public static void getExpressList(String cacheKey, Context context) {
        final RequestParams params = new RequestParams();
        HttpUtils http = new HttpUtils();
        // No filters or paging are sent; only the fixed client identifiers appear in the query.
        String url = "http://api.shop.example/API/Express/GetExpressList?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY";
        http.send(HttpRequest.HttpMethod.GET, url, params, new GetExpressListResponseHandler());
    }

    // 订单批量发货
    public static void changeOrderDetailByOrderNO(int expressID, String IDList, String key, String ExpressNo, Context context) {
        // Multiple orders ship in one call via IDList, and the reply goes to ChangeOrderCallback,
        // which reports to changeOrderCallBack.
        RequestParams params = new RequestParams();
        params.addBodyParameter("ExpressID", String.valueOf(expressID));
        params.addBodyParameter("IDList", IDList);
        params.addBodyParameter("CacheKey", key);
        params.addBodyParameter("ExpressNo", ExpressNo);
        HttpUtils http = new HttpUtils();
        String url = "http://api.shop.example/API/Order/OrderBatchDelivery?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY";
        http.send(HttpRequest.HttpMethod.POST, url, params, new ChangeOrderCallback());
    }

    // 清除key
    public static void ClearCacheKey(String cacheKey, Context context) {
        final RequestParams params = new RequestParams();
        HttpUtils http = new HttpUtils();
        // The outcome is only logged by ClearCacheKeyCallback, so nothing waits on it; the key is
        // appended unencoded.
        String url = "http://api.shop.example/API/Account/ClearCacheKey?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY&cacheKey=" + cacheKey;
        http.send(HttpRequest.HttpMethod.GET, url, params, new ClearCacheKeyCallback());
    }

    //检测key
    public static void CheckCacheKey(String cacheKey, Context context) {
        final RequestParams params = new RequestParams();
        HttpUtils http = new HttpUtils();
        // Unlike the other endpoints here, this one is called over https. Its status goes to
        // CheckCacheKeyStatusResponseHandler.
        String url = "https://api.shop.example/API/Account/CheckCacheKey?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY&cacheKey=" + cacheKey;
        http.send(HttpRequest.HttpMethod.GET, url, params, new CheckCacheKeyStatusResponseHandler());
    }


}
