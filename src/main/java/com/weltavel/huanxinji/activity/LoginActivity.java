/*
 * Login screen that checks that both fields hold text, then opens a progress dialog and starts a
 * LoginThread built with this activity. setRootView inflates the layout, fills the annotated
 * fields and sizes the two field icons. The dialog sits in a package-visible field, so code
 * holding this activity can reach it. Pressing Back twice within two seconds finishes the screen,
 * and resume and pause are reported to MobclickAgent.
 */
package com.weltavel.huanxinji.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.utils.AlertDialogUtil;
import com.weltavel.huanxinji.view.sweetalert.SweetAlertDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends BaseActivity {

	@ViewInject(R.id.etUserName)
	EditText userNameEdit;

	@ViewInject(R.id.etPassword)
	EditText passwordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@OnClick(R.id.btn_login)
	public void buttonClickToLoginIn(View v) {

		// An empty user name shows a short toast and returns before any dialog or thread is
		// created. The password check below works the same way. A value of only spaces passes,
		// since nothing trims it.
		if (userNameEdit.getText().toString() == null || userNameEdit.getText().toString().isEmpty() || userNameEdit.getText().toString() == "") {
			Toast.makeText(getApplicationContext(), "请输入用户名", Toast.LENGTH_SHORT).show();
			return;
		}
		if (passwordEdit.getText().toString() == null || passwordEdit.getText().toString().isEmpty() || passwordEdit.getText().toString() == "") {
			Toast.makeText(getApplicationContext(), "请输入密码", Toast.LENGTH_SHORT).show();
			return;
		}

		// The dialog is assigned before the thread starts, so the field is already set when the
		// thread runs.
		progressDialog = AlertDialogUtil.progressAlertDialog(this);
		new LoginThread(this).start();
	}

	SweetAlertDialog progressDialog;

	@Override
	public void setRootView() {
		setContentView(R.layout.login_activity);
		// Injection must follow setContentView so the annotated ids resolve in this layout. It
		// must also come before setIconSize, which uses both edit fields.
		ViewUtils.inject(this);
		setIconSize(36);
	}

	private void setIconSize(int size) {

		Drawable userDrawable = getResources().getDrawable(R.drawable.user);
		Drawable pswDrawable = getResources().getDrawable(R.drawable.password);

		// setCompoundDrawables draws with the bounds exactly as set, and a fresh drawable's bounds
		// are empty. A size of 36 gives 36x36 pixel icons.
		userDrawable.setBounds(0, 0, size, size);
		pswDrawable.setBounds(0, 0, size, size);

		userNameEdit.setCompoundDrawables(userDrawable, null, null, null);
		passwordEdit.setCompoundDrawables(pswDrawable, null, null, null);

	}

	private long lastBackPressTime;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first press, or any press more than 2000 ms after the recorded one, stores the
			// time and shows a toast. A second press within 2000 ms finishes the screen. Example:
			// presses at 10000 and 11500 ms are 1500 ms apart, so the second one finishes.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				lastBackPressTime = System.currentTimeMillis();
				Toast.makeText(LoginActivity.this, "再次单击退出「换新机」", Toast.LENGTH_SHORT).show();

			} else {
				finish();
			}
		}
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
