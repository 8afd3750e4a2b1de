/*
 * Delivers equipment models to NetApi.equipmentListCallBack. It passes null when the request fails
 * or the status is not the success text; otherwise it passes the list parsed in two stages from
 * the reply.
 */
package com.weltavel.huanxinji.utils;

import android.content.Context;
import android.widget.Toast;

import com.weltavel.huanxinji.bean.Equipment;
import com.weltavel.huanxinji.bean.EquipmentInfo;
import com.weltavel.huanxinji.bean.EquipmentList;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

class EquipmentListResponseHandler extends RequestCallBack<String> {
    private final Context context;

    EquipmentListResponseHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        NetApi.equipmentListCallBack.getEquipmentList(null);
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        EquipmentInfo equipmentInfo = JsonUtil.getObject(info.result, EquipmentInfo.class);

        if (equipmentInfo != null && "10000000".equals(equipmentInfo.getStatusCode())) {

            // Data holds an object whose list field is parsed again into Equipment items.
            EquipmentList equipmentList = JsonUtil.getObject(equipmentInfo.getData(), EquipmentList.class);
            List<Equipment> equipments = new ArrayList<>();
            equipments = JsonUtil.getList(equipmentList.getList(), Equipment.class);
            // After the toast, an empty list still goes to the callback as an empty list rather
            // than null, so callers can tell no models from a failed request.
            if (equipments.isEmpty()) {
                Toast.makeText(context, "找不到机型信息", Toast.LENGTH_SHORT).show();
            }
            NetApi.equipmentListCallBack.getEquipmentList(equipments);
        } else {
            NetApi.equipmentListCallBack.getEquipmentList(null);
        }
    }
}
