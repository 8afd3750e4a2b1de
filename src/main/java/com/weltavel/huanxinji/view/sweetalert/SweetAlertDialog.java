package com.weltavel.huanxinji.view.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.weltavel.huanxinji.R;

/**
 * 提示对话框: 0 普通, 1/7 失败, 2/6 成功, 3 警告(确认/取消), 5 加载中, 8 警告提示
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {
	public interface OnSweetClickListener extends com.weltavel.huanxinji.view.sweetalert.OnSweetClickListener {
	}

	private int alertType;
	private boolean imageHidden;
	private final View iconView;
	private final View progressBar;
	private final TextView titleText;
	private final TextView contentText;
	private final Button confirmButton;
	private final Button cancelButton;
	private com.weltavel.huanxinji.view.sweetalert.OnSweetClickListener confirmListener;
	private com.weltavel.huanxinji.view.sweetalert.OnSweetClickListener cancelListener;

	public SweetAlertDialog(Context context, int alertType) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sweet_alert_dialog);
		iconView = findViewById(R.id.sweet_icon);
		progressBar = findViewById(R.id.sweet_progress);
		titleText = (TextView) findViewById(R.id.sweet_title);
		contentText = (TextView) findViewById(R.id.sweet_content);
		confirmButton = (Button) findViewById(R.id.sweet_confirm);
		cancelButton = (Button) findViewById(R.id.sweet_cancel);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		changeAlertType(alertType);
	}

	public SweetAlertDialog setTitleText(String text) {
		setText(titleText, text);
		return this;
	}

	public SweetAlertDialog setContentText(String text) {
		setText(contentText, text);
		return this;
	}

	private static void setText(TextView view, String text) {
		view.setText(text);
		view.setVisibility(text == null ? View.GONE : View.VISIBLE);
	}

	public SweetAlertDialog setConfirmText(String text) {
		if (text == null) {
			confirmButton.setText(R.string.sweet_confirm);
		} else {
			confirmButton.setText(text);
		}
		return this;
	}

	public SweetAlertDialog setCancelText(String text) {
		if (text == null) {
			cancelButton.setText(R.string.sweet_cancel);
		} else {
			cancelButton.setText(text);
		}
		return this;
	}

	public SweetAlertDialog showCancelButton(boolean show) {
		cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
		return this;
	}

	public void setConfirmClickListener(com.weltavel.huanxinji.view.sweetalert.OnSweetClickListener listener) {
		confirmListener = listener;
	}

	public void setCancelClickListener(com.weltavel.huanxinji.view.sweetalert.OnSweetClickListener listener) {
		cancelListener = listener;
	}

	public void hiddenImage(boolean hidden) {
		imageHidden = hidden;
		changeAlertType(alertType);
	}

	public void changeAlertType(int alertType) {
		this.alertType = alertType;
		int color;
		switch (alertType) {
		case 1:
		case 7:
			color = R.color.sweet_error;
			break;
		case 2:
		case 6:
			color = R.color.sweet_success;
			break;
		case 3:
		case 8:
			color = R.color.sweet_warning;
			break;
		default:
			color = R.color.sweet_normal;
		}
		iconView.setBackgroundResource(color);
		iconView.setVisibility(alertType == 5 || imageHidden ? View.GONE : View.VISIBLE);
		progressBar.setVisibility(alertType == 5 ? View.VISIBLE : View.GONE);
		confirmButton.setVisibility(alertType == 5 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		com.weltavel.huanxinji.view.sweetalert.OnSweetClickListener listener = v == confirmButton ? confirmListener : cancelListener;
		if (listener != null) {
			listener.onClick(this);
		} else {
			dismiss();
		}
	}
}
