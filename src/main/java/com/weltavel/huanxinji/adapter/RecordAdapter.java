/*
 * ListView adapter for income and expense records. Each row shows the remark, the date, a signed
 * amount and the balance after the label 余额.
 */
package com.weltavel.huanxinji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.bean.GetAndPayList;

import java.util.List;

/**
 * 收支明细: one row per record with its remark, date, amount (+ income, - expense) and balance.
 */
public class RecordAdapter extends BaseAdapter {
	private Context context;
	private List<GetAndPayList> records;

	public RecordAdapter(Context context, List<GetAndPayList> records) {
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated only when no recycled view is offered; a reused row gets all four
		// texts replaced.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_record, parent, false);
		}
		// The sign depends on which field is positive. Income 50 shows + followed by the income;
		// income 0 with expense 30 shows - followed by 30. A record with neither shows - and its
		// zero expense.
		GetAndPayList record = records.get(position);
		((TextView) convertView.findViewById(R.id.tvRecordRemark)).setText(record.getRemarks());
		((TextView) convertView.findViewById(R.id.tvRecordDate)).setText(record.getCreateDate());
		((TextView) convertView.findViewById(R.id.tvRecordMoney)).setText(record.getIncomeFinancial() > 0
				? "+" + record.getIncomeFinancial() : "-" + record.getExpendFinancial());
		((TextView) convertView.findViewById(R.id.tvRecordBalance)).setText("余额 " + record.getBalance());
		return convertView;
	}
}
