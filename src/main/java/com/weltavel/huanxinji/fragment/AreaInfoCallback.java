/*
 * Handles the area list reply for Register2Fragment. Area.getAreaInfo splits the JSON Data array
 * into the fragment's province, city and district lists and id maps, which then fill its options
 * picker. Both failure paths dismiss the progress dialog and show the same alert.
 */
package com.weltavel.huanxinji.fragment;

import com.weltavel.huanxinji.bean.Area;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地区列表: 拆成省、市、区县放进选择器
 */
class AreaInfoCallback extends RequestCallBack<String> {
    private final Register2Fragment fragment;

    AreaInfoCallback(Register2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        fragment.progressDialog.dismiss();
        DialogUtils.alertDialog(fragment.getActivity(), 8, "获取地区失败", 1000L);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(ResponseInfo<String> info) {
        // Dismissed before parsing, so a parse error below also leaves the dialog closed.
        fragment.progressDialog.dismiss();
        try {
            Area.getAreaInfo(new JSONObject(info.result).getJSONArray("Data").toString(), fragment.provinceIdMap, fragment.cityIdMap,
                    fragment.districtIdMap, fragment.provinces, fragment.cities, fragment.districts);
            // The picker is filled only after getAreaInfo has built all three levels.
            fragment.pvOptions.setPicker(fragment.provinces, fragment.cities, fragment.districts);
        } catch (JSONException e) {
            DialogUtils.alertDialog(fragment.getActivity(), 8, "获取地区失败", 1000L);
        }
    }
}
