/*
 * ListView adapter over the card list it is given, holding the same list without a copy. Changes
 * the caller makes to that list show once the adapter is notified.
 */
package com.weltavel.huanxinji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.bean.BankCardInfo;

import java.util.List;

/**
 * 我的银行卡: one row per card with the bank, the card's last four digits and the holder.
 */
public class BankCardAdapter extends BaseAdapter {
	private Context context;
	private List<BankCardInfo> cards;

	public BankCardAdapter(Context context, List<BankCardInfo> cards) {
		this.context = context;
		this.cards = cards;
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids change when the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when the ListView offers no recycled view; a reused row gets all
		// three texts overwritten below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_bank_card, parent, false);
		}
		BankCardInfo card = cards.get(position);
		// Only the last four characters of the number follow the fixed mask; for
		// "1234567890123456" the row reads "**** **** **** 3456".
		String number = card.getBankCardNO();
		((TextView) convertView.findViewById(R.id.tvCardBank)).setText(card.getBankName());
		((TextView) convertView.findViewById(R.id.tvCardNum)).setText("**** **** **** " + number.substring(number.length() - 4));
		((TextView) convertView.findViewById(R.id.tvCardUser)).setText(card.getBankUserName());
		return convertView;
	}
}
