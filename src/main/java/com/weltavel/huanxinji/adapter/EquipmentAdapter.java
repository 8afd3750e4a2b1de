/*
 * Binds a list of equipment items to rows showing a thumbnail, a title and an evaluate button.
 * Rows are recycled through an EquipmentViewHolder stored as the view's tag. Each bind attaches an
 * EquipmentClickListener that carries the row's equipment to the evaluation screen.
 */
package com.weltavel.huanxinji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.bean.Equipment;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class EquipmentAdapter extends BaseAdapter {
	private List<Equipment> equipments;
	Context context;

	public EquipmentAdapter(List<Equipment> equipments, Context context){
		this.equipments = equipments;
		this.context=context;
	}
	@Override
	public int getCount() {
		return equipments.size();
	}

	@Override
	public Object getItem(int position) {
		return equipments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EquipmentViewHolder viewHolder;
		// Child views are inflated and looked up only for new rows; recycled rows reuse the holder
		// kept in their tag.
		if (convertView==null) {
			viewHolder=new EquipmentViewHolder(this);
			convertView=LayoutInflater.from(this.context).inflate(R.layout.equipmenlist_item, null);
			viewHolder.pic=(ImageView) convertView.findViewById(R.id.ivEquPic);
			viewHolder.title=(TextView) convertView.findViewById(R.id.tvEquTitle);
			viewHolder.evaluateButton=(Button) convertView.findViewById(R.id.btnEquEvaluate);
			convertView.setTag(viewHolder);
		}else {
			viewHolder=(EquipmentViewHolder) convertView.getTag();
		}
		Equipment equipment=equipments.get(position);
		if(equipment!=null)
		{
			// A new loader is made on every bind. The thumbnail path embeds the equipment id
			// twice, once as the directory and once as the file name.
			BitmapUtils imageLoader = new BitmapUtils(context);
			imageLoader.display(viewHolder.pic,
					String.format("http://apiimg.tradein.example/upload/thumb/150x150/%d/%d.jpg", equipment.getEquipmentID(), equipment.getEquipmentID()));
			viewHolder.title.setText(equipment.getEquipmentTitle());
		}

		// Replaced on every bind so that a recycled button acts on the equipment now shown in its
		// row.
		viewHolder.evaluateButton.setOnClickListener(new EquipmentClickListener(this, equipment));
		return convertView;
	}

}
