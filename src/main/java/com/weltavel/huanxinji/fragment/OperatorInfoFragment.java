/*
 * Lists every operator of the order held by OrderInfoActivity as labelled lines in one text view.
 * It refreshes from onCreateView and from notifyOperatorInfoDataChange. It skips the update while
 * its view is not injected or the list is null.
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
import com.weltavel.huanxinji.bean.OrderManagerInfo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

/**
 * 操作员信息: the operators of the loaded order, with their store.
 */
public class OperatorInfoFragment extends Fragment {

    @ViewInject(R.id.tv_orderFragment_text)
    private TextView infoText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_text, container, false);
        ViewUtils.inject(this, view);
        notifyOperatorInfoDataChange();
        return view;
    }

    public void notifyOperatorInfoDataChange() {
        List<OrderManagerInfo> infos = infoText == null ? null : ((OrderInfoActivity) getActivity()).getOrderManagerInfo();
        if (infos == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        // Each operator's block ends with a blank line to separate it from the next; an empty list
        // produces empty text.
        for (OrderManagerInfo operator : infos) {
            text.append("操作员: ").append(operator.getReal_name()).append("\n电话: ").append(operator.getTelephone()).append("\n门店: ").append(operator.getStoreTitle())
                    .append("\n门店地址: ").append(operator.getStoreAddress()).append("\n合作伙伴: ").append(operator.getPartnerName())
                    .append("\n渠道: ").append(operator.getDtichTitle()).append("\n代理商: ").append(operator.getAgentTitle()).append("\n\n");
        }
        // trim drops the trailing newlines after the last operator.
        infoText.setText(text.toString().trim());
    }
}
