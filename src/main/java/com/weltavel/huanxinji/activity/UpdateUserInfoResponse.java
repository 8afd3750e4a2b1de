/*
 * Handles the reply to the user-info update request. A network failure shows a failure message in
 * the progress dialog. A successful HTTP reply is logged and then shows the success message. After
 * that dialog closes, UpdateUserInfoResultFinish hands the new value back to the calling screen.
 */
package com.weltavel.huanxinji.activity;

import android.util.Log;

import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class UpdateUserInfoResponse extends RequestCallBack<String> {

	final UpdateUserInfoActivity activity;

	private final SweetAlertDialog dialog;

	UpdateUserInfoResponse(UpdateUserInfoActivity activity,
			SweetAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		AlertDialogUtil.autoCloseProgressAlertDialogChangeType(500L, dialog,
				7, "网络异常，修改失败!", null, null, 1000L, null);

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.i("updateUserInfo", responseInfo.result);
		AlertDialogUtil.autoCloseProgressAlertDialogChangeType(activity, 500L, dialog,
				6, "修改成功!", null, null, 1000L,
				new UpdateUserInfoResultFinish(this));

	}

}
