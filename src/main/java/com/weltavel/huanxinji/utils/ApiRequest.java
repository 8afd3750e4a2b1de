/*
 * Static wrappers for the app's HTTP API. Each method builds an action path, query text and, for
 * POSTs, body fields, and passes them to send, which tags the request with a rising sequence
 * number. Replies go through ApiRequestCallback to one listener shared by all requests, which the
 * constructor sets. Only the reply to the most recently sent request reaches it, so a screen
 * should create its ApiRequest with its listener before calling a method. The constants name the
 * JSON fields and values that callers check to decide success.
 */
package com.weltavel.huanxinji.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.bean.OrderStatus;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

public class ApiRequest {
    public static final String DEFAULT_RESULT = "Result";
    public static final String DEFAULT_CODE = "StatusCode";
    public static final String DEFAULT_DATA = "Data";
    public static final boolean DEFAULT_SUCCESS = true;
    public static final int DEFAULT_SUCCESS_CODE = 10000000;
    private static final String HOST = "https://api.app.example";
    /**
     * Shared by every request and replaced each time an ApiRequest is constructed.
     */
    static HxjApiListener listener;
    // 最后一次请求的序号，只有它的结果交给监听器
    static int last;

    public ApiRequest(HxjApiListener listener) {
        ApiRequest.listener = listener;
    }

    private static void send(HttpRequest.HttpMethod method, String action, String query, RequestParams params) {
        // The query argument must start with & because it is appended after the fixed client
        // parameters. Values are inserted as given; only sendMessage encodes its own.
        String url = HOST + "/API/" + action + "?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY" + query;
        // Incrementing before construction gives this request the new last value, so any reply to
        // an earlier request no longer matches and is dropped.
        new HttpUtils().send(method, url, params, new ApiRequestCallback(++last));
    }

    //验证Key是否过期
    public static void CheckCacheKey(String cacheKey, Context context) {
        send(HttpRequest.HttpMethod.GET, "Account/CheckCacheKey", "&cacheKey=" + cacheKey, new RequestParams());
    }

    public static String getApiUrl(String path) {
        // path is appended directly to the host, so it must begin with a slash, as the top-notice
        // path in DialogUtils does.
        return HOST + path;
    }

    public static void getServerError(Activity activity) {
        DialogUtils.alertDialog(activity, 8, "无法连接到服务器", 1000L);
    }

    //未读消息数
    public static void GetAllNoticeNum(int pageSize, int pageIndex) {
        // Unlike the bank-card calls, this reads the cache key from HuanXinJiApplication instead
        // of taking it as an argument.
        send(HttpRequest.HttpMethod.GET, "Notice/GetAllNoticeNum", "&cacheKey=" + HuanXinJiApplication.cacheKey + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex, new RequestParams());
    }

    //银行卡列表
    public static void GetBankCards(String cacheKey) {
        send(HttpRequest.HttpMethod.GET, "Money/GetBankCards", "&cacheKey=" + cacheKey, new RequestParams());
    }

    //交易款、可提现、总金额
    public static void GetMoneyThree(String cacheKey) {
        send(HttpRequest.HttpMethod.GET, "Money/GetMoneyThree", "&cacheKey=" + cacheKey, new RequestParams());
    }

    //收支明细
    public static void GetAndPayMoney(String cacheKey, int pageSize, int pageIndex) {
        send(HttpRequest.HttpMethod.GET, "Money/GetAndPayMoney", "&cacheKey=" + cacheKey + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex, new RequestParams());
    }

    //按状态分页查询订单
    public static void QueryOrderList(int pageSize, int pageIndex, OrderStatus status, boolean asc) {
        // status is appended through its string form, and asc as true or false.
        send(HttpRequest.HttpMethod.GET, "Order/QueryOrderList", "&cacheKey=" + HuanXinJiApplication.cacheKey + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex + "&status=" + status + "&asc=" + asc, new RequestParams());
    }

    //提交注册资料, step 3: 基本信息, step 4: 身份证照片
    public static void submitOrdingInfo(String storeId, String name, String province, String city, String district, String address, String areaId, String photo, String step) {
        RequestParams params = new RequestParams();
        // Alternating key and value entries, read two at a time below; the array must keep an even
        // length or the loop reads past its end.
        String[] kv = {"cacheKey", HuanXinJiApplication.cacheKey, "storeId", storeId, "name", name, "province", province, "city", city, "district", district, "address", address, "areaId", areaId, "photo", photo, "step", step};
        for (int i = 0; i < kv.length; i += 2) {
            params.addBodyParameter(kv[i], kv[i + 1]);
        }
        // All fields travel in the POST body, so the query part is empty.
        send(HttpRequest.HttpMethod.POST, "Account/SubmitOrdingInfo", "", params);
    }

    //发送短信验证码, code: 图片验证码
    public static void sendMessage(String mobile, String code) {
        send(HttpRequest.HttpMethod.GET, "Message/SendMessage", "&mobile=" + Uri.encode(mobile) + "&verificationCode=" + Uri.encode(code), new RequestParams());
    }

    public static void GetAllNotice(int pageSize, int pageIndex) {
        send(HttpRequest.HttpMethod.GET, "Notice/GetAllNotice", "&pageSize=" + pageSize + "&pageIndex=" + pageIndex, new RequestParams());
    }

    public static void GetNoticeInfo(int noticeId) {
        send(HttpRequest.HttpMethod.GET, "Notice/GetNoticeInfo", "&cacheKey=" + HuanXinJiApplication.cacheKey + "&noticeId=" + noticeId, new RequestParams());
    }

    public static void SubmitFeedback(String cacheKey, String type, String content) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("CacheKey", cacheKey);
        params.addBodyParameter("Type", type);
        params.addBodyParameter("Content", content);
        send(HttpRequest.HttpMethod.POST, "Feedback/SubmitFeedback", "", params);
    }

    //添加银行卡
    public static void BindBankCard(String cacheKey, String cardNumber, String name, String personId) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("cacheKey", cacheKey);
        params.addBodyParameter("bankCardNO", cardNumber);
        params.addBodyParameter("bankUserName", name);
        params.addBodyParameter("personId", personId);
        send(HttpRequest.HttpMethod.POST, "Money/BindBankCard", "", params);
    }

    //删除银行卡
    public static void DeleteBankCard(String cacheKey, int bankCardId) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("cacheKey", cacheKey);
        params.addBodyParameter("bankCardID", String.valueOf(bankCardId));
        send(HttpRequest.HttpMethod.POST, "Money/DeleteBankCard", "", params);
    }

    //提现, Data: 提现详情
    public static void Withdraw(String cacheKey, String bankCardId, double amount) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("cacheKey", cacheKey);
        params.addBodyParameter("bankCardID", bankCardId);
        // String.valueOf of a double always has a decimal part; for example, 100 is sent as 100.0.
        params.addBodyParameter("amount", String.valueOf(amount));
        send(HttpRequest.HttpMethod.POST, "Money/Withdraw", "", params);
    }
}
