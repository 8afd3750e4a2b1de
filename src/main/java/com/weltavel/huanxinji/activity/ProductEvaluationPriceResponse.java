/*
 * Handles the reply to the price-evaluation request. A network failure logs the message, hides the
 * reload layout, shows an error and re-enables the submit button. A reply with the success status
 * code parses the price, re-enables submit and shows a success message. After that,
 * ProductEvaluationOrderFinish opens the order screen with the price. Any other reply shows a data
 * error.
 */
package com.weltavel.huanxinji.activity;

import android.util.Log;
import android.view.View;

import com.weltavel.huanxinji.bean.EvaluationPrice;
import com.weltavel.huanxinji.bean.ResponseInfoData;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.JsonUtil;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ProductEvaluationPriceResponse extends RequestCallBack<String> {

	final ProductEvaluationPriceRequest parent;

	private final SweetAlertDialog dialog;

	ProductEvaluationPriceResponse(ProductEvaluationPriceRequest parent,
			SweetAlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		/*加载失败*/
		Log.i("onFailure", msg);
		parent.activity.reloadLayout.setVisibility(View.GONE);
		AlertDialogUtil.autoCloseProgressAlertDialogChangeType(
				1000L, dialog, 7, null,
				"网络异常!", null, 1000L, null);
		parent.activity.submitButton.setEnabled(true);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		/*加载成功*/
		Log.i("get", responseInfo.result);
		ResponseInfoData data = JsonUtil.getObject(responseInfo.result,
				ResponseInfoData.class);
		// Only the status string 10000000 counts as success; a null wrapper also falls into the
		// error branch.
		if (data != null && "10000000".equals(data.getStatusCode())) {
			EvaluationPrice ep = JsonUtil.getObject(data.getData(),
					EvaluationPrice.class);
			parent.activity.submitButton.setEnabled(true);
			AlertDialogUtil.autoCloseProgressAlertDialogChangeType(
					1000L, dialog, 6,
					null, "评估成功!", null, 1000L,
					new ProductEvaluationOrderFinish(this, ep));

		} else {
			AlertDialogUtil.autoCloseProgressAlertDialogChangeType(
					1000L, dialog, 7,
					null, "数据加载异常!", null, 1000L,
					null);
		}
	}

}
