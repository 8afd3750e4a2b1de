/*
 * Binds remark entries to rows with a name, a date and the remark text, taken from the real name,
 * add time and remark of each RemarkInfo. Rows are recycled through a RemarkWithImageViewHolder
 * kept in the view's tag.
 */
package com.weltavel.huanxinji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.bean.RemarkInfo;

import java.util.List;

public class RemarkWithImageAdapter extends BaseAdapter{
	private Context context;
	private List<RemarkInfo> remarks;

	public RemarkWithImageAdapter(Context context, List<RemarkInfo> remarks){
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
		RemarkWithImageViewHolder viewHolder;
		if (convertView==null) {
			viewHolder=new RemarkWithImageViewHolder(this);
			// Inflating against the parent without attaching keeps the item layout's own layout
			// params; the list view adds the row itself.
			convertView=LayoutInflater.from(context).inflate(R.layout.remarkinfo_list_item, parent, false);
			viewHolder.image=(ImageView) convertView.findViewById(R.id.riv_remarkInfo_list_item_image);
			viewHolder.name=(TextView) convertView.findViewById(R.id.tv_remarkInfo_list_item_name);
			viewHolder.date=(TextView) convertView.findViewById(R.id.tv_remarkInfo_list_item_date);
			viewHolder.content=(TextView) convertView.findViewById(R.id.tv_remarkInfo_list_item_content);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(RemarkWithImageViewHolder) convertView.getTag();
		}
		// Each element is dereferenced without a null check, so the list must hold no nulls.
		RemarkInfo remarkInfo=remarks.get(position);
		viewHolder.name.setText(remarkInfo.getRealName());
		viewHolder.date.setText(remarkInfo.getAddTime());
		viewHolder.content.setText(remarkInfo.getRemark());
		return convertView;
	}
}
