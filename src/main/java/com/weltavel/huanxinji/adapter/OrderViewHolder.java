/*
 * Caches the child views of one order row so OrderAdapter can rebind a recycled row without
 * repeated lookups. Only the checkbox is public.
 */
package com.weltavel.huanxinji.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class OrderViewHolder {
	TextView orderNum;
	public CheckBox checkBox;
	TextView models;
	TextView status;
	TextView manager;
	TextView friends;
	TextView stores;
	TextView evaluatingPrice;
	TextView recyclingPrice;
	ImageView pic;

	public OrderViewHolder(OrderAdapter orderAdapter) {
		this.adapter = orderAdapter;
	}

	final OrderAdapter adapter;
}
