package com.weltavel.huanxinji.view.zxing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.weltavel.huanxinji.utils.BitmapUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 扫码：相机预览（竖屏）逐帧识别扫描框内的码，或识别一张图片文件；结果在主线程回调CaptureCallback。
 * scanMode：0x100 条形码，0x200 二维码，0x300 两者
 */
public class CaptureManager implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final SurfaceView previewView;
    private final View container;
    private final View cropView;
    private final ImageView scanLine;
    private final CaptureCallback callback;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private boolean surfaceReady;
    private boolean lightOn;

    public CaptureManager(Activity activity, SurfaceView previewView, View container, View cropView,
                          ImageView scanLine, int scanMode, CaptureCallback callback) {
        this.previewView = previewView;
        this.container = container;
        this.cropView = cropView;
        this.scanLine = scanLine;
        this.callback = callback;
        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        if ((scanMode & 0x100) != 0) {
            formats.addAll(Arrays.asList(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A,
                    BarcodeFormat.UPC_E, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                    BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        }
        if ((scanMode & 0x200) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        previewView.getHolder().addCallback(this);
    }

    public void onResume() {
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            callback.scanError(new Exception("相机打开失败，请检查相机权限"));
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        camera.setDisplayOrientation(90);
        if (surfaceReady) {
            startPreview();
        }
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.95f);
        animation.setDuration(2000);
        animation.setRepeatCount(Animation.INFINITE);
        scanLine.startAnimation(animation);
    }

    public void onPause() {
        scanLine.clearAnimation();
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(previewView.getHolder());
            camera.startPreview();
            reScan();
        } catch (IOException e) {
            callback.scanError(new Exception("相机预览失败", e));
        }
    }

    /**
     * 识别下一帧
     */
    public void reScan() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    public void switchLight() {
        if (camera != null) {
            lightOn = !lightOn;
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(lightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    public void scanningImage(final String path) {
        decodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inSampleSize = BitmapUtils.calculateInSampleSize(options, 800, 800);
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                LuminanceSource source = null;
                if (bitmap != null) {
                    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
                }
                decode(source, false);
            }
        });
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        // 帧是横的：转90度后宽为height、高为width，再按扫描框在容器里的位置裁剪
        final Rect crop = new Rect(cropView.getLeft() * height / container.getWidth(),
                cropView.getTop() * width / container.getHeight(),
                cropView.getRight() * height / container.getWidth(),
                cropView.getBottom() * width / container.getHeight());
        decodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                byte[] rotated = new byte[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        rotated[x * height + height - 1 - y] = data[y * width + x];
                    }
                }
                decode(new PlanarYUVLuminanceSource(rotated, height, width, crop.left, crop.top,
                        crop.width(), crop.height(), false), true);
            }
        });
    }

    private void decode(LuminanceSource source, final boolean fromCamera) {
        Result result = null;
        if (source != null) {
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // 没有识别到
            } finally {
                reader.reset();
            }
        }
        final Result found = result;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (found != null) {
                    callback.scanResult(found, null);
                } else if (fromCamera) {
                    reScan();
                } else {
                    callback.scanError(new Exception("图片中没有识别到二维码或条形码"));
                }
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
