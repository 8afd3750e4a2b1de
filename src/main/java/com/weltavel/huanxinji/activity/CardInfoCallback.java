/*
 * Loads the bank card list for CardInfoActivity after the key check and rebuilds the swipe list
 * from the reply each time. A failed load replaces the list with the empty layout.
 */
package com.weltavel.huanxinji.activity;

import android.view.View;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.adapter.BankCardAdapter;
import com.weltavel.huanxinji.bean.BankCardInfo;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.JsonUtil;

class CardInfoCallback extends CheckedApiCallback {
	final CardInfoActivity activity;

	CardInfoCallback(CardInfoActivity activity) {
		super(activity, activity.dialog);
		this.activity = activity;
	}

	@Override
	void request() {
		ApiRequest.GetBankCards(HuanXinJiApplication.cacheKey);
	}

	@Override
	void onData(Object data) {
		// cards is cleared and refilled in place, so CardMenuItemListener, which reads cards by
		// position, sees the new contents.
		activity.cards.clear();
		activity.cards.addAll(JsonUtil.getList(data.toString(), BankCardInfo.class));
		// A new adapter is built on every load instead of notifying the old one.
		activity.adapter = new BankCardAdapter(activity, activity.cards);
		activity.cardListView.setMenuItems(activity.dpToPx(90), "删除");
		activity.cardListView.setAdapter(activity.adapter);
		// noCardLayout is shown only when the reply holds no cards.
		activity.noCardLayout.setVisibility(activity.cards.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	void onFail() {
		activity.cardListView.setVisibility(View.GONE);
		activity.emptyLayout.setVisibility(View.VISIBLE);
	}
}
