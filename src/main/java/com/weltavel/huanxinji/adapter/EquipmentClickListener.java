/*
 * Opens ProductEvaluationActivity for one equipment item, passing its id as the "equipmentID"
 * extra and starting the activity from the adapter's context.
 */
package com.weltavel.huanxinji.adapter;

import android.content.Intent;
import android.view.View;

import com.weltavel.huanxinji.activity.ProductEvaluationActivity;
import com.weltavel.huanxinji.bean.Equipment;

	class EquipmentClickListener implements View.OnClickListener {

		final EquipmentAdapter adapter;
		private final Equipment equipment;

		EquipmentClickListener(EquipmentAdapter adapter, Equipment equipment) {
			this.adapter=adapter;
			this.equipment=equipment;
		}

		@Override
        public void onClick(View view) {
            Intent intent = new Intent(adapter.context, ProductEvaluationActivity.class);
            // The receiving screen must read this same key to find the equipment.
            intent.putExtra("equipmentID", equipment.getEquipmentID());
            adapter.context.startActivity(intent);
        }
	}
