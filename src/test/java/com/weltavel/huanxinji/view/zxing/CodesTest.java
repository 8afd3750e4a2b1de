/*
 * Checks the scanning and code-making screens end to end. qrImage writes a 400-pixel QR code PNG
 * to a temporary file, and TestMedia.register exposes those files as media rows 1, 2 and so on.
 * scanFromGallery clicks the gallery button, checks that a pick intent was started and answers it
 * with that row's URI. read decodes an ImageView's bitmap back to text with ZXing, so the create
 * test can check the images the screen drew.
 */
package com.weltavel.huanxinji.view.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavel.huanxinji.AppTestRunner;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.TestMedia;
import com.weltavel.huanxinji.TestUtil;
import com.weltavel.huanxinji.activity.ProductEvaluationActivity;
import com.weltavel.huanxinji.view.zxing.encode.BarCodeEncoder;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class CodesTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File qrImage(String text) throws Exception {
		File f = tmp.newFile();
		try (FileOutputStream out = new FileOutputStream(f)) {
			BarCodeEncoder.create2Code(text, 400).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}

	/** Picks media row n in the scan screen's gallery. */
	private static void scanFromGallery(CommonScanActivity scan, int n) {
		scan.findViewById(R.id.qrcode_g_gallery).performClick();
		// Taking the intent off the queue here keeps it from being mistaken later for the
		// evaluation screen the scan starts.
		Intent pick = shadowOf(scan).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/" + n)));
	}

	@Test
	public void aQrImageOfAModelOpensThatModelsEvaluation() throws Exception {
		// Row 1 holds plain text, which must be rejected as a malformed code. Row 2 holds the JSON
		// with EquipmentID and Memory that the scan screen turns into an evaluation.
		TestMedia.register(qrImage("HX-0001"), qrImage("{\"EquipmentID\":5,\"Memory\":64}"));
		CommonScanActivity scan = Robolectric.buildActivity(CommonScanActivity.class).setup().get();
		scanFromGallery(scan, 1);
		TestUtil.waitFor(() -> scan.scanResultView.isShown());
		assertEquals("结果：二维码格式不正确!", scan.scanResultView.getText().toString());

		scanFromGallery(scan, 2);
		// Peek leaves the intent queued so the following get can take it.
		TestUtil.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
		Intent evaluation = shadowOf(scan).getNextStartedActivity();
		assertTrue(scan.isFinishing());
		// Signing in comes before building the evaluation screen because that screen loads the
		// model's details from the server.
		TestUtil.signIn();
		ProductEvaluationActivity model = Robolectric.buildActivity(ProductEvaluationActivity.class, evaluation).setup().get();
		TextView name = (TextView) model.findViewById(R.id.tv_productEvaluationActivity_equipmentName);
		// The expected name ends with the 64 from the code's Memory field.
		TestUtil.waitFor(() -> name.getText().toString().equals("iPhone SE 64G"));
	}

	private static String read(ImageView view) throws Exception {
		Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
		int[] pixels = new int[b.getWidth() * b.getHeight()];
		b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		// The pixels are ARGB ints, as RGBLuminanceSource expects. TRY_HARDER makes the reader
		// search more thoroughly, and decode throws NotFoundException if no code can be read.
		return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels))),
				Map.of(DecodeHintType.TRY_HARDER, true)).getText();
	}

	@Test
	public void createCodeMakesCodesThatReadBackAndRefusesEmptyInput() throws Exception {
		CreateCodeActivity a = Robolectric.buildActivity(CreateCodeActivity.class).setup().get();
		EditText key = (EditText) a.findViewById(R.id.et_create_code_key);
		ImageView qr = (ImageView) a.findViewById(R.id.iv_2_code), bar = (ImageView) a.findViewById(R.id.iv_bar_code);

		key.setText("  ");
		a.findViewById(R.id.btn_create_code_and_img).performClick();
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		// A refused input must leave the QR image empty rather than draw a code of blanks.
		assertNull(qr.getDrawable());

		key.setText("HX-0001");
		// This button must draw both the QR code and the bar code for text the bar code can hold.
		a.findViewById(R.id.btn_create_code).performClick();
		assertEquals("HX-0001", read(qr));
		assertEquals("HX-0001", read(bar));

		key.setText("换新机 5");
		a.findViewById(R.id.btn_create_code_and_img).performClick();
		assertEquals("换新机 5", read(qr));
		a.findViewById(R.id.btn_create_code).performClick();
		// Text with Chinese characters still gets a QR code, but the bar code refuses it with this
		// toast.
		assertEquals("输入的内容条形码不支持！", ShadowToast.getTextOfLatestToast());
	}
}
