package com.weltavel.huanxinji.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.weltavel.huanxinji.R;

/**
 * A message dialog with a title, a message and two buttons, set up in one chain.
 */
public class MessageDialogBuilder extends Dialog {

	private final View panel;
	private final TextView title, message;
	private final Button button1, button2;
	private DialogEffect effect;
	private int duration;

	private MessageDialogBuilder(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.widget_message_dialog);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		panel = findViewById(R.id.md_panel);
		title = (TextView) findViewById(R.id.md_title);
		message = (TextView) findViewById(R.id.md_message);
		button1 = (Button) findViewById(R.id.md_button1);
		button2 = (Button) findViewById(R.id.md_button2);
	}

	public static MessageDialogBuilder getInstance(Context context) {
		return new MessageDialogBuilder(context);
	}

	public MessageDialogBuilder withTitle(String text) {
		title.setText(text);
		return this;
	}

	public MessageDialogBuilder withTitleColor(String color) {
		title.setTextColor(Color.parseColor(color));
		return this;
	}

	public MessageDialogBuilder withDividerColor(String color) {
		findViewById(R.id.md_divider).setBackgroundColor(Color.parseColor(color));
		return this;
	}

	public MessageDialogBuilder withMessage(String text) {
		message.setText(text);
		return this;
	}

	public MessageDialogBuilder withMessageColor(String color) {
		message.setTextColor(Color.parseColor(color));
		return this;
	}

	public MessageDialogBuilder withDialogColor(String color) {
		panel.setBackgroundColor(Color.parseColor(color));
		return this;
	}

	public MessageDialogBuilder withDuration(int duration) {
		this.duration = duration;
		return this;
	}

	public MessageDialogBuilder withEffect(DialogEffect effect) {
		this.effect = effect;
		return this;
	}

	public MessageDialogBuilder withButton1Text(String text) {
		button1.setText(text);
		return this;
	}

	public MessageDialogBuilder withButton2Text(String text) {
		button2.setText(text);
		return this;
	}

	public MessageDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
		setCanceledOnTouchOutside(cancelable);
		return this;
	}

	public MessageDialogBuilder setButton1Click(View.OnClickListener listener) {
		button1.setOnClickListener(listener);
		return this;
	}

	public MessageDialogBuilder setButton2Click(View.OnClickListener listener) {
		button2.setOnClickListener(listener);
		return this;
	}

	@Override
	public void show() {
		super.show();
		if (effect != null) {
			panel.startAnimation(effect.animation(duration));
		}
	}
}
