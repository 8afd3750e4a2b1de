/*
 * Sends every finished edit of a search box to the owning activity's search refresh.
 */
package com.weltavel.huanxinji.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The constructor used decides which of the two activity fields is set; the other stays null.
 */
class SearchTextWatcher implements TextWatcher {
	private CreatOrderActivity creatOrderActivity;
	private OrderManageActivity orderManageActivity;

	SearchTextWatcher(CreatOrderActivity activity) {
		creatOrderActivity = activity;
	}

	SearchTextWatcher(OrderManageActivity activity) {
		orderManageActivity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// A null creatOrderActivity means the OrderManageActivity constructor was used.
		if (creatOrderActivity != null) {
			creatOrderActivity.textChangeSearch();
		} else {
			orderManageActivity.resetSearch();
		}
	}
}
