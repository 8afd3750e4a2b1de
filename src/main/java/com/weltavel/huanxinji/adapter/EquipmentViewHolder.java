/*
 * Caches the child views of one equipment row so EquipmentAdapter can fill a recycled row without
 * looking them up again.
 */
package com.weltavel.huanxinji.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class EquipmentViewHolder {
	public EquipmentViewHolder(EquipmentAdapter equipmentAdapter) {
		this.adapter=equipmentAdapter;
	}

	ImageView pic;
	TextView title;
	Button evaluateButton;
	final EquipmentAdapter adapter;
}
