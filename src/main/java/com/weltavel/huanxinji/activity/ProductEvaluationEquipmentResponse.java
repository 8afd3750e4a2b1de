/*
 * Handles the reply to the equipment-details request on the product evaluation screen. A network
 * failure shows an error in the progress dialog and reveals the reload layout. A reply with the
 * success status code stores the parsed equipment and fills in the title and thumbnail. It then
 * appends the scheme attributes to the activity's list, regroups them and refreshes the adapter.
 * Any other reply keeps the reload layout hidden and only shows an error.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;
import android.widget.ImageView;

import com.weltavel.huanxinji.bean.EquipmentAndSchemeAttributes;
import com.weltavel.huanxinji.bean.ResponseInfoData;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.utils.JsonUtil;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ProductEvaluationEquipmentResponse extends
		RequestCallBack<String> {

	final ProductEvaluationActivity activity;
	private final SweetAlertDialog dialog;

	ProductEvaluationEquipmentResponse(ProductEvaluationActivity activity,
			SweetAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		AlertDialogUtil.autoCloseProgressAlertDialogChangeType(
				1000L, dialog, 8, null,
				"网络状态不佳，请重新尝试", null, 1000L, null);
		/* 加载失败*/
		activity.reloadLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		/*加载成功*/
		activity.reloadLayout.setVisibility(View.GONE);
		// The raw body is parsed into the common wrapper first; the details are parsed from its
		// data field only when the status code string equals 10000000 and the wrapper is not null.
		ResponseInfoData data = JsonUtil.getObject(responseInfo.result,
				ResponseInfoData.class);
		if (data != null && "10000000".equals(data.getStatusCode())) {
			activity.equipment = JsonUtil.getObject(data.getData(),
					EquipmentAndSchemeAttributes.class);
			AlertDialogUtil.autoCloseProgressAlertDialogChangeType(
					1000L, dialog, 6,
					null, "加载成功!", null, 1000L, null);
			activity.equipmentId = activity.equipment.getEquipment()
					.getEquipmentID();
			activity.equipmentTitle = activity.equipment.getEquipment()
					.getEquipmentTitle();
			activity.equipmentNameView.setText(activity.equipmentTitle);
			activity.equipmentImageView.setScaleType(ImageView.ScaleType.FIT_XY);

			// The thumbnail path uses the equipment ID in two places, so ID 42 ends in 42/42.jpg;
			// equipmentId must be set before this line.
			String equipmentImageUrl = String.format(
					"http://apiimg.recycle.example/upload/thumb/150x150/%d/%d.jpg",
					activity.equipmentId, activity.equipmentId);
			activity.bitmapUtils.display(activity.equipmentImageView,equipmentImageUrl);

			// buildAttributeGroups runs before notifyDataSetChanged so the list redraws from the
			// regrouped data.
			activity.schemeList.addAll(activity.equipment.getSchemeAttributes());
			activity.buildAttributeGroups(activity.schemeList);
			activity.adapter.notifyDataSetChanged();
		} else {
			AlertDialogUtil.autoCloseProgressAlertDialogChangeType(
					activity, 1000L, dialog,
					8, null, "设备参数获取异常！\n请联系客服400-000-0000", null,
					1000L, null);
		}
	}

}
