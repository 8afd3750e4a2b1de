/*
 * Runs a camera scanning screen for QR codes and barcodes: CaptureManager does the preview,
 * decoding, torch and rescans, and reports back through the CaptureCallback methods scanError and
 * scanResult. initViews depends on the annotated fields that setRootView injects, and on scanMode,
 * which onCreate reads from the intent before building the views. A gallery pick returns through
 * onActivityResult, and the picked image's file path goes to captureManager.scanningImage. Decoded
 * text that parses into a Report opens ProductEvaluationActivity and closes this screen. Any other
 * text shows an error line and restarts scanning. onResume and onPause are forwarded to the
 * capture manager.
 */
package com.weltavel.huanxinji.view.zxing;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.activity.BaseActivity;
import com.weltavel.huanxinji.activity.ProductEvaluationActivity;
import com.weltavel.huanxinji.bean.Report;
import com.weltavel.huanxinji.utils.JsonUtil;
import com.weltavel.huanxinji.view.zxing.utils.UriPathResolver;
import com.google.zxing.Result;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 这个demo是配合CaptureManager使用，支持二维码，支持条形码
 */
public final class CommonScanActivity extends BaseActivity implements View.OnClickListener, CaptureCallback {

    static final String TAG = CommonScanActivity.class.getSimpleName();

    @ViewInject(R.id.iv_titlebar_back)
    private ImageView titleBackIcon;

    @ViewInject(R.id.rl_titlebar_left)
    private RelativeLayout titleLeftLayout;

    @ViewInject(R.id.iv_titlebar_home)
    private ImageView titleHomeIcon;

    @ViewInject(R.id.iv_titlebar_head)
    private ImageView titleHeadIcon;

    @ViewInject(R.id.tv_titlebar_title)
    private TextView titleText;

    @ViewInject(R.id.et_titlebar_search)
    private EditText titleSearchEdit;

    /**
     * Hidden by scanError when the error message names the camera, so a failed preview is not left
     * on screen.
     */
    SurfaceView previewView = null;
    View cropView;
    View captureContainer;
    ImageView scanLine;
    TextView backButton;
    TextView lightButton;
    TextView galleryButton;
    /**
     * Its visibility is the switch that decides whether rescan does anything; onResume and rescan
     * both reset it to INVISIBLE.
     */
    @ViewInject(R.id.service_register_rescan)
    Button rescanButton;
    @ViewInject(R.id.scan_image)
    ImageView scanImage;
    @ViewInject(R.id.scan_hint)
    TextView scanHint;
    @ViewInject(R.id.tv_scan_result)
    TextView scanResultView;
    CaptureManager captureManager;

    private String title;//标题名称
    /**
     * Set in onCreate before initViews, because its value is fixed into the CaptureManager
     * constructor there.
     */
    private int scanMode;//扫描模式

    /**
     * The request code of the gallery pick; onActivityResult scans the image picked under it.
     */
    final int pickImageRequestCode = 1111;

    /**
     * Leaves only the back icon and the title text visible in the shared title bar; the home,
     * search and head views are removed from layout.
     */
    private void showScanTitle(){
        titleHomeIcon.setVisibility(View.GONE);
        titleBackIcon.setVisibility(View.VISIBLE);
        titleSearchEdit.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        titleHeadIcon.setVisibility(View.GONE);
    }

    /**
     * The shared title bar's back area and the back button both route to onClick and both finish
     * the screen, so the two ways out behave the same.
     */
    void initViews(){
        title = "二维码或条形码扫描";
        titleText.setText(title);
        scanHint.setText("将二维码对入取景框，即可自动扫描");
        previewView = (SurfaceView) findViewById(R.id.capture_preview);
        captureContainer = findViewById(R.id.capture_container);
        cropView = findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);

