/*
 * Binds remark entries to rows showing the operator's real name, the remark text and its add time,
 * each taken as-is from a RemarkInfo. Rows are recycled through a RemarkViewHolder kept in the
 * view's tag.
 */
package com.weltavel.huanxinji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.bean.RemarkInfo;

import java.util.List;

public class RemarkListAdapter extends BaseAdapter{
	private Context context;
	private List<RemarkInfo> remarks;

	public RemarkListAdapter(Context context,List<RemarkInfo> remarks){
		this.context=context;
		this.remarks=remarks;
	}
	@Override
	public int getCount() {
		return remarks.size();
	}

	@Override
	public Object getItem(int position) {
		return remarks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RemarkViewHolder viewHolder;
		if (convertView==null) {
			viewHolder=new RemarkViewHolder(this);
			// Inflating against the parent without attaching lets the item layout's own layout
			// params apply, while the list view adds the row itself.
			convertView=LayoutInflater.from(context).inflate(R.layout.remarkinfo_activity_list_item, parent, false);
			viewHolder.manage=(TextView) convertView.findViewById(R.id.tv_remarkinfoActivity_manage);
			viewHolder.remark=(TextView) convertView.findViewById(R.id.tv_remarkinfoActivity_remark);
			viewHolder.date=(TextView) convertView.findViewById(R.id.tv_remarkinfoActivity_date);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(RemarkViewHolder) convertView.getTag();
		}
		// There is no null check here: each element is dereferenced, so the list must hold no
		// nulls.
		RemarkInfo remarkInfo=remarks.get(position);
		viewHolder.manage.setText(remarkInfo.getRealName());
		viewHolder.remark.setText(remarkInfo.getRemark());
		viewHolder.date.setText(remarkInfo.getAddTime());
		return convertView;
	}

}
