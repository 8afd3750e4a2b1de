/*
 * Runs registration as three fragments in one container; each is created on first visit and
 * afterwards only shown or hidden, and the step indicator reports page taps back through setPage.
 * step is the furthest step reached, page is the one on screen, and nextStep advances both. Photos
 * taken or picked on steps 2 and 3 return through onActivityResult, are copied into the cache
 * directory and passed to that step's fragment, and their paths are exposed by the getters.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.fragment.Register1Fragment;
import com.weltavel.huanxinji.fragment.Register2Fragment;
import com.weltavel.huanxinji.fragment.Register3Fragment;
import com.weltavel.huanxinji.utils.BitmapUtils;
import com.weltavel.huanxinji.view.CircleAndNumber;
import com.weltavel.huanxinji.view.PageChangeListener;
import com.weltavel.huanxinji.view.sweetalert.LoadingDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 注册: 1 手机号与密码, 2 基本信息, 3 身份认证
 */
public class RegisterActivity extends BaseActivity implements PageChangeListener, View.OnClickListener {
	@ViewInject(R.id.rl_titlebar_left)
	private RelativeLayout leftLayout;
	@ViewInject(R.id.iv_titlebar_home)
	private ImageView homeImage;
	@ViewInject(R.id.tv_titlebar_title)
	private TextView titleText;
	@ViewInject(R.id.rl_titlebar_right)
	private RelativeLayout rightLayout;
	@ViewInject(R.id.cn_register_step)
	private CircleAndNumber stepView;

	public LoadingDialog progressDialog;
	public LoadingDialog warnDialog;
	public LoadingDialog tipDialog;

	/**
	 * Index i holds the fragment for step i + 1; an entry stays null until that step is first
	 * shown.
	 */
	private final Fragment[] pages = new Fragment[3];
	// step: 已到达的步骤, page: 正在显示的步骤
	private int step = 1, page;
	private String userImagePath, idCardPath;

	public String getUserImagePath() {
		return userImagePath;
	}

	public String getIDCardPath() {
		return idCardPath;
	}

	// 只能回到已到达的步骤
	@Override
	public void setPage(int page) {
		if (page > step) {
			return;
		}
		this.page = page;
		// Every existing fragment is hidden first, so only the chosen one is visible after the
		// commit.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (Fragment fragment : pages) {
			if (fragment != null) {
				transaction.hide(fragment);
			}
		}
		// Fragments are added once and later only shown, so their views and entered data survive
		// moving between steps.
		if (pages[page - 1] == null) {
			pages[page - 1] = page == 1 ? new Register1Fragment() : page == 2 ? new Register2Fragment() : new Register3Fragment();
			transaction.add(R.id.fl_register_content, pages[page - 1]);
		} else {
			transaction.show(pages[page - 1]);
		}
		transaction.commit();
		stepView.setDisplayNumber(page);
	}

	// 当前步骤完成, 进入下一步
	public void nextStep() {
		step++;
		// E.g. step 2 gives (true, false, false) and step 3 gives (true, true, false).
		stepView.setFinishState(step > 1, step > 2, false);
		// Valid only from steps 1 and 2, since step 4 would make setPage index pages[3], past the
		// array.
		setPage(step);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Step 1 takes no image, so results while page is below 2 are dropped, as are cancelled
		// picks.
		if (resultCode != RESULT_OK || data == null || page < 2) {
			return;
		}
		// A camera result carries a Bitmap in the "data" extra; any other request code relies on
		// the returned Uri.
		Bitmap bitmap = requestCode == BitmapUtils.TAKE_PHOTO ? (Bitmap) data.getExtras().get("data") : null;
		Uri uri = data.getData();
		// null means the copy failed, and nothing is changed.
		String path = saveImage(bitmap, uri);
		if (path == null) {
			return;
		}
		if (page == 2) {
			userImagePath = path;
			// pages[1] exists here because page 2 is on screen.
			Register2Fragment register2 = (Register2Fragment) pages[1];
			register2.setUserImagePath(path);
			// A gallery pick has no bitmap, so the saved file is decoded instead.
			register2.setUserImage(bitmap != null ? bitmap : BitmapFactory.decodeFile(path));
		} else if (bitmap != null) {
			idCardPath = path;
			((Register3Fragment) pages[2]).setUserImage(bitmap, path);
		} else {
			idCardPath = path;
			((Register3Fragment) pages[2]).setUserImage(uri, path);
		}
	}

	// 把拍照或相册选择的图片存入缓存目录, 返回路径
	private String saveImage(Bitmap bitmap, Uri uri) {
		// The name holds the page, e.g. register2.jpg for step 2, so each step keeps one file and
		// a new pick overwrites it.
		File file = new File(getCacheDir(), "register" + page + ".jpg");
		try (OutputStream out = new FileOutputStream(file)) {
			if (bitmap != null) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} else {
				try (InputStream in = getContentResolver().openInputStream(uri)) {
					// Copies the whole picked stream into the cache file.
					in.transferTo(out);
				}
			}
			return file.getPath();
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}

	@Override
	public void onClick(View v) {
		// Only leftLayout registers this listener, so tapping it closes the screen.
		finish();
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_register);
		// Injection must come before the view fields are used below.
		ViewUtils.inject(this);
		homeImage.setVisibility(View.GONE);
		titleText.setText("注册");
		rightLayout.setVisibility(View.INVISIBLE);
		leftLayout.setOnClickListener(this);
		progressDialog = new LoadingDialog(this);
		warnDialog = new LoadingDialog(this);
		tipDialog = new LoadingDialog(this);
		stepView.setOnChangePageListener(this);
		// Starts at step 1; step is already 1, so the page > step check passes.
		setPage(1);
	}
}
