/*
 * Image helpers: a sample-size calculator for scaled bitmap decoding, and a chooser that starts
 * the camera or gallery for a result on the given Activity.
 */
package com.weltavel.huanxinji.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

public class BitmapUtils {
    // 打开相机、相册的请求码，结果回到宿主Activity的onActivityResult
    public static final int TAKE_PHOTO = 1;
    public static final int PICK_PHOTO = 2;

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Doubles the factor while halving again still meets both requested sizes. A 4000x3000
        // image with a 1000x700 request gets 2, then 4, and stops because 4000/8 is below 1000.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    public static void openImageDialog(final Activity activity) {
        new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 is the camera; any other choice opens the gallery picker.
                if (which == 0) {
                    activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
                } else {
                    activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
                }
            }
        }).show();
    }
}
