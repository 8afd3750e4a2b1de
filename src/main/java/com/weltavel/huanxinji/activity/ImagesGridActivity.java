/*
 * Lets the user pick up to ImagePicker's selectable count of images from the device media store,
 * newest first. onCreate reads the store into images, attaches ImageGridAdapter and wires the
 * clicks. Item taps toggle membership in selectedImages and refresh both the grid and the counter.
 * The complete button hands the selection to ImagePicker and returns RESULT_OK, and the back area
 * just finishes.
 */
package com.weltavel.huanxinji.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.view.imagepicker.ImagePicker;
import com.weltavel.huanxinji.view.imagepicker.bean.ImageItem;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 相册图片选择界面：列出媒体库里的图片，最多选ImagePicker允许的张数，完成后交给ImagePicker
 */
public class ImagesGridActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	@ViewInject(R.id.rl_titlebar_left)
	private RelativeLayout leftLayout;
	@ViewInject(R.id.iv_titlebar_home)
	private ImageView homeImage;
	@ViewInject(R.id.iv_titlebar_head)
	private ImageView headImage;
	@ViewInject(R.id.tv_titlebar_title)
	private TextView titleText;
	@ViewInject(R.id.gv_images_grid)
	private GridView imagesGrid;
	@ViewInject(R.id.btn_images_grid_complete)
	private Button completeButton;

	/**
	 * Shared with ImageGridAdapter, which reads both lists when drawing cells.
	 */
	final ArrayList<ImageItem> images = new ArrayList<ImageItem>();
	final ArrayList<ImageItem> selectedImages = new ArrayList<ImageItem>();
	private ImageGridAdapter adapter;
	/**
	 * Read once in onCreate, so a later change in ImagePicker does not affect this screen.
	 */
	private int selectableCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The injected fields are used right after this call, so they must already be set by then;
		// setRootView is where the injection happens.
		super.onCreate(savedInstanceState);
		homeImage.setVisibility(View.GONE);
		headImage.setVisibility(View.GONE);
		titleText.setText("选择图片");
		selectableCount = ImagePicker.getInstance().getSelectableCount();

		// Only the DATA column, the file path, is read, ordered by DATE_ADDED descending so the
		// newest images come first.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// A null cursor leaves the grid empty.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				images.add(new ImageItem(cursor.getString(0)));
			}
			cursor.close();
		}

		adapter = new ImageGridAdapter(this);
		imagesGrid.setAdapter(adapter);
		imagesGrid.setOnItemClickListener(this);
		leftLayout.setOnClickListener(this);
		completeButton.setOnClickListener(this);
		showSelectedCount();
	}

	private void showSelectedCount() {
		// Example: two chosen out of nine allowed shows "完成(2/9)".
		completeButton.setText("完成(" + selectedImages.size() + "/" + selectableCount + ")");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ImageItem item = images.get(position);
		// remove returns true when the item was already selected, so one call both tests and
		// unselects it; otherwise the item is added if there is room.
		if (!selectedImages.remove(item)) {
			// Example: with selectableCount 3 and three images chosen, a fourth tap shows the
			// toast and adds nothing.
			if (selectedImages.size() < selectableCount) {
				selectedImages.add(item);
			} else {
				Toast.makeText(this, "最多选择" + selectableCount + "张图片！", Toast.LENGTH_SHORT).show();
			}
		}
		adapter.notifyDataSetChanged();
		showSelectedCount();
	}

	@Override
	public void onClick(View v) {
		// Only the complete button passes the selection on; the left title area finishes without a
		// result set here.
		if (v.getId() == R.id.btn_images_grid_complete) {
			ImagePicker.getInstance().onPickComplete(selectedImages);
			setResult(RESULT_OK);
		}
		finish();
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_images_grid);
		ViewUtils.inject(this);
	}
}
