/*
 * Uploads EvaluationImageActivity's photos one after another with a single callback. Each success
 * appends the returned address to imageUrls, advances uploadIndex and asks the activity for the
 * next upload. Any failure sends message 0 to uploadHandler.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.bean.ResponseInfoData;
import com.weltavel.huanxinji.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 一张照片上传完：记下服务器返回的图片地址，再传下一张；失败时通知uploadHandler
 */
class UploadCallback extends RequestCallBack<String> {

	final EvaluationImageActivity activity;

	UploadCallback(EvaluationImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.uploadHandler.sendEmptyMessage(0);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ResponseInfoData data = JsonUtil.getObject(responseInfo.result, ResponseInfoData.class);
		// Only a parsed reply with status "10000000" counts as success; an unparsable reply or any
		// other code is reported as a failure.
		if (data != null && "10000000".equals(data.getStatusCode())) {
			activity.imageUrls.add(data.getData());
			// The index moves before uploadNextImage runs, so that call picks the following photo.
			activity.uploadIndex++;
			activity.uploadNextImage();
		} else {
			activity.uploadHandler.sendEmptyMessage(0);
		}
	}
}
