/*
 * Tests the photo capture and upload flow of EvaluationImageActivity. start builds it with two
 * required prompts given out of order. addFrom opens the add sheet and chooses album or camera.
 * pickBoth writes two small files, registers them with TestMedia and selects both in
 * ImagesGridActivity. The tests check four things: a submit with too few photos lists the missing
 * prompts, and uploads land at readable URLs in prompt order. A failed upload can be retried
 * without sending anything twice. CameraPreViewActivity releases the camera in the background,
 * walks the prompts shot by shot and stops at two.
 */
package com.weltavel.huanxinji.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.weltavel.huanxinji.AppTestRunner;
import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.TestMedia;
import com.weltavel.huanxinji.TestUtil;
import com.weltavel.huanxinji.bean.PromptAttributes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(AppTestRunner.class)
public class PhotosTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The photo screen as the host starts it: two required photos, sorted by SortID. */
	private EvaluationImageActivity start() {
		// The back prompt is passed first; the check below proves the screen sorts them so "正面"
		// leads.
		ArrayList<PromptAttributes> prompts = new ArrayList<PromptAttributes>(Arrays.asList(
				new PromptAttributes(2, "背面", 0, 2, 0, null, "拍手机背面", 0, false, null, null),
				new PromptAttributes(1, "正面", 0, 1, 0, null, "拍手机正面", 0, false, null, null)));
		// EquipmentID 7 and recyclePrice 1200 are checked later on AddOrderActivity, showing they
		// are carried along.
		Intent intent = new Intent().putExtra("EquipmentID", 7).putExtra("promptAttributes", prompts)
				.putExtra("recyclePrice", 1200.0).putIntegerArrayListExtra("Attributes", new ArrayList<Integer>(Arrays.asList(3, 5)));
		EvaluationImageActivity a = Robolectric.buildActivity(EvaluationImageActivity.class, intent).setup().get();
		assertEquals("正面", a.getArrayList_promptAttributes().get(0).getPromptAttributesTitle());
		return a;
	}

	/** Taps "添加照片" and the given item of the source sheet; returns the screen it starts. */
	private static Intent addFrom(Activity a, String source) {
		a.findViewById(R.id.btn_evaluationImageActivity_addImage).performClick();
		ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_items);
		// The sheet item is found by its button text rather than its position.
		for (int i = 0; i < items.getChildCount(); i++)
			if (((Button) items.getChildAt(i)).getText().toString().equals(source))
				items.getChildAt(i).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	/** Picks both photos in the album grid. */
	private File[] pickBoth(EvaluationImageActivity a) throws Exception {
		File front = tmp.newFile("front.jpg"), back = tmp.newFile("back.jpg");
		Files.write(front.toPath(), "front photo".getBytes());
		Files.write(back.toPath(), "back photo".getBytes());
		TestMedia.register(front, back);
		Intent pick = addFrom(a, "相册");
		ImagesGridActivity grid = Robolectric.buildActivity(ImagesGridActivity.class, pick).setup().get();
		GridView images = (GridView) grid.findViewById(R.id.gv_images_grid);
		// Clicking 0, then 1 twice, selects item 0 and toggles item 1 on and off, leaving one of
		// two chosen, as the counter shows.
		for (int i : new int[] { 0, 1, 1 })
			images.performItemClick(null, i, i);
		assertEquals("完成(1/2)", ((Button) grid.findViewById(R.id.btn_images_grid_complete)).getText().toString());
		// Selecting item 1 again makes two of two before completing.
		images.performItemClick(null, 1, 1);
		grid.findViewById(R.id.btn_images_grid_complete).performClick();
		// RESULT_OK with null data is passed back; the selection still reaches the photo screen,
		// as the image count check proves.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, null);
		return new File[] { front, back };
	}

	@Test
	public void pickedPhotosUploadAndAddOrderOpensWithItsExtras() throws Exception {
		TestUtil.signIn();
		EvaluationImageActivity a = start();
		a.findViewById(R.id.btn_evaluationImageActivity_submit).performClick();
		// With no photos, the dialog lists both prompt titles in sorted order.
		assertEquals("上传图片数量不足:\n\n正面\n背面\n\n", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.md_message)).getText().toString());
		// Dismissed so that later latest-dialog lookups don't find it.
		ShadowDialog.getLatestDialog().dismiss();

		pickBoth(a);
		assertEquals(2, a.getCurrentImageCount());
		a.findViewById(R.id.btn_evaluationImageActivity_submit).performClick();
		// Uploads run in the background; the test waits until both URLs are recorded.
		TestUtil.waitFor(() -> a.imageUrls.size() == 2);
		// The bytes read back from each URL match the file written for it, so URL 0 is the front
		// photo and URL 1 the back.
		assertArrayEquals("front photo".getBytes(), new URL(a.imageUrls.get(0)).openStream().readAllBytes());
		assertArrayEquals("back photo".getBytes(), new URL(a.imageUrls.get(1)).openStream().readAllBytes());

		a.findViewById(R.id.btn_evaluationImageActivity_next).performClick();
		AddOrderActivity addOrder = Robolectric.buildActivity(AddOrderActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		// AddOrderActivity is built from the intent that next started, so it carries the equipment
		// ID and price given to start.
		assertEquals(7, addOrder.equipmentId);
		assertTrue(((TextView) addOrder.findViewById(R.id.btn_addOrder_evaluationPrice)).getText().toString().contains("1200"));
	}

	@Test
	public void aFailedUploadIsShownAndARetrySendsEachPhotoOnce() throws Exception {
		TestUtil.signIn();
		EvaluationImageActivity a = start();
		File[] files = pickBoth(a);
		// Deleting the front file makes its upload fail, which the alert reports.
		files[0].delete();
		a.findViewById(R.id.btn_evaluationImageActivity_submit).performClick();
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sweet_content);
		TestUtil.waitFor(() -> message.getText().toString().equals("上传失败,请重试!"));

		// Writing the file back with new content lets the retry succeed, and proves the new bytes
		// are the ones sent.
		Files.write(files[0].toPath(), "front again".getBytes());
		a.findViewById(R.id.btn_evaluationImageActivity_submit).performClick();
		// After the retry, exactly two URLs exist, so the failed attempt left no extra entry and
		// each photo went up once.
		TestUtil.waitFor(() -> a.uploadIndex == 3);
		assertEquals(2, a.imageUrls.size());
		assertArrayEquals("front again".getBytes(), new URL(a.imageUrls.get(0)).openStream().readAllBytes());
	}

	@Test
	public void shadowCameraFramesAreTakenAndCounted() throws Exception {
		// External storage must read as mounted for the camera screen to take its shots here.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowBitmapFactory.setAllowInvalidImageData(true); // the shadow camera's frames are empty
		EvaluationImageActivity a = start();
		Intent shoot = addFrom(a, "拍照");
		ActivityController<CameraPreViewActivity> shown = Robolectric.buildActivity(CameraPreViewActivity.class, shoot).setup();
		CameraPreViewActivity camera = shown.get();
		Camera first = camera.camera;
		// Pausing and stopping must release the camera; restarting and resuming open a new one.
		shown.pause().stop();
		assertTrue(shadowOf(first).isReleased()); // others can use the camera while the screen is in the background
		shown.restart().resume();
		// camera.camera is read again because the restart replaced the released instance.
		assertTrue(shadowOf(camera.camera).isPreviewing());
		TextView tip = (TextView) camera.findViewById(R.id.tv_camera_priview_tip);
		// The tip shows the first prompt's hint and moves to the next prompt after each shot.
		assertEquals("拍手机正面", tip.getText().toString());

		camera.findViewById(R.id.btn_camera_biu).performClick();
		// Each shot marks its prompt asynchronously, so the test waits on the flag.
		TestUtil.waitFor(() -> camera.prompts.get(0).isFlag());
		assertEquals("拍手机背面", tip.getText().toString());
		camera.findViewById(R.id.btn_camera_biu).performClick();
		TestUtil.waitFor(() -> camera.prompts.get(1).isFlag());
		assertEquals(3, camera.getImageCurrentCount());
		// Each shot is saved to a separate, non-empty file.
		assertNotEquals(camera.prompts.get(0).getImageUrl(), camera.prompts.get(1).getImageUrl());
		assertTrue(new File(camera.prompts.get(1).getImageUrl()).length() > 0);
		camera.findViewById(R.id.btn_camera_biu).performClick();
		// A third shot is refused with a toast, since both prompts are done.
		assertEquals("最多拍摄2张照片！", ShadowToast.getTextOfLatestToast());

		camera.findViewById(R.id.btn_camera_submit).performClick();
		// Result code 500 and the camera's result intent are forwarded by hand; the photo screen
		// then counts two photos and refuses more.
		shadowOf(a).receiveResult(shoot, 500, shadowOf(camera).getResultIntent());
		assertEquals(2, a.getCurrentImageCount());
		a.findViewById(R.id.btn_evaluationImageActivity_addImage).performClick();
		assertEquals("最多上传2张图片！", ShadowToast.getTextOfLatestToast());
	}
}
