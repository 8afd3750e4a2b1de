/*
 * Turns the text typed into keyEdit into a QR code and a barcode with BarCodeEncoder, and can
 * stamp a scaled app icon into the middle of the QR code. onClick reads and trims the input once,
 * rejects empty input with a toast, and then calls showQrCode and showBarCode. Each of these puts
 * its bitmap into its ImageView and also returns it, or returns null when encoding fails. For the
 * logo button, overlayBitmap draws onto the same QR bitmap object that qrCodeView already holds.
 */
package com.weltavel.huanxinji.view.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.activity.BaseActivity;
import com.weltavel.huanxinji.view.zxing.encode.BarCodeEncoder;
import com.google.zxing.WriterException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.UnsupportedEncodingException;

/**
 * 二维码生产
 */
public class CreateCodeActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.et_create_code_key)
    private EditText keyEdit;

    @ViewInject(R.id.iv_2_code)
    private ImageView qrCodeView;

    @ViewInject(R.id.iv_bar_code)
    private ImageView barCodeView;

    /**
     * Only defers to the base class; the layout and injection happen in setRootView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 将应用图标缩放为指定大小
     */
    private Bitmap scaledAppIcon(int iconHeight) {
        Bitmap bitmap = null;
        try {
            Bitmap appIconBmp = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
            Matrix matrix = new Matrix();
            // 计算缩放比例
            float scaleWidth = iconHeight / (float) appIconBmp.getWidth();
            float scaleHeight = iconHeight / (float) appIconBmp.getHeight();
            // 取得想要缩放的matrix参数
            matrix.postScale(scaleWidth, scaleHeight);
            // 得到新的图片
            bitmap = Bitmap.createBitmap(appIconBmp, 0, 0, appIconBmp.getWidth(), appIconBmp.getHeight(), matrix, true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception while decoding or scaling leaves this null, and onClick then skips the
        // overlay.
        return bitmap;
    }

    /**
     * 显示条形码
     */
    private Bitmap showBarCode(String content) {
        // Fixed 600x300 pixel output. If encoding throws, a toast reports unsupported content, and
        // the view is not updated because setImageBitmap comes after the throwing call.
        int width = 600;
        int height = 300;
        Bitmap bitmap = null;
        try {
            bitmap = BarCodeEncoder.createBarCode(content, width, height);
            barCodeView.setImageBitmap(bitmap);
        } catch (Exception e) {
            Toast.makeText(CreateCodeActivity.this, "输入的内容条形码不支持！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        return bitmap;
    }


    /**
     * 在二维码图片正中间绘制LOGO
     *
     * @param zxBitmap
     * @param logoBitmap
     */
    private void overlayBitmap(Bitmap zxBitmap, Bitmap logoBitmap) {
        //LOGO图片宽度
        int sourceWidth = logoBitmap.getWidth();
        //LOGO图片高度
        int sourceHeight = logoBitmap.getHeight();

        // Centring the logo: a 400 px code with a 60 px logo gives start 170 and end 230 on each
        // axis. The destination rect is the same size as the source, so drawBitmap copies the logo
        // without scaling.
        int startX = (zxBitmap.getWidth() - sourceWidth) / 2;
        int startY = (zxBitmap.getHeight() - sourceHeight) / 2;

        int endX = startX + sourceWidth;
        int endY = startY + sourceHeight;
        /*
		 * 计算LOGO图片每一个点像素要绘制的区域
		 */
        Rect srcRect = new Rect(0, 0, sourceWidth, sourceHeight);
		/*
		 * 计算二维码图片上需要绘画部分的区域
		 */
        Rect destRect = new Rect(startX, startY, endX, endY);
		/*
		 * 绘制LOGO图片
		 */
        new Canvas(zxBitmap).drawBitmap(logoBitmap, srcRect, destRect, null);

    }

    /**
     * 显示二维码
     *
     * @return
     */
    private Bitmap showQrCode(String value) {
        Bitmap bitmap = null;
        try {
            // The QR code is 400 px wide. The 60 px logo added by onClick covers the central 60x60
            // region.
            int widthPix = 400;
            bitmap = BarCodeEncoder.create2Code(value, widthPix);

            qrCodeView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_create_code);
        ViewUtils.inject(this);
    }

    @Override
    public void onClick(View view) {
        // Read for every click before the switch, so both buttons use the same trimmed text.
        String key = keyEdit.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_create_code:

                if (TextUtils.isEmpty(key)) {
                    Toast.makeText(CreateCodeActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                    break;
                }

                showQrCode(key);
                showBarCode(key);
                break;
            case R.id.btn_create_code_and_img:
                if (TextUtils.isEmpty(key)) {
                    Toast.makeText(CreateCodeActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                    break;
                }
                Bitmap zxBitmap = showQrCode(key);
                Bitmap logoBitmap = scaledAppIcon(60);

                // If encoding or icon scaling failed, the QR code is left without a logo.
                if (zxBitmap != null && logoBitmap != null) {
                    overlayBitmap(zxBitmap, logoBitmap);
                }

                break;
            default:
                break;
        }
    }
}
