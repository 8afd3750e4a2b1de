/*
 * ListView adapter that binds each OrdingInfo in the given list to a row showing its phone name,
 * order number, cash price and order date.
 */
package com.weltavel.huanxinji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.bean.OrdingInfo;

import java.util.List;

/**
 * 交易中订单列表: 机型, 订单号, 回收价, 下单时间
 */
public class OrdingAdapter extends BaseAdapter {
    private final Context context;
    private final List<OrdingInfo> orders;

    public OrdingAdapter(Context context, List<OrdingInfo> orders) {
        this.context = context;
        this.orders = orders;
    }

    public int getCount() {
        return orders.size();
    }

    /**
     * Returns OrdingInfo rather than Object, so callers need no cast.
     */
    public OrdingInfo getItem(int position) {
        return orders.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and every text is set again below so that no field keeps
        // a previous order's value.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ording_item, parent, false);
        }
        // The price is printed after ¥ exactly as getCashPrice returns it, with no formatting; a
        // value of 120.5 reads "¥120.5".
        OrdingInfo order = orders.get(position);
        ((TextView) convertView.findViewById(R.id.tv_ording_phoneName)).setText(order.getPhoneName());
        ((TextView) convertView.findViewById(R.id.tv_ording_orderNumber)).setText("订单号: " + order.getOrderNumber());
        ((TextView) convertView.findViewById(R.id.tv_ording_cashPrice)).setText("¥" + order.getCashPrice());
        ((TextView) convertView.findViewById(R.id.tv_ording_date)).setText(order.getOrderDate());
        return convertView;
    }
}
