// Stand-in for the xUtils library, written from the app's calls.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {
	private Drawable loadingImage;
	private Drawable loadFailedImage;

	public BitmapUtils(Context context) {
	}

	public void configDefaultLoadingImage(Drawable drawable) {
		loadingImage = drawable;
	}

	public void configDefaultLoadFailedImage(Drawable drawable) {
		loadFailedImage = drawable;
	}

	public void display(ImageView imageView, String uri) {
		if (loadingImage != null) imageView.setImageDrawable(loadingImage);
		Thread worker = new Thread(() -> {
			Bitmap bitmap = null;
			try (InputStream in = uri.startsWith("http://") || uri.startsWith("https://") ? new URL(uri).openStream() : new FileInputStream(uri)) {
				bitmap = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				// shown as failed below
			}
			Bitmap loaded = bitmap;
			new Handler(Looper.getMainLooper()).post(() -> {
				if (loaded != null) imageView.setImageBitmap(loaded);
				else if (loadFailedImage != null) imageView.setImageDrawable(loadFailedImage);
			});
		});
		worker.setDaemon(true);
		worker.start();
	}
}
