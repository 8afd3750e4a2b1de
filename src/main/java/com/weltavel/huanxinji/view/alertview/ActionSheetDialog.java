package com.weltavel.huanxinji.view.alertview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.R;

/**
 * A sheet of buttons at the bottom of the screen: title, message, the destructive items (red),
 * the other items and the cancel button.
 */
public class ActionSheetDialog extends Dialog implements View.OnClickListener {

	private final OnItemClickListener listener;

	public ActionSheetDialog(String title, String msg, String cancel, String[] destructive, String[] others,
			Context context, ActionSheetStyle style, OnItemClickListener listener) {
		super(context);
		this.listener = listener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.widget_action_sheet);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setText(R.id.sheet_title, title, -1);
		setText(R.id.sheet_msg, msg, -1);
		setText(R.id.sheet_cancel, cancel, -1);
		LinearLayout items = (LinearLayout) findViewById(R.id.sheet_items);
		int position = 0;
		for (String[] group : new String[][] { destructive, others }) {
			for (int i = 0; group != null && i < group.length; i++) {
				Button item = new Button(context);
				item.setTextColor(context.getResources().getColor(
						group == destructive ? R.color.widget_sheet_destructive : R.color.widget_sheet_item));
				items.addView(item, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				setText(item, group[i], position++);
			}
		}
	}

	private void setText(int id, String text, int position) {
		setText((TextView) findViewById(id), text, position);
	}

	private void setText(TextView view, String text, int position) {
		view.setText(text);
		view.setVisibility(text == null ? View.GONE : View.VISIBLE);
		if (view instanceof Button) {
			view.setTag(position);
			view.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (listener != null) {
			listener.onItemClick(this, (Integer) v.getTag());
		}
	}
}