        galleryButton = (TextView) findViewById(R.id.qrcode_g_gallery);
        galleryButton.setOnClickListener(this);
        backButton = (TextView) findViewById(R.id.qrcode_ic_back);
        backButton.setOnClickListener(this);
        lightButton = (TextView) findViewById(R.id.iv_light);
        lightButton.setOnClickListener(this);
        rescanButton.setOnClickListener(this);
        // The activity is passed twice, once as the host and once as the CaptureCallback, so
        // results come back to scanResult and scanError.
        captureManager = new CaptureManager(this, previewView, captureContainer, cropView, scanLine, scanMode, this);

        titleLeftLayout.setOnClickListener(this);

    }

     /**
      * Acts only while the rescan button is visible, so a second tap after it has been hidden does
      * not restart the capture again.
      */
     void rescan(){
		if(rescanButton.getVisibility() == View.VISIBLE){
			rescanButton.setVisibility(View.INVISIBLE);
			scanImage.setVisibility(View.GONE);
			captureManager.reScan();
		}
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick skips everything, so data is read only when the picker returned
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 图库选择图片
                case pickImageRequestCode:
                    // 获取选中图片的路径
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(data.getData(),
                            proj, null, null, null);

                    // A null or empty cursor means nothing is scanned and no message is shown.
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        String photoPath = cursor.getString(columnIndex);
                        // When the media store's DATA column holds null for this Uri, the path
                        // comes from UriPathResolver using the same Uri instead.
                        photoPath = photoPath == null ? UriPathResolver
                                .getPath(getApplicationContext(), data.getData())
                                : photoPath;

                        captureManager.scanningImage(photoPath);
                    }
                    // Closed on every non-null result, whether or not a row was read.
                    if (cursor != null) {
                        cursor.close();
                    }

                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_light: {
                captureManager.switchLight();

                break;
            }

            case R.id.qrcode_ic_back: {
                finish();
                break;
            }

            case R.id.qrcode_g_gallery: {
                showPictures(pickImageRequestCode);
                break;
            }
            case R.id.service_register_rescan:
            	rescan();
            	break;
            case R.id.rl_titlebar_left:
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        Window window = getWindow();
        // 防止锁屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Falls back to 768 when the intent carries no ScanMode extra; the value is passed on
        // unchanged to CaptureManager.
        scanMode = getIntent().getIntExtra("ScanMode", 768);

        showScanTitle();

        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();

        captureManager.onPause();
    }

    /**
     * Each return to the screen resets the rescan button and captured image, so stale state from a
     * previous session is not shown.
     */
    @Override
    public void onResume() {
        super.onResume();

        captureManager.onResume();

        rescanButton.setVisibility(View.INVISIBLE);
        scanImage.setVisibility(View.GONE);
    }


    @Override
    public void scanError(Exception e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        // The null check guards startsWith. Only errors whose message begins with 相机 hide the
        // preview; other errors just show the toast.
        if (e.getMessage() != null && e.getMessage().startsWith("相机")) {
            previewView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void scanResult(Result rawResult, Bundle bundle) {
        Intent intent=new Intent(this,ProductEvaluationActivity.class);
        intent.putExtra("scan",rawResult.getText());
        // Only text that JsonUtil parses into a Report opens the evaluation screen. Anything else
        // shows the format error and restarts scanning on this screen.
        Report report=JsonUtil.getObject(rawResult.getText(), Report.class);
        // A null Report means the text did not parse as the expected JSON.
        if(report!=null) {
            intent.putExtra("equipmentID",report.getEquipmentID());
           // The scanner finishes before the evaluation screen starts, so going back from that
           // screen does not return to this one.
           finish();
            startActivity(intent);
        }else{
            // This is the only place the result line is made visible, and it stays visible while
            // scanning continues.
            scanResultView.setVisibility(View.VISIBLE);
            scanResultView.setText("结果：二维码格式不正确!");
            captureManager.reScan();
        }
	}

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_scan_code);
        ViewUtils.inject(this);
    }

    public void showPictures(int requestCode) {
        Intent innerIntent = new Intent(Intent.ACTION_PICK);
        innerIntent.setType("image/*");

        startActivityForResult(innerIntent, requestCode);
    }
}
