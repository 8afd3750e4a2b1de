/*
 * Turns EvaluationImageActivity's progressDialog into a result message through AlertDialogUtil,
 * passing 1000 ms delays.
 */
package com.weltavel.huanxinji.activity;

import android.os.Handler;
import android.os.Message;

import com.weltavel.huanxinji.utils.AlertDialogUtil;

/**
 * -1：全部上传完成；其他：上传失败
 */
class UploadHandler extends Handler {

	final EvaluationImageActivity activity;

	UploadHandler(EvaluationImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == -1) {
			AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000L, activity.progressDialog, 6, null,
					"上传成功!", null, 1000L, null);
		} else {
			// Any other what value, including the 0 that UploadCallback sends, is shown as a
			// failure.
			AlertDialogUtil.autoCloseProgressAlertDialogChangeType(1000L, activity.progressDialog, 7, null,
					"上传失败,请重试!", null, 1000L, null);
		}
	}
}
