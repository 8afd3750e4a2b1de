/*
 * Runs a continuous capture screen that walks the user through a list of photo prompts passed in
 * the intent. onCreate binds views, copies the prompts and the shot limit from the intent, and
 * shows the prompts in a horizontal RecyclerView adapter. onStart opens the camera, starts the
 * preview and shows the first prompt not yet flagged; onStop releases the camera. Each captured
 * frame goes through onPictureCaptured, which rotates it, saves it as a JPEG, records the path in
 * imageUrls and on the current prompt, and sends message 2 to the handler. Cancel closes with no
 * result, while submit returns the paths and the prompt list.
 */
package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.adapter.PromptPhotoAdapter;
import com.weltavel.huanxinji.bean.PromptAttributes;
import com.weltavel.huanxinji.utils.BitmapUtils;
import com.weltavel.huanxinji.view.continuousphoto.CameraPreviewSurfaceView;
import com.weltavel.huanxinji.view.continuousphoto.RectSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraPreViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Taken from previewSurface in onCreate and handed to the camera in startCamera, so onCreate
     * must run before the first onStart.
     */
    private SurfaceHolder surfaceHolder;
    private RectSurfaceView rectSurface;
    private FrameLayout previewContainer;

    /**
     * 实时预览画面
     */
    CameraPreviewSurfaceView previewSurface;

    Camera camera;

    /**
     * 拍照的图片列表
     */
    RecyclerView imageList;

    /**
     * 拍照按钮
     */
    Button biuButton;

    /**
     * 取消
     */
    private TextView cancelButton;

    //提交
    private TextView submitButton;


    private int screenWidth;

    ImageView previewImage;

    PromptPhotoAdapter imageAdapter;// 自定义拍照图片适配器

    /**
     * Index of the prompt the next picture belongs to. refreshPrompt sets it to the first
     * unflagged prompt and leaves it unchanged when none is left.
     */
    int promptIndex;// 浮层索引

    /**
     * 拍摄图片地址
     */
    private ArrayList<String> imageUrls;

    /**
     * 图片当前数量
     */
    int currentCount = 1;

    /**
     * 最大图片数量
     */
    int maxCount = 10;
    /**
     * 拍照提示
     */
    private TextView tipText;


    private int thumbSize;

    ArrayList<PromptAttributes> prompts;
    ExecutorService executor;


    private PromptAttributes currentPrompt;
    /**
     * Constructed with this activity; onPictureCaptured posts to it with what set to 2.
     */
    private Handler handler = new CameraHandler(this);


    private void bindViews() {
        previewSurface = (CameraPreviewSurfaceView) findViewById(R.id.sv_camera_priview_surfaceView);
        rectSurface = (RectSurfaceView) findViewById(R.id.rs_rect_surfaceView);
        previewContainer = (FrameLayout) findViewById(R.id.fl_camera_priview);
        imageList = (RecyclerView) findViewById(R.id.rv_camera_images);
        biuButton = (Button) findViewById(R.id.btn_camera_biu);
        cancelButton = (TextView) findViewById(R.id.btn_camera_cancel);
        submitButton = (TextView) findViewById(R.id.btn_camera_submit);
        previewImage = (ImageView) findViewById(R.id.iv_image);
        tipText = (TextView) findViewById(R.id.tv_camera_priview_tip);
    }

    /**
     * data must decode to an image. On a null decode the rotation throws. If storage is not
     * mounted or the file cannot be written, saveImage gives null and that null is stored both in
     * imageUrls and on the prompt.
     */
    final void onPictureCaptured(Camera camera, byte[] data) {
        Bitmap originBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        originBitmap = getRotateBitmap(originBitmap, 90.0f);
        String imagePath = saveImage(originBitmap);// 保存图片
        imageUrls.add(imagePath);

        //更新浮层信息
        prompts.get(promptIndex).setImageUrl(imagePath);

        Message msg = new Message();
        msg.what = 2;
        handler.sendMessage(msg);
    }


    private void initData() {
        imageUrls = new ArrayList<String>();
        if (getIntent() != null) {
            // Without a MaxCount extra the limit stays at 10.
            maxCount = getIntent().getIntExtra("MaxCount", 10);
            prompts = new ArrayList<PromptAttributes>();
            // The intent must carry promptAttributes, because addAll throws NullPointerException
            // when the extra is absent.
            prompts.addAll((ArrayList<PromptAttributes>) getIntent().getSerializableExtra("promptAttributes"));
        }

        imageAdapter = new PromptPhotoAdapter(this, prompts);
        // A cached pool creates threads as tasks arrive and reuses idle ones.
        executor = Executors.newCachedThreadPool();
    }


    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        tipText.setOnClickListener(this);
        biuButton.setOnClickListener(new BiuClickListener(this));
    }


    /**
     * Any failure while configuring or starting the preview is printed and swallowed.
     * refreshPrompt still runs afterwards, even with no camera, so the tip matches the prompt list
     * either way.
     */
    private void startCamera() {
        if (camera != null) {
            try {
                Camera.Parameters parameter;
                parameter = camera.getParameters();
                parameter.setFlashMode("auto");
                camera.setParameters(parameter);
                parameter.setPreviewFrameRate(4);// Sets the rate at which
                // preview frames are received.
                parameter.setPictureFormat(ImageFormat.JPEG);
                parameter.set("jpeg-quality", 85);// 照片质量
                camera.setPreviewDisplay(surfaceHolder);// Sets the
                // SurfaceHolder for
                // preview.
                camera.startPreview();// Starts capturing and drawing preview frames
                // to the screen.
                camera.autoFocus(null);// 自动对焦
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        refreshPrompt();
    }

    /**
     * 返回结果
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("urls", imageUrls);
        intent.putExtra("promptAttributes", prompts);
        // Callers must match result code 500. The paths come under "urls" and the prompt list
        // under "promptAttributes".
        setResult(500, intent);
        finish();
    }


    @Override
    public void setRootView() {
        // 布局在 onCreate 中设置
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continuous_camera);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // One fifth of the screen width less 10 pixels, so a 1080-pixel screen gives 206.
        thumbSize = screenWidth / 5 - 10;

        bindViews();
        initData();
        surfaceHolder = previewSurface.getHolder();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageList.setLayoutManager(mLayoutManager);
        imageList.setAdapter(imageAdapter);

        bindListeners();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_camera_cancel:
                // Cancel finishes without setResult, so the caller gets the default canceled
                // result and no paths.
                finish();
                break;
            case R.id.btn_camera_submit:
                returnResult();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the camera is still held here, the preview surface is also taken out of its
        // container. onStart adds it back whenever it finds it detached.
        if (camera != null) {
            previewSurface.setCamera(null);
            camera.release();
            camera = null;
            previewContainer.removeView(previewSurface);
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Forces the rectangle overlay to redraw when the activity returns from being stopped.
        rectSurface.invalidate();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Opens the camera on every start; onStop releases it so other apps can use it meanwhile.
        if (camera == null) {
            camera = Camera.open();
            previewSurface.setCamera(camera);
            // The camera is set up once it is open; refreshPrompt inside needs prompts and tipText
            // from onCreate. A shot still pending when onStop released the camera never comes, so
            // the shutter is given back.
            startCamera();
            biuButton.setEnabled(true);
        }

        if (previewSurface.getParent() == null) {
            previewContainer.addView(previewSurface);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (camera != null) {
            previewSurface.setCamera(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * @param rotateDegree 需要旋转的角度，可正负
     * @return Bitmap
     * @Description:旋转图片
     */
    public static Bitmap getRotateBitmap(Bitmap bitmap, float rotateDegree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegree);
        // The last argument turns bitmap filtering off. A 90-degree turn swaps the sides, so a
        // 640x480 bitmap comes out 480x640.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }


    public int getImageCurrentCount() {
        return currentCount;
    }


    public int getImageMaxCount() {
        return maxCount;
    }

    //对图片进行压缩
    public Bitmap getSampleBitmap(byte[] data, int sampleWidth, int sampleHeight) {
        // The first pass, with inJustDecodeBounds set, only fills in the image's width and height
        // without allocating pixels. The sample size is derived from those, and the second pass
        // decodes at the reduced size: a sample size of 4 yields a quarter of the width and a
        // quarter of the height.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = BitmapUtils.calculateInSampleSize(options, sampleWidth, sampleHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }


    //隐藏拍照提示
    public void hideCarmeraTip() {
        tipText.setVisibility(View.GONE);
    }


    /**
     * Scans the prompts in order and stops at the first whose flag is false. With flags true,
     * false, false, promptIndex becomes 1 and the tip shows that prompt's description. With every
     * flag true, the tip is hidden, currentPrompt is cleared and promptIndex keeps its old value.
     */
    public void refreshPrompt() {
        boolean finish = true;
        int index = -1;
        for (PromptAttributes promptAttributes : prompts) {
            index++;
            if (promptAttributes.isFlag() == false) {// 找到可拍照的浮层
                finish = false;
                promptIndex = index;
                currentPrompt = promptAttributes;
                tipText.setVisibility(View.VISIBLE);
                tipText.setText(promptAttributes.getDescription());
                break;
            }
        }
        if (finish == true) {// 照片拍摄完成
            tipText.setVisibility(View.GONE);
            currentPrompt = null;
        }
    }


    //保存照片
    public String saveImage(Bitmap mBitmap) {
        // Returns null when external storage is not mounted or writing throws. Names carry
        // milliseconds, so quick shots get files of their own.
        String imagePath = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //判断是否可用
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date(System
                    .currentTimeMillis()));//用日期作为文件名
            File path = Environment.getExternalStorageDirectory();
            // All shots share one appPhoto folder at the root of external storage. The result of
            // mkdir is not checked, so a folder that cannot be created surfaces as a write
            // exception below and a null return.
            File photoDir = new File(path, "appPhoto");
            if (!photoDir.exists()) {
                photoDir.mkdir();
            }
            File image = new File(photoDir, timeStamp + ".jpg");

            try {
                FileOutputStream fos = new FileOutputStream(image);
                // Quality 100 is the highest setting Bitmap.compress accepts for JPEG.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            Log.e("path", image.getAbsolutePath() + "");
            imagePath = image.getAbsolutePath();
        }
        return imagePath;
    }

    public void setCarmeraTip(String tip) {
        tipText.setVisibility(View.VISIBLE);
        tipText.setText(tip);
    }


    public void setImageCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }


    public void setImageMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }


    /**
     * Sets the flag on the prompt at index and clears its image path. The guard only skips a null
     * or empty list, so index must still be in range. refreshPrompt is not called here, so the tip
     * and promptIndex change only on the next refreshPrompt call.
     */
    public void updatePrompt(int index, boolean flag) {
        if (prompts != null && prompts.size() > 0) {
            prompts.get(index).setFlag(flag);
            prompts.get(index).setImageUrl(null);
        }
    }

}
