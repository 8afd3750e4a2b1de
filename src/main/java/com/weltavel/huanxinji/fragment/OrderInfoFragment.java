/*
 * Shows the order held by OrderInfoActivity in two parts: a text view of order fields and a list
 * of remarks built with RemarkWithImageAdapter. It refreshes from onCreateView and whenever
 * notifyOrderInfoDataChange is called. infoText and remarkList must be injected first.
 */
package com.weltavel.huanxinji.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.activity.OrderInfoActivity;
import com.weltavel.huanxinji.adapter.RemarkWithImageAdapter;
import com.weltavel.huanxinji.bean.Order;
import com.weltavel.huanxinji.bean.OrderDetail;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 订单详情: the loaded order and its remarks.
 */
public class OrderInfoFragment extends Fragment {

    @ViewInject(R.id.tv_orderFragment_text)
    private TextView infoText;
    @ViewInject(R.id.lv_orderFragment_remarks)
    private ListView remarkList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_info, container, false);
        ViewUtils.inject(this, view);
        notifyOrderInfoDataChange();
        return view;
    }

    public void notifyOrderInfoDataChange() {
        // The activity is asked for the order only once infoText is injected; until then, and
        // while there is no order, nothing changes.
        OrderDetail detail = infoText == null ? null : ((OrderInfoActivity) getActivity()).getOrderDetail();
        if (detail == null) {
            return;
        }
        // The order type and status codes become titles through the OrderDetail and Order helpers.
        // The express line stays empty without an express name; otherwise it shows the name, a
        // space and the number.
        infoText.setText("订单编号: " + detail.getOrderNo() + "\n下单时间: " + detail.getAddTime() + "\n订单类型: " + OrderDetail.getOrderTypeTitle(detail.getOrderType())
                + "\n订单状态: " + Order.getStateName(detail.getStatus()) + "\n机型: " + detail.getModels() + "\nIMEI: " + detail.getIMEI() + "\n网络制式: " + detail.getNetworks()
                + "\n评估价: ¥" + detail.getEvaluatedPrice() + "\n回收价: ¥" + detail.getRealPrice() + "\n属性: " + detail.getSchemeAttributes()
                + "\n快递: " + (detail.getExpressName() == null ? "" : detail.getExpressName() + " " + detail.getExpressNo()));
        // With no remarks, the list keeps any adapter set by an earlier call.
        if (detail.getOrderRemark() != null) {
            remarkList.setAdapter(new RemarkWithImageAdapter(getActivity(), detail.getOrderRemark()));
        }
    }
}
