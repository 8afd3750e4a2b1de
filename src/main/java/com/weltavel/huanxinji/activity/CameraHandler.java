/*
 * Applies the result of a background photo save on the handler's thread, updating
 * CameraPreViewActivity's prompt flags, count, thumbnails and preview.
 */
package com.weltavel.huanxinji.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 2：一张照片已保存，标记当前必拍项，计数加一，提示下一项并继续预览
 */
class CameraHandler extends Handler {

	final CameraPreViewActivity activity;

	CameraHandler(CameraPreViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 2) {
			activity.prompts.get(activity.promptIndex).setFlag(true);
			activity.currentCount++;
			activity.imageAdapter.refreshData();
			activity.refreshPrompt();
			// The preview restarts only while a camera is still held; takePicture stops the
			// preview.
			if (activity.camera != null) {
				activity.camera.startPreview();
			}
			activity.biuButton.setEnabled(true);
		}
	}
}
