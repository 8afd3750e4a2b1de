/*
 * Shows the customer part of the order held by OrderInfoActivity in a single text view.
 * onCreateView calls notifyClientInfoDataChange, so a fragment created after the data has loaded
 * shows it at once. The activity can call the same method later.
 */
package com.weltavel.huanxinji.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.activity.OrderInfoActivity;
import com.weltavel.huanxinji.bean.OrderDetail;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 客户信息: the customer of the loaded order.
 */
public class ClientInfoFragment extends Fragment {

    @ViewInject(R.id.tv_orderFragment_text)
    private TextView infoText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_text, container, false);
        ViewUtils.inject(this, view);
        notifyClientInfoDataChange();
        return view;
    }

    public void notifyClientInfoDataChange() {
        // Until infoText is injected, or while the activity has no order, nothing is drawn. The
        // host must be an OrderInfoActivity, or the cast fails.
        OrderDetail detail = infoText == null ? null : ((OrderInfoActivity) getActivity()).getOrderDetail();
        if (detail != null) {
            infoText.setText("客户姓名: " + detail.getCustomerName() + "\n手机号码: " + detail.getMobile() + "\n身份证号: " + detail.getIDCardNo()
                    + "\n银行卡号: " + detail.getCustomerBankCardNO() + "\n开户银行: " + detail.getCustomerBankID());
        }
    }
}
