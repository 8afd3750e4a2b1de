/*
 * Reuses one CheckedApiCallback instance for every menu tap. Each click stores the card's ID,
 * resets keyChecked, opens a fresh progress dialog and starts a key check. The reply to that check
 * then sends the delete for cardId, and a successful delete reloads the list.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.HuanXinJiApplication;
import com.weltavel.huanxinji.utils.ApiRequest;
import com.weltavel.huanxinji.utils.DialogUtils;
import com.weltavel.huanxinji.view.swipemenu.SwipeMenuListView;

/**
 * The swipe menu's "删除": deletes the card, then reloads the list.
 */
class CardMenuItemListener extends CheckedApiCallback implements SwipeMenuListView.OnMenuItemClickListener {
	final CardInfoActivity activity;
	private int cardId;

	CardMenuItemListener(CardInfoActivity activity) {
		super(activity, null);
		this.activity = activity;
	}

	@Override
	public void onMenuItemClick(int position, int index) {
		// position indexes activity.cards, so it must match the list currently shown.
		cardId = activity.cards.get(position).getManagerBankCardID();
		// Reset so the next reply is handled as the key check, not as the delete result from an
		// earlier tap.
		keyChecked = false;
		// The constructor passed no dialog, so one is created here and shared with the activity.
		// The base class dismisses it on any reply.
		dialog = activity.dialog = DialogUtils.progressAlertDialog(activity);
		ApiRequest.CheckCacheKey(HuanXinJiApplication.cacheKey, activity);
		new ApiRequest(this);
	}

	@Override
	void request() {
		ApiRequest.DeleteBankCard(HuanXinJiApplication.cacheKey, cardId);
	}

	@Override
	void onData(Object data) {
		activity.requestCardList();
	}
}
