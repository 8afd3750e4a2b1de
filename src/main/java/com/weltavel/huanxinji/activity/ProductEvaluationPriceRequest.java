/*
 * Once a cache key is available, sends the chosen equipment and attributes to the price-evaluation
 * endpoint. It hands the reply, with the shared progress dialog, to
 * ProductEvaluationPriceResponse. If no key is available, it shows the reload layout instead.
 */
package com.weltavel.huanxinji.activity;

import android.util.Log;
import android.view.View;

import com.weltavel.huanxinji.utils.CacheKeyResultListener;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

class ProductEvaluationPriceRequest implements CacheKeyResultListener {

	final ProductEvaluationActivity activity;

	private final SweetAlertDialog dialog;

	ProductEvaluationPriceRequest(ProductEvaluationActivity activity,
			SweetAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onFailure() {
		activity.reloadLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSucceed() {
		/*加载成功*/
		activity.reloadLayout.setVisibility(View.GONE);
		RequestParams params = new RequestParams();
		// The JSON body is built by hand: ArrayList.toString prints [a, b], which is a valid JSON
		// array of integers, so equipment 5 with checked IDs 3 and 7 yields
		// {"EquipmentID":5,"Attributes":[3, 7]}.
		StringBuffer sb = new StringBuffer();
		sb.append("{\"EquipmentID\":" + activity.equipmentId
				+ ",");
		sb.append("\"Attributes\":" + activity.checkedIds.toString() + "}");
		params.addBodyParameter("data", sb.toString());
		Log.i("list", sb.toString());
		Log.i("list", activity.checkedIds.toString());
		activity.httpUtils.send(HttpMethod.POST,
				"http://api.recycle.example/API/Evaluation/GetPrice?clientID=YOUR_CLIENT_ID&authKey=YOUR_AUTH_KEY",
				params, new ProductEvaluationPriceResponse(this, dialog));
	}

}
