/*
 * Finish step for the network-failure notice in CheckCacheKeyResponseHandler. Once that dialog has
 * closed, it reports onFailure to the check's listener.
 */
package com.weltavel.huanxinji.utils;

class NetworkFailCallBack implements FinishCallBack {
    final CheckCacheKeyResponseHandler handler;
    private final CacheKeyResultListener callBack;

    NetworkFailCallBack(CheckCacheKeyResponseHandler handler, CacheKeyResultListener callBack) {
        this.handler = handler;
        this.callBack = callBack;
    }

    @Override
    public void onFinish() {
        callBack.onFailure();
    }
}
