/*
 * After the price-evaluation success dialog closes, opens AddOrderActivity with three values read
 * from ProductEvaluationActivity through two parent links: the equipment ID, the returned price as
 * recyclePrice, and the checked attribute IDs as Attributes.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.os.Bundle;

import com.weltavel.huanxinji.bean.EvaluationPrice;
import com.weltavel.huanxinji.utils.FinishCallBack;

class ProductEvaluationOrderFinish implements FinishCallBack {

	final ProductEvaluationPriceResponse parent;

	private final EvaluationPrice ep;

	ProductEvaluationOrderFinish(ProductEvaluationPriceResponse parent,
			EvaluationPrice ep) {
		this.parent = parent;
		this.ep = ep;
	}

	@Override
	public void onFinish() {
		// The new activity starts without this one being finished, so the evaluation screen stays
		// on the back stack.
		Intent intent = new Intent(parent.parent.activity,
				AddOrderActivity.class);// 切换Activity
		Bundle bundle = new Bundle();
		bundle.putInt("EquipmentID", parent.parent.activity.equipmentId);
		bundle.putDouble("recyclePrice", ep.getEvaluationPrice());
		bundle.putIntegerArrayList("Attributes",
				parent.parent.activity.checkedIds);
		intent.putExtras(bundle);
		parent.parent.activity.startActivity(intent);
	}

}
