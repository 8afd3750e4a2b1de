/*
 * One listener handles two replies in order. The first reply is the key check. The submitted flag
 * records that the feedback has been sent, so the next reply is read as its result. The listener
 * also serves as the success alert's finish callback and closes HelpActivity.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.utils.FinishCallBack;
import com.weltavel.huanxinji.utils.HxjApiListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets the key check first: a valid key sends the text (kind from the "activity" extra) and this
 * listener then gets the reply to it; success shows a message and closes the screen.
 */
class HelpSubmitCallback implements HxjApiListener, FinishCallBack {
	final HelpActivity activity;
	/**
	 * False until the feedback is sent and never reset, so each instance handles one submission.
	 */
	private boolean submitted;

	HelpSubmitCallback(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			if (ApiRequest.DEFAULT_SUCCESS == jsonObject.getBoolean(ApiRequest.DEFAULT_RESULT)
					&& ApiRequest.DEFAULT_SUCCESS_CODE == jsonObject.getInt(ApiRequest.DEFAULT_CODE)) {
				// Data needs an Isvalid field. If it is missing, the JSONException goes to the
				// catch and the reply ends in error.
				if (!submitted && jsonObject.getJSONObject(ApiRequest.DEFAULT_DATA).getBoolean("Isvalid")) {
					submitted = true;
					// The feedback text is trimmed before it is sent.
					ApiRequest.SubmitFeedback(HuanXinJiApplication.cacheKey, activity.getIntent().getStringExtra("activity"),
							activity.feedbackInput.getText().toString().trim());
					new ApiRequest(this);
					return;
				}
				// Reached either with the result of the submission or with an invalid key; the
				// dialog closes in both cases.
				activity.progressDialog.dismiss();
				if (submitted) {
					DialogUtils.alertDialog(activity, 6, "提交成功，感谢您的反馈!", 1000, this);
				} else {
					// Reached only when the key check reports Isvalid false. The login page opens
					// and this screen closes.
					DialogUtils.alertDialog(activity, 8, "登录信息失效", 1000);
					activity.startActivity(new Intent(activity, LoginActivity.class));
					activity.finish();
				}
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// An unsuccessful reply or bad JSON ends here and is handled like a network error.
		error(result);
	}

	@Override
	public void error(String errorInfo) {
		activity.progressDialog.dismiss();
		ApiRequest.getServerError(activity);
	}

	@Override
	public void onFinish() {
		activity.finish();
	}
}
