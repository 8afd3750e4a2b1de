package com.weltavel.huanxinji.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.weltavel.huanxinji.R;

/**
 * 图片验证码对话框: 显示服务器生成的验证码图片, 输入后点确定
 */
public class VerificationCodeDialog extends Dialog {
	private final EditText codeEdit;

	public VerificationCodeDialog(Context context, String imageUrl, View.OnClickListener confirmListener) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_verification_code);
		codeEdit = (EditText) findViewById(R.id.et_verification_code);
		new BitmapUtils(context).display((ImageView) findViewById(R.id.iv_verification_image), imageUrl);
		findViewById(R.id.btn_verification_ok).setOnClickListener(confirmListener);
	}

	public String getCode() {
		return codeEdit.getText().toString().trim();
	}
}
