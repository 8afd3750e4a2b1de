/*
 * Serves as both the shutter button's click handler and the camera's picture callback, so one
 * object starts a capture and receives its bytes.
 */
package com.weltavel.huanxinji.activity;

import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

/**
 * 拍照：还有未拍的必拍项且未超过最大数量时拍一张，照片在后台线程保存
 */
class BiuClickListener implements View.OnClickListener, Camera.PictureCallback {

	final CameraPreViewActivity activity;

	BiuClickListener(CameraPreViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.getImageCurrentCount() <= activity.getImageMaxCount()
				&& !activity.prompts.get(activity.promptIndex).isFlag()) {
			// The button stays disabled until CameraHandler re-enables it after the save, which
			// blocks a second capture while one is pending.
			activity.biuButton.setEnabled(false);
			activity.camera.takePicture(null, null, this);
		} else {
			Toast.makeText(activity, "最多拍摄" + activity.getImageMaxCount() + "张照片！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPictureTaken(final byte[] data, final Camera camera) {
		// Saving runs on the activity's executor, which keeps the write off the thread that
		// delivered the picture.
		activity.executor.execute(new Runnable() {
			@Override
			public void run() {
				activity.onPictureCaptured(camera, data);
			}
		});
	}
}
