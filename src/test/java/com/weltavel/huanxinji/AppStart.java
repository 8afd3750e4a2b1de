package com.weltavel.huanxinji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavel.huanxinji.activity.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The README's start: launches the manifest's launcher activity with the stand-in API server
 * running, lets the app run for some seconds after its first screen shows (-Dstart.seconds,
 * default 6), following the screens it starts and tapping the last intro page as a new user does,
 * then prints the screen it reached and its visible texts. Not a *Test, so only -Dtest=AppStart
 * runs it.
 */
@RunWith(AppTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = null;
		StringBuilder trail = new StringBuilder();
		long end = 0;
		while (end == 0 || System.currentTimeMillis() < end) {
			if (next != null && next.getComponent() != null) {
				Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				screen = Robolectric.buildActivity(c, next).setup().get();
				trail.append(trail.length() == 0 ? "" : " -> ").append(c.getSimpleName());
				if (end == 0)
					end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 6);
				if (screen instanceof IntroActivity) {
					ViewPager pager = screen.findViewById(R.id.pager_introActivity);
					pager.setCurrentItem(5);
					shadowOf(Looper.getMainLooper()).idle();
					for (int i = 0; i < pager.getChildCount(); i++)
						if (pager.getChildAt(i).hasOnClickListeners())
							pager.getChildAt(i).performClick();
					trail.append(" (tapped the last page)");
				}
			}
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			next = shadowOf(app).getNextStartedActivity();
		}
		System.out.println("screens: " + trail);
		System.out.println("screen reached: " + screen.getClass().getName());
		print(screen.getWindow().getDecorView());
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			System.out.println("dialog:");
			print(d.getWindow().getDecorView());
		}
		if (ShadowToast.getTextOfLatestToast() != null)
			System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
	}

	private static void print(View v) {
		if (!v.isShown())
			return;
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			CharSequence s = t.getText().length() == 0 && t.getHint() != null ? "[" + t.getHint() + "]" : t.getText();
			if (s.length() > 0)
				System.out.println("  " + v.getClass().getSimpleName() + ": " + s);
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
